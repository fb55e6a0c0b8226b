-- Seed data: configuration read by the code, functions, the administrator profile and operator,
-- and the reference rows the screens need.

-- Configuration (CONFIGURAZIONE): the connectors are the simulated ones.
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_HOST_SYNCH_EN', 'S');
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_HOST_SYNCH_ENV', 'S');
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ACCESS_ONLY_USER', NULL);
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_PROFILI_ADMIN', '1');
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_PWD_MAX_NUM_TRY', '3');
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_PWD_MIN_LENGTH', '8');
INSERT INTO CONFIGURAZIONE (PARAMETRO, VALORE) VALUES ('ATM_PWD_PUNCT_LIST', '.,;:!?-_@#$%&*');

-- Functions (ATM_FUNZIONI): COD_FUNZIONE is the last part of the action path, upper case;
-- PERCORSO is the link of the home page menu (none for functions that are not screens).
INSERT INTO ATM_FUNZIONI (COD_FUNZIONE, PERCORSO, DESCR, OPS_TO_LOG, DT_INS) VALUES ('LOGIN', NULL, 'Accesso', '*', SYSDATE);
INSERT INTO ATM_FUNZIONI (COD_FUNZIONE, PERCORSO, DESCR, OPS_TO_LOG, DT_INS) VALUES ('LOGOUT', NULL, 'Uscita', '*', SYSDATE);
INSERT INTO ATM_FUNZIONI (COD_FUNZIONE, PERCORSO, DESCR, OPS_TO_LOG, DT_INS) VALUES ('AJAX', NULL, 'Chiamate Ajax', NULL, SYSDATE);
INSERT INTO ATM_FUNZIONI (COD_FUNZIONE, PERCORSO, DESCR, OPS_TO_LOG, DT_INS) VALUES ('AUTOCOMPLETER', NULL, 'Autocompletamento', NULL, SYSDATE);
INSERT INTO ATM_FUNZIONI (COD_FUNZIONE, PERCORSO, DESCR, OPS_TO_LOG, DT_INS) VALUES ('PWDCHANGE', '/pwdChange.do', 'Cambio password', 'conferma', SYSDATE);

-- The administrator profile, given every right on every function at the end.
INSERT INTO SI_PROFILO (COD_PROFILO, DESCR, DESC_PROFILO) VALUES (1, 'AMMINISTRATORE', 'AMMINISTRATORE');

-- The administrator: user admin, password Admin.2026 (stored as PKG_ATM.ATM_ENCRYPT gives it).
INSERT INTO SI_OPERATORE (COD_OPERATORE, NOME_UTENTE, PSWD_UTENTE_CRYPT, IS_CASE_SENSITIVE, NUM_TRY_ERRATE, DT_INS, DT_ULTMOD_PWD, COD_PROFILO, RESPONSABILE)
  VALUES (1, 'admin', '764d182bdb1e48b65d7372fbd4de3dc9241774513bc61b3bdb66863b891879ea', 'S', 0, SYSDATE, SYSDATE, 1, 'Amministratore');

-- Each area's functions and reference rows.
RUNSCRIPT FROM 'classpath:db/data-masterdata.sql';
RUNSCRIPT FROM 'classpath:db/data-masterdata-2.sql';
RUNSCRIPT FROM 'classpath:db/data-terminals.sql';
RUNSCRIPT FROM 'classpath:db/data-requests.sql';
RUNSCRIPT FROM 'classpath:db/data-orders.sql';
RUNSCRIPT FROM 'classpath:db/data-messages.sql';
RUNSCRIPT FROM 'classpath:db/data-reports.sql';
RUNSCRIPT FROM 'classpath:db/data-admin.sql';

-- Branches that an area seeds for its own jobs without an address get the first one of master
-- data, and the province of their postal code: the branch screen shows them.
UPDATE AN_STABI SET COD_LOCALITA = '1001', COD_CAP = '10121' WHERE COD_CAP IS NULL;
UPDATE AN_STABI S SET COD_PROVINCIA = (SELECT C.COD_PROVINCIA FROM AN_CAP C WHERE C.COD_LOCALITA = S.COD_LOCALITA AND C.COD_CAP = S.COD_CAP) WHERE COD_PROVINCIA IS NULL;
UPDATE AN_STABI SET COD_NAZIONE = 'ITA' WHERE COD_NAZIONE IS NULL;

-- The administrator profile's rights: every function.
INSERT INTO SI_PROFFUN (COD_PROFILO, FUNZIONE, F_GEN, F_INS, F_MOD, F_CAN)
  SELECT 1, COD_FUNZIONE, 'S', 'S', 'S', 'S' FROM ATM_FUNZIONI;
