/*
 * Struts form bean for creating and editing a bank customer record tied to a proponente ABI code.
 * On submit, toPojo copies the fields into an AnClienteEx and marks as enabled or disabled the
 * card, profile and application lists kept in the HTTP session under "abi_carte", "abi_profili"
 * and "abi_app_micro" plus the ABI. It also resolves postal code, nation, proponente and group
 * leader, and in edit mode creates or updates the contract. fromPojo does the reverse: it fills
 * the form from contract, customer and session lists and loads the stored originals. validate
 * checks VAT number and fiscal code through the customer DAO before either path runs.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.ContrattoDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnClienteEx;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapDAO;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnNazioneDAO;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbi;
import it.keyclient.atm.dataaccess.generated.Contratto;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

/**
 * Form per l'inserimento di un cliente
 */

public class EditAnClienteForm extends ActionForm implements IBasicForm
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Plain text fields bound to the page; BeanUtils copies them by name to and from AnCliente and
	 * Contratto, so renaming one silently breaks the copy.
	 */
	private String codCliente,
				   ragSoc,
				   indirizzo,				 
				   codCap,
				   codLocalita,
				   codProvincia,
				   descrProvincia,
				   codNazione,
				   partitaIva,
				   codiceFiscale,
				   prefisso,
				   nrTelefono,
				   nrFax,
				   EMail,
				   emailOrd,				   
				   codcCoge,
				   codCab,
				   atmAbiCliente,
				   dtContratto,
				   dtArrivo,
				   note,
				   dtFine,
				   nrContratto;
	
	/**
	 * Codes of the checked cards, profiles and applications; toPojo matches them against the
	 * session lists, and fromPojo rebuilds them from those lists.
	 */
	private String[] atmCatFAbilitata,
					 atmPrFAbilitata,
					 atmApplAbiFAbil;
	
	private String codHostAtm; // SOLO PER LA SHOW
	
	/**
	 * The next two fields are copied into the pojo only when non-empty, so an empty value keeps
	 * what the pojo already holds.
	 */
	private String atmKmapsEnable;
	
	private String atmFNetwork;
	
	private FormFile allegato;
	
	/** ID e ragione sociale del Capogruppo del proponente in esame */
	private String codCapogruppo;
	private String ragSocCapogruppo;
	
	/** Flag indicante se il Web Services di Monitoraggio é abilitato o meno */
	private String FWwsMonitoraggio;
	/**
	 * Stored value read from the database by fromPojo (defaults to "N"); toPojo never reads it.
	 */
	private String FWwsMonitoraggioOriginal;
	
	/**
	 * Filled by fromPojo from AnClienteDAOCustom queries made with this form; toPojo never reads
	 * these three fields.
	 */
	private String mappeVariabiliOriginal;
	private String pinChangeOriginal;
	private String couponOriginal;
	
	/**
	 * Shared by all instances; the fromPojo path logs its errors here instead of throwing.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web");

	public String getNrContratto() {
		return nrContratto;
	}

	public void setNrContratto(String nrContratto) {
		this.nrContratto = nrContratto;
	}


	public String getDtContratto() {
		return dtContratto;
	}

	public void setDtContratto(String dtContratto) {
		this.dtContratto = dtContratto;
	}

	public String getDtArrivo() {
		return dtArrivo;
	}

	public void setDtArrivo(String dtArrivo) {
		this.dtArrivo = dtArrivo;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDtFine() {
		return dtFine;
	}

	public void setDtFine(String dtFine) {
		this.dtFine = dtFine;
	}
	
	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getRagSoc() {
		return ragSoc;
	}

	public void setRagSoc(String ragSoc) {
		this.ragSoc = ragSoc;
	}

	public String getIndirizzo() {
		return indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
	}

	public String getCodLocalita() {
		return codLocalita;
	}

	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}
	
	

	public String getCodProvincia() {
		return codProvincia;
	}

	public void setCodProvincia(String codProvincia) {
		this.codProvincia = codProvincia;
	}
	
	public String getCodNazione() {
		return codNazione;
	}

	public void setCodNazione(String codNazione) {
		this.codNazione = codNazione;
	}	
	

	public String getPartitaIva() {
		return partitaIva;
	}

	public void setPartitaIva(String partitaIva) {
		this.partitaIva = partitaIva;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public String getPrefisso() {
		return prefisso;
	}

	public void setPrefisso(String prefisso) {
		this.prefisso = prefisso;
	}

	public String getNrTelefono() {
		return nrTelefono;
	}

	public void setNrTelefono(String nrTelefono) {
		this.nrTelefono = nrTelefono;
	}

	public String getNrFax() {
		return nrFax;
	}

	public void setNrFax(String nrFax) {
		this.nrFax = nrFax;
	}

	public String getEMail() {
		return EMail;
	}

	public void setEMail(String mail) {
		EMail = mail;
	}

	public String getCodcCoge() {
		return codcCoge;
	}

	public void setCodcCoge(String codcCoge) {
		this.codcCoge = codcCoge;
	}

	public String getCodCab() {
		return codCab;
	}

	public void setCodCab(String codCab) {
		this.codCab = codCab;
	}

	public String getAtmAbiCliente() {
		return atmAbiCliente;
	}

	public void setAtmAbiCliente(String atmAbiCliente) {
		this.atmAbiCliente = atmAbiCliente;
	}

	public String getCodCapogruppo() {
		return codCapogruppo;
	}

	public void setCodCapogruppo(String codCapogruppo) {
		this.codCapogruppo = codCapogruppo;
	}

	public String getRagSocCapogruppo() {
		return ragSocCapogruppo;
	}

	public void setRagSocCapogruppo(String ragSocCapogruppo) {
		this.ragSocCapogruppo = ragSocCapogruppo;
	}

	public String getEmailOrd() {
		return emailOrd;
	}

	public void setEmailOrd(String emailOrd) {
		this.emailOrd = emailOrd;
	}

	/**
	* Popola l'oggetto passato come parametro con i dati di questo form
	* @param pojo L'oggetto (DO) da popolare
	* @return l'oggetto popolato
	**/
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException
	{
		// Delegates with no request, so the session lists are left untouched and an insert that
		// must create a proponente has no user to read.
		return toPojo(pojo, null);
	}
	
	/**
	 * Popola l'oggetto passato come parametro con i dati di questo form
	* @param pojo L'oggetto (DO) da popolare
	* @return l'oggetto popolato
	**/
	public BasicPojo toPojo(Serializable pojo, HttpServletRequest request) throws BusinessException
	{
		// A null pojo means insert: a fresh AnClienteEx is built and no change timestamps or
		// operators are stamped on the session lists.
		boolean editMode = true;
		if(pojo == null){
			editMode = false;
			pojo = new AnClienteEx();
		}
		
		try
		{
			//Popolo il cliente
			BeanUtils.copyProperties(((AnClienteEx)pojo).getAnCliente(),this);	
			
			//Popolo le carte attive
			ArrayList<AtmAnTipiCarteAbi> carteSet = request == null ? null : (ArrayList<AtmAnTipiCarteAbi>) request.getSession(false).getAttribute("abi_carte"+getAtmAbiCliente());
			// The list is read from the session under "abi_carte" plus the form's ABI. Its flags
			// are changed in place on the session objects themselves. Nothing happens when the
			// attribute is absent, or with no request (the one-argument toPojo); so for the profiles
			// and applications below.
			if(carteSet!=null)
			{	
				// Each card ends "S" if its code is among the checked ones, else "N". Example with
				// checked ["A","B"] and card "B": i=0 sets "N", i=1 matches, sets "S" and breaks.
				Iterator iterator = carteSet.iterator();
			    while (iterator.hasNext())
				{
						AtmAnTipiCarteAbi cartaTemp = (AtmAnTipiCarteAbi)iterator.next();			
						String oldFAbilitata = null;
						if(editMode) oldFAbilitata = cartaTemp.getAtmCabiFAbilitato();
						
						// No checked codes (null or empty array, e.g. every box unchecked)
						// disables every card.
						if(atmCatFAbilitata!=null && atmCatFAbilitata.length>0)
						{				
							for(int i=0; i<atmCatFAbilitata.length; i++)
							{
								if((atmCatFAbilitata[i]).equals((cartaTemp.getId().getAtmCabiCodCarta())))
								{
									cartaTemp.setAtmCabiFAbilitato("S");
									break;
								}
								else
								{
									cartaTemp.setAtmCabiFAbilitato("N");
								}
							}
						}
						else
						{
							cartaTemp.setAtmCabiFAbilitato("N");
						}
						
						// Only in edit mode and only when the flag really changed are the
						// modification time and, with a request, the operator updated;
						// oldFAbilitata is null in insert mode, so the check would always be true
						// there.
						if(editMode && !cartaTemp.getAtmCabiFAbilitato().equalsIgnoreCase(oldFAbilitata)){
							cartaTemp.setAtmCabiUltmod(Calendar.getInstance().getTime());
							if(request!=null)
								cartaTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());	
						}		
						
				}
			}
			
			//Popolo i profili attivi
			ArrayList<AtmAnProfiloAbi> profiliSet = request == null ? null : (ArrayList<AtmAnProfiloAbi>) request.getSession(false).getAttribute("abi_profili"+getAtmAbiCliente());
			// Same matching as for cards, but the profile code is a non-string id converted with
			// toString before comparing with the submitted strings.
			if(profiliSet != null)
			{
				Iterator iterator = profiliSet.iterator();
				while (iterator.hasNext())
				{
					AtmAnProfiloAbi profiloTemp = (AtmAnProfiloAbi)iterator.next();
					String oldFAbilitata = null;
					if(editMode) oldFAbilitata = profiloTemp.getAtmPrAbiFAbilitato();
					if(atmPrFAbilitata!=null && atmPrFAbilitata.length>0)
					{
						for(int i=0; i<atmPrFAbilitata.length; i++)
						{
					
							if((atmPrFAbilitata[i]).equals(profiloTemp.getId().getAtmPrAbiCodProf().toString()))
							{
								profiloTemp.setAtmPrAbiFAbilitato("S");
								break;
								 
							}
							else
							{
								profiloTemp.setAtmPrAbiFAbilitato("N");
							}
						}	
					}
					else
					{
						profiloTemp.setAtmPrAbiFAbilitato("N");
					}
						
					if(editMode && !profiloTemp.getAtmPrAbiFAbilitato().equalsIgnoreCase(oldFAbilitata)){
						profiloTemp.setAtmPrAbiUltmod(Calendar.getInstance().getTime());
						if(request!=null)
							profiloTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());
					}
					 
				}
			
			}
			
			//Popolo le applicazioni Micro attive	
			ArrayList<AtmAnApplMicroAbi> applMicroSet = request == null ? null : (ArrayList<AtmAnApplMicroAbi>) request.getSession(false).getAttribute("abi_app_micro"+getAtmAbiCliente());
			// Same matching again for the micro applications, whose code is also compared through
			// toString.
			if(applMicroSet != null)
			{
				Iterator iterator = applMicroSet.iterator();
				while (iterator.hasNext())
				{
					AtmAnApplMicroAbi applMicroTemp = (AtmAnApplMicroAbi)iterator.next();
					String oldFAbilitata = null;
					if(editMode) oldFAbilitata = applMicroTemp.getAtmApplAbiFAbil();
					
					if(atmApplAbiFAbil!=null && atmApplAbiFAbil.length>0)
					{
						for(int i=0; i<atmApplAbiFAbil.length; i++)
						{
						
							if((atmApplAbiFAbil[i]).equals(applMicroTemp.getId().getAtmApplAbiCodAppl().toString()))
							{
								 applMicroTemp.setAtmApplAbiFAbil("S");
								 break;	
							}
							else
							{
								applMicroTemp.setAtmApplAbiFAbil("N");				
							}
							 
						}	
					}
					else
					{
						applMicroTemp.setAtmApplAbiFAbil("N");	
					}
					
					if(editMode && !applMicroTemp.getAtmApplAbiFAbil().equalsIgnoreCase(oldFAbilitata)){
						applMicroTemp.setAtmApplAbiDtUltmod(Calendar.getInstance().getTime());
						if(request!=null)
							applMicroTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());	
					}
							
				}
			}
			
			//Collego la localita
			AnCapId capId = new AnCapId(this.getCodLocalita(),this.getCodCap());
			// Looks up the postal code entity by locality plus CAP; the province is then taken
			// from it, not from the submitted province field.
			AnCapDAO capDao = new AnCapDAO();
			AnCap cap = capDao.findById(capId);
			((AnClienteEx)pojo).getAnCliente().setAnCap(cap);
			
			((AnClienteEx)pojo).getAnCliente().setAnProvincia(cap.getAnProvincia());
			// Writes the province back into the form too, so a redisplayed page shows the province
			// that belongs to the chosen CAP.
			setCodProvincia(cap.getAnProvincia().getCodProvincia());
			setDescrProvincia(cap.getAnProvincia().getDescr());
			
			//Collego la nazione
			AnNazioneDAO nazioneDao = new AnNazioneDAO();
			((AnClienteEx)pojo).getAnCliente().setAnNazione(nazioneDao.findById(this.getCodNazione()));
			
      		
      		//Recupero il proponente
			AtmAnProponenteDAO propDao = new AtmAnProponenteDAO();
			// The proponente key is the customer's ABI code.
			AtmAnProponente proponente = propDao.findById(this.getAtmAbiCliente());
			
			String codCapoGruppo = getCodCapogruppo();
		
			// Editing requires an existing proponente; otherwise the whole save fails with a
			// BusinessException.
			if(editMode){
				if(proponente == null)
					throw new BusinessException("Proponente non trovato");
				
				((AnClienteEx)pojo).getAnCliente().setAnProponente(proponente);			
			}
			else
			{
				// On insert a missing proponente is created only for users with no ABI list; a
				// user bound to ABIs may not create one.
				if(proponente == null){
					
					Utente utente = AtmUtil.getUtente(request);
					
					if(utente.getAbis()!=null && utente.getAbis().length > 0 )
						throw new BusinessException("Proponente non trovato");
					
					// New proponente: the ABI as key, the current operator, the company name as
					// description and the current time.
					proponente = new AtmAnProponente(getAtmAbiCliente(),utente.getOperatore(),this.getRagSoc(),new java.util.Date());
					propDao.save(proponente);
					// Flushing and refreshing makes the new row exist and be reloaded before the
					// customer is linked to it.
					HibernateSessionFactory.getSession().flush();
					propDao.refresh(proponente);
				}
				
				((AnClienteEx)pojo).getAnCliente().setAnProponente(proponente);	
			}
			
			// Verifico che per quel proponente non esista gia un cliente	
			AnClienteDAOCustom clienteDao = new AnClienteDAOCustom(null);
			// Any customer already linked to this ABI is an error; in edit mode the form's own
			// customer code is passed along with the ABI.
			List<AnCliente> clienti = clienteDao.findClientiByCodProponente(this.getAtmAbiCliente(),editMode?getCodCliente():null);
			if(clienti.size()>0)
				throw new BusinessException("E' gia' presente una banca con ABI="+getAtmAbiCliente());
			
			// Controllo Capo Gruppo
			
			((AnClienteEx)pojo).setCodCapogruppo(getCodCapogruppo());
			
			// The pojo's group leader code comes straight from the form, so this block runs
			// whenever the field was posted, even empty.
			if(((AnClienteEx)pojo).getCodCapogruppo()!=null){
				// Select del proponente
				if(StringUtil.isNotEmpty(codCapoGruppo)){
					AtmAnProponente proponenteCapoGruppo = propDao.findById(codCapoGruppo);
					
					if(proponenteCapoGruppo == null)
						throw new BusinessException("Capo Gruppo non trovato in AtmAnProponente");
					
					AnCliente anClienteTmp = clienteDao.findByCodProponente(codCapoGruppo);
					
					if(anClienteTmp == null)
						throw new BusinessException("Capo Gruppo non trovato in AnCliente");
					else{
						// Evito che hibernate faccia la update di questo altro capoGruppo
						AnClienteDAOCustom  daoSession =new AnClienteDAOCustom();
						// The leader's AnCliente is detached from the Hibernate session so the
						// later flush does not write changes to it.
						daoSession.evict(anClienteTmp);
					}
					
					AnPropserv anPropServ = clienteDao.getConfigurazioneServizioATMPerProponente(codCapoGruppo);		
					
					if(anPropServ==null)
						throw new BusinessException("Capo Gruppo non trovato in AnPropserv");
				}
				((AnClienteEx)pojo).getAnCliente().getAnProponente().setCodCapogruppo(codCapoGruppo);
			
			}
			
			// Contracts are handled only when editing; an insert creates none here.
			if(editMode){
				//Inserisco il contratto solo se non é gia stato inserito
				
				ContrattoDAOCustom contrattoDao = new ContrattoDAOCustom();
				List<Contratto> contratti = contrattoDao.getContrattiByCliente(((AnClienteEx)pojo).getAnCliente());
			
				// With existing contracts only the first one is updated from the form, and bank
				// users never update contract data.
				if(contratti.size()>0){
					// Se l'utente é quello della banca lo escludo dall'update dei dati relativi al contratto
					if(!(new Acl().isUtenteBanca(AtmUtil.getUtente(request)))){
						BeanUtils.copyProperties(contratti.get(0),this);
					}
				}
				else
				{
	
					// No contract yet: a new one is linked to customer, proponente and its
					// AnPropserv, with insert and arrival dates set to now.
					try{
						Contratto contratto = new Contratto();
						contratto.setAnCliente(((AnClienteEx)pojo).getAnCliente());
						contratto.setAnProponente(((AnClienteEx)pojo).getAnCliente().getAnProponente());
						
						AnPropserv propserv = clienteDao.getConfigurazioneServizioATMPerProponente(((AnClienteEx)pojo).getAnCliente().getAnProponente());
						contratto.setAnPropserv(propserv);
						contratto.setDtIns(Calendar.getInstance().getTime());
						contratto.setDtArrivo(Calendar.getInstance().getTime());
						contratto.setSiOperatore(((AnClienteEx)pojo).getAnCliente().getSiOperatore());

						// Form values with matching names (dates, notes and so on) are copied over
						// the defaults set just above.
						BeanUtils.copyProperties(contratto,this);
						
					    propDao.saveOrUpdate(contratto);
					    
		
					    // Flush and refresh so the database-assigned contract number can be read
					    // back into the form.
					    HibernateSessionFactory.getSession().flush();
					    propDao.refresh(contratto);
					    
					    setNrContratto(contratto.getNrContratto().toString());
		
					} catch (Exception e) {
				        // Any failure while creating the contract is rethrown as a
				        // BusinessException carrying the cause's message.
				        throw new BusinessException("Impossibile creare contratto. " + e.getMessage());
				    }
				}
			}
			
			//Set KmapsEnable/FNetwork/monitoraggio
			if(StringUtil.isNotEmpty(this.getAtmKmapsEnable()))
				((AnClienteEx)pojo).getAnCliente().setAtmKmapsEnable(this.getAtmKmapsEnable());
			
			if(StringUtil.isNotEmpty(this.getAtmFNetwork()))
				((AnClienteEx)pojo).setAtmFNetwork(this.atmFNetwork);
			
			if(StringUtil.isNotEmpty(this.getFWwsMonitoraggio()))
				((AnClienteEx)pojo).setFWwsMonitoraggio(this.getFWwsMonitoraggio());
		
			
		} catch (IllegalAccessException e) {
			// The reflection errors come from BeanUtils.copyProperties; they and infrastructure
			// errors all reach the caller as BusinessException.
			throw new BusinessException(e.getMessage());
		} catch (InvocationTargetException e) {
			throw new BusinessException(e.getMessage());
		} catch (InfrastructureException e) {
			e.printStackTrace();
			throw new BusinessException(e.getMessage());
		}
	
		// In insert mode this is the new AnClienteEx built above, otherwise the caller's own
		// object.
		return (BasicPojo)pojo; 
	}
	
	/** 
	* Popola questo form con i dati dell'oggetto pojo
	* @param pojo L'oggetto (DO) sorgente
	**/
	
	public void fromPojo(BasicPojo pojo)
	{
		// Delegates with a null request, which the session helpers below dereference.
		fromPojo(pojo, null);
	}
	
	/**
	 * Rebuilds the checked card codes from the session list of the customer's proponente; the
	 * array matches the list size and positions of disabled cards stay null.
	 */
	private void impostoCarte(AnClienteEx record, HttpServletRequest request){
		
		ArrayList<AtmAnTipiCarteAbi> carteSet = 
			(ArrayList<AtmAnTipiCarteAbi>) request.getSession(false).
			getAttribute("abi_carte"+
						 record.getAnCliente().
						 getAnProponente().getCodProponente());
		
		if(carteSet!=null)
		{
		   	// Example: list [A:"S", B:"N", C:"S"] gives {A, null, C}.
		   	atmCatFAbilitata = new String[carteSet.size()];
		
		    Iterator iterator = carteSet.iterator();
		    
		    int tmpCounterCarte = 0;
		    while (iterator.hasNext())
		    {
				AtmAnTipiCarteAbi cartaTemp = (AtmAnTipiCarteAbi)iterator.next();
								
			    if(cartaTemp.getAtmCabiFAbilitato().equals("S")){
			    	atmCatFAbilitata[tmpCounterCarte] = cartaTemp.getId().getAtmCabiCodCarta();
			    }
			    
			    tmpCounterCarte++;
		    }
		}
	}
	
	/**
	 * Same rebuild for profiles, converting each profile code with toString.
	 */
	private void impostoProfili(AnClienteEx record, HttpServletRequest request){
		ArrayList<AtmAnProfiloAbi> profiliSet = (ArrayList<AtmAnProfiloAbi>) request.getSession(false).
												getAttribute("abi_profili"+
															 record.getAnCliente().
															 getAnProponente().getCodProponente());
		
		if(profiliSet != null)
		{
			atmPrFAbilitata = new String[profiliSet.size()];
			Iterator iterator = profiliSet.iterator();
			
		    int tmpCounterProfili = 0;
			while (iterator.hasNext())
			{
				AtmAnProfiloAbi profiloTemp = (AtmAnProfiloAbi)iterator.next();		
			    if(profiloTemp.getAtmPrAbiFAbilitato().equals("S")){	
			    	atmPrFAbilitata[tmpCounterProfili] = profiloTemp.getId().getAtmPrAbiCodProf().toString();
			    }
			    tmpCounterProfili++;
			}
		}
	}
	
	/**
	 * Same rebuild for micro applications; when the session attribute is absent the array keeps
	 * its previous value.
	 */
	private void impostoMicro(AnClienteEx record, HttpServletRequest request){
		ArrayList<AtmAnApplMicroAbi> applMicroSet = (ArrayList<AtmAnApplMicroAbi>) request.getSession(false).
													getAttribute("abi_app_micro"+record.getAnCliente().
															getAnProponente().getCodProponente());
		
		if(applMicroSet != null)
		{
			atmApplAbiFAbil = new String[applMicroSet.size()];
			Iterator iterator = applMicroSet.iterator();
			int tmpCounterApplMicro = 0;
			
			while (iterator.hasNext())
			{
				AtmAnApplMicroAbi applMicroTemp = (AtmAnApplMicroAbi)iterator.next();
				if(applMicroTemp.getAtmApplAbiFAbil().equals("S")){
					 atmApplAbiFAbil[tmpCounterApplMicro] = applMicroTemp.getId().getAtmApplAbiCodAppl().toString();
				}
				 tmpCounterApplMicro++;
			}	
		}
	}

	/**
	 * Reads the request's existing session; all three lists use the proponente code of the record
	 * as key suffix.
	 */
	private void impostoDaSessione(AnClienteEx record, HttpServletRequest request){
		impostoCarte(record, request);
		impostoProfili(record, request);
		impostoMicro(record, request);
	}
	
	/**
	 * Dates are turned into strings with AtmUtil using the "S" option, and the contract number is
	 * turned into a string.
	 */
	private void setParametriContratto(Contratto contratto){
		setNrContratto(contratto.getNrContratto().toString());
		setDtContratto(AtmUtil.getDataFormattataToString(contratto.getDtContratto(),"S") );
		setDtArrivo(AtmUtil.getDataFormattataToString(contratto.getDtArrivo(),"S") );
		setNote(contratto.getNote());
		setDtFine(AtmUtil.getDataFormattataToString(contratto.getDtFine(),"S") );	
	}
	
	/**
	 * Flattens the related province, CAP, locality, nation and proponente into the plain code
	 * fields the page posts back.
	 */
	private void setParametriCliente(AnClienteEx record){
		setDescrProvincia(record.getAnCliente().getAnProvincia().getDescr());
		setCodProvincia((record.getAnCliente().getAnProvincia().getCodProvincia()));
		setCodCap(record.getAnCliente().getAnCap().getId().getCodCap());
		setCodLocalita(record.getAnCliente().getAnCap().getId().getCodLocalita());
		setCodNazione(record.getAnCliente().getAnNazione().getCodNazione());	
		setAtmAbiCliente(record.getAnCliente().getAnProponente().getCodProponente());
	}
	
	/**
	 * Fills the form in a fixed order: contract, customer, related codes, host code, flags,
	 * session checkboxes, stored originals, group leader. Errors are logged and leave the form
	 * partly filled.
	 */
	public void fromPojo(BasicPojo pojo, HttpServletRequest request){
	
		AnClienteEx record = (AnClienteEx)pojo;
		List<Contratto> lista = null;
		try
		{
			//Popolo il contratto
			try{
				// A failure loading contracts is only logged; the rest of the form is still
				// filled.
				lista = new ContrattoDAOCustom().getContrattiByCliente(record.getAnCliente());		
				//Ho un contratto
				if(lista!=null && lista.size()>0)
				{
					// Only the first contract is used; the customer copy that follows overwrites
					// any property with the same name.
					BeanUtils.copyProperties(this,lista.get(0));
					setParametriContratto(lista.get(0));
				}
			}catch (InfrastructureException e) {
				logger.error("errore nel recuperare la lista dei contratti del cliente "+record.getAnCliente().getCodCliente());
			}
			
			//Popolo il resto del cliente
			BeanUtils.copyProperties(this,record.getAnCliente());
			
			//Setto i parametri del cliente
			setParametriCliente(record);
			
		
			// Recupero il codHost della proponente-servizio
			try {
				
				// The host code is read from the proponente-service row of the customer's
				// proponente.
				AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(record.getAnCliente().getAnProponente().getCodProponente());
				
				if (prop==null)
					throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio"); 
				
				// Calcolo il codice host completo di descrizione
				String codHost = "";
				// Shown as "code - description", with the description from GestioneAcquiringAtmBl;
				// an empty code gives an empty string.
				if ((prop!=null) && (StringUtil.isNotEmpty(prop.getCodHost()))) {
					GestioneAcquiringAtmBl gestBl =  new GestioneAcquiringAtmBl();
					codHost = prop.getCodHost() + " - " + gestBl.decodeCodHost(prop.getCodHost(),true);
				}
				// When no row is found the exception thrown above lands in the catch below, which
				// only logs, so codHostAtm keeps its previous value.
				setCodHostAtm(codHost);
				
			} catch (Exception exc) {
				logger.fatal("Impossibile risalire al codice host."); 
			}
			
			//Verifico se KmapsEnable é valorizzato
			if(record!=null && StringUtil.isNotEmpty(record.getAnCliente().getAtmKmapsEnable())){
				setAtmKmapsEnable(record.getAnCliente().getAtmKmapsEnable());
			}
			
			//Verifico se fNetwork é abilitato o no
			if(record!=null){

				// Network flag is copied only when set; monitoring defaults to "N" when missing.
				if(StringUtil.isNotEmpty(record.getAtmFNetwork()))
					setAtmFNetwork(record.getAtmFNetwork());
				
				if(StringUtil.isNotEmpty(record.getFWwsMonitoraggio()))
					setFWwsMonitoraggio(record.getFWwsMonitoraggio());
				else
					setFWwsMonitoraggio("N");
			}
			else
			{
				setFWwsMonitoraggio("N");
			}
			
			//Popolo le carte , i profili e i micro delegati
			impostoDaSessione(record, request);
			
			// Recupero il valore originale della proprieta FWwsMonitoraggio salvato su db
			AnCliente anClienteDb = null;
			// Reloads the customer from the database so the original monitoring flag is the stored
			// one, not the one just edited.
			if(record.getAnCliente()!=null)
				anClienteDb = new AnClienteDAO().findById(record.getAnCliente().getCodCliente());
			
			if(anClienteDb!=null)
				setFWwsMonitoraggioOriginal(anClienteDb.getFWwsMonitoraggio());	
			else
				setFWwsMonitoraggioOriginal("N");
			
			// Recupero i valori originali di mappe variabili, pin change e coupon
			
			AnClienteDAOCustom clienteDaoCus = new AnClienteDAOCustom();
			// Runs after the form is filled, since the DAO queries are given this form.
			setMappeVariabiliOriginal(clienteDaoCus.getMappeVariabili(this));
			
			setPinChangeOriginal(clienteDaoCus.getPinChange(this));
			
			setCouponOriginal(clienteDaoCus.getCoupon(this));
		
			
			// The group leader code comes from the proponente, and its company name from the
			// leader's description.
			AtmAnProponente propCorrelato = record.getAnCliente().getAnProponente();
			
			//Popolo  l'eventuale collegamento con il capogruppo
			if(propCorrelato!=null){
				setCodCapogruppo(propCorrelato.getCodCapogruppo());
				
				if(StringUtil.isNotEmpty(getCodCapogruppo())){
					AtmAnProponente proponenteCapoGruppo = new AtmAnProponenteDAO().findById(getCodCapogruppo());
					setRagSocCapogruppo(proponenteCapoGruppo.getDescr());
				}
			}
		
		} catch (IllegalAccessException e) {
			// Only these three exception types are caught; anything else reaches the caller.
			logger.error("errore nel popolare il form del cliente", e);
		} catch (InvocationTargetException e) {
			logger.error("errore nel popolare il form del cliente", e);
		} catch (BusinessException be) {
			logger.error("errore nel popolare il form del cliente", be);
		}
		
	}
	
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{		
		// Struts calls reset before filling the form from the request; only the ABI is preset,
		// from the operator's ABI, and no other field is cleared.
		setAtmAbiCliente(AtmUtil.getAbiOperatore(request));
	}

	/**
	* Valida il form
	**/
	public ActionErrors validate(ActionMapping mapping,
         HttpServletRequest request)
	{
		// Checks run only for the "conferma" and "inserisci" operations; any other operation
		// returns no errors.
		ActionErrors errors = new ActionErrors();
		
		if ("conferma".equals(AtmUtil.getOperazione(request)) || "inserisci".equals(AtmUtil.getOperazione(request)))
		{
			// validazione del codice fiscale e partita iva
			AnClienteDAOCustom dao = new AnClienteDAOCustom(null) ;
			// piva and cf hold values the DAO may return adjusted; they are written back to the
			// form only when non-null.
			String piva = null, cf = null;
	
			// forzo il codice fiscale in maiuscolo
			setCodiceFiscale(getCodiceFiscale().toUpperCase());
							
			// Any exception not handled inside is swallowed, and the errors collected so far are
			// returned.
			try {
	
				
				String[] esitoCheckPartitaIVA = null;
				try {
					// The result array holds an error suffix at index 0, then the VAT number and
					// fiscal code at 1 and 2.
					esitoCheckPartitaIVA = dao.checkPartitaIVA(this);
					// A suffix c becomes the message key "error.validate.piva_cf_" followed by c.
					if (esitoCheckPartitaIVA[0]!=null) // combinazione errata di piva e cf
						errors.add("Cliente",new ActionMessage("error.validate.piva_cf_"+esitoCheckPartitaIVA[0]));
					else {
						piva = esitoCheckPartitaIVA[1];
						cf	 = esitoCheckPartitaIVA[2];
					}
				} catch (Exception e) {
					logger.warn("Errore nella verifica della Partita iva: " + e.getMessage());
					// A failing DAO call gives the generic key "error.validate.piva_cf".
					errors.add("Cliente",new ActionMessage("error.validate.piva_cf"));
					
				}
				
				if (piva!=null)
					setPartitaIva(piva); // eventualmente il dao puo aver aggiustato il codice			
				if (cf!=null)
					setCodiceFiscale(cf); // eventualmente il dao puo aver aggiustato il codice
	
				
				// The fiscal code check runs only if the VAT check added no error, and returns the
				// same array layout.
				if (errors.size() == 0) {
					String[] esitoCheckCodiceFiscale = null;
					try {
						esitoCheckCodiceFiscale = dao.checkCodiceFiscale(this);
						if (esitoCheckCodiceFiscale[0]!=null) // combinazione errata di piva e cf
							errors.add("Cliente",new ActionMessage("error.validate.piva_cf_"+esitoCheckCodiceFiscale[0]));
						else {
							piva = esitoCheckCodiceFiscale[1];
							cf	 = esitoCheckCodiceFiscale[2];
						}
					} catch (Exception e) {
						logger.warn("Errore nella verifica del codice fiscale: " + e.getMessage());
						errors.add("Cliente",new ActionMessage("error.validate.piva_cf"));
					}
				}
					
				if (piva!=null)
					setPartitaIva(piva); // eventualmente il dao puo aver aggiustato il codice			
				if (cf!=null)
					setCodiceFiscale(cf); // eventualmente il dao puo aver aggiustato il codice
	
				// Once both checks pass, an empty fiscal code is still rejected with the key
				// ending in "_00".
				if (errors.size() ==0) {
					// il codice fiscale deve essere valorizzato
					if (StringUtil.isEmpty(getCodiceFiscale()))
						errors.add("Cliente",new ActionMessage("error.validate.piva_cf_00"));
				}
				
			} catch (Exception e) {
				
				
			}
		}
		return errors;
	}
	
	public void setCodCap(String codCap)
	{
		this.codCap = codCap;
	}
	
	public String getCodCap()
	{
		return this.codCap;
	}
	
	public void setDescrProvincia(String descrProvincia)
	{
		this.descrProvincia = descrProvincia;
	}
	
	public String getDescrProvincia()
	{
		return this.descrProvincia;
	}
	
	public void setAllegato(FormFile allegato)
	{
		this.allegato = allegato;
	}
	
	public FormFile getAllegato()
	{
		return this.allegato;
	}

	/**
	 * Arrays are returned and stored as they are, so callers share them with the form.
	 */
	public String[] getAtmCatFAbilitata() {
		return atmCatFAbilitata;
	}

	public void setAtmCatFAbilitata(String[] atmCatFAbilitata) {
		this.atmCatFAbilitata = atmCatFAbilitata;
	}
	
	public String[] getAtmPrFAbilitata()
	{
		return this.atmPrFAbilitata;
	}

	public void setAtmPrFAbilitata(String[] atmPrFAbilitata)
	{
		this.atmPrFAbilitata = atmPrFAbilitata;
	}
	
	public String[] getAtmApplAbiFAbil()
	{
		return this.atmApplAbiFAbil;
	}

	public void setAtmApplAbiFAbil(String[] atmApplAbiFAbil)
	{
		this.atmApplAbiFAbil = atmApplAbiFAbil;
	}

	public String getCodHostAtm() {
		return codHostAtm;
	}

	public void setCodHostAtm(String codHostAtm) {
		this.codHostAtm = codHostAtm;
	}

	public String getAtmKmapsEnable() {
		return atmKmapsEnable;
	}

	public void setAtmKmapsEnable(String atmKmapsEnable) {
		this.atmKmapsEnable = atmKmapsEnable;
	}

	public String getAtmFNetwork() {
		return atmFNetwork;
	}

	public void setAtmFNetwork(String atmFNetwork) {
		this.atmFNetwork = atmFNetwork;
	}

	public String getFWwsMonitoraggio() {
		return FWwsMonitoraggio;
	}

	public void setFWwsMonitoraggio(String fWwsMonitoraggio) {
		FWwsMonitoraggio = fWwsMonitoraggio;
	}

	public String getFWwsMonitoraggioOriginal() {
		return FWwsMonitoraggioOriginal;
	}

	public void setFWwsMonitoraggioOriginal(String fWwsMonitoraggioOriginal) {
		FWwsMonitoraggioOriginal = fWwsMonitoraggioOriginal;
	}	

	public String getMappeVariabiliOriginal() {
		return mappeVariabiliOriginal;
	}

	public void setMappeVariabiliOriginal(String mappeVariabiliOriginal) {
		this.mappeVariabiliOriginal = mappeVariabiliOriginal;
	}

	public String getPinChangeOriginal() {
		return pinChangeOriginal;
	}

	public void setPinChangeOriginal(String pinChangeOriginal) {
		this.pinChangeOriginal = pinChangeOriginal;
	}

	public String getCouponOriginal() {
		return couponOriginal;
	}

	public void setCouponOriginal(String couponOriginal) {
		this.couponOriginal = couponOriginal;
	}
	
}
