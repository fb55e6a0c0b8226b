/*
 * Base DAO over AbstractHibernateDAO that holds an optional Utente and reads its ABI list and the
 * operator's host code. It also offers helpers that build LabelValueBean lists for dropdowns and
 * turn stored state codes into display labels. The dropdown builders add an optional blank-valued
 * first entry, then fixed entries in a set order. The static code mappers return an empty string
 * for any code they do not know. The host check accepts any value whenever the current host code
 * is empty.
 */
package it.keyclient.atm.dataaccess;

import it.keyclient.atm.constants.AtmConst;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.data.AbstractHibernateDAO;
import it.softeam.weblibrary.data.IBaseHibernateDAO;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class BaseHibernateDAO extends AbstractHibernateDAO implements IBaseHibernateDAO {
	/**
	 * A single static logger is shared by every instance and subclass, under the package-name
	 * category.
	 */
	protected static Logger logger = Logger
			.getLogger("it.keyclient.atm.dataaccess");

	/**
	 * This stays null until setUtente or setABIs runs; getABIs and getCodHost check for that.
	 */
	private Utente utente = null;

	/**
	 * Passes true as doBeginTransaction to the superclass constructor.
	 */
	public BaseHibernateDAO() {
		super(true);
	}

	public BaseHibernateDAO(boolean doBeginTransaction) {
		super(doBeginTransaction);
	}

	/**
	 * With no user set this returns null, not an empty array.
	 */
	public String[] getABIs() {
		if (utente != null) {
			return utente.getAbis();
		} else {
			return null;
		}
	}

	/**
	 * If no user is set, a bare Utente is created, so the field is never null afterwards. A later
	 * setUtente replaces that object and drops these ABIs.
	 */
	public void setABIs(String[] abis) {
		if (utente != null) {
			utente.setAbis(abis);
		} else {
			utente = new Utente();
			utente.setAbis(abis);
		}
	}

	/**
	 * A non-null opzioneNessuno becomes the first entry with value "". For example, "--" yields
	 * ("--", ""), followed by the three fixed entries. The values K, B and T are codes that
	 * getDescrPropAtm maps back to labels.
	 */
	public Object getProprietaForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			lista.add(new LabelValueBean(opzioneNessuno, ""));
		}
		lista.add(new LabelValueBean("NEXI", "K"));
		lista.add(new LabelValueBean("BANCA", "B"));
		lista.add(new LabelValueBean("TERZI", "T"));
		return lista;
	}

	public Object getStatoAtmAccessorioForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		}
		statiNotifica.add(new LabelValueBean("CARICATO", "C"));
		statiNotifica.add(new LabelValueBean("POSIZIONATO", "P"));
		statiNotifica.add(new LabelValueBean("INSTALLATO", "I"));
		statiNotifica.add(new LabelValueBean("DISINSTALLATO", "D"));
		return statiNotifica;
	}

	/**
	 * The values are digit strings in descending order: SI is "3", NO is "2", NON DEFINITO is "1".
	 */
	public Object getEmvForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		}
		statiNotifica.add(new LabelValueBean("SI", "3"));
		statiNotifica.add(new LabelValueBean("NO", "2"));
		statiNotifica.add(new LabelValueBean("NON DEFINITO", "1"));
		return statiNotifica;
	}

	public Object getRicircoloForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> tipiRicircolo = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			tipiRicircolo.add(new LabelValueBean(opzioneNessuno, ""));
		}
        tipiRicircolo.add(new LabelValueBean(AtmConst.RICIRCOLO_ATTIVO_DESC, "S"));
		return tipiRicircolo;
	}

	public Object getStatoMatrForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		}
		statiNotifica.add(new LabelValueBean("CARICATO", "C"));
		statiNotifica.add(new LabelValueBean("POSIZIONATO", "P"));
		statiNotifica.add(new LabelValueBean("INSTALLATO", "I"));
		statiNotifica.add(new LabelValueBean("DISINSTALLATO", "D"));
		return statiNotifica;
	}

	/**
	 * codProp must not be null, because equals is called on it. Two codes collapse onto each
	 * label: K and C give the same label, T and E give "TERZI". Any other code gives "".
	 */
	public static final String getDescrPropAtm(String codProp) {
		String descrProp = "";
		if (codProp.equals("K")) {
			return "NEXI";
		} else if (codProp.equals("C")) {
			return "NEXI";
		} else if (codProp.equals("B")) {
			return "BANCA";
		} else if (codProp.equals("T")) {
			return "TERZI";
		} else if (codProp.equals("E")) {
			return "TERZI";
		}
		return descrProp;
	}

	/**
	 * Mappa codici di stato degli accessori in descrizioni.
	 */
	public static final String getDescrStatoAtmAcc(String codStato) {
		// Matching is exact, so "5" or " 05" fall through to "". A null code throws
		// NullPointerException.
		String descrStato = "";
		if (codStato.equals("00")) {
			return "DISPONIBILE";
		} else if (codStato.equals("05")) {
			return "IMPEGNATO";
		} else if (codStato.equals("10")) {
			return "POSIZIONATO";
		} else if (codStato.equals("20")) {
			return "INSTALLATO";
		} else if (codStato.equals("30")) {
			return "DISINSTALLATO";
		} else if (codStato.equals("40")) {
			return "ROTTAMATO";
		} else if (codStato.equals("50")) {
			return "GUASTO";
		} else if (codStato.equals("60")) {
			return "VANDALIZZATO";
		}
		return descrStato;
	}

	/**
	 * Delegates, so both state kinds share one mapping.
	 */
	public static final String getDescrStatoAtmOrd(String codStato) {
		return getDescrStatoAtmAccOrd(codStato);
	}

	/**
	 * "R" maps to "RECESSO", a code that none of the dropdown builders above offers.
	 */
	public static final String getDescrStatoAtmAccOrd(String codStato) {
		String descrStato = "";
		if (codStato.equals("C")) {
			return "CARICATO";
		} else if (codStato.equals("D")) {
			return "DISINSTALLATO";
		} else if (codStato.equals("I")) {
			return "INSTALLATO";
		} else if (codStato.equals("P")) {
			return "POSIZIONATO";
		} else if (codStato.equals("R")) {
			return "RECESSO";
		}
		return descrStato;
	}

	public Utente getUtente() {
		return utente;
	}

	/**
	 * Replacing the user also changes the ABI list and host code returned by getABIs and
	 * getCodHost.
	 */
	public void setUtente(Utente utente) {
		this.utente = utente;
	}

	/**
	 * Returns "" both when there is no user and when the user has no operator.
	 */
	public String getCodHost() {
		if (utente != null) {
			if (utente.getOperatore() != null) {
				return utente.getOperatore().getAtmCodHost();
			} else {
				return "";
			}
		}
		return "";
	}

	/**
	 * When the host code is empty, any codHostParam is accepted. With host "A1", the parameter
	 * "A1" gives true and "B2" gives false. A null parameter also gives false, since equals(null)
	 * is false.
	 */
	public boolean checkCoerenzaCodiceHost(String codHostParam) {
		if (StringUtil.isNotEmpty(getCodHost())) {
			if (!getCodHost().equals(codHostParam)) {
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	/**
	 * The boolean, not a null check on the label, decides whether the "any" entry with value "" is
	 * added. The labels equal the values.
	 */
	public List<LabelValueBean> getElencoEsitoOkKo(boolean opzioneQualsiasi,
			String labelOpzioneQualsiasi) {
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		}
		list.add(new LabelValueBean("OK", "OK"));
		list.add(new LabelValueBean("KO", "KO"));
		return list;
	}

	/**
	 * Same pattern as getElencoEsitoOkKo, but the values are the single letters S and N.
	 */
	public List<LabelValueBean> getElencoEsitoSiNo(boolean opzioneQualsiasi,
			String labelOpzioneQualsiasi) {
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		}
		list.add(new LabelValueBean("SI", "S"));
		list.add(new LabelValueBean("NO", "N"));
		return list;
	}


}
