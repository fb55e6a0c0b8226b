package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AnReleaseBl;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloTermTest;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmTtDatiTecnici;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmVerbaliForm;
import it.keyclient.atm.web.struts.forms.ReportAtmAttiviForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

/**
 * A DAO over AtmTermTestDAO with the active ATM report, save validation with state rules,
 * cascading and forced deletion, stored procedure wrappers and dropdown option lists.
 */
public class AtmTermTestDAOCustom extends AtmTermTestDAO {

	public AtmTermTestDAOCustom() {
	}
	
	/**
	 * The user is stored in the base DAO. The no-argument constructor leaves it unset.
	 */
	public AtmTermTestDAOCustom(Utente ut) {
		super.setUtente(ut);
	}

	public ResultSet getAtmAttivi(ActionForm actionForm) throws InfrastructureException, BusinessException {

		ReportAtmAttiviForm form = (ReportAtmAttiviForm) actionForm;

		String codAbi = "";
		String codSoluzione = "";
		String codCostruttore = "";
		String[] codProponente = null;
		String strCondCompServ = "";
		try {
			if (form == null)
				throw new Exception("Form di ricerca inesistente");

			boolean condAbi = false, condSol = false, condCostr = false, condProp = false, condCompServ = false;

			codAbi = form.getAtmAbiClienteForm();
			codSoluzione = form.getCodSoluzioneForm();
			codCostruttore = form.getCostrAtmForm();
			codProponente = getABIs();
			strCondCompServ = form.getCompServForm();

			boolean firstCondition = true;
			String condizioneIn = "";
			boolean condCodHost = false;
			String codHost = "";

			codHost = getCodHost();

			logger.info("Select su vista atm_report_atm_attivi, parametri: abi= " + codAbi + " soluzione="
					+ codSoluzione + " costruttore=" + codCostruttore);

			String sql = "select * from atm_report_atm_attivi";

			// WHERE is added only when at least one filter is set. A non-null array from getABIs()
			// counts as a filter even when every form field is empty.
			if (StringUtil.isNotEmpty(codAbi) || StringUtil.isNotEmpty(codCostruttore)
					|| StringUtil.isNotEmpty(codSoluzione) || (codProponente != null)
					|| StringUtil.isNotEmpty(strCondCompServ) || StringUtil.isNotEmpty(codHost)) {
				sql += " where";

				if (StringUtil.isNotEmpty(codAbi)) {
					condAbi = true;
					sql += " COD_ABI = ?";
					firstCondition = false;
				}
				if (StringUtil.isNotEmpty(codSoluzione)) {
					condSol = true;
					if (firstCondition)
						sql += " COD_SOLUZIONE = ?";
					else
						sql += " AND COD_SOLUZIONE = ?";
					firstCondition = false;
				}
				if (StringUtil.isNotEmpty(codCostruttore)) {
					condCostr = true;
					if (firstCondition)
						sql += " COD_COSTRUTTORE = ?";
					else
						sql += " AND COD_COSTRUTTORE = ?";
					firstCondition = false;
				}
				if (StringUtil.isNotEmpty(strCondCompServ)) {
					condCompServ = true;
					if (firstCondition)
						sql += " COD_COMP_SERV = ?";
					else
						sql += " AND COD_COMP_SERV = ?";
					firstCondition = false;
				}
				if (StringUtil.isNotEmpty(codHost)) {
					condCodHost = true;

					if (firstCondition)
						sql += " COD_HOST = ?";
					else
						sql += " AND COD_HOST = ?";
					firstCondition = false;
				}
				if (codProponente != null) {
					condProp = true;

					if (firstCondition)
						condizioneIn = " COD_ABI IN (";
					else
						condizioneIn = " AND COD_ABI IN (";

					// For example, three ABIs give " COD_ABI IN (?,?,?)".
					for (int i = 0; i < codProponente.length; i++) {
						if (i == 0)
							condizioneIn += "?";
						else
							condizioneIn += ",?";
					}

					condizioneIn += ")";

				}
			}

			String orderBy = " order by DATA_INSTALLAZIONE asc";
			// The IN clause is kept apart and appended after all other conditions, so its
			// placeholders take the last indexes. It stays empty when getABIs() returned null.
			sql += condizioneIn + orderBy;

			PreparedStatement ps = HibernateSessionFactory.getSession().connection().prepareStatement(sql);

			// JDBC indexes start at 1. The binds below must follow the order in which conditions
			// were appended: ABI, soluzione, costruttore, compServ, host, then the IN list. For
			// example, with only codAbi set and two proponent ABIs the text is " where COD_ABI = ?
			// AND COD_ABI IN (?,?) order by DATA_INSTALLAZIONE asc" and indexes 1 to 3 are bound.
			int index = 1;

			if (condAbi) {
				ps.setString(index, codAbi);
				index++;
			}
			if (condSol) {
				ps.setString(index, codSoluzione);
				index++;
			}
			if (condCostr) {
				ps.setString(index, codCostruttore);
				index++;
			}
			if (condCompServ) {
				ps.setString(index, strCondCompServ);
				index++;
			}
			if (condCodHost) {
				ps.setString(index, codHost);
				index++;
			}
			if (condProp) {
				for (int i = 0; i < codProponente.length; i++) {
					ps.setString(index, codProponente[i]);
					index++;
				}
			}

			// The result set and its statement stay open after return, and closing them is up to
			// the caller.
			ResultSet res = ps.executeQuery();

			if (res == null)
				return null;

			return res;
		} catch (BusinessException e) {
			logger.error("Impossibile risalire all'elenco degli atm attivi. " + "Parametri: abi= " + codAbi
					+ " soluzione=" + codSoluzione + " costruttore=" + codCostruttore + ". " + "Errore: "
					+ e.getMessage());
			// A BusinessException keeps its message in the rethrown exception. Any other failure,
			// including SQL errors and a null form, is only logged and rethrown with the generic
			// text.
			throw new BusinessException("Impossibile risalire all'elenco degli atm attivi. " + e.getMessage());
		}

		catch (Exception e) {
			logger.error("Impossibile risalire all'elenco degli atm attivi. " + "Parametri: abi= " + codAbi
					+ " soluzione=" + codSoluzione + " costruttore=" + codCostruttore + ". " + "Errore: "
					+ e.getMessage());
			throw new BusinessException("Impossibile risalire all'elenco degli atm attivi.");
		}

	}

	/**
	 * Matches the matricola ignoring case, for the given resource and only in state I, with the
	 * most recently inserted record first. Returns null when there is none.
	 */
	public AtmTermTest findByMatricolaModelloAtmInstallato(String matrTermForm, String codRisorsa) {

		AtmTermTest atmTermTest = null;

		HQLBuilder q = new HQLBuilder("from AtmTermTest a");
		q.append("upper(a.atmTtMatricolaAtm) = ?", StringUtil.clean(matrTermForm).toUpperCase());
		q.append("a.anRisorsa.codRisorsa = ?", codRisorsa);
		q.append("a.atmTtFStato = ?", "I");
		q.order("atmTtDtIns", "desc");
		logger.debug(q.toString());

		Query query = prepareHQL(q);

		if ((query.list() != null) && !query.list().isEmpty())
			atmTermTest = (AtmTermTest) query.list().get(0);

		return atmTermTest;
	}

	/**
	 * Trova l'ATM per matricola dell'ATM
	 * 
	 * @param matrTermForm
	 * @param codRisorsa
	 * @return
	 */
	public AtmTermTest findByMatricola(String matrTermForm, String codRisorsa) {

		AtmTermTest atmTermTest = null;

		HQLBuilder q = new HQLBuilder("from AtmTermTest a");
		q.append("upper(a.atmTtMatricolaAtm) = ?", StringUtil.clean(matrTermForm).toUpperCase());
		q.append("a.anRisorsa.codRisorsa = ?", codRisorsa);
		q.order("atmTtFStato", "desc");
		logger.debug(q.toString());

		Query query = prepareHQL(q);

		if ((query.list() != null) && !query.list().isEmpty())
			atmTermTest = (AtmTermTest) query.list().get(0);

		return atmTermTest;
	}

	@Override
	public ArrayListCustom validate(Serializable oldAtmInstance, Serializable newAtmInstance) {
		// When newAtm is null these defaults stand, so the micro application check further down
		// still runs on deletion.
		boolean isGtCartasi = true, isUtenteOnlyProcessing = false;
		AtmTermTest oldAtm = (AtmTermTest) oldAtmInstance;
		AtmTermTest newAtm = (AtmTermTest) newAtmInstance;
		ArrayListCustom errori = new ArrayListCustom();

		// Verifica la lunghezza del campo 'livello di sicurezza'
		if (newAtm != null && !AtmTermTestBl.checkLunghezzaLivelloSicurezza(newAtm.getAtmTtLivSic()))
			errori.add("La lunghezza del livello di sicurezza inserito supera quella massima consentita ("
					+ Integer.toString(Database.MAX_LENGTH_ATM_TT_LIV_SIC) + ")");

		// verifica se la banca dell'atm appartiene ad un host gestito da cartasi
		GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();

		if (newAtm != null) {
			// The host flag and the processing-only flag both come from the new record's ABI and
			// operator.
			isGtCartasi = gestCodHostBl.isHostCartasi(null, newAtm.getId().getAtmTtAbi());

			// Verifica se l'utente ha solo i permessi di processing
			isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, newAtm.getId().getAtmTtAbi(),
					newAtm.getSiOperatore().getCodOperatore());
		}

		// Caso alla cancellazione: lo stato deve essere C
		if (newAtm == null && !oldAtm.getAtmTtFStato().equals("C"))
			errori.add("Un ATM puo' essere cancellato solo se in stato 'CARICATO'.");

		// Caso alla creazione: lo stato deve essere inizialmente C
		if (oldAtm == null && isGtCartasi && !newAtm.getAtmTtFStato().equals("C"))
			errori.add("Un nuovo ATM puo' essere inserito solo con stato 'CARICATO'.");

		// Caso di stato C: le date di posizionamento e installazione NON possono
		// essere valorizzate
		if (newAtm != null && newAtm.getAtmTtFStato().equals("C")) {
			if (!isUtenteOnlyProcessing && newAtm.getAtmTtDtPosizionamento() != null) {
				// la data di posizionamento e' ammessa solo per un utente di sola
				// lavorazione richieste
				errori.add("Un ATM in stato " + BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
						+ " non puo' avere valorizzata la data di posizionamento.");
			}
			// la data di installazione e' ammessa solo per un utente di sola
			// lavorazione richieste
			if (!isUtenteOnlyProcessing && newAtm.getAtmTtDtInstallazione() != null) {
				errori.add("Un ATM in stato " + BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
						+ " non puo' avere valorizzata la data di installazione.");
			}

			// Unlike the two dates above, a disinstallation date is refused in state C for every
			// user.
			if (newAtm.getAtmTtDtDisinstallazione() != null) {
				errori.add("Un ATM in stato " + BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
						+ " non puo' avere valorizzata la data di disinstallazione.");
			}

			// lo stato precedente puo' solo essere C
			if (oldAtm != null && !oldAtm.getAtmTtFStato().equals("C")) {
				errori.add("Un ATM non puo' passare dallo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtFStato()) + " allo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			// verifica coerenza stati accessori
			Collection<AtmTermTestAccessorio> accs = newAtm.getAtmTermTestAccessorios();
			// In state C accessories may only be C or R. The loop stops at the first offending
			// one, so at most one such message is added.
			for (Iterator i = accs.iterator(); i.hasNext();) {
				AtmTermTestAccessorio acc = (AtmTermTestAccessorio) i.next();

				if (!(acc.getAtmTtaFStato().equals("C") || acc.getAtmTtaFStato().equals("R"))) {
					errori.add("Tutti gli accessori di un ATM in stato "
							+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
							+ " devono essere in stato  " + "CARICATO" + " oppure " + "RECESSO" + ".");
					break;
				}
			}
		}

		// caso di stato P: la data di installazione NON deve essere valorizzata
		// mentre la data di posizionamento SI
		if (newAtm != null && newAtm.getAtmTtFStato().equals("P")) {
			// puo' solo avere come stato precedente P o C
			if ((oldAtm != null) && !(oldAtm.getAtmTtFStato().equals("P") || oldAtm.getAtmTtFStato().equals("C"))) {
				errori.add("Un ATM non puo' passare dallo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtFStato()) + " allo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtPosizionamento() == null) {
				errori.add("La data di posizionamento deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtInstallazione() != null) {
				errori.add("La data di installazione non deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtDisinstallazione() != null) {
				errori.add("La data di disinstallazione non deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			// se la gestione cambio stato e' in modalita' nuova, si fa il controllo
			// alla modifica
			if (oldAtm != null && AppConfig.MOD_ATM_STATO.equals("N")) {
				// se era gia' nello stato P, non si puo' avere aggiornamento della risorsa
				if (oldAtm.getAtmTtFStato().equals("P")) {
					// Resource changes are refused after P only when MOD_ATM_STATO is "N". With
					// any other value the resource may change.
					if (!newAtm.getAnRisorsa().getCodRisorsa().equals(oldAtm.getAnRisorsa().getCodRisorsa())) {
						errori.add("La risorsa nel caso di stato "
								+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
								+ " non puo' essere cambiata ma deve rimanare " + oldAtm.getAnRisorsa().getDescr());
					}
				}
			}

			// verifica coerenza stati accessori
			Collection<AtmTermTestAccessorio> accs = newAtm.getAtmTermTestAccessorios();

			// In state P accessories may be C, P, R or D. As above, only the first violation is
			// reported.
			for (Iterator i = accs.iterator(); i.hasNext();) {
				AtmTermTestAccessorio acc = (AtmTermTestAccessorio) i.next();

				if (!(acc.getAtmTtaFStato().equals("C") || acc.getAtmTtaFStato().equals("P")
						|| acc.getAtmTtaFStato().equals("R") || acc.getAtmTtaFStato().equals("D"))) {
					errori.add("Tutti gli accessori di un ATM in stato "
							+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
							+ " devono essere in stato  " + "CARICATO" + " oppure " + "POSIZIONATO" + " oppure "
							+ "RECESSO" + " oppure " + "DISINSTALLATO" + ".");
					break;
				}
			}
		}

		// caso di stato I: deve avere le date di installazione e
		// posizionamento valorizzate
		if (newAtm != null && newAtm.getAtmTtFStato().equals("I")) {
			// puo' solo avere come stato precedente I, P o C
			if ((oldAtm != null)
					&& !(oldAtm.getAtmTtFStato().equals("I") || oldAtm.getAtmTtFStato().equals("C") || oldAtm
							.getAtmTtFStato().equals("P"))) {
				errori.add("Un ATM non puo' passare dallo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtFStato()) + " allo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtInstallazione() == null) {
				errori.add("La data di installazione deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtPosizionamento() == null) {
				errori.add("La data di posiziomento deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtDisinstallazione() != null) {
				errori.add("La data di disinstallazione non deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			// se la gestione cambio stato e' in modalita' nuova, si fa il controllo
			// alla modifica
			if (oldAtm != null && AppConfig.MOD_ATM_STATO.equals("N")) {
				// se era gia' nello stato I o P, non si puo' avere aggiornamento della
				// risorsa
				if (oldAtm.getAtmTtFStato().equals("I") || oldAtm.getAtmTtFStato().equals("P")) {
					if (!newAtm.getAnRisorsa().getCodRisorsa().equals(oldAtm.getAnRisorsa().getCodRisorsa())) {
						errori.add("La risorsa nel caso di stato "
								+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
								+ " non puo' essere cambiata ma deve rimanere " + oldAtm.getAnRisorsa().getDescr());
					}
				}
			}

		}

		// caso di stato D: devono essere valorizzate le date di posizionamento,
		// installazione e disinstallazione
		if (newAtm != null && newAtm.getAtmTtFStato().equals("D")) {
			// puo' solo avere come stato precedente I o D
			if ((oldAtm != null) && !(oldAtm.getAtmTtFStato().equals("D") || oldAtm.getAtmTtFStato().equals("I"))) {
				errori.add("Un ATM non puo' passare dallo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtFStato()) + " allo stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtPosizionamento() == null) {
				errori.add("La data di posizionamento deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtInstallazione() == null) {
				errori.add("La data di installazione deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			if (newAtm.getAtmTtDtDisinstallazione() == null) {
				errori.add("La data di disinstallazione deve essere valorizzata nel caso di stato "
						+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato()) + ".");
			}

			// alla modifica la risorsa non puo' essere cambiata
			if (oldAtm != null) {
				// For D the resource is locked whatever the value of MOD_ATM_STATO, unlike states
				// P and I.
				if (!newAtm.getAnRisorsa().getCodRisorsa().equals(oldAtm.getAnRisorsa().getCodRisorsa())) {
					errori.add("La risorsa nel caso di stato " + BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtFStato())
							+ " non puo' essere cambiata ma deve rimanare " + oldAtm.getAnRisorsa().getDescr());

				}
			}

		}

		// se l'atm e' disinstallato non si puo' modificare
		if (oldAtm != null && newAtm != null && newAtm.getAtmTtFStato().equals("D")
				&& newAtm.getAtmTtCancellatoHost().equals("S")) {
			// This check comes on top of the state D rules. An ATM in D whose host cancellation
			// flag is "S" is refused even when every date is correct.
			errori.add("Un ATM disinstallato non puo' essere modificato");
		}
		
		// Verifica che almeno una delle applicazioni micro sia attiva
		// se la banca e' CARTASI
		try {
			// An InfrastructureException from this check becomes a validation message, so validate
			// does not throw it.
			if (isGtCartasi && !new AtmTermTestBl().verificaPresenzaApplicazioniMicro(newAtm)) {
				errori.add("Release prelievo micro richiede almeno una applicazione micro abilitata");
			}
		} catch (InfrastructureException e) {
			errori.add("Impossibile valutare la presenza di applicazioni micro");
		}

		// Se e' stato inserita la matricola tastiera, verifica la lunghezza minima
		if (newAtm != null && StringUtil.isNotEmpty(newAtm.getAtmTtMatrTastiera())) {

			if (newAtm.getAtmTtMatrTastiera().length() < Database.MIN_MATR_TAST_LENGTH)
				errori.add("La matricola tastiera deve essere di almeno "
						+ Integer.toString(Database.MIN_MATR_TAST_LENGTH) + " caratteri alfanumerici.");

		}

		// Se la matricola e' cambiata da un utente di sola lavorazione richieste,
		// l'atmMagAtm deve obbligatoriamente esistere
		if (isUtenteOnlyProcessing && oldAtm != null && !oldAtm.getAtmTtMatricolaAtm().equals(newAtm.getAtmTtMatricolaAtm() == null ? "" : newAtm.getAtmTtMatricolaAtm())) {
			// A null new matricola compares as "", so clearing the field counts as a change. The
			// warehouse is looked up by new resource and new matricola. Any exception during the
			// lookup is reported as the matricola being absent.
			try {
				AtmMagAtmDAO magDAO = new AtmMagAtmDAO();
				AtmMagAtm mag = magDAO.findById(new AtmMagAtmId(newAtm.getAnRisorsa().getCodRisorsa(), newAtm.getAtmTtMatricolaAtm()));
				
				if (mag == null) {
					errori.add("La matricola ATM non \u00e8 presente nel magazzino della banca");
				} else {
					// lo stato magazzino deve essere 00 oppure 05
					if (!mag.getAtmMagAtmStato().equals("00") && 
							!mag.getAtmMagAtmStato().equals("05"))
						errori.add("La matricola ATM \u00e8 presente nel magazzino della banca ma non \u00e8 in stato Disponibile/Caricato");
				}
			} catch (Exception exc) {
				errori.add("La matricola ATM non \u00e8 presente nel magazzino della banca");
			}
		}

		// Callers must test for null, not for an empty list.
		return (errori.size() > 0 ? errori : null);
	}

	/**
	 * Only C is offered, matching the rule in validate that a new record must start in state C.
	 */
	public Object getStatoNewMatrForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();

		if (opzioneNessuno != null)
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		statiNotifica.add(new LabelValueBean("CARICATO", "C"));
		return statiNotifica;
	}

	public Object getLivelliCircolaritaForDropDownList() {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean("BANCOMAT", "0"));
		list.add(new LabelValueBean("BANCOMAT", "1"));
		list.add(new LabelValueBean("NON UTILIZZATO", "2"));
		list.add(new LabelValueBean("ISTITUTO", "3"));
		list.add(new LabelValueBean("FILIALE", "4"));
		list.add(new LabelValueBean("AZIENDA", "5"));

		return list;
	}

	public Object getRestrizioniOperativeForDropDownList() {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean("NESSUNA", "0"));
		list.add(new LabelValueBean("PRELIEVO PROIBITO", "1"));
		list.add(new LabelValueBean("VERSAMENTO PROIBITO", "2"));
		list.add(new LabelValueBean("SOLO ACCREDITO", "3"));

		return list;
	}

	public Object getStatoMatrForDropDownList(String opzioneNessuno, String currStato) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();

		if (opzioneNessuno != null)
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));

		if (currStato.equals("C")) {
			statiNotifica.add(new LabelValueBean("CARICATO", "C"));
			statiNotifica.add(new LabelValueBean("POSIZIONATO", "P"));
			statiNotifica.add(new LabelValueBean("INSTALLATO", "I"));
		} else if (currStato.equals("P")) {
			statiNotifica.add(new LabelValueBean("POSIZIONATO", "P"));
			statiNotifica.add(new LabelValueBean("INSTALLATO", "I"));
		} else if (currStato.equals("I")) {
			statiNotifica.add(new LabelValueBean("INSTALLATO", "I"));
			statiNotifica.add(new LabelValueBean("DISINSTALLATO", "D"));
		} else if (currStato.equals("D")) {
			statiNotifica.add(new LabelValueBean("DISINSTALLATO", "D"));
		}

		return statiNotifica;
	}

	/**
	 * Cerca un accessorio in base alla sua chiave primaria
	 * 
	 * @param atm
	 * @param accCodAtmTermTestId
	 * @return
	 */
	public AtmTermTestAccessorio findAccessorioById(AtmTermTest atm, String accCodAtmTermTestId) {
		// The id is compared with the decimal text of atmTtaId. Returns null when no accessory
		// matches.
		for (AtmTermTestAccessorio acc : (Set<AtmTermTestAccessorio>) atm.getAtmTermTestAccessorios()) {
			if (Long.toString(acc.getAtmTtaId()).equals(accCodAtmTermTestId))
				return acc;
		}

		return null;
	}

	/**
	 * Cerca un atm in base alla sua chiave primaria, espressa come
	 * stringa nel formato abi_codAtm.
	 * 
	 * @param id
	 * @return
	 */
	public AtmTermTest findById(String id) {

		// The id is split on "_": "12345_678" gives ABI "12345" and code "678". Anything after a
		// second "_" is dropped, and an id with no "_" throws ArrayIndexOutOfBoundsException.
		String codAbi = id.split("_")[0];
		String codAtm = id.split("_")[1];

		AtmTermTestId atmTermTestId = new AtmTermTestId(codAbi, codAtm);

		return findById(atmTermTestId);
	}

	/**
	 * Restituisce la chiave dell'atm nel formato abi_codAtm
	 * @param atm
	 * @return
	 */
	public static String getIdToString(AtmTermTest atm) {
		// This is the inverse of findById(String) as long as the ABI contains no "_".
		return atm.getId().getAtmTtAbi() + "_" + atm.getId().getAtmTtCodAtm();
	}

	/**
	 * indica se per questa abi e' stato definito almeno un tipoCarta e un
	 * profilo di default
	 */
	public void verificaConfigurazioneDefaultABI(String abi) throws BusinessException {
		verificaConfigurazioneDefaultCarteABI(abi);
		verificaConfigurazioneDefaultProfiliABI(abi);
		verificaConfigurazioneDefaultInquiryABI(abi);
		verificaConfigurazioneDefaultTelepagamentiABI(abi);
	}

	/** Verifica la configurazione di default per gli abi in ingresso */
	private void verificaConfigurazioneDefaultTelepagamentiABI(String abi) {
		// nessuna verifica prevista
	}

	/** Verifica la configurazione di default per gli abi in ingresso */
	private void verificaConfigurazioneDefaultInquiryABI(String abi) {
		// nessuna verifica prevista
	}

	/**
	 * Verifica la configurazione di default per gli abi in ingresso
	 * 
	 * @throws BusinessException
	 */
	public void verificaConfigurazioneDefaultCarteABI(String abi) throws BusinessException {
		boolean configurate = false;
		try {
			List<?> list = find("from AtmAnTipiCarteAbi where id.atmCabiAbi = ?", new Object[] { abi });

			configurate = AtmUtil.isNotEmpty(list);
		} catch (InfrastructureException e) {
			// A failed query is treated like an empty one, so it ends in the same
			// BusinessException.
			configurate = false;
		}
		if (!configurate) {
			throw new BusinessException("Nessuna carta configurata per l'ABI " + abi);
		}
	}

	/**
	 * Verifica la configurazione di default per gli abi in ingresso
	 * 
	 * @throws BusinessException
	 */
	public void verificaConfigurazioneDefaultProfiliABI(String abi) throws BusinessException {
		boolean configurate = false;
		try {
			List<?> list = find("from AtmAnProfiloAbi where id.atmPrAbiCodAbi = ?", new Object[] { abi });

			configurate = AtmUtil.isNotEmpty(list);
		} catch (InfrastructureException e) {
			configurate = false;
		}
		if (!configurate) {
			throw new BusinessException("Nessun profilo configurato per l'ABI " + abi);
		}
	}

	/**
	 * Data l'id dell'atm si cancella in cascata tutti gli oggetti a lui collegati
	 * 
	 * @param atmTermTest
	 * @throws InfrastructureException
	 * @throws BusinessException
	 */
	public void cancellaAtm(AtmTermTest atmTermTest) throws InfrastructureException, BusinessException {
		// Dependent rows are removed before the ATM itself, which is deleted last. Only profiles
		// with visibility "N" are deleted explicitly here. Reservations on the ATM's requests are
		// reset just before the final delete.
		List<AtmAnProfiloTermTest> profiliNonVisibili = find(
				"from AtmAnProfiloTermTest p where p.id.atmPrTtAbi = ? and p.id.atmPrTtCodAtm = ? and atmPrTtFVisibile = ?",
				new Object[] { atmTermTest.getId().getAtmTtAbi(), atmTermTest.getId().getAtmTtCodAtm(), "N" });
		for (AtmAnProfiloTermTest atmAnProfiloTermTest : profiliNonVisibili) {
			delete(atmAnProfiloTermTest);
		}

		List<AtmRichiesteCassetto> richCassetto = find(
				"from AtmRichiesteCassetto cass where cass.atmTermTest.id.atmTtAbi = ? and cass.atmTermTest.id.atmTtCodAtm = ?",
				new Object[] { atmTermTest.getId().getAtmTtAbi(), atmTermTest.getId().getAtmTtCodAtm() });
		for (AtmRichiesteCassetto atmRichiesteCassetto : richCassetto) {
			delete(atmRichiesteCassetto);
		}

		List<AtmTtDatiTecnici> datiTecnici = find(
				"from AtmTtDatiTecnici tec where tec.id.atmTtAbi = ? and tec.id.atmTtCodAtm = ?",
				new Object[] { atmTermTest.getId().getAtmTtAbi(), atmTermTest.getId().getAtmTtCodAtm() });
		for (AtmTtDatiTecnici atmTtDatiTecnici : datiTecnici) {
			delete(atmTtDatiTecnici);
		}

		List<AtmMerchSetupOperations> operations = find(
				"from AtmMerchSetupOperations op where op.atmTermTest.id.atmTtAbi = ? and op.atmTermTest.id.atmTtCodAtm = ?",
				new Object[] { atmTermTest.getId().getAtmTtAbi(), atmTermTest.getId().getAtmTtCodAtm() });
		for (AtmMerchSetupOperations atmMerchSetupOperations : operations) {
			delete(atmMerchSetupOperations);
		}

		// le richieste generate dall'atm possono essere prenotate, si rendono quindi
		// non prenotate
		AtmRichiesteDAOCustom richAtmDAO = new AtmRichiesteDAOCustom();
		richAtmDAO.resetAllPrenotazioniByAtm(atmTermTest.getId().getAtmTtAbi(), atmTermTest.getId().getAtmTtCodAtm());

		delete(atmTermTest);
	}

	/**
	 * Cancella forzatamente un atm in stato successivo a CARICATO tramite la
	 * stored procedure pkg_atm.cancellaAtm (solo per utenti admin).
	 */
	public void cancellaAtmForzato(AtmTermTest atmTermTest, Utente utente) throws BusinessException {
		CallableStatement cstmt = null;

		try {

			// This check is inside the try, so the authorisation failure is caught below and
			// rethrown with the "Errore cancellazione forzata ATM" prefix.
			if (!utente.isAdmin())
				throw new BusinessException("Utente non autorizzato");

			cstmt = getStmtForSPCall("pkg_atm.cancellaAtm", 2);

			cstmt.setString(1, atmTermTest.getId().getAtmTtAbi());
			cstmt.setString(2, atmTermTest.getId().getAtmTtCodAtm());

			cstmt.execute();
			
			logger.info("Utente " + utente.getOperatore().getCodOperatore() + " cancella FORZATAMENTE atm " + 
						atmTermTest.getId().getAtmTtAbi() + "/" + atmTermTest.getId().getAtmTtCodAtm() + " in stato successivo a CARICATO");
			
			// Notifica della cancellazione forzata via mail
			InvioOrdiniMailBl invioMail = new InvioOrdiniMailBl();
			
			// A mail failure is only logged and does not make the method fail after the procedure
			// has run.
			try {
				invioMail.notificaCancellazioneForzataAtm(atmTermTest);
			} catch (Exception exc) {
				logger.fatal("Impossibile notificare cancellazione forzata atm via mail");
			}
		} catch (Exception e) {
			String msg = "Errore cancellazione forzata ATM " + atmTermTest.getId().getAtmTtAbi() + "-" + atmTermTest.getId().getAtmTtCodAtm() + ": " + e.getMessage();

			logger.error(msg);
			logger.debug(e);
			throw new BusinessException(msg);

		} finally {
			closeStmt(cstmt);
		}
	}
	
	
	/**
	 * Aggiorna la matricola dell'atm tramite la stored procedure
	 * pkg_atm.aggiornaMatricolaAtm (solo per utenti admin).
	 * 
	 * @param atmTermTest - l'atm da aggiornare
	 * @param nuovaMatricola - la nuova matricola da associare all'atm
	 * @param usaMatricolaSeEsiste - flag passato alla stored procedure
	 * @param utente - l'utente che esegue la modifica
	 */
	public void aggiornaMatricolaAtm(AtmTermTest atmTermTest, String nuovaMatricola, String usaMatricolaSeEsiste, Utente utente) throws BusinessException {
		CallableStatement cstmt = null;

		try {

			if (!utente.isAdmin())
				throw new BusinessException("Utente non autorizzato");

			// Parameters 1 to 7 are inputs, 8 is the numeric outcome and 9 its message. Parameter
			// 3 is the matricola still on the entity, that is the current one, and parameter 5 is
			// the new one.
			cstmt = getStmtForSPCall("pkg_atm.aggiornaMatricolaAtm", 9);

			cstmt.setString(1, atmTermTest.getId().getAtmTtAbi());
			cstmt.setString(2, atmTermTest.getId().getAtmTtCodAtm());
			cstmt.setString(3, atmTermTest.getAtmTtMatricolaAtm());
			cstmt.setString(4, atmTermTest.getAnRisorsa().getCodRisorsa());
			cstmt.setString(5, StringUtil.clean(nuovaMatricola));
			cstmt.setString(6, usaMatricolaSeEsiste);
			cstmt.setLong(7, utente.getOperatore().getCodOperatore());
			cstmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			cstmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			cstmt.execute();

			long esito = cstmt.getLong(8);
			String msg = cstmt.getString(9);

			// Any positive outcome is an error carrying the procedure's message, and zero or
			// negative counts as success. The BusinessException is caught below and rethrown with
			// the ABI and code prefix.
			if (esito > 0) {
				// le stored ritornano un errore
				throw new BusinessException(msg);
			}

			// This logs nuovaMatricola as received, while the procedure got the cleaned value.
			logger.warn("Utente " + utente.getOperatore().getCodOperatore() + " esegue modifica matricola ATM da "
					+ atmTermTest.getAtmTtMatricolaAtm() + " a " + nuovaMatricola);
		} catch (Exception e) {
			String msg = "Errore aggiornamento matricola ATM " + atmTermTest.getId().getAtmTtAbi() + "-"
					+ atmTermTest.getId().getAtmTtCodAtm() + ": " + e.getMessage();

			logger.error(msg);
			logger.debug(e);
			throw new BusinessException(msg);

		} finally {
			closeStmt(cstmt);
		}
	}

	/**
	 * Estrae la prima istanza di atmTermTest in stato installato o posizionato
	 * a partire dalla matricola.
	 * 
	 * @param codMatricola
	 * @return
	 * @throws BusinessException
	 */
	public AtmTermTest findAtmInstallatoPosizionatoByMatricolaMagazzino(String codMatricola) throws BusinessException {
		try {
			List<AtmTermTest> tts = find("from AtmTermTest where atmTtFStato in (?, ?) and atmTtMatricolaAtm = ?", new Object[] { "I", "P", codMatricola });

			if (!AtmUtil.isNotEmpty(tts)) {
				return null;
			}

			return tts.get(0);

		} catch (Exception e) {
			logger.error("Errore in findAtmInstallatoByMatricolaMagazzino: " + e.getMessage());
			throw new BusinessException("Impossibile trovare ATM associato alla matricola");
		}
	}
	
	/**
	 * Trova le richieste dell'atm, solo degli accessori oppure escludendoli
	 * 
	 * @param tt
	 * @param soloAccessori
	 * @return
	 * @throws BusinessException 
	 */
	public List<AtmRichieste> GetRichieste(AtmTermTest tt, boolean soloAccessori) throws BusinessException {
		try {
			// With soloAccessori true only work types E, J and T are kept, and with false they are
			// excluded. Requests with block code 995 are always left out, and the rest are ordered
			// by request number.
			List<AtmRichieste> richieste = find("from AtmRichieste where atmTermTest.id.atmTtAbi = ? and atmTermTest.id.atmTtCodAtm = ? and "
					+ " atmRicCodTipolavoro " +  (soloAccessori ? "" : " not ") + " in (?,?,?) and anCausbloc.codBlocco != ? order by id.atmRicNumero asc", new Object[] { tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), "E", "J", "T", new Long(Database.COD_CAUSALE_CANCLOGICA)});
			
			return richieste;
		} catch (InfrastructureException e) {
			logger.error("Errore GetRichieste: " + e.getMessage());
			throw new BusinessException("Impossibile trovare richieste di accessori per atm");
		}
	}
	
	/**
	 * Conta quanti atm non disinstallati ci sono per una determinata release
	 * @param codRelease
	 * @param tipoRelease
	 * @return
	 */
	public int countAtmByRelease(String codRelease, AnReleaseBl.TipiRelease tipoRelease) {
		HQLBuilder hql = new HQLBuilder("select count(*) from AtmTermTest t");
		// Every state except D is counted. PRELIEVO matches on anReleaseByAtmTtCodRelease. Any
		// other tipoRelease, null included, matches on anReleaseByAtmTtCodReleaseVersam.
		hql.append("t.atmTtFStato <> ?", "D");
		
		if (AnReleaseBl.TipiRelease.PRELIEVO == tipoRelease)
			hql.append("t.anReleaseByAtmTtCodRelease.codRelease = ?", codRelease);
		else
			hql.append("t.anReleaseByAtmTtCodReleaseVersam.codRelease = ?", codRelease);
		
		Query q = prepareHQL(hql);
		// count(*) comes back as a Long and is narrowed to int.
		return ((Long)q.uniqueResult()).intValue();
	}
	
	/**
	 * Conta quanti accessori installati sono connessi ad un atm 
	 * @param tt
	 * @return
	 */
	public int countAccInstallatiByAtm(AtmTermTest tt) {
		HQLBuilder hql = new HQLBuilder("select count(*) from AtmTermTestAccessorio");
		hql.append("atmTtaFStato = ?", "I");
		hql.append("atmTermTest.id.atmTtAbi = ?", tt.getId().getAtmTtAbi());
		hql.append("atmTermTest.id.atmTtCodAtm = ?", tt.getId().getAtmTtCodAtm());

		Query q = prepareHQL(hql);
		return ((Long)q.uniqueResult()).intValue();
	}
	
	/**
	 * Gestisce il cambio di risorsa dell'atm cambiando la ralativa risorsa nella richiesta
	 * @param recordOld
	 * @param recordNew
	 * @throws BusinessException
	 * @throws InfrastructureException 
	 */
	public void gestioneCambioRisorsaATM(AtmTermTest recordOld, AtmTermTest recordNew) throws BusinessException, InfrastructureException {
		if (recordOld == null || recordNew == null)
			throw new BusinessException("Impossibile gestire il cambio di risorsa ATM.");
		
		// nel caso in cui l'atm e' in stato CARICATO e viene indicata una nuova risorsa si deve
		// regolarizzare la situazione nella relativa richiesta di fornitura
		if (recordNew.getAtmTtFStato().equals("C") && !recordOld.getAnRisorsa().getCodRisorsa().equals(recordNew.getAnRisorsa().getCodRisorsa())) {
			// This acts only when the new state is C and the resource code differs. In every other
			// case the method returns without changes. Request number 1 is taken as the supply
			// request.
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			
			// Verifica se l'atm ha una richiesta di fornitura
			AtmRichiesteId idRich = new AtmRichiesteId();
			idRich.setAtmRicAbi(recordNew.getId().getAtmTtAbi());
			idRich.setAtmRicCodAtm(recordNew.getId().getAtmTtCodAtm());
			Long numRich = new Long(1);
			idRich.setAtmRicNumero(numRich);
			
			// If request 1 is missing, a BusinessException is thrown before anything is touched.
			// Otherwise the new resource is set, the reservation is reset and the request is
			// saved, in that order.
			AtmRichieste rich = richDAO.findById(idRich);
			
			if (rich == null) // la richiesta di fornitura deve necessariamente esistere
				throw new BusinessException("Richiesta inesistente. Impossibile gestire il cambio di risorsa ATM");
			
			// Aggiorna nella richiesta la nuova risorsa
			rich.setAnRisorsaByAtmRicCodRisNew(recordNew.getAnRisorsa());
			
			// Riporta la richiesta e i relativi ordini a 'non prenotati'
			richDAO.resetPrenotazione(rich);
			
			// Salva la richiesta
			richDAO.saveOrUpdate(rich);
		}	
	}
	
	public Long findNextCod() throws InfrastructureException {
		CallableStatement cstmt = null;

		try {
			// The procedure's single parameter is the numeric output read below. Any failure is
			// rethrown as an InfrastructureException with a fixed message.
			cstmt = getStmtForSPCall("pkg_atm.find_next_cod_atm", 1);

			// nexval: output della store
			cstmt.registerOutParameter(1, java.sql.Types.NUMERIC);
			cstmt.execute();

			Long res = cstmt.getLong(1);			
			
			if (res == null)
				throw new Exception();
			
			return res;

		} catch (Exception e) {
			logger.error("Errore find_next_cod_atm: " + e.getMessage());
			logger.debug(e);
			throw new InfrastructureException("Errore find_next_cod_atm");
		} finally {
			closeStmt(cstmt);
		}
	}
	
	public List<AtmTermTest> findTermTestByMatricolaRisorsa(String matricola, String risorsa){
		HQLBuilder hql = new HQLBuilder ("select a from AtmTermTest a");
		hql.append("a.atmTtMatricolaAtm = ?",matricola);
		hql.append("a.anRisorsa.codRisorsa = ?",risorsa);
		Query q = prepareHQL(hql);
		logger.info(q.toString());
		List<AtmTermTest> res = q.list();
		return res;
	}
	
	public String checkAtmGiaInstallato(String risorsaNew, String matricolaNew, boolean isInstallazione){
		List<AtmTermTest> listTt = findTermTestByMatricolaRisorsa(matricolaNew, risorsaNew);
		Iterator iteratoreTt;
		String result="";
		AnRisorsaDAOCustom risDAO = new AnRisorsaDAOCustom();
		AnRisorsa ris = risDAO.findById(risorsaNew);
		if(ris!=null){
			if(listTt!=null){
				iteratoreTt = listTt.iterator();
				while(iteratoreTt.hasNext()){
					AtmTermTest tt = (AtmTermTest)iteratoreTt.next();
					if(tt.getAtmTtFStato().equals("I")){
						result="La risorsa "+ris.getDescr()+ " con matricola " + matricolaNew + " risulta gia' installata" + " (abi: " + tt.getId().getAtmTtAbi() + " atm:" + tt.getId().getAtmTtCodAtm() + ")";
						break;
					}
					else if(isInstallazione==false && tt.getAtmTtFStato().equals("P")){
						result="La risorsa "+ris.getDescr()+ " con matricola " + matricolaNew + " risulta gia' posizionata" + " (abi: " + tt.getId().getAtmTtAbi() + " atm:" + tt.getId().getAtmTtCodAtm() + ")";
						break;
					}
				}
			}
			return result;
		}else{
			return "Risorsa non valida";
		}
	}
	
	// dropdown list con gli stati successivi di un atm
	public List getDropdownListStatiSucc(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));

		list.add(new LabelValueBean("INSTALLATO", "I"));
		list.add(new LabelValueBean("DISINSTALLATO", "D"));
		list.add(new LabelValueBean("POSIZIONATO", "P"));	

		return list;
	}
	
	// dropdown list con gli stati precedenti di un atm
	public List<LabelValueBean> getDropdownListStatiPrec(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));
		list.add(new LabelValueBean("NUOVO RECORD", "NN"));
		list.add(new LabelValueBean("QUALSIASI STATO", "*"));
		list.add(new LabelValueBean("CARICATO", "C"));
		list.add(new LabelValueBean("INSTALLATO", "I"));
		list.add(new LabelValueBean("DISINSTALLATO", "D"));
		list.add(new LabelValueBean("POSIZIONATO", "P"));
		
		return list;
	}
	
	// dropdown list con i valori per il messaggio video
		public List<LabelValueBean> getDropdownListGestVisMess(boolean opzioneQualsiasi) {
			ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

			if (opzioneQualsiasi)
				list.add(new LabelValueBean("", ""));
			list.add(new LabelValueBean("MSG VIDEO", "FF"));
			list.add(new LabelValueBean("MSG SCONTRINO", "FD"));
			list.add(new LabelValueBean("MSG VIDEO/SCONT", "FE"));	
			
			return list;
		}
		
		// dropdown list con i valori del tipo di sportello
		public List<LabelValueBean> getDropdownListGestTipoSport(boolean opzioneQualsiasi) {
			ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

			if (opzioneQualsiasi)
				list.add(new LabelValueBean("", ""));
			list.add(new LabelValueBean("AZIENDALE", "1"));
			list.add(new LabelValueBean("ESTERNO", "2"));
			list.add(new LabelValueBean("INTERNO", "3"));	
			list.add(new LabelValueBean("VALUTA", "W"));	
			
			return list;
		}
		
	// dropdown list dei tagli dei cassetti, dal parametro nel formato codice|descrizione;...
	public List<LabelValueBean> getDropdownListTaglioCassetti(boolean opzioneQualsiasi,String paramTaglio) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		String[] tagliCassetti;
		String[] item=null;

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));

		if (StringUtil.isNotEmpty(paramTaglio)) {
			tagliCassetti = paramTaglio.split(";");
			
			for (int i=0; i<tagliCassetti.length; i++) {
				item = tagliCassetti[i].split("\\|");
				list.add(new LabelValueBean(item[1], item[0]));
			}
		}
		
		return list;
	}
	
	// dropdown list dei tipi di macchiatore, dal parametro con valori separati da ';'
	public List<LabelValueBean> getDropdownListTipiMacchiatore(boolean opzioneQualsiasi, String paramMacchiatori) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));
		
		if (StringUtil.isNotEmpty(paramMacchiatori)) {
			String[] tipiMacch = paramMacchiatori.split(";");
			
			for (int i=0; i<tipiMacch.length; i++)
				list.add(new LabelValueBean(tipiMacch[i], tipiMacch[i]));
		}
		
		return list;
	}
	
	// dropdown list con i valori per la motivazione di richiesta cassetti dell'ATM
	public List<LabelValueBean> getDropdownListMotivazioneRichCassetto(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));
		list.add(new LabelValueBean("Intervento Tecnico", "IT"));
		list.add(new LabelValueBean("Malfunzione", "MALF"));
		list.add(new LabelValueBean("ALTRO", "ALTRO"));
		
		return list;
	}
	
	// consente di mostrare la descrizione normale delle stringe inserite nel db che fungono da codici
	public String decodeMotivazioneRichCassetto(String codMotivazione) {
		if (StringUtil.isNotEmpty(codMotivazione)) {
				if (codMotivazione.equals("IT"))
					return "Intervento Tecnico";
				else if (codMotivazione.equals("MALF"))
					return "Malfunzione";
				else if (codMotivazione.equals("ALTRO"))
					return "ALTRO";
				else
					return "";
		}
		else
			return "";
	}
	
	// dropdown list dei sistemi operativi degli atm
	public List<LabelValueBean> getDropdownListSistOperativoAtm(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));
		list.add(new LabelValueBean("Windows 7", "W7"));
		list.add(new LabelValueBean("Windows XP", "XP"));
		return list;
	}
	
	// dropdown list con lo stato di hardening di un atm
	public List<LabelValueBean> getDropdownListHardeningAtm(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("", ""));
		list.add(new LabelValueBean("Installato", "I"));
		list.add(new LabelValueBean("Non Installato", "D"));
		return list;
	}
	
	/**
	 * Returns false for a null ATM and when the component lookup throws a BusinessException, which
	 * is logged.
	 */
	public boolean isCompServManutenzioniErogata(AtmTermTest tt) {
		if (tt == null)
			return false;
			
		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		String descrComponente = "ATM_MAN";
		
		try {
			long compServ = compErogDAO.findByDescBreve(descrComponente);

			if (compBancaDAO.isComponenteServizioErogata(compServ, tt.getId().getAtmTtAbi(), tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta())) {
				return true;	
			}
			else {
				return false;
			}
		} catch (BusinessException e) {
			Logger.getLogger("it.keyclient.atm").fatal("Impossibile risalire ad erogazione componente di servizio con descr "+descrComponente,e);
			return false;
		}
	}
	
	/**
	 * The result layout is [0] open ATM orders, [1] open accessory orders, [2] closed ATM orders,
	 * [3] closed accessory orders. Only orders whose FRecesso is "N" count. Open means state 10,
	 * 20, 21, 22 or 23, closed means 40, and other states are skipped. atmTarget "S" counts as
	 * ATM, "N" as accessory, and anything else is ignored. For example, orders in 10/S, 40/N and
	 * 30/S give {1, 0, 0, 1}.
	 */
	public int[] getConteggiAssistenze(AtmTermTest tt) {
		int[] conteggi = new int[4];
		int numeroAssistAtmAperte = 0, numeroAssistAccAperte = 0, numeroAssistAtmChiuse = 0, numeroAssistAccChiuse = 0;
		
		try {
			if (tt != null && tt.getAtmOrdineAssistenzas() != null && tt.getAtmOrdineAssistenzas().size() > 0) {
				for (AtmOrdineAssistenza ordine : (Set<AtmOrdineAssistenza>) tt.getAtmOrdineAssistenzas()) {
					if (ordine.getAnCausbloc().getFRecesso().equals("N")) {
						// Gli stati di assistenza aperta sono 10, 20, 21, 22, 23
						if ("10".equals(ordine.getStatoOrdine()) 
								|| "20".equals(ordine.getStatoOrdine())
								|| "21".equals(ordine.getStatoOrdine())
								|| "22".equals(ordine.getStatoOrdine())
								|| "23".equals(ordine.getStatoOrdine())) {
							// Amministrazione di atm
							if ("S".equals(ordine.getTaTipoLavoro().getAtmTarget()))
								numeroAssistAtmAperte++;
							// Amministrazione di accessori
							else if ("N".equals(ordine.getTaTipoLavoro().getAtmTarget()))
								numeroAssistAccAperte++;
						} else if ("40".equals(ordine.getStatoOrdine())) {
							if ("S".equals(ordine.getTaTipoLavoro().getAtmTarget()))
								numeroAssistAtmChiuse++;
							else if ("N".equals(ordine.getTaTipoLavoro().getAtmTarget()))
								numeroAssistAccChiuse++;
						}
					}
				}
			}
		} catch (Exception exc) {
			// On any exception the counts gathered so far are still returned.
			logger.fatal("Impossibile procedere con i conteggi legati alle assistenze", exc);
		}
		
		conteggi[0] = numeroAssistAtmAperte;
		conteggi[1] = numeroAssistAccAperte;
		conteggi[2] = numeroAssistAtmChiuse;
		conteggi[3] = numeroAssistAccChiuse;
		
		return conteggi;
	}
	
	/**
	 * The layout matches getConteggiAssistenze but counts requests. Open means 00 or 10 and closed
	 * means 30. The work type is fetched once per request, and on an exception partial counts are
	 * returned.
	 */
	public int[] getConteggiRichieste(AtmTermTest tt) {
		int[] conteggi = new int[4];
		int numeroRichAtmAperte = 0, numeroRichAccAperte = 0, numeroRichAtmChiuse = 0, numeroRichAccChiuse = 0;
		
		try {
			if (tt != null && tt.getAtmRichiestes() != null && tt.getAtmRichiestes().size() > 0) {
				for (AtmRichieste rich : (Set<AtmRichieste>) tt.getAtmRichiestes()) {
					if (rich.getAnCausbloc().getFRecesso().equals("N")) {
						TaTipoLavoro tipoLav = new TaTipoLavoroDAOCustom().findById(rich.getAtmRicCodTipolavoro());
						
						// Gli stati di richiesta aperta sono 00, 10
						if ("00".equals(rich.getAtmRicFStato())
								|| "10".equals(rich.getAtmRicFStato())) {
							// Amministrazione di atm
							if ("S".equals(tipoLav.getAtmTarget()))
								numeroRichAtmAperte++;
							// Amministrazione di accessori
							else if ("N".equals(tipoLav.getAtmTarget()))
								numeroRichAccAperte++;
						} else if ("30".equals(rich.getAtmRicFStato())) {
							if ("S".equals(tipoLav.getAtmTarget()))
								numeroRichAtmChiuse++;
							else if ("N".equals(tipoLav.getAtmTarget()))
								numeroRichAccChiuse++;
						}
					}
				}
			}
		} catch (Exception exc) {
			logger.fatal("Impossibile procedere con i conteggi legati alle richieste", exc);
		}
		
		conteggi[0] = numeroRichAtmAperte;
		conteggi[1] = numeroRichAccAperte;
		conteggi[2] = numeroRichAtmChiuse;
		conteggi[3] = numeroRichAccChiuse;
		
		return conteggi;
	}

	
	/**
	 * Richiama la stored proc che verifica la compatibilita' fra i parametri tecnici dell'atm, 
	 * restituendo un messaggio con la descrizione di quale parametro e' errato
	 * @param atmTermTest
	 * @param verbaleForm
	 * @return
	 * @throws BusinessException
	 */
	public String validaParTecniciAtm (AtmTermTest atmTermTest, EditAtmVerbaliForm verbaleForm) throws BusinessException {
		// The procedure takes 23 parameters. The first two are registered as outputs and are also
		// set to "" as inputs. Returns "" when the outcome is "S", otherwise the procedure's
		// message.
		CallableStatement cstmt = null;

		try {
			// parametri 1 e 2: esito ['S'|'N'] e messaggio di warning (output)
			cstmt = getStmtForSPCall("pkg_atm.param_tecnici_ok", 23);

			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			
			cstmt.setString(1, "");
			
			cstmt.setString(2, "");
			
			cstmt.setString(3, atmTermTest.getId().getAtmTtAbi());
			cstmt.setString(4, atmTermTest.getId().getAtmTtCodAtm());
			
			cstmt.setString(5, atmTermTest.getAtmTtTermid());
			cstmt.setString(6, atmTermTest.getAtmTtNomeCics());
			cstmt.setString(7, atmTermTest.getAtmTtCodiceVtam());
			
			cstmt.setString(8, atmTermTest.getAtmTtTeleAgg());
			cstmt.setLong(9, atmTermTest.getAtmTtFEmv());
			
			cstmt.setString(10, atmTermTest.getAtmTtNumTdXid());
			cstmt.setString(11, atmTermTest.getAtmTtMac());
			
			cstmt.setString(12, atmTermTest.getAtmTtId());
			cstmt.setString(13, atmTermTest.getAtmTtIdBlock());
			cstmt.setString(14, atmTermTest.getAtmTtCodTng());
			
			cstmt.setString(15, atmTermTest.getAtmTtMacHost());
			cstmt.setString(16, atmTermTest.getAtmTtPan1());
			cstmt.setString(17, atmTermTest.getAtmTtPan2());
			
			cstmt.setString(18, atmTermTest.getAtmTtSbn());
			
			cstmt.setString(19, atmTermTest.getAtmTtGestVisMess());
			cstmt.setString(20, atmTermTest.getAtmTtGestTipoSport());
			
			cstmt.setString(21, atmTermTest.getAtmTtIpAddress());
			
			// Controllo modalita' di collegamento
			if (atmTermTest.getAtmTaModColleg() != null)
				cstmt.setString(22, atmTermTest.getAtmTaModColleg().getAtmcCodice());
			else
				cstmt.setString(22, "");

			// Tipo collegamento indicato nel verbale
			if (verbaleForm != null && StringUtil.isNotEmpty(verbaleForm.getAtmTtTipoColl()))
				cstmt.setString(23, verbaleForm.getAtmTtTipoColl());
			else
				cstmt.setString(23, "");

			// Parameters 22 and 23 are sent as "" when the link mode or the report's connection
			// type is missing.
			cstmt.execute();

			// out => [S|N]
			String esito = cstmt.getString(1);
			
			// messaggio di warning o error
			String msg_warning  = cstmt.getString(2);
			
			// A null outcome fails here and is rethrown as a BusinessException carrying the ABI
			// and code.
			if (esito.equals("S")) {
				return "";			
			}
			else {
				return msg_warning;
			}
		} catch (Exception e) {
			String msg = "Errore validazione ATM " + atmTermTest.getId().getAtmTtAbi() + "-" + atmTermTest.getId().getAtmTtCodAtm() + ": " + e.getMessage();

			logger.error(msg);
			logger.debug(e);
			throw new BusinessException(msg);

		} finally {
			closeStmt(cstmt);
		}
	}

}
