/*
 * Builds and reads an AtmSolRisAbi, which ties an ABI to a solution, manufacturer and resource
 * together with a security level, a connection type and a list of accessories. toPojo copies the
 * form fields, then checks them in a fixed order and throws a BusinessException with an Italian
 * message at the first failure. The order is: the ABI is in the proponent registry and not empty;
 * solution, manufacturer and resource are each set and found; the three together exist in the
 * resource registry; and security level and connection type are set, with the connection type
 * registered. It then restores the record id from hiddenId and joins the accessory codes posted in
 * the request. fromPojo fills the form back and adds display descriptions from client and
 * proponent lookups.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AnSolrisDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.dataaccess.generated.AtmTaModCollegDAO;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.keyclient.atm.dataaccess.generated.MgCostruttoreDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * @struts.form
 * 
 */

public class EditAtmSolRisAbiForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String asraAbi;
	/**
	 * Set by fromPojo to the client's business name, while descrAbi holds the proponent's
	 * description.
	 */
	private String descrAbiForm;
	private String asraLivSic;
	private String asraAccessori;
	private String asraModColleg;
	private String asraCodSol;
	private String asraCodCostr;
	private String asraCodRis;
	private String descrAbi;
	private String descrRisorsa;
	/**
	 * Text form of asraId, written by fromPojo and parsed back by toPojo so that the pojo carries
	 * the id of an existing row.
	 */
	private String hiddenId;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		// With a null request the accessory parameter scan is skipped, so asraAccessori keeps only
		// the value copied from the form.
		return toPojo(pojo, null);
	}
	
	public BasicPojo toPojo(Serializable pojo, HttpServletRequest request)
			throws BusinessException {

		if (pojo == null) {
			pojo = new AtmSolRisAbi();
		}
		try {
			BeanUtils.copyProperties(pojo, this);
			// The proponent lookup runs before the ABI is checked for emptiness, so an empty ABI
			// reaches findById first.
			AtmAnProponente prop = new AtmAnProponenteDAO()
					.findById(getAsraAbi());
			if (prop == null)
				throw new BusinessException("Abi non presente in anagrafica");
			// se la risposta contiene qualcosa lo aggiungo sia alla pojo che
			// alla form
			if (StringUtil.isNotEmpty(getAsraAbi())) {
				((AtmSolRisAbi) pojo).setAsraAbi(getAsraAbi());
			} else {
				throw new BusinessException("Abi non valorizzato");
			}
			if (StringUtil.isNotEmpty(getAsraCodSol())){
				try{
					// Any exception from the lookup is reported as "Soluzione non trovata"; the
					// same pattern applies to manufacturer and resource below.
					AnSolris solRis = new AnSolrisDAO().findById(getAsraCodSol());
					((AtmSolRisAbi) pojo).setAnSolris(solRis);
				} catch (Exception e){
					throw new BusinessException("Soluzione non trovata");	
				}
			}
			else {
				throw new BusinessException("Soluzione non valorizzata");
			}
			if (StringUtil.isNotEmpty(getAsraCodCostr())){
				try{
					MgCostruttore costr = new MgCostruttoreDAO().findById(getAsraCodCostr());
					((AtmSolRisAbi) pojo).setMgCostruttore(costr);
				} catch (Exception e){
					throw new BusinessException("Costruttore non trovato");	
				}
			}
			else{
				throw new BusinessException("Costruttore non valorizzato");
			}
			if (StringUtil.isNotEmpty(getAsraCodRis())){
				try{
					AnRisorsa ris = new AnRisorsaDAO().findById(getAsraCodRis());
					((AtmSolRisAbi) pojo).setAnRisorsa(ris);
				} catch (Exception e){
					throw new BusinessException("Risorsa non trovata");	
				}
			}else{
				throw new BusinessException("Risorsa non valorizzata");
			}
			//controllo che la combinazione soluzione/costruttore/risorsa esista in anagrafica risorsa
			List<?> listaRis = new AnRisorsaDAOCustom().findBySolCostrCod(getAsraCodSol(),getAsraCodCostr(),getAsraCodRis());
			if (listaRis==null || listaRis.size()==0){
				throw new BusinessException("La combinazione soluzione/costruttore/risorsa non esiste in anagrafica");
			}
			
			
			// The security level is only checked for a value, never looked up.
			if (StringUtil.isEmpty(getAsraLivSic()))
				throw new BusinessException("Livello di sicurezza non valorizzato");
			
			if (StringUtil.isEmpty(getAsraModColleg()))
				throw new BusinessException("Tipo di collegamento non valorizzato");
			
			// Unlike the security level, the connection type must exist as a registry row.
			AtmTaModColleg modColleg  = new AtmTaModCollegDAO().findById(getAsraModColleg());
			if (modColleg==null) throw new BusinessException("Tipo di collegamento non presente in anagrafica");
			
			// se è presente un campo hidden con l'id dell'atm, lo preparo per la query		
			if (!StringUtil.isEmpty(getHiddenId())){
				((AtmSolRisAbi) pojo).setAsraId(Long.parseLong(getHiddenId()));
			}

			// se è presente la lista degli accessori, la preparo
			if(request!=null){
				// Each parameter named accCodHidden_ followed by anything, with a non-empty value,
				// is appended with ";" in enumeration order, after any value already in
				// asraAccessori. Example: with asraAccessori empty, accCodHidden_1=A,
				// accCodHidden_2 empty and accCodHidden_3=B give "A;B".
				Enumeration parameters = request.getParameterNames();
				while (parameters.hasMoreElements()) {
					String currParamName=(String)parameters.nextElement();
					// se il nome del parametro comincia con accCodHidden
					if (currParamName.startsWith("accCodHidden_")){
						// se ha un valore
						if (!StringUtil.isEmpty(request.getParameter(currParamName))){
							// se è il primo accessorio
							if (StringUtil.isEmpty(getAsraAccessori()))
								setAsraAccessori(request.getParameter(currParamName));
							// se esistono già accessori
							else
								setAsraAccessori(getAsraAccessori()+";"+request.getParameter(currParamName));
						}
					}
				}
			}
			((AtmSolRisAbi) pojo).setAsraAccessori(getAsraAccessori());
		}catch (IllegalAccessException |  InvocationTargetException e) {
		}
		// Only reflection errors from the copy are swallowed; BusinessException and runtime
		// exceptions such as a NumberFormatException from hiddenId reach the caller.
		return (BasicPojo) pojo;
	}

	/**
	 * Reverse of toPojo; linked entities become codes, and registry lookups add readable
	 * descriptions.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmSolRisAbi atmSolRisAbi = (AtmSolRisAbi) pojo;
		try {
			BeanUtils.copyProperties(this, atmSolRisAbi);
			String codAbi = atmSolRisAbi.getAsraAbi();
			if(StringUtil.isNotEmpty(codAbi)){
				// The client name takes two steps: from ABI to client code, then from the code,
				// parsed as a long, to the client row.
				AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null);
				String codCliente = clienteDAO.getCodClienteByABI(codAbi);
				if(StringUtil.isNotEmpty(codCliente)){
					AnCliente cliente = clienteDAO.findById(Long.parseLong(codCliente));
					if(cliente!=null){
						setDescrAbiForm(cliente.getRagSoc());						
					}
				}
			}
			if (atmSolRisAbi.getAnSolris()!=null)
				setAsraCodSol(atmSolRisAbi.getAnSolris().getCodSol());
			if (atmSolRisAbi.getMgCostruttore()!=null)
				setAsraCodCostr(atmSolRisAbi.getMgCostruttore().getCodCostruttore());
			if (atmSolRisAbi.getAnRisorsa()!=null){
				setAsraCodRis(atmSolRisAbi.getAnRisorsa().getCodRisorsa());
				setDescrRisorsa(atmSolRisAbi.getAnRisorsa().getDescr());
			}
			if (StringUtil.isNotEmpty(atmSolRisAbi.getAsraAbi())){
				AtmAnProponente proponente = new AtmAnProponenteDAO().findById(
						atmSolRisAbi.getAsraAbi());
				if (proponente != null)
					setDescrAbi(proponente.getDescr());
			}
			// Needs a record with an id: a null asraId throws a NullPointerException that the
			// catch below does not handle.
			setHiddenId(atmSolRisAbi.getAsraId().toString());
		} catch (IllegalAccessException | InvocationTargetException e) {
		}
	}

	/**
	 * Always empty; every check is done in toPojo, where failures become BusinessException.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();
		return errors;
	}

	public String getAsraAbi() {
		return asraAbi;
	}

	public void setAsraAbi(String asraAbi) {
		this.asraAbi = asraAbi;
	}

	public String getAsraLivSic() {
		return asraLivSic;
	}

	public void setAsraLivSic(String asraLivSic) {
		this.asraLivSic = asraLivSic;
	}

	public String getAsraAccessori() {
		return asraAccessori;
	}

	public void setAsraAccessori(String asraAccessori) {
		this.asraAccessori = asraAccessori;
	}

	public String getAsraModColleg() {
		return asraModColleg;
	}

	public void setAsraModColleg(String asraModColleg) {
		this.asraModColleg = asraModColleg;
	}

	public String getDescrAbi() {
		return descrAbi;
	}

	public void setDescrAbi(String descrAbi) {
		this.descrAbi = descrAbi;
	}

	public String getDescrRisorsa() {
		return descrRisorsa;
	}

	public void setDescrRisorsa(String descrRisorsa) {
		this.descrRisorsa = descrRisorsa;
	}

	public String getAsraCodSol() {
		return asraCodSol;
	}

	public void setAsraCodSol(String asraCodSol) {
		this.asraCodSol = asraCodSol;
	}

	public String getAsraCodCostr() {
		return asraCodCostr;
	}

	public void setAsraCodCostr(String asraCodCostr) {
		this.asraCodCostr = asraCodCostr;
	}

	public String getAsraCodRis() {
		return asraCodRis;
	}

	public void setAsraCodRis(String asraCodRis) {
		this.asraCodRis = asraCodRis;
	}

	public String getHiddenId() {
		return hiddenId;
	}

	public void setHiddenId(String hiddenId) {
		this.hiddenId = hiddenId;
	}

	public String getDescrAbiForm() {
		return descrAbiForm;
	}

	public void setDescrAbiForm(String descrAbiForm) {
		this.descrAbiForm = descrAbiForm;
	}

}
