package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Search criteria for the EPP list. The text getters normalise their input, and toPojo() builds
 * nothing.
 */
public class ListAtmMagEppForm extends BasicSearchForm implements IBasicForm {

	private String matricolaEpp;
	private Long idModelloEpp;
	private String descModelloEpp;
	private String pts;
	private String ptsHidden;
	private String matricolaAtm;
	private String idStato;
	private String idDeposito;

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo eComplexPojo) {

	}

	/**
	 * @return the matricolaEpp
	 */
	public String getMatricolaEpp() {
		// Trimmed and upper-cased, for example " x9 " becomes "X9". A value StringUtil.isNotEmpty
		// rejects comes back as "", never null, so callers need no null check.
		if (StringUtil.isNotEmpty(matricolaEpp)) {
			return matricolaEpp.trim().toUpperCase();
		}
		return "";
	}

	/**
	 * @param matricolaEpp
	 *            the matricolaEpp to set
	 */
	public void setMatricolaEpp(String matricolaEpp) {
		this.matricolaEpp = matricolaEpp;
	}

	/**
	 * @return the codPts
	 */
	public String getPts() {
		// Same normalisation as getMatricolaEpp. ptsHidden is returned raw, so the two can differ
		// in case and spacing.
		if (StringUtil.isNotEmpty(pts)) {
			return pts.trim().toUpperCase();
		}
		return "";
	}

	/**
	 * @param codPts
	 *            the codPts to set
	 */
	public void setPts(String codPts) {
		this.pts = codPts;
	}

	/**
	 * @return the matricolaAtm
	 */
	public String getMatricolaAtm() {
		// Same normalisation: trimmed, upper-cased, and "" instead of null or empty.
		if (StringUtil.isNotEmpty(matricolaAtm)) {
			return matricolaAtm.trim().toUpperCase();
		}
		return "";
	}

	/**
	 * @param matricolaAtm
	 *            the matricolaAtm to set
	 */
	public void setMatricolaAtm(String matricolaAtm) {
		this.matricolaAtm = matricolaAtm;
	}

	/**
	 * @return the idModelloEpp
	 */
	public Long getIdModelloEpp() {
		// A Long, so it is null when no model has been set.
		return idModelloEpp;
	}

	/**
	 * @param idModelloEpp
	 *            the idModelloEpp to set
	 */
	public void setIdModelloEpp(Long idModelloEpp) {
		this.idModelloEpp = idModelloEpp;
	}

	/**
	 * @return the descModelloEpp
	 */
	public String getDescModelloEpp() {
		return descModelloEpp;
	}

	/**
	 * @param descModelloEpp
	 *            the descModelloEpp to set
	 */
	public void setDescModelloEpp(String descModelloEpp) {
		this.descModelloEpp = descModelloEpp;
	}

	/**
	 * @return the idStato
	 */
	public String getIdStato() {
		return idStato;
	}

	/**
	 * @param idStato
	 *            the idStato to set
	 */
	public void setIdStato(String idStato) {
		this.idStato = idStato;
	}

	/**
	 * @return the idDeposito
	 */
	public String getIdDeposito() {
		return idDeposito;
	}

	/**
	 * @param idDeposito
	 *            the idDeposito to set
	 */
	public void setIdDeposito(String idDeposito) {
		this.idDeposito = idDeposito;
	}

	/**
	 * @return the ptsHidden
	 */
	public String getPtsHidden() {
		return ptsHidden;
	}

	/**
	 * @param ptsHidden
	 *            the ptsHidden to set
	 */
	public void setPtsHidden(String ptsHidden) {
		this.ptsHidden = ptsHidden;
	}

}
