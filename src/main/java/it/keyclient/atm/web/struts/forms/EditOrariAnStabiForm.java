/*
 * Converts opening and pause times between the text shown on a page and the numeric fields of an
 * AnStabi record, and rejects inconsistent schedules. toPojo parses each of the four strings with
 * StringUtil.timeToLong and writes the result straight onto the given record, with empty text
 * becoming null. It then runs pair and ordering checks that throw BusinessException with a message
 * for the user. fromPojo goes the other way with StringUtil.longToTime. Validation exists only in
 * toPojo, so a record must pass through it to be checked.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditOrariAnStabiForm extends ActionForm implements IBasicForm {
	 
	private String aperturaDalForm;
	private String aperturaAlForm;	
	private String pausaDalForm;
	private String pausaAlForm;
	
	public String getAperturaDalForm() {
		return aperturaDalForm;
	}
	public void setAperturaDalForm(String aperturaDalForm) {
		this.aperturaDalForm = aperturaDalForm;
	}
	public String getAperturaAlForm() {
		return aperturaAlForm;
	}
	public void setAperturaAlForm(String aperturaAlForm) {
		this.aperturaAlForm = aperturaAlForm;
	}
	public String getPausaDalForm() {
		return pausaDalForm;
	}
	public void setPausaDalForm(String pausaDalForm) {
		this.pausaDalForm = pausaDalForm;
	}	
	public String getPausaAlForm() {
		return pausaAlForm;
	}
	public void setPausaAlForm(String pausaAlForm) {
		this.pausaAlForm = pausaAlForm;
	}	
	
	/**
	 * Needs a non-null AnStabi, because the cast and setter run before any null test. Every time
	 * is written onto the record before the checks run, so when a later check throws, the record
	 * already holds the new values.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		
		if (StringUtil.isNotEmpty(getAperturaDalForm())) {
			try {
				((AnStabi)pojo).setAperturaDal(StringUtil.timeToLong(getAperturaDalForm()));
			}
			catch (Exception e) {
				// Any parse failure is rethrown with the parser's own message appended after the
				// field-specific prefix, so the user sees which time was wrong.
				throw new BusinessException("Orario di apertura errato. "+e.getMessage());
			}
		}
		else {
			((AnStabi)pojo).setAperturaDal(null);
		}
		if (StringUtil.isNotEmpty(getAperturaAlForm())) {
			try {
				((AnStabi)pojo).setAperturaAl(StringUtil.timeToLong(getAperturaAlForm()));
			}
			catch (Exception e) {
				throw new BusinessException("Orario di chiusura errato. "+e.getMessage());
			}
		}
		else {
			((AnStabi)pojo).setAperturaAl(null);
		}
		// The end of the pause is parsed before its start, so when both are malformed the reported
		// error concerns the end time.
		if (StringUtil.isNotEmpty(getPausaAlForm())) {
			try {
				((AnStabi)pojo).setPausaAl(StringUtil.timeToLong(getPausaAlForm()));
			}
			catch (Exception e) {
				throw new BusinessException("Orario di fine pausa errato. "+e.getMessage());
			}
		}
		else {
			((AnStabi)pojo).setPausaAl(null);
		}
		if (StringUtil.isNotEmpty(getPausaDalForm())) {
			try {
				((AnStabi)pojo).setPausaDal(StringUtil.timeToLong(getPausaDalForm()));
			}
			catch (Exception e) {
				throw new BusinessException("Orario di inizio pausa errato. "+e.getMessage());
			}
		}
		else {
			((AnStabi)pojo).setPausaDal(null);
		}
		
		//Controlli sull'ordinamento degli orari
		if (((((AnStabi)pojo).getAperturaAl()!=null) && (((AnStabi)pojo).getAperturaDal()==null)) ||
			((((AnStabi)pojo).getAperturaAl()==null) && (((AnStabi)pojo).getAperturaDal()!=null))) { 
			//Controllo su apertura e chiusura non riuscito
			throw new BusinessException("Valorizzare sia l'orario di apertura che quello di chiusura o lasciare vuoti entrambi");
		}
		
		// Together with the opening and closing check just before it, this makes each pair either
		// fully set or fully empty, and the checks below rely on that.
		if (((((AnStabi)pojo).getPausaAl()!=null) && (((AnStabi)pojo).getPausaDal()==null)) ||
			((((AnStabi)pojo).getPausaAl()==null) && (((AnStabi)pojo).getPausaDal()!=null))) { 
			//Controllo su pausa e fine pausa non riuscito
			throw new BusinessException("Valorizzare sia l'orario di inizio pausa che quello di fine o lasciare vuoti entrambi");
		}
									
		// Only the pause end and the closing time are tested. Because both pairs are already
		// complete or empty, this is enough to require opening hours whenever a pause is given.
		if (((AnStabi)pojo).getPausaAl()!=null && ((AnStabi)pojo).getAperturaAl()==null) {
			//Controllo se è impostata la pausa, che siano impostati gli orari di inizio e fine
			throw new BusinessException("Se vengono compilati gli orari di pausa, devono essere compilati anche gli orari di apertura e chiusura");
		}
												
		// The comparison is strict, so equal opening and closing values are rejected.
		if (((AnStabi)pojo).getAperturaAl()!=null && ((AnStabi)pojo).getAperturaDal()!=null) {
			if (((AnStabi)pojo).getAperturaAl() <= ((AnStabi)pojo).getAperturaDal()) {
				//Controllo su orario di apertura e chiusura non riuscito
				throw new BusinessException("L'orario di apertura deve essere precedente all'orario di chiusura");
			}
		}

		if (((AnStabi)pojo).getPausaAl()!=null && ((AnStabi)pojo).getPausaDal()!=null) {
			if (((AnStabi)pojo).getPausaAl() <= ((AnStabi)pojo).getPausaDal()) {
				//Controllo su orario di inizio pausa e fine pausa non riuscito
				throw new BusinessException("L'orario di inizio pausa deve essere precedente all'orario di fine pausa");
			}
		}

		// Also strict: a pause starting at exactly the opening value fails.
		if (((AnStabi)pojo).getPausaDal()!=null && ((AnStabi)pojo).getAperturaDal()!=null) {
			if (((AnStabi)pojo).getPausaDal() <= ((AnStabi)pojo).getAperturaDal()) {
				//Controllo su orario di inizio pausa e apertura non riuscito
				throw new BusinessException("L'orario di inizio pausa deve essere successivo all'orario di apertura");
			}
		}

		// The only check that accepts equality. With a closing value of 100, a pause end of 100
		// passes and 101 throws.
		if (((AnStabi)pojo).getPausaAl()!=null && ((AnStabi)pojo).getAperturaAl()!=null) {
			if (((AnStabi)pojo).getPausaAl() > ((AnStabi)pojo).getAperturaAl()) {
				//Controllo su orario di fine pausa e chiusura non riuscito
				throw new BusinessException("L'orario di fine pausa deve essere precedente all'orario di chiusura");
			}
		}

		// Returns the same object that was passed in, now holding all four parsed times.
		return (BasicPojo) pojo;
	}

	/**
	 * A null pojo leaves the form unchanged. A null time on the record is skipped rather than
	 * cleared, so any text the form already held for that field remains.
	 */
	@Override
	public void fromPojo(BasicPojo pojo) {
		
		AnStabi record = null;
		
		if (pojo!= null) {
			record = (AnStabi) pojo;			
		}
				
		if (record!=null) {		 						
			if (record.getAperturaDal()!=null) {
				setAperturaDalForm(StringUtil.longToTime(record.getAperturaDal()));
			}
			if (record.getAperturaAl()!=null) {
				setAperturaAlForm(StringUtil.longToTime(record.getAperturaAl()));
			}
			if (record.getPausaDal()!=null) {
				setPausaDalForm(StringUtil.longToTime(record.getPausaDal()));
			}
			if (record.getPausaAl()!=null) {
				setPausaAlForm(StringUtil.longToTime(record.getPausaAl()));
			}
		}
	}
}
