/*
 * Copies an AnRelease record to and from a Struts form with BeanUtils, matching bean properties by
 * name. toPojo fills a new entity when given null or else updates the given one; fromPojo loads
 * the form from a record. validate returns an empty error list, so Struts validation passes every
 * submission to the action.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAnReleaseForm extends ActionForm implements IBasicForm {
	private static final long serialVersionUID = 1L;
	private String codRelease;
	private String descr;
	private String descRelease;
	/**
	 * A field name that starts with a capital keeps it in the bean name: getFTeleinst and
	 * getFCompatibilemicro expose FTeleinst and FCompatibilemicro. Those names must match the
	 * entity's properties for BeanUtils to copy them in either direction.
	 */
	private String FTeleinst;
	private String FCompatibilemicro;
	private String atmTipoSwDistribution;
	private String atmCodMarcaAutoma;
	private String atmCodMarcaHost;
	private String atmVersamento;
	private String atmFPiattaforma;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null)
			pojo = new AnRelease();
		try {
			// Every readable form property is written to the entity property of the same name,
			// with type conversion. Null form values are not filtered out, so each matched entity
			// property is set from whatever the form holds.
			BeanUtils.copyProperties(pojo, this);
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
		// The cast runs before any copy, so a record of another type fails here with
		// ClassCastException.
		AnRelease record = (AnRelease) pojo;
		try {
			BeanUtils.copyProperties(this, record);
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
		ActionErrors errors= new ActionErrors();
		
		return errors;		
	}

	public String getCodRelease() {
		return codRelease;
	}

	public void setCodRelease(String codRelease) {
		this.codRelease = codRelease;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescRelease() {
		return descRelease;
	}

	public void setDescRelease(String descRelease) {
		this.descRelease = descRelease;
	}

	public String getFTeleinst() {
		return FTeleinst;
	}

	public void setFTeleinst(String teleinst) {
		FTeleinst = teleinst;
	}

	public String getFCompatibilemicro() {
		return FCompatibilemicro;
	}

	public void setFCompatibilemicro(String compatibilemicro) {
		FCompatibilemicro = compatibilemicro;
	}

	public String getAtmTipoSwDistribution() {
		return atmTipoSwDistribution;
	}

	public void setAtmTipoSwDistribution(String atmTipoSwDistribution) {
		this.atmTipoSwDistribution = atmTipoSwDistribution;
	}

	public String getAtmCodMarcaAutoma() {
		return atmCodMarcaAutoma;
	}

	public void setAtmCodMarcaAutoma(String atmCodMarcaAutoma) {
		this.atmCodMarcaAutoma = atmCodMarcaAutoma;
	}

	public String getAtmCodMarcaHost() {
		return atmCodMarcaHost;
	}

	public void setAtmCodMarcaHost(String atmCodMarcaHost) {
		this.atmCodMarcaHost = atmCodMarcaHost;
	}

	public String getAtmVersamento() {
		return atmVersamento;
	}

	public void setAtmVersamento(String atmVersamento) {
		this.atmVersamento = atmVersamento;
	}

	public String getAtmFPiattaforma() {
		return atmFPiattaforma;
	}

	public void setAtmFPiattaforma(String atmFPiattaforma) {
		this.atmFPiattaforma = atmFPiattaforma;
	}
}
