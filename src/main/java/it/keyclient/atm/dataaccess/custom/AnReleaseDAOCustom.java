/*
 * Release queries and the fixed choice lists used by the release screens. findByFormPaged turns
 * the list form into HQL with text filters, a deposit flag and an optional platform filter. It
 * then checks the sort input and lets Pagination run the query. The other methods build in-memory
 * LabelValueBean lists for software type, deposit or withdrawal, and platform.
 * getDescrAtmFPiattaforma maps a platform code back to its label, so it must be kept in step with
 * getAtmFPiattaforma.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.web.struts.forms.ListAnReleaseForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AnReleaseDAOCustom extends AnReleaseDAO {

	/**
	 * Software type codes used as both label and value in the dropdown; these fields are not
	 * final, so any code can reassign them.
	 */
	public static String TIPO_SW_NDM = "NDM";
	public static String TIPO_SW_TNG = "TNG";
	/**
	 * Labels shown for the deposit flag values S and N respectively.
	 */
	public static String TIPO_VERSAMENTO_SI_DESCR = "Versamento";
	public static String TIPO_VERSAMENTO_NO_DESCR = "Prelievo";

	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {

		try {
			ListAnReleaseForm f = (ListAnReleaseForm) form;
			HQLBuilder q = new HQLBuilder("from AnRelease a");
		
			q.appendLike("upper(a.descr) like ?", f.getDescrForm());
			q.appendLike("upper(a.codRelease) like ?", f.getCodReleaseForm());
			q.append("a.atmVersamento = ?", f.getVersamento());
			// Only the platform filter is guarded against empty values; the other filters go
			// straight to HQLBuilder.
			if (StringUtil.isNotEmpty(f.getAtmFPiattaforma()))
				q.append("a.atmFPiattaforma = ?", f.getAtmFPiattaforma());
			
			// The check must come first because the column name and direction are concatenated
			// into the order string.
			checkOrder(f.getOrderBy(), f.getOrderDir());
			// a.codRelease is appended as a tie-breaker: orderBy "a.descr" with orderDir "asc"
			// gives "a.descr asc, a.codRelease ".
			String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.codRelease ";
			q.order(filtro , f.getOrderDir());
			
			logger.debug(q.toString());

			Query query = prepareHQL(q);
			
			pagination.applyFilter(query, getSession(), q.getParams());
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}	

	/**
	 * Package-visible but with the same rules: a dotted identifier for the column and asc or desc
	 * for the direction, while null or empty values pass.
	 */
	static void checkOrder(String orderBy, String orderDir) {
		if (orderBy != null && orderBy.length() > 0 && !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*"))
			throw new IllegalArgumentException("Ordinamento non valido: " + orderBy);
		if (orderDir != null && orderDir.trim().length() > 0
				&& !orderDir.trim().equalsIgnoreCase("asc") && !orderDir.trim().equalsIgnoreCase("desc"))
			throw new IllegalArgumentException("Direzione di ordinamento non valida: " + orderDir);
	}
	
	/**
	 * Ritorna il codice e la descrizione dei tipi SW distro delle release
	 */
	public Object getTipoSwDistroForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();
		
		// A non-null argument adds a first entry with that label and an empty value; with null,
		// only NDM and TNG are listed.
		if(opzioneQualsiasi != null)
			statiNotifica.add(new LabelValueBean(opzioneQualsiasi, ""));

		statiNotifica.add(new LabelValueBean(TIPO_SW_NDM, TIPO_SW_NDM));
		statiNotifica.add(new LabelValueBean(TIPO_SW_TNG, TIPO_SW_TNG));
		
		return statiNotifica;
	}	
	

	/**
	 * Ritorna i tipi di versamento/prelievo per le release
	 */
	public Object getTipiVersamento(String opzioneNessuno){
		ArrayList<LabelValueBean> tipi = new ArrayList<LabelValueBean>();
		
		// For example, "Nessuno" yields Nessuno with an empty value, then Versamento with S and
		// Prelievo with N.
		if(opzioneNessuno != null)
			tipi.add(new LabelValueBean(opzioneNessuno, ""));
		tipi.add(new LabelValueBean(TIPO_VERSAMENTO_SI_DESCR, "S"));
		tipi.add(new LabelValueBean(TIPO_VERSAMENTO_NO_DESCR, "N"));
		
		return tipi;
	}

	public List getAtmFPiattaforma(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		list.add(new LabelValueBean("QMB1", "QMB1"));
		list.add(new LabelValueBean("QMB2", "QMB2"));
		list.add(new LabelValueBean("PLUS", "PLUS"));
		// Third-party platforms show as TERZI but are stored as the four-character code TERZ.
		list.add(new LabelValueBean("TERZI", "TERZ"));

		return list;
	}

	/**
	 * Reverse of getAtmFPiattaforma. TERZ maps to TERZI, the other known codes map to themselves,
	 * and null, empty or unknown codes give an empty string.
	 */
	public String getDescrAtmFPiattaforma(String codFlag) {

		if (StringUtil.isNotEmpty(codFlag)) {
			if (codFlag.equals("QMB1"))
				return "QMB1";
			if (codFlag.equals("QMB2"))
				return "QMB2";
			if (codFlag.equals("PLUS"))
				return "PLUS";
			if (codFlag.equals("TERZ"))
				return "TERZI";

		}
		return "";
	}

	
	
}
