/*
 * Validates and updates warehouse records for ATM units (AtmMagAtm) and accessories (AtmMagAcc)
 * tied to a terminal record. The controllaCoerenza methods check a record's property, ABI, state
 * and dismissal against the work being done, and add each record found to a caller-supplied
 * Vector. aggiornaMagazzino later walks such Vectors, sets the new state, dates, notes and
 * operator, and saves each record through BaseHibernateDAO. The Assistenza variants call the
 * general methods with a null request and the assistance flag. States are two-character codes that
 * the messages name: "00" DISPONIBILE, "05" IMPEGNATA, "10" POSIZIONATA, "20" INSTALLATA and "30"
 * DISINSTALLATA.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Has no instance fields; each method creates the DAOs it needs, so an instance can be built
 * wherever it is used.
 */
public class MagazzinoBL {
	/**
	 * Shared log4j logger on the "it.keyclient.atm.bl" category; here it only records, at debug
	 * level, the InfrastructureException that aggiornaMagazzino rewraps.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");

	public void controllaCoerenzaMagazzinoAtmAssistenza(Vector magazzinoNew, AtmTermTest atmTermTest,
			AtmMagAtm atmMagAtm) throws BusinessException {

		// Assistance orders have no request, so null is passed with isOrdineAss true and all
		// work-type flags false; solution, property, ABI and security level all come from the
		// terminal record itself.
		controllaCoerenzaMagazzinoAtm(null, atmTermTest.getAnSolris().getCodSol(), atmTermTest.getAtmTtFProprieta(),
				atmTermTest.getId().getAtmTtAbi(), magazzinoNew, true, false, false, false, atmTermTest, atmMagAtm,
				atmTermTest.getAtmTtLivSic());
	}

	public void controllaCoerenzaMagazzinoAtm(AtmRichieste richiestaCorrente, String codSoluzione, String codProprieta,
			String codAbi, Vector magazzinoNew, boolean isOrdineAss, boolean isInstallazione,
			boolean isDisinstallazione, boolean isSostituzione, AtmTermTest atmTermTest, AtmMagAtm atmMagAtm,
			String livSicForm) throws BusinessException {
		// Message fragment: "on the ATM" for assistance orders, "on the report" otherwise.
		String msg = isOrdineAss ? "sull'ATM" : "sul verbale";

		// Controllo a magazzino solo se il gestore indicato implica gestione del
		// magazzino
		AnClienteDAOCustom dao = new AnClienteDAOCustom(null);
		// The checks below apply only when the DAO reports a warehouse obligation for the client's
		// proponent, solution and property; otherwise the else branch only forbids reuse of a
		// record still in the warehouse.
		if (dao.hasObbligoMagazzinoATM(atmTermTest.getAnStabi().getAnCliente().getAnProponente(), codSoluzione,
				codProprieta)) {
			if (atmMagAtm == null) {

				// A serial missing from the warehouse is tolerated only for bank property ("B");
				// the method then returns with no further checks and nothing added to
				// magazzinoNew.
				if (!hasProprietaBanca(codProprieta)) {
					throw new BusinessException("Matricola ATM non a magazzino");
				}

				return;
			} else
				// aggiunge alla lista dei record a magazzino modificati
				magazzinoNew.add(atmMagAtm);

			// The record is already in magazzinoNew, so if any check below throws, the caller's
			// vector still holds it. Property must match exactly; the stored code is decoded
			// through the property drop-down list only to build the message.
			if (atmMagAtm.getAtmMagAtmFProprieta().equals(codProprieta) == false)
				throw new BusinessException(
						"La proprieta' indicata a magazzino per l'ATM (" + dao.decode(atmMagAtm.getAtmMagAtmFProprieta(),
								dao.getProprietaForDropDownList(null)) + ") e' diversa da quella indicata " + msg);

			AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
			// Security-level consistency against livSicForm is delegated to AtmMagAtmDAOCustom;
			// the accessory check has no such step.
			magAtmDAO.controlloCoerenzaLivSic(atmMagAtm, livSicForm, true);

			// controllo lo stato correlato al tipo_lavoro
			if (isOrdineAss) {
				// ordine assistenza
				// prec stati: DISPONIBILE O IMPEGNATA
				if ("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false)
					throw new BusinessException(
							"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA a magazzino per poter essere assegnata all'ATM");
			} else {
				// verbale assistenza

				if (isInstallazione) {

					// Flags are tested in the order installation, replacement, removal, so only
					// the first true one decides; with none true and no assistance order the state
					// is not checked. Example: state "10" passes installation but fails
					// replacement.
					if (("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
							&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false
							&& "10".equals(atmMagAtm.getAtmMagAtmStato()) == false))
						throw new BusinessException(
								"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA o POSIZIONATA a magazzino per poter essere installata");

				} else if (isSostituzione) {

					if (("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
							&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false))
						throw new BusinessException(
								"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA a magazzino per poter essere utilizzata in una sostituzione");

				} else if (isDisinstallazione) {

					// Removal requires the record to be in state "20" right now.
					if ("20".equals(atmMagAtm.getAtmMagAtmStato()) == false)
						throw new BusinessException(
								"La matricola ATM deve risultare INSTALLATA a magazzino per poter essere disinstallata");

				}

			}

			AtmRichiesteBl bl = new AtmRichiesteBl();
			// Compares the request the record is booked for with the current one (null for
			// assistance), using "ATM" as the item label in messages.
			bl.isStessaRichiestaPrenotata(atmMagAtm.getAtmRichieste(), richiestaCorrente, "ATM");

			// Dismissal is checked after the state, so a dismissed record in a wrong state reports
			// the state error first.
			if (atmMagAtm.getAtmMagAtmDataDismiss() != null)
				throw new BusinessException("La matricola ATM a magazzino risulta dismessa");

			// A null ABI on the record accepts any ABI; otherwise it must equal codAbi.
			if (atmMagAtm.getAtmMagAtmAbi() != null && atmMagAtm.getAtmMagAtmAbi().equals(codAbi) == false)
				throw new BusinessException(
						"La matricola ATM appartiene ad un ABI diverso (" + atmMagAtm.getAtmMagAtmAbi() + ")");

		} // hasObbligoMagazzinoATM

		else {

			// Without a warehouse obligation, a record that exists and has no dismissal date
			// blocks use; an absent or dismissed one passes.
			if (atmMagAtm != null && atmMagAtm.getAtmMagAtmDataDismiss() == null)
				throw new BusinessException("Matricola ATM non utilizzabile in quanto presente a magazzino");
		}
	}

	public void controllaCoerenzaMagazzinoAccAssistenza(String matricola, Vector magazzinoNew,
			AtmTermTest atmTermTest, AtmMagAcc atmMagAcc) throws BusinessException {

		// Same pattern as the ATM wrapper; modello is passed as null, so a missing record gets the
		// message variant without the model.
		controllaCoerenzaMagazzinoAcc(null, atmTermTest.getAnSolris().getCodSol(), atmTermTest.getAtmTtFProprieta(),
				atmTermTest.getId().getAtmTtAbi(), matricola, magazzinoNew, true, false, false, false, false, false,
				false, atmTermTest, atmMagAcc, null);
	}

	public void controllaCoerenzaMagazzinoAcc(AtmRichieste richiestaCorrente, String codSoluzione, String codProprieta,
			String codAbi, String matricola, Vector magazzinoNew, boolean isOrdineAss, boolean isInstallazione,
			boolean isDisinstallazione, boolean isSostituzione, boolean isInstallazioneAcc,
			boolean isDisinstallazioneAcc, boolean isSostituzioneAcc, AtmTermTest atmTermTest, AtmMagAcc atmMagAcc,
			String modello) throws BusinessException {
		String msg = isOrdineAss ? "sull'ATM" : "sul verbale";

		// Controllo a magazzino solo se il gestore indicato implica gestione del
		// magazzino
		AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null);
		// Mirrors the ATM check using the accessory obligation, and puts the serial, plus the
		// model where given, into each message.
		if (clienteDAO.hasObbligoMagazzinoAccessorio(atmTermTest.getAnStabi().getAnCliente().getAnProponente(),
				codSoluzione, codProprieta)) {

			if (atmMagAcc == null) {

				if (!hasProprietaBanca(codProprieta)) {
					if (StringUtil.isNotEmpty(modello)) {
						throw new BusinessException(
								"Matricola accessorio " + matricola + ", modello " + modello + " non a magazzino");
					} else {
						throw new BusinessException("Matricola accessorio " + matricola + " non a magazzino");
					}
				}

				return;
			} else
				// aggiunge alla lista dei record a magazzino modificati
				magazzinoNew.add(atmMagAcc);

			if (atmMagAcc.getAtmMagAccFProprieta().equals(codProprieta) == false) {
				throw new BusinessException("La proprieta' indicata a magazzino ("
						+ clienteDAO.decode(atmMagAcc.getAtmMagAccFProprieta(),
								clienteDAO.getProprietaForDropDownList(null))
						+ ") e' diversa da quella indicata " + msg + " per la matricola accessorio " + matricola
						+ ", modello " + modello);
			}

			// controllo lo stato correlato al tipo_lavoro
			String statoAccMagazzino = atmMagAcc.getAtmMagAccStato();

			// Accessory work flags share the rules of the terminal-level ones; an assistance order
			// alone, as from the wrapper, matches no branch, so no state check is made. Example:
			// "05" passes installation and replacement but fails removal.
			if (isInstallazione || isInstallazioneAcc) {
				if ("00".equals(statoAccMagazzino) == false && "05".equals(statoAccMagazzino) == false
						&& "10".equals(statoAccMagazzino) == false) {
					throw new BusinessException("La matricola accessorio " + matricola + ", modello " + modello
							+ ", deve risultare DISPONIBILE o IMPEGNATA o POSIZIONATA a magazzino per poter essere in installata");
				}
			} else if (isSostituzione) {
				if ("00".equals(statoAccMagazzino) == false && "05".equals(statoAccMagazzino) == false) {
					throw new BusinessException("La matricola accessorio " + matricola + ", modello " + modello
							+ ", deve risultare DISPONIBILE O IMPEGNATA a magazzino per poter essere utilizzata in una sostituzione");
				}
			} else if (isDisinstallazione || isDisinstallazioneAcc) {

				if ("20".equals(statoAccMagazzino) == false) {
					throw new BusinessException("La matricola accessorio " + matricola + ", modello" + modello
							+ ", deve risultare INSTALLATA a magazzino per poter essere disinstallata");
				}
			}

			AtmRichiesteBl bl = new AtmRichiesteBl();
			// The booking label carries the serial, such as "accessorio X", so the message
			// identifies which accessory clashed.
			bl.isStessaRichiestaPrenotata(atmMagAcc.getAtmRichieste(), richiestaCorrente,
					"accessorio " + matricola);

			if (atmMagAcc.getAtmMagAccDataDismiss() != null)
				throw new BusinessException(
						"La matricola accessorio " + matricola + ", modello " + modello + ", a magazzino risulta dismessa");

			if (atmMagAcc.getAtmMagAccAbi() != null && atmMagAcc.getAtmMagAccAbi().equals(codAbi) == false)
				throw new BusinessException("La matricola accessorio " + matricola + ", modello " + modello
						+ ", appartiene ad un ABI diverso (" + atmMagAcc.getAtmMagAccAbi() + ")");

		} // hasObbligoMagazzinoAccessorio
		else {

			if (atmMagAcc != null && atmMagAcc.getAtmMagAccDataDismiss() == null)
				throw new BusinessException("Matricola accessorio " + matricola + ", modello " + modello
						+ ", non utilizzabile in quanto presente a magazzino");

		}
	}

	public void aggiornaMagazzinoAssistenza(Vector magazzinoNew, Vector magazzinoOld, Date now, Date dataEvasione,
			Utente utente) throws BusinessException {

		// With no request, aggiornaMagazzino treats assistance as installing the new records and
		// marks the old ones removed.
		aggiornaMagazzino(null, magazzinoNew, magazzinoOld, now, dataEvasione, utente);
	}

	public void aggiornaMagazzino(AtmRichieste richiesta, Vector magazzinoNew, Vector magazzinoOld, Date now,
			Date dataEvasione, Utente utente) throws BusinessException {

		try {

			// The chain below derives the new state and date from the request work type: null, N,
			// L, E and T give "20" with the last-installation date; M and J give "30" with the
			// last-removal date; J, E and T leave ATM records untouched and change only
			// accessories. Any other code throws.
			String newStato = null;
			boolean updMagAtm = true;
			// Never reset in this method, so accessory records are always updated.
			boolean updMagAcc = true;
			boolean aggiornaDataUltimaInst = false;
			boolean aggiornaDataUltimaDis = false;

			// richiesta == null nel caso di assistenza
			if (richiesta == null) {
				// nuovo stato---> INSTALLATA
				// DataUltinstallazione---> dataEvasione
				newStato = "20";
				aggiornaDataUltimaInst = true;
				aggiornaDataUltimaDis = false;
			} else if ("N".equals(richiesta.getAtmRicCodTipolavoro())
					|| "L".equals(richiesta.getAtmRicCodTipolavoro())) {
				// nuovo stato---> INSTALLATA
				// DataUltinstallazione---> dataEvasione
				newStato = "20";
				aggiornaDataUltimaInst = true;
				aggiornaDataUltimaDis = false;
			} else if ("M".equals(richiesta.getAtmRicCodTipolavoro())) {
				// nuovo stato---> DISINSTALLATA
				// dataUltimaDisinstallazione --> dataEvasione
				newStato = "30";
				aggiornaDataUltimaDis = true;
				aggiornaDataUltimaInst = false;

			} else if ("J".equals(richiesta.getAtmRicCodTipolavoro())) {
				// nuovo stato---> DISINSTALLATA
				// dataUltimaDisinstallazione --> dataEvasione
				newStato = "30";
				aggiornaDataUltimaDis = true;
				aggiornaDataUltimaInst = false;
				updMagAtm = false;

			} else if ("E".equals(richiesta.getAtmRicCodTipolavoro())) {
				// nuovo stato---> INSTALLATA
				// dataUltimaInstallazione --> dataEvasione
				newStato = "20";
				aggiornaDataUltimaDis = false;
				aggiornaDataUltimaInst = true;
				updMagAtm = false;

			} else if ("T".equals(richiesta.getAtmRicCodTipolavoro())) {
				// nuovo stato---> INSTALLATA
				// dataUltimaInstallazione --> dataEvasione
				newStato = "20";
				aggiornaDataUltimaInst = true;
				aggiornaDataUltimaDis = false;
				updMagAtm = false;

			} else {
				throw new BusinessException(
						"Impossibile trovare il lavoro con codice " + richiesta.getAtmRicCodTipolavoro());
			}

			// aggiorna i record a magazzino appena impegnati con i vari stati
			String abi = "";
			String atm = "";
			// ABI and ATM code come from the request key only for the removal note; for assistance
			// they stay empty, and neither assistance call requests that note.
			if (richiesta != null) {
				abi = richiesta.getId().getAtmRicAbi();
				atm = richiesta.getId().getAtmRicCodAtm();
			}

			// The newly reserved records receive the derived state and dates.
			aggiornaMagazzino(magazzinoNew, now, dataEvasione, utente, aggiornaDataUltimaInst, aggiornaDataUltimaDis,
					newStato, updMagAtm, updMagAcc, abi, atm);

			// i record di magazzino vecchi vengono impostati a disinstallato
			if (richiesta == null) {
				// After assistance, old records go to "30" without any date or note change.
				aggiornaMagazzino(magazzinoOld, now, dataEvasione, utente, false, false,
						"30", updMagAtm, updMagAcc, abi, atm);

			} else {
				// With a request, old records are marked removed, with removal date and note, only
				// for L, J and T; for N, M and E magazzinoOld is left untouched. J and T also
				// carry updMagAtm false, so only their old accessories change.
				if ("L".equals(richiesta.getAtmRicCodTipolavoro())
						|| "J".equals(richiesta.getAtmRicCodTipolavoro())
						|| "T".equals(richiesta.getAtmRicCodTipolavoro()))

				{
					aggiornaMagazzino(magazzinoOld, now, dataEvasione, utente, false, true,
							"30", updMagAtm, updMagAcc, abi, atm);
				}

			}

		} catch (InfrastructureException e) {
			logger.debug(e);
			// Infrastructure failures are logged at debug level and rethrown as BusinessException
			// carrying the original message, the only checked exception callers of this overload
			// see.
			throw new BusinessException("Magazzino non aggiornato: " + e.getMessage());
		}

	}

	public void aggiornaMagazzino(Vector magazzino, Date now, Date dataEvasione, Utente utente,
			boolean aggiornaDataUltimaInstallazione, boolean aggiornaDataUltimaDisinstallazione, String nuovoStato,
			boolean updMagAtm, boolean updMagAcc, String abi, String atm) throws InfrastructureException {

		Logger loggerAtm = Logger.getLogger("it.keyclient.atm");
		// One DAO and one date formatter serve the whole loop; each matching record is saved
		// individually.
		BaseHibernateDAO dao = new BaseHibernateDAO();
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();

		// Elements that are neither AtmMagAtm nor AtmMagAcc are skipped; an empty vector does
		// nothing.
		for (int i = 0; i < magazzino.size(); i++) {

			// update atm
			if (magazzino.get(i) instanceof AtmMagAtm && updMagAtm) {
				AtmMagAtm rec = (AtmMagAtm) magazzino.get(i);

				rec.setAtmMagAtmStato(nuovoStato);
				rec.setAtmMagAtmDtUltmod(now);
				rec.setSiOperatore(utente.getOperatore());

				// The booking link to the request is cleared on every update, so the record is no
				// longer reserved by it.
				if (rec.getAtmRichieste() != null) {
					// scollega la richiesta dal record di magazzino
					rec.setAtmRichieste(null);
				}

				// aggiorno note
				if (aggiornaDataUltimaDisinstallazione) {
					rec.setAtmMagAtmDtUltDisinst(dataEvasione);
					String note = rec.getAtmMagAtmNote();
					// Notes are appended with a comma separator: an existing "x" becomes "x,
					// <date> Disinst. da: ABI a ATM b", while an empty note becomes just the new
					// entry.
					if (StringUtil.isEmpty(note))
						note = "";
					else
						note += ", ";
					String codiceAtm = rec.getId().getAtmMagAtmMatr();
					String codUbica = rec.getId().getAtmMagAtmCodRisorsa();
					String accodaAbieAtm = fmt.format(dataEvasione) + " Disinst. da: ABI " + abi + " ATM " + atm;
					note += accodaAbieAtm;
					rec.setAtmMagAtmNote(note);
				}

				// aggiorno date di installazione
				if (aggiornaDataUltimaInstallazione) {
					rec.setAtmMagAtmDtUltInst(dataEvasione);
					// The first-installation date is set only once; later installations move only
					// the last-installation date.
					if (rec.getAtmMagAtmDtPrimaInst() == null)
						rec.setAtmMagAtmDtPrimaInst(dataEvasione);
					// Warranty expiry is computed once, from dataEvasione plus the record's month
					// count, which must then be non-null for intValue. Calendar.add clamps the
					// day, so day 31 plus one month into a 30-day month gives day 30.
					if (rec.getAtmMagAtmDataScadGar() == null) {
						// si imposta la data di scadenza della garanzia
						// in base alla data di evasione della richiesta,
						// traendo il num di mesi di garanzia dal campo "mesi di garanzia" di
						// atm_mag_atm
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(dataEvasione);
						calendar.add(Calendar.MONTH, rec.getAtmMagAtmMesiGar().intValue());
						rec.setAtmMagAtmDataScadGar(calendar.getTime());
					}
				}

				dao.save(rec);
			}

			// update accessori
			if (magazzino.get(i) instanceof AtmMagAcc && updMagAcc) {
				AtmMagAcc record = (AtmMagAcc) magazzino.get(i);

				// Repeats the ATM update using the accessory fields.
				record.setAtmMagAccStato(nuovoStato);
				record.setAtmMagAccDtUltmod(now);
				record.setSiOperatore(utente.getOperatore());

				if (record.getAtmRichieste() != null) {
					// scollega la richiesta dal record di magazzino
					record.setAtmRichieste(null);
				}

				// aggiorno note
				if (aggiornaDataUltimaDisinstallazione) {
					record.setAtmMagAccDtUltDisinst(dataEvasione);
					String note = record.getAtmMagAccNote();
					if (StringUtil.isEmpty(note))
						note = "";
					else
						note += ", ";
					String codiceAtm = record.getId().getAtmMagAccMatr();
					String codUbica = record.getId().getAtmMagAccCodAcc();
					String accodaAbieAtm = fmt.format(dataEvasione) + " Disinst. da: ABI " + abi + " ATM " + atm;
					note += accodaAbieAtm;
					record.setAtmMagAccNote(note);
				}

				// aggiorno date di installazione
				if (aggiornaDataUltimaInstallazione) {
					record.setAtmMagAccDtUltInst(dataEvasione);
					if (record.getAtmMagAccDtPrimaInst() == null)
						record.setAtmMagAccDtPrimaInst(dataEvasione);
					if (record.getAtmMagAccDataScadGar() == null) {
						// si imposta la data di scadenza della garanzia
						// in base alla data di evasione della richiesta,
						// traendo il num di mesi di garanzia dal campo "mesi di garanzia" di
						// atm_mag_acc
						java.util.Calendar calendar = java.util.Calendar.getInstance();
						calendar.setTime(dataEvasione);
						// Same warranty rule, with the month count taken from the accessory
						// record.
						calendar.add(Calendar.MONTH, record.getAtmMagAccMesiGar().intValue());
						record.setAtmMagAccDataScadGar(calendar.getTime());
					}
				}

				dao.save(record);
			}
		}
	}

	public boolean hasProprietaBanca(AtmTermTest tt) {
		if (tt != null) {
			// A null record counts as not bank-owned.
			return hasProprietaBanca(tt.getAtmTtFProprieta());
		}
		return false;
	}

	public boolean hasProprietaBanca(AtmTermTestAccessorio ttAcc) {
		if (ttAcc != null) {
			return hasProprietaBanca(ttAcc.getAtmTtaFProprieta());
		}
		return false;
	}

	public boolean hasProprietaBanca(String proprieta) {
		// True only for exactly "B"; null, empty or any other code, including lowercase "b", give
		// false.
		if (StringUtil.isNotEmpty(proprieta)) {
			// proprieta = B
			if (proprieta.equals("B")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Indica se lo stato fornito corrisponde a uno dei seguenti stati
	 * "00"=DISPONIBILI, 05=IMPEGNATA, 50=GUASTO
	 * 
	 * @param codStato
	 * @return boolean
	 */
	public boolean isDispImpGuasto(String codStato) {
		// Null or empty input gives false instead of failing on equals.
		if (StringUtil.isEmpty(codStato)) {
			return false;
		}
		if (codStato.equals("00") || codStato.equals("05")
				|| codStato.equals("50")) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param record
	 * @param elencoAccessori
	 * @param elencoAccessoriMatr
	 * @return
	 */
	public AtmMagAtm settaAccessoriAssociati(AtmMagAtm record, String[] elencoAccessori,
			String[] elencoAccessoriMatr) throws BusinessException {

		String accessori = "";
		String accessoriMatr = "";
		boolean firstAcc = true;

		if (record == null) {
			throw new BusinessException("Impossibile associare accessori ad un record di magazzino nullo");
		}

		// A null array clears both fields to empty strings; an empty non-null array skips the loop
		// and also stores two empty strings.
		if (elencoAccessori == null) {
			// Se l'elenco è vuoto si salva una stringa vuota
			// e non si salva null
			record.setAtmMagAtmAccessori("");
			record.setAtmMagAtmAccessoriMatr("");
			return record;
		}

		// accCounter pairs serials with codes by position. Codes are joined with "," and serials
		// with "|", leaving an empty slot when a serial is missing, so codes {A,B,C} with serials
		// {x} give "A,B,C" and, after upper-casing, "X||".
		int accCounter = 0;
		for (String acc : elencoAccessori) {
			if (firstAcc) {
				accessori = acc;
				if (elencoAccessoriMatr != null && elencoAccessoriMatr.length > accCounter) {
					accessoriMatr = elencoAccessoriMatr[accCounter];
				}
				firstAcc = false;
			} else {
				accessori += "," + acc;
				if (elencoAccessoriMatr != null && elencoAccessoriMatr.length > accCounter) {
					accessoriMatr += "|" + elencoAccessoriMatr[accCounter];
				} else
					accessoriMatr += "|";
			}
			accCounter++;
		}

		record.setAtmMagAtmAccessori(accessori);
		// Only the serial string is upper-cased; codes are stored as given.
		record.setAtmMagAtmAccessoriMatr(accessoriMatr.toUpperCase());
		return record;

	}

	public AtmMagAtm settaAccessoriAssociati(AtmMagAtm record, String[] elencoAccessori) throws BusinessException {

		String accessori = "";

		if (record == null) {
			throw new BusinessException("Impossibile associare accessori ad un record di magazzino nullo");
		}

		if (elencoAccessori == null) {
			// Se l'elenco è vuoto si salva una stringa vuota
			// e non si salva null
			record.setAtmMagAtmAccessori("");
			record.setAtmMagAtmAccessoriMatr("");
			return record;
		}

		// Every code is prefixed with a comma, so {A,B} gives ",A,B"; the serial field is always
		// cleared.
		for (String acc : elencoAccessori) {
			accessori += "," + acc;
		}

		record.setAtmMagAtmAccessori(accessori);
		record.setAtmMagAtmAccessoriMatr("");
		return record;

	}

	// used by atm processing
	public void ValidaAtmOnlyProcessing(AtmTermTest recordNew, AtmMagAtm atmMagAtm) throws BusinessException {
		// A missing warehouse record is rejected outright, with no bank-property exception as in
		// the controllaCoerenza checks.
		if (atmMagAtm == null)
			throw new BusinessException("Matricola ATM non a magazzino");

		// controllo lo stato a magazzino in base al nuovo stato ATM nella scheda
		if (ConfigTable.get("ATM_OP_CHECK_STATO").equals("S")) {
			if (recordNew.getAtmTtFStato().equals("C")) {
				if ("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false)
					throw new BusinessException(
							"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA a magazzino per poter essere messa a CARICATA sull'ubicazione");
			} else if (recordNew.getAtmTtFStato().equals("P")) {
				if ("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "10".equals(atmMagAtm.getAtmMagAtmStato()) == false)
					throw new BusinessException(
							"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA o POSIZIONATA a magazzino per poter essere messa a POSIZIONATA sull'ubicazione");
			} else if (recordNew.getAtmTtFStato().equals("I")) {
				if ("00".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "05".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "10".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "20".equals(atmMagAtm.getAtmMagAtmStato()) == false)
					throw new BusinessException(
							"La matricola ATM deve risultare DISPONIBILE o IMPEGNATA o POSIZIONATA o INSTALLATA a magazzino per poter essere messa a INSTALLATA sull'ubicazione");
			} else if (recordNew.getAtmTtFStato().equals("D")) {
				// Removal accepts "20" or "30", so removing an already removed unit does not fail.
				if ("20".equals(atmMagAtm.getAtmMagAtmStato()) == false
						&& "30".equals(atmMagAtm.getAtmMagAtmStato()) == false)
					throw new BusinessException(
							"La matricola ATM deve risultare INSTALLATA o DISINSTALLATA a magazzino per poter essere messa a DISINSTALLATA sull'ubicazione");
			} else if (recordNew.getAtmTtFStato().equals("R")) {
			}

		}

		if (atmMagAtm.getAtmMagAtmDataDismiss() != null)
			throw new BusinessException("La matricola ATM a magazzino risulta dismessa");
	}

	public String StatoAtmToStatoMag_onlyProcessing(String statoAtm) {

		// Maps a terminal state to the warehouse state for the same stage, matching the states
		// ValidaAtmOnlyProcessing accepts; unknown codes give an empty string, and a null argument
		// throws NullPointerException from the string switch.
		switch (statoAtm) {
		case "C":
			return "00";

		case "P":
			return "10";

		case "I":
			return "20";

		case "D":
			return "30";

		default:
			return "";
		}

	}
}
