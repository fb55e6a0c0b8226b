/*
 * Searches and inserts supplier pre-invoice records (AtmPrefattureFornitori). Both search methods
 * build the same HQL filter: a one-month competence window taken from the form's month and year,
 * optional supplier, ABI and ATM filters, the user's ABI list and host code, and then a validated
 * order clause. One search returns a page and the other a full list. The insert methods turn an
 * assistance order or an activity into a new record dated to the first of its closing month. Each
 * sets the penalty flag from an SLA check, which is a stored procedure for orders and price-list
 * lookups for activities.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbAcc;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori;
import it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitoriDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmPrefattureFornitoriForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.ListinoException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Query;

public class AtmPrefattureFornitoriDAOCustom extends AtmPrefattureFornitoriDAO
{

	public AtmPrefattureFornitoriDAOCustom()
	{
		super();
	}

	public AtmPrefattureFornitoriDAOCustom(Utente ut)
	{
		super();
		this.setUtente(ut);
	}

	/**
	 * Returns the value unchanged when it is null or when the whole string matches the regex,
	 * since String.matches anchors at both ends. Anything else throws IllegalArgumentException
	 * before the text can reach the order clause.
	 */
	private static String checkOrdine (String valore, String regex)
	{
		if (valore != null && !valore.matches(regex))
			throw new IllegalArgumentException("Ordinamento non valido");
		return valore;
	}

	public Pagination findByFormPaged (Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{
		ListAtmPrefattureFornitoriForm f = (ListAtmPrefattureFornitoriForm) form;
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

		HQLBuilder q = new HQLBuilder("from AtmPrefattureFornitori a");

		try
		{
			String mese = f.getMeseCompetenza();
			String anno = f.getAnnoCompetenza();

			// Month and year are parsed as numbers only to work out the following month. A null or
			// non-numeric value throws NumberFormatException, which the catch below turns into
			// InfrastructureException.
			Long meseSucc = new Long(mese);
			Long annoSucc = new Long(anno);

			meseSucc = meseSucc + 1;
			// December rolls over to January of the next year: month 12 of year Y gives an end
			// bound built from month 1 of year Y+1.
			if (meseSucc == 13)
			{
				meseSucc = new Long(1);
				annoSucc = annoSucc + 1;
			}
			// Both bounds are parsed with AppConfig.FORMATO_DATA, so a string that does not fit
			// that pattern makes parse throw.
			String dataInizio = "01/" + mese + "/" + anno;
			String dataFine = "01/" + meseSucc.toString() + "/" + annoSucc.toString();

			// The window is half-open, from the first of the month inclusive to the first of the
			// next month exclusive, so every time of day on the month's last day is included.
			q.append("a.atmPrefDtComp < ?", fmt.parse(dataFine));
			q.append("a.atmPrefDtComp >= ?", fmt.parse(dataInizio));

			if (StringUtil.isNotEmpty(f.getFornitoreComp()))
			{
				q.append("a.anFornitore.codFornitore = ?", f.getFornitoreComp());
			}

			if (StringUtil.isNotEmpty(f.getCodAbiComp()))
			{
				q.append("a.atmTermTest.id.atmTtAbi = ?", f.getCodAbiComp());
			}

			if (StringUtil.isNotEmpty(f.getCodAtmComp()))
			{
				q.append("a.atmTermTest.id.atmTtCodAtm = ?", f.getCodAtmComp());
			}

			q.appendIn("a.atmTermTest.anStabi.anCliente.anProponente.codProponente", this.getABIs(), null);

			// se presente l'host
			if (StringUtil.isNotEmpty(this.getCodHost()))
			{
				// decode keeps host code '9' and maps any other host, null included, to 'NC', so
				// only the values '9' and 'NC' can ever match the user's host code.
				q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", this.getCodHost());
			}

			if (StringUtil.isNotEmpty(f.getDaFattBanca()))
			{
				// The value "N" selects records whose flag is not "S"; any other non-empty value
				// selects records flagged "S".
				if (f.getDaFattBanca().equals("N"))
				{
					q.append("a.atmPrefDaFatt != ?", "S");
				}
				else
				{
					q.append("a.atmPrefDaFatt = ?", "S");
				}
			}

			// The validated orderBy is placed before a.atmPrefId and the validated direction after
			// it, so atmPrefId breaks ties. For example, "a.atmPrefDtComp desc," with "asc" gives
			// "a.atmPrefDtComp desc, a.atmPrefId asc".
			String filtro = checkOrdine(f.getOrderBy(), "[\\w.,\\s]*") + " a.atmPrefId "
					+ checkOrdine(f.getOrderDir(), "(?i)\\s*(asc|desc)?\\s*");
			q.order(filtro, f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);

			// applyFilter runs the query on the current session with the builder's parameters and
			// fills the same pagination object that is returned.
			pagination.applyFilter(query, getSession(), q.getParams());

			return pagination;
		}
		catch (Exception e)
		{
			// Every failure, including date parsing and order validation, surfaces with one fixed
			// message; the cause is only logged.
			logger.error(e);
			throw new InfrastructureException("Impossibile eseguire la ricerca.");
		}
	}

	/**
	 * Applies the same filters as findByFormPaged, without the to-invoice filter and without
	 * paging, and returns every matching row.
	 */
	public List findListPrefatture (IBasicForm form) throws InfrastructureException
	{
		ListAtmPrefattureFornitoriForm f = (ListAtmPrefattureFornitoriForm) form;
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

		HQLBuilder q = new HQLBuilder("from AtmPrefattureFornitori a");

		try
		{
			String mese = f.getMeseCompetenza();
			String anno = f.getAnnoCompetenza();

			Long meseSucc = new Long(mese);
			Long annoSucc = new Long(anno);

			meseSucc = meseSucc + 1;
			if (meseSucc == 13)
			{
				meseSucc = new Long(1);
				annoSucc = annoSucc + 1;
			}
			String dataInizio = "01/" + mese + "/" + anno;
			String dataFine = "01/" + meseSucc.toString() + "/" + annoSucc.toString();

			q.append("a.atmPrefDtComp < ?", fmt.parse(dataFine));
			q.append("a.atmPrefDtComp >= ?", fmt.parse(dataInizio));

			if (StringUtil.isNotEmpty(f.getFornitoreComp()))
			{
				q.append("a.anFornitore.codFornitore = ?", f.getFornitoreComp());
			}

			if (StringUtil.isNotEmpty(f.getCodAbiComp()))
			{
				q.append("a.atmTermTest.id.atmTtAbi = ?", f.getCodAbiComp());
			}

			if (StringUtil.isNotEmpty(f.getCodAtmComp()))
			{
				q.append("a.atmTermTest.id.atmTtCodAtm = ?", f.getCodAtmComp());
			}

			q.appendIn("a.atmTermTest.anStabi.anCliente.anProponente.codProponente", this.getABIs(), null);

			// se presente l'host
			if (StringUtil.isNotEmpty(this.getCodHost()))
			{
				q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", this.getCodHost());
			}

			String filtro = checkOrdine(f.getOrderBy(), "[\\w.,\\s]*") + " a.atmPrefId "
					+ checkOrdine(f.getOrderDir(), "(?i)\\s*(asc|desc)?\\s*");
			q.order(filtro, f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);

			return query.list();
		}
		catch (Exception e)
		{
			logger.error(e);
			throw new InfrastructureException("Impossibile eseguire la ricerca.");
		}
	}

	public boolean insertPrefatturaOrdineAssistenza (AtmOrdineAssistenza ordAss, Utente utente) throws BusinessException
	{
		try
		{
			AtmPrefattureFornitori pref = new AtmPrefattureFornitori();
			// Formatting with a literal day of 01 and parsing the result back truncates a date to
			// midnight on the first of its month. For example, a closing time on the 17th becomes
			// the 1st of that month at 00:00.
			SimpleDateFormat fmt = new SimpleDateFormat("01/MM/yyyy");

			pref.setAnFornitore(ordAss.getAnFornitore());
			pref.setAtmTermTest(ordAss.getAtmTermTest());
			pref.setAtmPrefNumOrdAss(ordAss.getNumOrdine());
			pref.setTaTipoLavoro(ordAss.getTaTipoLavoro());
			// A null end date makes format fail, and the outer catch reports it as
			// BusinessException.
			Date dtVerbale = ordAss.getDtFine();
			pref.setAtmPrefDtVerbale(dtVerbale);

			String dataComp = fmt.format(dtVerbale);
			Date dataCompetenza = fmt.parse(dataComp);
			pref.setAtmPrefDtComp(dataCompetenza);

			pref.setAtmPrefOreEvasioneCalc(ordAss.getOreEvasioneCalcolate());
			pref.setAtmPrefOreEvasSimbol(ordAss.getOreEvasioneSimbol());

			// Without an accessory code, the resource is taken from the terminal. With one, the
			// accessory must exist or the insert is refused.
			if (ordAss.getCodAccessorio() == null)
			{
				pref.setAnRisorsa(ordAss.getAtmTermTest().getAnRisorsa());
			}
			else
			{
				AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
				AtmTermTestAccessorio ttAcc = ttAccDAO.findById(ordAss.getCodAccessorio());
				if (ttAcc == null)
					throw new BusinessException("Accessorio inesistente");
				pref.setAtmTermTestAccessorio(ttAcc);

			}
			pref.setAtmPrefImportoCons(new BigDecimal(0));

			// The check returning true means the order is within SLA, so there is no penalty
			// ("N"); false gives "S". Check errors abort the insert.
			if (this.checkSLAListinoOrdAss(ordAss))
			{
				pref.setAtmPrefFPenale("N");
			}
			else
			{
				pref.setAtmPrefFPenale("S");
			}

			// Insert and last-modified dates are both the closing date, not the current time.
			pref.setAtmPrefDtUltmod(dtVerbale);
			pref.setAtmPrefDtIns(dtVerbale);
			pref.setSiOperatore(utente.getOperatore());
			pref.setAtmPrefDaFatt("N");

			this.save(pref);

			return true;
		}
		catch (Exception e)
		{
			logger.error(e);
			// The original message is appended, so a cause such as "Accessorio inesistente"
			// reaches the caller.
			throw new BusinessException("Impossibile inserire la relativa prefattura. " + e.getMessage());
		}

	}

	/**
	 * Copies the activity into a new record and truncates the evasion date to the first of its
	 * month, the same way as the assistance-order insert.
	 */
	public boolean insertPrefatturaLavoro (AtmAttivita att, Utente utente) throws BusinessException
	{

		AtmPrefattureFornitori pref = new AtmPrefattureFornitori();
		SimpleDateFormat fmt = new SimpleDateFormat("01/MM/yyyy");
		try
		{
			pref.setAnFornitore(att.getAnFornitore());
			pref.setAtmTermTest(att.getAtmRichieste().getAtmTermTest());
			pref.setTaTipoLavoro(att.getTaTipoLavoro());
			pref.setAtmPrefNumAttivita(att.getAtmAttId());
			pref.setAtmPrefNumRichiesta(att.getAtmRichieste().getId().getAtmRicNumero());
			pref.setAtmPrefDtVerbale(att.getAtmAttDtEvasione());

			Date dtVerbale = att.getAtmAttDtEvasione();
			String dataComp = fmt.format(dtVerbale);
			Date dataCompetenza = fmt.parse(dataComp);
			pref.setAtmPrefDtComp(dataCompetenza);

			pref.setAnRisorsa(att.getAnRisorsa());

			pref.setAtmPrefImportoCons(att.getAtmAttCostoConsuntivo());
			pref.setAtmPrefPrezzoBanca(att.getAtmAttPrezzoBanca());

			pref.setAtmPrefDaFatt(att.getAtmAttFDaFatturareBanca());

			pref.setAtmPrefOreEvasioneCalc(att.getAtmAttOreCalc());
			pref.setAtmPrefOreEvasSimbol(att.getAtmAttOreCalcSimb());

			if (this.checkSLAListinoAttivita(att))
			{
				pref.setAtmPrefFPenale("N");
			}
			else
			{
				pref.setAtmPrefFPenale("S");
			}

			pref.setAtmPrefDtUltmod(dtVerbale);
			pref.setAtmPrefDtIns(dtVerbale);
			pref.setSiOperatore(utente.getOperatore());

			this.save(pref);

			return true;
		}
		catch (ListinoException e)
		{
			logger.error(e);
			throw new BusinessException("Impossibile inserire la relativa prefattura." + e.getMessage());
		}
		catch (Exception e)
		{
			logger.error(e);
			throw new BusinessException("Impossibile inserire la relativa prefattura.");
		}
	}

	/**
	 * Decides whether the activity's calculated hours are within the service level of the matching
	 * price-list entry. Province, supplier, work type and flag "N" are all part of the lookup key.
	 */
	private boolean checkSLAListinoAttivita (AtmAttivita att) throws BusinessException, ListinoException
	{
		att.getTaTipoLavoro();
		AnProvinciaDAOCustom provDAO = new AnProvinciaDAOCustom();
		String codProvincia = provDAO.getCodProvinciaFromAttivita(att);

		// Target "S" compares against the ATM price list keyed by the terminal's resource; any
		// other target compares against the accessory price list.
		if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
		{
			// confronto con le ore concordate

			AtmListinoFornitoriAtmDAOCustom fornDAO = new AtmListinoFornitoriAtmDAOCustom();
			AtmListinoFornitoriAtm listForn = fornDAO.findVoceListino(att.getAnFornitore().getCodFornitore(), att
					.getAtmRichieste().getAtmTermTest().getAnRisorsa().getCodRisorsa(),
					att.getTaTipoLavoro().getCodTipolavoro(), "N", codProvincia);
			if (listForn != null)
			{
				BigDecimal numOreSLA = listForn.getAtmListinoLivServizio();
				BigDecimal oreOrdAss = att.getAtmAttOreCalc();

				// Missing calculated hours count as zero, so they always fall within the service
				// level.
				if (oreOrdAss == null)
					oreOrdAss = new BigDecimal(0);

				// The activity is within SLA when hours ≤ the service level. For example, 5 hours
				// against a level of 4 returns false, and the caller sets the penalty "S".
				if (oreOrdAss.compareTo(numOreSLA) > 0)
				{
					return false;
				}
				return true;
			}
			else
			{
				throw new ListinoException("Voce di listino ATM inesistente ( " + att.getAnFornitore().getRagSoc()
						+ "  " + att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getDescr() + "  "
						+ att.getTaTipoLavoro().getDescr() + "  " + "LAVORI" + "  Provincia:" + codProvincia + "  )");
			}
		}
		else
		{
			AtmListinoFornitoriAccDAOCustom fornDAO = new AtmListinoFornitoriAccDAOCustom();

			att.getAtmAttId();

			BigDecimal oreOrdAss = att.getAtmAttOreCalc();
			Iterator iteratoreVerbAcc;
			Set<AtmAttVerbAcc> setVerbaliAccAttivita = att.getAtmAttVerbAccs();

			iteratoreVerbAcc = setVerbaliAccAttivita.iterator();

			// cerco il tempo massimo tra quelli dell'accessorio
			BigDecimal livServ = null;

			// Every accessory on the activity's reports must have a price-list entry. The largest
			// service level among them becomes the limit.
			while (iteratoreVerbAcc.hasNext())
			{
				AtmAttVerbAcc atmAttVerbAcc = (AtmAttVerbAcc) iteratoreVerbAcc.next();
				String codAcc = atmAttVerbAcc.getAtmTaAccessorio().getAtmAccCodice();
				// cerco con lavoro esatto
				AtmListinoFornitoriAcc listForn = fornDAO.findVoceListino(att.getAnFornitore().getCodFornitore(),
						codAcc, att.getTaTipoLavoro().getCodTipolavoro(), "N", codProvincia);

				if (listForn == null)
					throw new ListinoException("Voce di listino Accessori inesistente ( "
							+ att.getAnFornitore().getRagSoc() + "  "
							+ atmAttVerbAcc.getAtmTaAccessorio().getAtmAccDescr() + "  "
							+ att.getTaTipoLavoro().getDescr() + "  " + "LAVORI" + "  Provincia:" + codProvincia
							+ "  )");

				if (livServ != null)
				{
					// Keeps the larger value. For example, levels 4 then 8 leave 8, so 6
					// calculated hours are within SLA.
					if (livServ.compareTo(listForn.getAtmListinoaccLivServizio()) < 0)
					{
						livServ = listForn.getAtmListinoaccLivServizio();
					}
				}
				else
				{
					livServ = listForn.getAtmListinoaccLivServizio();
				}

			}
			if (oreOrdAss == null)
				oreOrdAss = new BigDecimal(0);

			if (oreOrdAss.compareTo(livServ) > 0)
			{
				return false;
			}
			return true;
		}
	}

	/**
	 * Delegates the check to the stored procedure pkg_atm.check_sla_listino_ordass and maps its
	 * one-letter answer: "S" gives true, "N" gives false, and "E", empty or anything else throws
	 * BusinessException.
	 */
	public boolean checkSLAListinoOrdAss (AtmOrdineAssistenza ordAss) throws BusinessException
	{
		String res = "";

		long numOrd = 0;
		CallableStatement cstmt = null;
		try
		{
			numOrd = ordAss.getNumOrdine();

			cstmt = this.getStmtForSPCall("pkg_atm.check_sla_listino_ordass", 4);
			// Parameter 1 is registered as output and also given an input value, so it carries the
			// answer back. Parameters 2 to 4 are the order number, the calculated hours and a
			// fixed "N".
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(1, "");
			cstmt.setLong(2, numOrd);
			cstmt.setBigDecimal(3, ordAss.getOreEvasioneCalcolate());
			cstmt.setString(4, "N");

			cstmt.execute();
			res = cstmt.getString(1);

			if (!StringUtil.isNotEmpty(res))
				throw new BusinessException("Errore durante recupero risposta procedura. Risposta nulla");

			if (res.equals("S"))
			{
				return true;
			}
			else if (res.equals("N"))
			{
				return false;
			}
			else if (res.equals("E"))
				throw new BusinessException(
						"Errore durante recupero risposta procedura. Errore durante l'esecuzione della procedura");
			else
				throw new BusinessException("Errore durante recupero risposta procedura. Impossibile interpretare risposta "
						+ res + " ricevuta dalla procedura");
		}
		catch (Exception e)
		{
			logger.error("Errore checkSLAListinoOrdAss. Ordine numero " + numOrd, e);
			logger.error(e);
			// This catch also receives the BusinessExceptions thrown above, so callers see only
			// the generic message with the order number; the specific cause is logged.
			throw new BusinessException("Errore generico durante il check listino per ordine numero " + numOrd);
		}
		finally
		{
			// Runs on every path, so the statement is closed after success, an answer error, or a
			// driver failure.
			closeStmt(cstmt);
		}
	}
}
