/*
 * Holds an ATM request's page fields as strings and fills them from an AtmRichieste record.
 * fromPojo first copies same-named properties with BeanUtils. It then overwrites the key fields by
 * walking from the request to its terminal, branch, customer, resource and release records, and
 * looks up the work type through a DAO. Data flows one way only: toPojo returns null, so page
 * edits are never turned back into a record here. Every value is held as String, including the
 * request number and the date field.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;

/**
 * La classe è un'estensione della classe ActionForm e contiene i campi della pagina
 * jsp, valorizzati a partire da una richiesta AtmRichieste.
 */

public class EditAtmVerbaliConAttForm extends ActionForm implements IBasicForm
{

	/**
	 * Scalar page fields are all String so Struts can bind them straight from request parameters;
	 * numeric values from the record are converted to text with toString before being stored.
	 */
	private String codSoluzione;
	private String codCostruttore;
	private String codAbi;
	private String codAtm;
	private String codCab;
	private String ragSocCliente;
	private String ragSocStabi;
	/**
	 * Receives the work-type description found by fromPojo, not the work-type code held on the
	 * request.
	 */
	private String  tipoRich;
	private String codTipoUbicazione;
	private String   codFiliale;
	/**
	 * Text form of the numeric request number taken from the record's composite id.
	 */
	private String atmRicNumero;
	private String codFornitoreTecnico;
	private String codTecnico;
	private String codProprieta;
	/**
	 * Kept as raw text; fromPojo never sets it explicitly, so it only changes through its setter
	 * or the initial bean copy.
	 */
	private String atmVerDtVerbale;
	private String atmVerNrVerbaleForn;
	private String codRisorsa;
	private String descrRisorsa;
	private String codRelease;
	private String descrRelease;
	private String codReleaseVersamento;
	private String descrReleaseVersamento;
	private String  atmTtCodSolFat;
	private String  atmTtTipoColl;
	private String  atmTtMatricolaAtm;
	private String  atmTtSistemaOperativo;
	private String atmTtTimeDelay;
	private String atmTtTouchScreen;
	private String atmTtSchedaAudio;
	private String atmTtStampGiorn;
	private String  noteVerbRichForm;
	private String  atmTtLivSic;
	/**
	 * fromPojo assigns none of these four arrays explicitly; they stay null until their setters
	 * are called.
	 */
	private String [] accCodRicAbi;
	private String [] accCodRicAtm;
	private String [] accCodRicNumero;
	private String [] accCodRicRiga;
	
	public String getCodSoluzione()
	{
		return codSoluzione;
	}

	public void setCodSoluzione(String codSoluzione)
	{
		this.codSoluzione = codSoluzione;
	}

	public String getCodCostruttore()
	{
		return codCostruttore;
	}

	public void setCodCostruttore(String codCostruttore)
	{
		this.codCostruttore = codCostruttore;
	}

	public String getCodAbi()
	{
		return codAbi;
	}

	public void setCodAbi(String codAbi)
	{
		this.codAbi = codAbi;
	}

	public String getCodAtm()
	{
		return codAtm;
	}

	public void setCodAtm(String codAtm)
	{
		this.codAtm = codAtm;
	}

	public String getCodCab()
	{
		return codCab;
	}

	public void setCodCab(String codCab)
	{
		this.codCab = codCab;
	}

	
	public String getRagSocCliente()
	{
		return ragSocCliente;
	}


	public void setRagSocCliente(String ragSocCliente)
	{
		this.ragSocCliente = ragSocCliente;
	}


	public String getRagSocStabi()
	{
		return ragSocStabi;
	}


	public void setRagSocStabi(String ragSocStabi)
	{
		this.ragSocStabi = ragSocStabi;
	}
	

	public String getCodTipoUbicazione()
	{
		return codTipoUbicazione;
	}

	public void setCodTipoUbicazione(String codTipoUbicazione)
	{
		this.codTipoUbicazione = codTipoUbicazione;
	}

	public String getCodFiliale()
	{
		return codFiliale;
	}

	public void setCodFiliale(String codFiliale)
	{
		this.codFiliale = codFiliale;
	}

	public String getAtmRicNumero()
	{
		return atmRicNumero;
	}

	public void setAtmRicNumero(String atmRicNumero)
	{
		this.atmRicNumero = atmRicNumero;
	}

	public String getCodFornitoreTecnico()
	{
		return codFornitoreTecnico;
	}

	public void setCodFornitoreTecnico(String codFornitoreTecnico)
	{
		this.codFornitoreTecnico = codFornitoreTecnico;
	}

	public String getCodTecnico()
	{
		return codTecnico;
	}

	public void setCodTecnico(String codTecnico)
	{
		this.codTecnico = codTecnico;
	}

	public String getCodProprieta()
	{
		return codProprieta;
	}

	public void setCodProprieta(String codProprieta)
	{
		this.codProprieta = codProprieta;
	}

	public String getAtmVerDtVerbale()
	{
		return atmVerDtVerbale;
	}

	public void setAtmVerDtVerbale(String atmVerDtVerbale) {
	
		this.atmVerDtVerbale=atmVerDtVerbale;
	}

	public String getAtmVerNrVerbaleForn()
	{
		return atmVerNrVerbaleForn;
	}

	public void setAtmVerNrVerbaleForn(String atmVerNrVerbaleForn)
	{
		this.atmVerNrVerbaleForn = atmVerNrVerbaleForn;
	}

	public String getCodRisorsa()
	{
		return codRisorsa;
	}

	public void setCodRisorsa(String codRisorsa)
	{
		this.codRisorsa = codRisorsa;
	}

	public String getDescrRisorsa()
	{
		return descrRisorsa;
	}

	public void setDescrRisorsa(String descrRisorsa)
	{
		this.descrRisorsa = descrRisorsa;
	}

	public String getCodRelease()
	{
		return codRelease;
	}

	public void setCodRelease(String codRelease)
	{
		this.codRelease = codRelease;
	}

	public String getDescrRelease()
	{
		return descrRelease;
	}

	public void setDescrRelease(String descrRelease)
	{
		this.descrRelease = descrRelease;
	}

	public String getCodReleaseVersamento()
	{
		return codReleaseVersamento;
	}

	public void setCodReleaseVersamento(String codReleaseVersamento)
	{
		this.codReleaseVersamento = codReleaseVersamento;
	}

	public String getDescrReleaseVersamento()
	{
		return descrReleaseVersamento;
	}

	public void setDescrReleaseVersamento(String descrReleaseVersamento)
	{
		this.descrReleaseVersamento = descrReleaseVersamento;
	}

	public String getAtmTtCodSolFat()
	{
		return atmTtCodSolFat;
	}

	public void setAtmTtCodSolFat(String atmTtCodSolFat)
	{
		this.atmTtCodSolFat = atmTtCodSolFat;
	}

	public String getAtmTtTipoColl()
	{
		return atmTtTipoColl;
	}

	public void setAtmTtTipoColl(String atmTtTipoColl)
	{
		this.atmTtTipoColl = atmTtTipoColl;
	}

	public String getAtmTtMatricolaAtm()
	{
		return atmTtMatricolaAtm;
	}

	public void setAtmTtMatricolaAtm(String atmTtMatricolaAtm)
	{
		this.atmTtMatricolaAtm = atmTtMatricolaAtm;
	}

	public String getAtmTtSistemaOperativo()
	{
		return atmTtSistemaOperativo;
	}

	public void setAtmTtSistemaOperativo(String atmTtSistemaOperativo)
	{
		this.atmTtSistemaOperativo = atmTtSistemaOperativo;
	}

	public String getAtmTtTimeDelay()
	{
		return atmTtTimeDelay;
	}

	public void setAtmTtTimeDelay(String atmTtTimeDelay)
	{
		this.atmTtTimeDelay = atmTtTimeDelay;
	}

	public String getAtmTtTouchScreen()
	{
		return atmTtTouchScreen;
	}

	public void setAtmTtTouchScreen(String atmTtTouchScreen)
	{
		this.atmTtTouchScreen = atmTtTouchScreen;
	}

	public String getAtmTtSchedaAudio()
	{
		return atmTtSchedaAudio;
	}

	public void setAtmTtSchedaAudio(String atmTtSchedaAudio)
	{
		this.atmTtSchedaAudio = atmTtSchedaAudio;
	}

	public String getAtmTtStampGiorn()
	{
		return atmTtStampGiorn;
	}

	public void setAtmTtStampGiorn(String atmTtStampGiorn)
	{
		this.atmTtStampGiorn = atmTtStampGiorn;
	}

	public String getNoteVerbRichForm()
	{
		return noteVerbRichForm;
	}

	public void setNoteVerbRichForm(String noteVerbRichForm)
	{
		this.noteVerbRichForm = noteVerbRichForm;
	}

	public String getAtmTtLivSic()
	{
		return atmTtLivSic;
	}

	public void setAtmTtLivSic(String atmTtLivSic)
	{
		this.atmTtLivSic = atmTtLivSic;
	}

	public String getTipoRich()
	{
		return tipoRich;
	}

	public void setTipoRich(String tipoRich)
	{
		this.tipoRich = tipoRich;
	}
	
	
	
	public String[] getAccCodRicAbi()
	{
		return accCodRicAbi;
	}

	public void setAccCodRicAbi(String[] accCodRicAbi)
	{
		this.accCodRicAbi = accCodRicAbi;
	}

	public String[] getAccCodRicAtm()
	{
		return accCodRicAtm;
	}

	public void setAccCodRicAtm(String[] accCodRicAtm)
	{
		this.accCodRicAtm = accCodRicAtm;
	}

	public String[] getAccCodRicNumero()
	{
		return accCodRicNumero;
	}

	public void setAccCodRicNumero(String[] accCodRicNumero)
	{
		this.accCodRicNumero = accCodRicNumero;
	}

	public String[] getAccCodRicRiga()
	{
		return accCodRicRiga;
	}

	public void setAccCodRicRiga(String[] accCodRicRiga)
	{
		this.accCodRicRiga = accCodRicRiga;
	}


	/**
	 * Ignores instance and always returns null, so this form cannot build a record for saving.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException	
	{
		return null;
	}

	/**
	 * Expects a non-null AtmRichieste whose terminal, branch, customer, resource, solution and
	 * manufacturer links are all present, because only the two release links and the connection
	 * link are tested for null.
	 */
	public void fromPojo(BasicPojo pojo)	
	{
		AtmRichieste record = (AtmRichieste) pojo ;
		
		// Only the two reflection exceptions thrown by copyProperties are caught, and they are
		// dropped without a trace. If one occurs, every explicit setter below is skipped. A
		// runtime exception, such as a NullPointerException on a missing link, still reaches the
		// caller.
		try
		{
					// Copies each property that is readable on the record and writable here under
					// the same name, converting values to String. The explicit setters run
					// afterwards, so their values win over anything copied.
					BeanUtils.copyProperties(this, record);
					// Request number and ABI come from the composite id, not from top-level
					// properties; for example, a request number of 42 is stored as the text "42".
					setAtmRicNumero(record.getId().getAtmRicNumero().toString());
					setCodAtm(record.getAtmTermTest().getId().getAtmTtCodAtm());
					setCodAbi(record.getId().getAtmRicAbi());
					// CAB and the shop sign come from the branch linked to the terminal; the
					// customer name is read one level further, through the branch's customer.
					setCodCab(record.getAtmTermTest().getAnStabi().getCodCab());	
					setRagSocCliente(record.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
					setRagSocStabi(record.getAtmTermTest().getAnStabi().getInsegna());
					// A new DAO is built on each call. The request's work-type code is looked up
					// and only the description of the found row is kept.
					TaTipoLavoroDAOCustom tipoLavDAO=new TaTipoLavoroDAOCustom();
					TaTipoLavoro tipoLav=tipoLavDAO.findById(record.getAtmRicCodTipolavoro());
	
					setTipoRich(tipoLav.getDescr());
	
					// Solution, manufacturer, resource code and resource description all come from
					// the resource linked to the terminal.
					setCodSoluzione(record.getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol());
					setCodCostruttore(record.getAtmTermTest().getAnRisorsa().getMgCostruttore().getCodCostruttore());
					setCodRisorsa(record.getAtmTermTest().getAnRisorsa().getCodRisorsa());
					setDescrRisorsa(record.getAtmTermTest().getAnRisorsa().getDescr());
					setAtmTtCodSolFat(record.getAtmTermTest().getAtmTtCodSolFat());
					
					// The current release is copied only when the terminal has one; otherwise
					// codRelease and descrRelease are left as they were, possibly holding values
					// from the bean copy.
					if(record.getAtmTermTest().getAnReleaseByAtmTtCodRelease()!=null){
						setCodRelease(record.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getCodRelease());
						setDescrRelease(record.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getDescr());}
	
					// Same rule for the payment release: both of its fields change only when the
					// link exists.
					if(record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam()!=null)
					{
					setCodReleaseVersamento(record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
					setDescrReleaseVersamento(record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getDescr());
					}
					
					setAtmTtTimeDelay(record.getAtmTermTest().getAtmTtTimeDelay());
					setAtmTtTouchScreen(record.getAtmTermTest().getAtmTtTouchScreen());
					setAtmTtStampGiorn(record.getAtmTermTest().getAtmTtStampGiorn());
					setAtmTtSchedaAudio(record.getAtmTermTest().getAtmTtSchedaAudio());
					
					// The if covers just the next line, so the connection type is set only when
					// the link exists, while atmTtLivSic below is set in every case.
					if(record.getAtmTermTest().getAtmTaModColleg()!=null)
					setAtmTtTipoColl(record.getAtmTermTest().getAtmTaModColleg().getAtmcCodice());
					setAtmTtLivSic(record.getAtmTermTest().getAtmTtLivSic());
	
					setAtmTtMatricolaAtm(record.getAtmTermTest().getAtmTtMatricolaAtm());
					setAtmTtSistemaOperativo(record.getAtmTermTest().getAtmTtSistemaOperativo());
					// codProprieta takes the terminal's property flag as it is stored, without
					// conversion.
					setCodProprieta(record.getAtmTermTest().getAtmTtFProprieta());
		}
		catch (IllegalAccessException e) {}
		catch (InvocationTargetException e) {}
	}

}
