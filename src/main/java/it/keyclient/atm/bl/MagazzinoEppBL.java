/*
 * Derives display values for a warehouse EPP from its newest history record and its linked ATM.
 * getLastStorico picks the history row with the highest id, and getLastAtmByCollegamento picks the
 * linked ATM; callers pass both results to the description getters. Most getters prefer the
 * history record over the ATM, catch any exception, log it and fall back to an empty string.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class MagazzinoEppBL {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");

	/**
	 * The state code comes from the history record when one is given, otherwise from the linked
	 * ATM; the description lookup runs only for a non-empty code, so with neither object the
	 * result is "".
	 */
	public String getDescStatoEpp(AtmMagEppStor lastStorico, AtmMagAtm atmMagAtmCollegato) {
		String codStato = "";
		String descStato = "";
		try {
			if(lastStorico != null) {
				codStato = lastStorico.getAtmMagEppStorFStato();
			}
			else if(atmMagAtmCollegato != null) {
				codStato = atmMagAtmCollegato.getAtmMagAtmStato();
			}
			if(StringUtil.isNotEmpty(codStato)) {
				descStato = BaseHibernateDAO.getDescrStatoAtmAcc(codStato);
			}
			else {
				descStato = "";
			}
		}
		catch (Exception e) {
			logger.error("Errore in getDescStatoEpp " + e);
			descStato = "";
		}
		return descStato;
	}

	/**
	 * The serial number is read only from the linked ATM's composite id; lastStorico plays no part
	 * in the result.
	 */
	public String getMatricolaAtm(AtmMagEppStor lastStorico, AtmMagAtm atmMagAtmCollegato) {
		String matricolaAtm = "";
		try {
			if(atmMagAtmCollegato != null) {
				matricolaAtm = atmMagAtmCollegato.getId().getAtmMagAtmMatr();
			}
		}
		catch (Exception e) {
			logger.error("Errore in getMatricolaAtm " + e);
			matricolaAtm = "";
		}
		return matricolaAtm;
	}

	/**
	 * When a history record exists, only its deposit is used, even if that deposit is null (giving
	 * ""); the ATM's deposit is used only when there is no history record at all.
	 */
	public String getDepoDesc(AtmMagEppStor lastStorico, AtmMagAtm atmMagAtmCollegato) {
	    String depoDesc = "";
		try {
			if(lastStorico != null) {
				if(lastStorico.getAtmAnDeposito() != null) {
					depoDesc = lastStorico.getAtmAnDeposito().getAtmDepDesc();
				}
			}
			else if(atmMagAtmCollegato != null && atmMagAtmCollegato.getAtmAnDepositoByAtmMagAtmDeposito() != null) {
				depoDesc = atmMagAtmCollegato.getAtmAnDepositoByAtmMagAtmDeposito().getAtmDepDesc();
			}
		}
		catch (Exception e) {
			logger.error("Errore in getDepoDesc " + e);
			depoDesc = "";
		}
		return depoDesc;
	}

	/**
	 * Scans every history row and keeps the one with the largest id, e.g. ids 3, 7, 5 give the row
	 * with id 7. Starting from -1 means an empty set returns null.
	 */
	public AtmMagEppStor getLastStorico(AtmMagEpp magAtmEpp) {
		AtmMagEppStor storico = null;
		AtmMagEppStor tmp;
		long idMax = -1L;

		Set storicoSet = magAtmEpp.getAtmMagEppStors();
		Iterator storicoIterator = storicoSet.iterator();
		while (storicoIterator.hasNext()) {
			tmp = (AtmMagEppStor) storicoIterator.next();
			if (idMax < tmp.getAtmMagEppStorId()) {
				storico = tmp;
				idMax = tmp.getAtmMagEppStorId();
			}
		}
		return storico;
	}

	public AtmMagAtm getLastAtmByCollegamento(AtmMagEpp magEpp) {
		return this.getLastAtmByCollegamento(magEpp, false);
	}

	/**
	 * A link with no end date is still open and wins at once, ending the loop. Otherwise, unless
	 * soloCollValido is set, the link with the latest end date wins: closed links ending at D1
	 * before D2 give D2's ATM. With soloCollValido set and no open link, the result is null.
	 */
	public AtmMagAtm getLastAtmByCollegamento(AtmMagEpp magEpp, boolean soloCollValido) {
		AtmMagAtm atmMagAtmRet = null;
		Date dateReturn = null;
		try {
			Set<AtmMagAtmEpp> collRows = magEpp.getAtmMagAtmEpps();
			if (collRows != null) {
				for(AtmMagAtmEpp collRow : collRows) {
					if(collRow.getAtmMagAtmEppEndDate() == null) {
						atmMagAtmRet = collRow.getAtmMagAtm();
						break;
					}
					else {
						if(!soloCollValido && (dateReturn == null || dateReturn.before(collRow.getAtmMagAtmEppEndDate()))) {
							atmMagAtmRet = collRow.getAtmMagAtm();
							dateReturn = collRow.getAtmMagAtmEppEndDate();
						}
					}

				}
			}
		}
		catch(Exception e) {
			logger.error("Errore in getLastAtmByCollegamento " + e);
			return null;
		}

		return atmMagAtmRet;
	}
}
