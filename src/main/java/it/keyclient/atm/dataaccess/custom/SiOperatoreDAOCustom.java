/*
 * Handles operator (SiOperatore) data: login by username and password or, for SSO, by profile and
 * ABI, building the session Utente with its permissions and allowed ABI codes, plus password
 * encryption and checks, failed-try counters, logical deletion, creation and paged search.
 * Passwords are encrypted by a database procedure called through getStmtForSPCall. Whether input
 * is upper-cased first depends on the stored operator's isCaseSensitive flag, so autentica looks
 * the operator up by name before adding the password condition. login runs authentication, then
 * getAbilitazioniUtente and the ABI expansion, and isAutorizzatoAbi later reads the abis left on
 * the current Utente.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.extended.SiOperatoreEx;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.dataaccess.generated.SiProffun;
import it.keyclient.atm.dataaccess.generated.SiProfilo;
import it.keyclient.atm.dataaccess.generated.SiProfiloDAO;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Permessi;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditSiOperatoreForm;
import it.keyclient.atm.web.struts.forms.ListSiOperatoreForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.security.AuthenticationException;
import it.softeam.weblibrary.security.IPermessi;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;

public class SiOperatoreDAOCustom extends SiOperatoreDAO {

  /**
   * Set only by deleteLogic to a text naming the deleting user and the deactivated operator;
   * callers read it through getMessage.
   */
  private String message;

  public SiOperatoreDAOCustom() {
    super();
  }

  /**
   * Binds the current user that getUtente returns to isAutorizzatoAbi, ZeroPwdTry, CmpCurrentPwd
   * and the no-argument isCaseSensitivePwd.
   */
  public SiOperatoreDAOCustom(Utente ut) {
    super();
    this.setUtente(ut);
  }

  /**
   * Accepts only active operators (null deactivation date) whose name and password match,
   * returning the first row found; when ENCRYPT_PWD is "S" the encrypted column is compared,
   * otherwise the plain one.
   */
  protected SiOperatore autentica(SiOperatore utente) throws AuthenticationException,
      InfrastructureException {

    HQLBuilder q = new HQLBuilder("from SiOperatore o");
    q.append("o.nomeUtente=?", utente.getNomeUtente());
    q.append("o.dtDisattivazione is null");

    if ("S".equals(AppConfig.ENCRYPT_PWD)) {
      // Case sensitivity is a property of the stored operator, so it is read before encrypting; an
      // unknown name keeps false, the input is upper-cased and the query then finds no row.
      boolean isCaseSensitivePwd = false;
      SiOperatore operatore = provaUserName(utente.getNomeUtente());
      if (operatore != null) {
        isCaseSensitivePwd = isCaseSensitivePwd(operatore);
      }
      q.append("o.pswdUtenteCrypt=?", encrypt(utente.getPswdUtente(), isCaseSensitivePwd));
    } else {
      q.append("o.pswdUtente=?", utente.getPswdUtente());
    }

    List utenti = prepareHQL(q).list();
    if (utenti != null && utenti.size() > 0) {
      SiOperatore utenteAutenticato = (SiOperatore) utenti.get(0);
      return utenteAutenticato;
    }
    throw new AuthenticationException("Autenticazione non riuscita utente: "
        + utente.getNomeUtente());
  }

  /**
   * Name-only lookup of an active operator, with no password check; returns null when no row
   * matches.
   */
  public SiOperatore provaUserName(String nomeUtente) {
    HQLBuilder q = new HQLBuilder("from SiOperatore o");
    q.append("o.nomeUtente=?", nomeUtente);
    q.append("o.dtDisattivazione is null");

    List utenti = prepareHQL(q).list();
    if (utenti != null && utenti.size() > 0) {
      SiOperatore utenteTrovato = (SiOperatore) utenti.get(0);
      return utenteTrovato;
    }
    return null;
  }

  /**
   * Encrypts the input with the case rule of the given user and compares it with the encrypted
   * password of the user bound to this DAO.
   */
  public boolean CmpCurrentPwd(String inputCurrentPwd, Utente utente) {
    boolean isCaseSensitivePwd = isCaseSensitivePwd(utente);
    if (this.getUtente().getOperatore().getPswdUtenteCrypt()
        .equals(encrypt(inputCurrentPwd, isCaseSensitivePwd)))
      return true;
    return false;
  }

  /**
   * The procedure takes three parameters: 1 the plain password, 2 null, 3 a VARCHAR output holding
   * the result. Any failure is logged and rethrown as RuntimeException, so callers get no null for
   * errors; the value is a String returned as Object, which callers use via equals or toString.
   */
  public Object encrypt(String pswdUtente, boolean isCaseSensitivePwd) {
    CallableStatement cstmt = null;
    String encryptedPswdUtente = null;
    try {
      cstmt = getStmtForSPCall("pkg_atm.atm_encrypt", 3);
      cstmt.registerOutParameter(3, Types.VARCHAR);
      // passwords that are not case sensitive are encrypted in upper case
      if (isCaseSensitivePwd) {
        cstmt.setString(1, pswdUtente);
      } else {
        cstmt.setString(1, pswdUtente.toUpperCase());
      }
      cstmt.setObject(2, null);
      cstmt.execute();
      encryptedPswdUtente = cstmt.getString(3);

      cstmt.close();
    } catch (Exception e) {
      logger.error("Impossibile criptare la password: " + e.getMessage());
      logger.debug(e);
      throw new RuntimeException("Impossibile criptare la password", e);
    } finally {
      closeStmt(cstmt);
    }
    return encryptedPswdUtente;
  }

  public Utente loginSSO(SiOperatore operatore) throws InfrastructureException,
      AuthenticationException, BusinessException {
    return login(operatore, true);
  }

  public Utente login(SiOperatore operatore) throws InfrastructureException,
      AuthenticationException, BusinessException {
    return login(operatore, false);
  }

  /**
   * When the ACCESS_ONLY_USER setting is non-empty, only that exact username may log in; with it
   * set to "ADMIN", any other name gets a BusinessException before any query runs.
   */
  public Utente login(SiOperatore operatore, boolean isSSO) throws InfrastructureException,
      AuthenticationException, BusinessException {

    String accessOnlyUser = ConfigTable.get("ACCESS_ONLY_USER");
    if (StringUtil.isNotEmpty(accessOnlyUser)
        && !operatore.getNomeUtente().equals(accessOnlyUser)) {
      throw new BusinessException("Servizio momentaneamente non disponibile");
    }

    Utente utente = new Utente();

    if (isSSO)
      operatore = autenticaSSO(operatore);
    else
      operatore = autentica(operatore);

    utente.setOperatore(operatore);

    logger.info("Utente=" + utente.getOperatore().getNomeUtente() + " accede al sistema"
        + (isSSO ? " tramite Portale Contoso" : ""));
    logger.info("Operatore=" + utente.getOperatore().getCodOperatore());
    logger.info("Profilo=" + utente.getOperatore().getSiProfilo().getDescProfilo());
    logger.info("ABI=" + utente.getOperatore().getCodProponente());

    // Permissions come from the operator's profile, so they can only be built once authentication
    // has supplied the full operator.
    utente.setAbilitazioni(getAbilitazioniUtente(utente));


    // With a proponent code "X" and two AtmAnProponente rows whose codCapogruppo is "X", coded "X"
    // and "Y", abis becomes {"X","Y"}; with no such rows it is just {"X"}. An empty code leaves
    // abis unset, which isAutorizzatoAbi treats as no ABI restriction.
    if (StringUtil.isNotEmpty(operatore.getCodProponente())) {
      List bancheDelGruppo = find("from AtmAnProponente where codCapogruppo = ?",
          operatore.getCodProponente());
      if (AtmUtil.isNotEmpty(bancheDelGruppo)) {
        String[] abis = new String[bancheDelGruppo.size()];
        int i = 0;
        for (Iterator it = bancheDelGruppo.iterator(); it.hasNext();) {
          AtmAnProponente p = (AtmAnProponente) it.next();
          abis[i] = p.getCodProponente();
          i++;
        }
        utente.setAbis(abis);
      } else {
        utente.setAbis(new String[] {operatore.getCodProponente()});
      }
    }

    // The admin flag is evaluated on the Utente once operator, permissions and abis are all set.
    utente.setAdmin(new Acl().isAdmin(utente));

    return utente;
  }

  /**
   * Same result-building as login, but the operator is taken as passed: no credential query and no
   * ACCESS_ONLY_USER check. The operator must already carry its profile and functions, since
   * getAbilitazioniUtente navigates them.
   */
  public Utente loginWebServices(SiOperatore operatore) throws InfrastructureException,
      AuthenticationException {

    Utente utente = new Utente();

    utente.setOperatore(operatore);

    utente.setAbilitazioni(getAbilitazioniUtente(utente));


    if (StringUtil.isNotEmpty(operatore.getCodProponente())) {
      List bancheDelGruppo = find("from AtmAnProponente where codCapogruppo = ?",
          operatore.getCodProponente());
      if (AtmUtil.isNotEmpty(bancheDelGruppo)) {
        String[] abis = new String[bancheDelGruppo.size()];
        int i = 0;
        for (Iterator it = bancheDelGruppo.iterator(); it.hasNext();) {
          AtmAnProponente p = (AtmAnProponente) it.next();
          abis[i] = p.getCodProponente();
          i++;
        }
        utente.setAbis(abis);
      } else {
        utente.setAbis(new String[] {operatore.getCodProponente()});
      }
    }
    utente.setAdmin(new Acl().isAdmin(utente));
    return utente;
  }

  /**
   * Matches by profile and proponent code rather than by name, so when several active operators
   * share both, every SSO login maps to the first row the query returns.
   */
  protected SiOperatore autenticaSSO(SiOperatore operatore) throws AuthenticationException {

    HQLBuilder q = new HQLBuilder("from SiOperatore o");
    q.append("o.siProfilo= ? ", operatore.getSiProfilo());
    q.append("o.codProponente= ? ", operatore.getCodProponente());
    q.append("o.dtDisattivazione is null");

    List utenti = prepareHQL(q).list();
    if (utenti != null && utenti.size() > 0) {
      SiOperatore utenteAutenticato = (SiOperatore) utenti.get(0);
      return utenteAutenticato;
    }
    logger.warn("Nessun operatore attivo con profilo " + operatore.getSiProfilo()
        + " per l'ABI " + operatore.getCodProponente());
    throw new AuthenticationException("Autenticazione SSO non riuscita per ABI: "
        + operatore.getCodProponente());
  }

  /**
   * One Permessi per function of the profile; each flag is true only when its column equals "S"
   * ignoring case, so "s" also grants it.
   */
  public ArrayList<IPermessi> getAbilitazioniUtente(Utente utente) {

    Iterator abilitazionIterator = utente.getOperatore().getSiProfilo().getSiProffuns().iterator();
    ArrayList<IPermessi> abilitazioni = new ArrayList<IPermessi>();

    while (abilitazionIterator.hasNext()) {
      SiProffun siProffun = (SiProffun) abilitazionIterator.next();
      Permessi permessi = new Permessi();
      permessi.setFunzione(siProffun.getId().getFunzione());
      permessi.setVisualizzazione(siProffun.getFGen().equalsIgnoreCase("S") ? true : false);
      permessi.setInserimento(siProffun.getFIns().equalsIgnoreCase("S") ? true : false);
      permessi.setModifica(siProffun.getFMod().equalsIgnoreCase("S") ? true : false);
      permessi.setCancellazione(siProffun.getFCan().equalsIgnoreCase("S") ? true : false);

      abilitazioni.add(permessi);
    }
    return abilitazioni;
  }

  /**
   * Returns false with no current user, and allows any ABI when abis is empty. Otherwise the ABI
   * must be in the list or a BusinessException is thrown. With eseguiCheckCodHost, any non-empty
   * codHost other than "9" becomes "NC" before checkCoerenzaCodiceHost: "3" becomes "NC", while
   * "9", empty and null pass unchanged.
   */
  public boolean isAutorizzatoAbi(String abi, boolean eseguiCheckCodHost, String codHost)
      throws BusinessException {
    boolean checkAbi = false;
    Utente utente = getUtente();
    if (utente == null) {
      return false;
    }
    if (utente.getAbis() == null || utente.getAbis().length == 0) {
      checkAbi = true;
    } else {
      if (StringUtil.isEmpty(abi)) {
        throw new BusinessException("Utente non autorizzato su un ABI non specificato.");
      }

      for (int i = 0; i < utente.getAbis().length; i++) {
        if (abi.equals(utente.getAbis()[i])) {
          checkAbi = true;
        }
      }

      if (!checkAbi) {
        throw new BusinessException("Utente non autorizzato sull'ABI " + abi);
      }
    }

    if (checkAbi) {
      if (eseguiCheckCodHost) {
        if (!"9".equals(codHost) && StringUtil.isNotEmpty(codHost)) {
          codHost = "NC";
        }
        boolean coerenzaCodHost = checkCoerenzaCodiceHost(codHost);

        if (coerenzaCodHost) {
          return true;
        } else {
          throw new BusinessException("Errore durante controllo di coerenza codice host");
        }
      } else {
        return checkAbi;
      }
    } else {
      throw new BusinessException("Errore generico durante controllo autorizzazione abi");
    }
  }

  /**
   * Validates a new password through a procedure given the configured punctuation list and minimum
   * length. Output 5 equal to "S" means valid; otherwise the message from output 4 is appended to
   * ret_error. Any exception, including a non-numeric ATM_PWD_MIN_LENGTH, is logged and yields
   * false with ret_error untouched.
   */
  public boolean checkPwd(String pwdNew, StringBuilder ret_error) {

    CallableStatement cstmt = null;
    String ret_val_string;
    boolean ret_val = false;
    try {
      Integer minPwdLength = Integer.parseInt(ConfigTable.get("ATM_PWD_MIN_LENGTH"));
      String punct_list = ConfigTable.get("ATM_PWD_PUNCT_LIST");
      cstmt = getStmtForSPCall("pkg_atm.check_pwd", 5);
      cstmt.setString(1, pwdNew);
      cstmt.setString(2, punct_list);
      cstmt.setLong(3, minPwdLength);
      cstmt.registerOutParameter(4, Types.VARCHAR);
      cstmt.registerOutParameter(5, Types.VARCHAR);
      cstmt.execute();
      ret_val_string = cstmt.getString(5);
      if (ret_val_string.equals("S")) {
        ret_val = true;
      } else {
        ret_error.append(cstmt.getString(4));
      }

      cstmt.close();
    } catch (Exception e) {
      logger.error("Impossibile controllare la password: " + e.getMessage());
      logger.debug(e);
      return false;
    } finally {
      closeStmt(cstmt);
    }
    return ret_val;
  }

  /**
   * Resets the failed-try counter of the current user's operator and returns the entity without
   * saving it, so the caller must persist it. When no row exists, a new one is built with the same
   * code and a password-change date 20 years back.
   */
  public SiOperatore ZeroPwdTry() {
    SiOperatore atmSiOperatore = findById(getUtente().getOperatore().getCodOperatore());

    if (atmSiOperatore == null) {
      atmSiOperatore = new SiOperatore(getUtente().getOperatore().getCodOperatore());
      atmSiOperatore.setDtIns(Calendar.getInstance().getTime());
      // date the last password change 20 years back
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.YEAR, -20);
      atmSiOperatore.setDtUltmodPwd(cal.getTime());
    } else {
      atmSiOperatore.setDtUltmod(Calendar.getInstance().getTime());
    }
    atmSiOperatore.setNumTryErrate(0L);
    return atmSiOperatore;
  }

  /**
   * Increments the failed-try counter by one (2 becomes 3); an operator with no row starts at 1.
   * Nothing is saved here.
   */
  public SiOperatore UpPwdTry(long codOperatore) {
    SiOperatore siOperatore = findById(codOperatore);

    if (siOperatore != null) {
      siOperatore.setNumTryErrate(siOperatore.getNumTryErrate() + 1L);
      siOperatore.setDtUltmod(Calendar.getInstance().getTime());
    } else {
      siOperatore = new SiOperatore(codOperatore);
      siOperatore.setNumTryErrate(1L);
      siOperatore.setDtIns(Calendar.getInstance().getTime());
      // date the last password change 20 years back
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.YEAR, -20);
      siOperatore.setDtUltmodPwd(cal.getTime());
    }
    return siOperatore;
  }

  public boolean isCaseSensitivePwd() {
    return isCaseSensitivePwd(getUtente());
  }

  public boolean isCaseSensitivePwd(Utente utente) {
    return isCaseSensitivePwd(utente.getOperatore().getCodOperatore().longValue());
  }

  /**
   * Reads the flag from the passed entity without a query; only the exact value "S" counts, unlike
   * the case-insensitive permission flags.
   */
  public boolean isCaseSensitivePwd(SiOperatore codOperatore) {
    if (codOperatore.getIsCaseSensitive() != null
        && codOperatore.getIsCaseSensitive().equals("S")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reloads the operator by code and answers false when no row exists.
   */
  public boolean isCaseSensitivePwd(long codOperatore) {
    SiOperatore siOperatore = findById(codOperatore);
    if (siOperatore != null) {
      if (siOperatore.getIsCaseSensitive() != null
          && siOperatore.getIsCaseSensitive().equals("S")) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }



  /**
   * Returns SiProfilo rows ordered by code, not operators; on InfrastructureException it logs and
   * returns an empty list.
   */
  public List findAllCodProdilo() {
    List list = null;
    try {
      list = find("from SiProfilo order by codProfilo");
      return list;
    } catch (InfrastructureException e) {
      logger.error("Impossibile eseguire ricerca su SiProfilo: " + e.getMessage());
      return new ArrayList<SiOperatore>();
    }

  }

  /**
   * The next code is max + 1, and 1 when the table is empty because max then yields null; with max
   * 41 the result is 42.
   */
  public Long getMaxCodOperatore() {

    HQLBuilder q = new HQLBuilder("select max(o.codOperatore) from SiOperatore o");
    Query query = prepareHQL(q);

    Long id = 1L;
    if (query.list().toArray()[0] != null) {
      id = ((Long) query.list().toArray()[0]) + 1L;
    }

    return id;
  }

  /**
   * Sets the deactivation date to now and saves, which removes the operator from every login query
   * filtering on a null dtDisattivazione. A null operator returns null without setting the
   * message.
   */
  public SiOperatore deleteLogic(SiOperatore operatore, Utente utente)
      throws InfrastructureException {
    try {
      if (operatore == null)
        return null;
      Calendar calendar = Calendar.getInstance();
      operatore.setDtDisattivazione(calendar.getTime());
      super.saveOrUpdate(operatore);
    } catch (InfrastructureException e) {
      logger.error("Impossibile eliminare in modo logico operatore " + e.getMessage());
      e.printStackTrace();
      throw e;
    }
    setMessage("Utente " + utente.getOperatore().getCodOperatore() + " cancella operatore "
        + operatore.getCodOperatore());
    return operatore;
  }


  /**
   * Assigns the next code, loads the profile from the form's code (must parse as a long), cleans
   * and upper-cases the username, and stores the default password both plain and encrypted.
   * Encryption passes true, so the default password keeps its case.
   */
  public SiOperatore save(SiOperatore operatoreNew, EditSiOperatoreForm rForm) {

    SiOperatoreDAOCustom operDaoCustom = new SiOperatoreDAOCustom();
    operatoreNew.setCodOperatore(operDaoCustom.getMaxCodOperatore());

    SiProfiloDAO prDao = new SiProfiloDAO();
    SiProfilo profilo =
        prDao.findById(Long.valueOf(Long.parseLong(rForm.getCodProfiloForm())));

    operatoreNew.setSiProfilo(profilo);
    operatoreNew.setCodProponente(rForm.getCodProponente());
    operatoreNew.setNote(rForm.getNote());
    operatoreNew.setNomeUtente(AtmUtil.getPulisciStringa(rForm.getNomeUtente()).toUpperCase());
    String password = SiOperatoreEx.defaultPwd();
    operatoreNew.setPswdUtente(AtmUtil.getPulisciStringa(password));
    operatoreNew.setPswdUtenteCrypt(operDaoCustom.encrypt(password, true).toString());
    operatoreNew.setDtIns(AtmUtil.getTimeNow());

    return super.save(operatoreNew);
  }

  /**
   * Wraps each page result in SiOperatoreEx with the formatted deactivation date and a row label
   * alternating "pari"/"dispari", starting with "pari" at index 0, then replaces the results.
   */
  private void creaListaEx(Pagination pagination) {
    int count = 0;
    List<SiOperatoreEx> listaOperatori = new ArrayList<SiOperatoreEx>();
    for (SiOperatore sioperatore : ((List<SiOperatore>) pagination.getResults())) {
      SiOperatoreEx ex = new SiOperatoreEx(sioperatore);

      ex.setDtDisattivazioneS(AtmUtil.getDataFormattataToString(sioperatore.getDtDisattivazione(), "S"));
      ex.setPariDispari(count % 2 == 0 ? "pari" : "dispari");
      listaOperatori.add(ex);
      count++;
    }
    pagination.setResults(listaOperatori);
  }


  /**
   * An empty or "Qualsiasi" profile means no profile filter. Stato "S" keeps active operators, "N"
   * deactivated ones, and any other value both. Any RuntimeException, such as a null stato or a
   * non-numeric profile code, becomes an InfrastructureException carrying only its message.
   */
  @Override
  public Pagination findByFormPaged(Serializable instance, IBasicForm form,
      Pagination pagination) throws InfrastructureException {
    try {
      ListSiOperatoreForm f = (ListSiOperatoreForm) form;

      HQLBuilder q = new HQLBuilder("from SiOperatore s ");

      if (f.getCodProponente() != null && !f.getCodProponente().isEmpty())
        q.append(" s.codProponente = ? ", f.getCodProponente());

      if (f.getCodProfiloForm() != null && !f.getCodProfiloForm().isEmpty()
          && !f.getCodProfiloForm().equals("Qualsiasi"))
        q.append("s.siProfilo.codProfilo = ?", Long.valueOf(Long.parseLong(f.getCodProfiloForm())));

      q.appendLike("s.nomeUtente like ?", f.getNomeUtente());
      q.appendLike("UPPER(s.responsabile) like ?", f.getResponsabile());

      if (f.getStato().equals("S"))
        q.append("s.dtDisattivazione is null");
      else if (f.getStato().equals("N"))
        q.append("s.dtDisattivazione is not null");

      // orderDir is concatenated into the ORDER BY text, so only "asc" or "desc" are kept and
      // anything else becomes empty; the sort is always by profile code.
      String orderDir = f.getOrderDir();
      if (!"asc".equalsIgnoreCase(orderDir) && !"desc".equalsIgnoreCase(orderDir)) {
        orderDir = "";
      }
      String filtro = "siProfilo.codProfilo " + orderDir;
      q.order(filtro, orderDir);

      logger.debug(q.toString());
      Query query = prepareHQL(q);
      // The pagination object runs the query with the builder's parameters and stores the page in
      // its results, which creaListaEx then converts.
      pagination.applyFilter(query, getSession(), q.getParams());

      creaListaEx(pagination);

      return pagination;
    } catch (RuntimeException re) {
      logger.error("find by form failed", re);
      throw new InfrastructureException(re.getMessage());
    }
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

}
