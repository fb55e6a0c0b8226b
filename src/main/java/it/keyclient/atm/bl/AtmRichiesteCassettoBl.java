package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Business rules for cassette requests, driven by the status code string: 00 CARICATA, 10
 * CONFERMATA, 20 ANNULLATA, 30 EVASA, as named in the messages below.
 */
public class AtmRichiesteCassettoBl {
	Logger logger = Logger.getLogger("it.keyclient.atm");

	/**
	 * Metodo che dice se una richiesta è valida ovvero se lo stato è diverso
	 * da ANNULLATA o EVASA
	 * 
	 * @param rich
	 * @throws BusinessException
	 */
	public boolean validaRichiestaPreInvioEvasione( AtmRichiesteCassetto rich ) throws BusinessException {
		try {
			if (rich==null ) throw new BusinessException("Richiesta nulla.");
			// An empty status is rejected first, so the equals calls below never run on a null
			// status.
			if (!StringUtil.isNotEmpty(rich.getAtmRCassStato())) throw new BusinessException("Stato richiesta nullo.");
			if (rich.getAtmRCassStato().equals("20")) throw new BusinessException("Stato richiesta ANNULLATA, stato non consentito.");
			if (rich.getAtmRCassStato().equals("30")) throw new BusinessException("Stato richiesta EVASA, stato non consentito.");
			return true;
		}catch(BusinessException exc) {
			// A BusinessException is rethrown with its text appended; any other exception becomes
			// a generic message. Callers therefore only ever see BusinessException.
			logger.fatal("Errore irreversibile durante la validazione richiesta. " + exc.getMessage());
			throw new BusinessException("Impossibile validare la richiesta cassetto, " + exc.getMessage());
		}catch(Exception exc) {
			logger.fatal("Errore irreversibile durante la validazione richiesta. ",exc);
			throw new BusinessException("Impossibile validare la richiesta cassetto, errore generico.");
		}
	}
	
	/**
	 * Metodo che verifica se la richiesta può essere notificata
	 * 
	 * @param rich
	 * @throws BusinessException
	 */
	public boolean isRichNotificabile( AtmRichiesteCassetto rich ) throws BusinessException {
		if (rich==null) {
			return false;
		}
		// Status 10 stays notifiable until a send date is set. Any other non-empty status except
		// 20 and 30, such as 00, is notifiable. An empty status throws instead of returning false.
		if (StringUtil.isNotEmpty(rich.getAtmRCassStato())) {
			// se la richiesta è annullata allora non si può notificare
			if (rich.getAtmRCassStato().equals("20")) return false;
			// se la richiesta è evasa allora non si può notificare
			if (rich.getAtmRCassStato().equals("30")) return false;	
			// se la richiesta è conf ed è stata notificata allora non si può più notificare
			if (rich.getAtmRCassStato().equals("10") && rich.getAtmRCassDtInvio()!=null) return false;			
		}else {
			throw new BusinessException("Impossibile stabilire se richiesta e' notificabile, stato nullo");
		}
		return true;
	}
	
	/**
	 * Metodo che verifica se la richiesta può essere salvata
	 * 
	 * @param rich
	 * @throws BusinessException
	 */
	public boolean isRichSalvabile( AtmRichiesteCassetto rich ) throws BusinessException {
		// se la richiesta è una nuova richiesta
		if (rich==null) {
			return true;
		}
		// Only 20 and 30 block saving. Unlike notification, a 10 request that has already been
		// sent can still be saved.
		if (StringUtil.isNotEmpty(rich.getAtmRCassStato())) {
			// se la richiesta è annullata allora non si può salvare
			if (rich.getAtmRCassStato().equals("20")) return false;
			// se la richiesta è evasa allora non si può salvare
			if (rich.getAtmRCassStato().equals("30")) return false;	
		}else {
			throw new BusinessException("Impossibile stabilire se richiesta e' salvabile, stato nullo");
		}
		return true;
	}

	/**
	 * Metodo che verifica se la richiesta deve essere resa readonly
	 * 
	 * @param rich
	 * @throws BusinessException
	 */
	public boolean isRichReadOnly( AtmRichiesteCassetto rich ) throws BusinessException {
		// A null request is editable, which matches isRichSalvabile treating null as a new
		// request.
		if (rich==null) {
			return false;
		}
		// For a request with a status, this is exactly the opposite of isRichSalvabile.
		if (StringUtil.isNotEmpty(rich.getAtmRCassStato())) {
			// se la richiesta è annullata allora si deve rendere read only
			if (rich.getAtmRCassStato().equals("20")) return true;
			// se la richiesta è evasa allora si deve rendere read only
			if (rich.getAtmRCassStato().equals("30")) return true;	
		}else {
			throw new BusinessException("Impossibile stabilire se richiesta e' read only, stato nullo");
		}
		return false;
	}

	/**
	 * Metodo che verifica se lo stato successivo è consentito con lo stato passato
	 * 
	 * @param statoPrec
	 * @param statoSucc
	 * @throws BusinessException
	 */
	public boolean checkValiditaStato( String statoPrec, String statoSucc ) throws BusinessException{
		// Invalid transitions are listed explicitly and each one throws, so this never returns
		// false. Pairs not listed pass, including a same-state change such as 20 to 20 and unknown
		// codes.
		if (StringUtil.isEmpty(statoPrec) || StringUtil.isEmpty(statoSucc)){
			throw new BusinessException("Impossibile validare uno stato nullo"); 
		}
		// controllo se la richiesta passa a confermata senza essere stata notificata
		if (statoPrec.equals("00") && statoSucc.equals("10")){
			throw new BusinessException("Operazione non consentita, e' necessario notificare la richiesta cassetto per poter essere in stato 'CONFERMATA'.");
		}
		// controllo se la richiesta è tornata a caricata dopo essere stata confermata
		if (statoPrec.equals("10") && statoSucc.equals("00")){
			throw new BusinessException("Operazione non consentita, non e' possibile ritornare allo stato 'CARICATA' dopo che una richiesta e' stata notificata.");
		}
		// controllo se la richiesta è passata a caricata, confermata o evasa dopo essere stata annullata
		if (statoPrec.equals("20") &&
				(statoSucc.equals("00") || statoSucc.equals("10") || statoSucc.equals("30"))
		){
			throw new BusinessException("Operazione non consentita, non e' possibile ritornare allo stato 'CARICATA' o 'CONFERMATA' o 'EVASA' dopo che una richiesta e' stata annullata.");
		}
		// controllo se la richiesta è tornata a caricata, confermata o annullata dopo essere stata evasa
		if (statoPrec.equals("30") &&
				(statoSucc.equals("00") || statoSucc.equals("10") || statoSucc.equals("20"))
		){
			throw new BusinessException("Operazione non consentita, non e' possibile ritornare allo stato 'CARICATA' o 'CONFERMATA' o 'ANNULLATA' dopo che una richiesta e' stata evasa.");
		}
		return true;
	}

	/**
	 * Metodo che verifica se la richiesta è in annullamento e se, successivamente alla modifica, 
	 * sia necessario inviare una notifica di annullamento
	 * 
	 * @param oldRich
	 * @param newStato
	 * @throws BusinessException
	 */
	public boolean isRichCassInAnnullamento( AtmRichiesteCassetto oldRich, String newStato ) throws BusinessException{
		String oldStato = "";
		try{
			if (oldRich==null) return false;
			if (StringUtil.isEmpty(oldRich.getAtmRCassStato())){
				logger.info("stato richiesta cassetto old nullo");
				return false;
			}
			oldStato = oldRich.getAtmRCassStato();
			// Only a change from 10 to 20 needs an annulment notice. newStato is not null-checked,
			// so a null ends in the catch below as a BusinessException.
			if (newStato.equals("20")){
				if (oldStato.equals("10")) {
					logger.info("la richiesta cassetto e' stata annullata, devo notificarlo via mail");
					return true;
				}else{
					return false;
				}
			}else{
				logger.info("la richiesta cassetto non e' stata annullata, non e' quindi necessaria una notifica di annullo");			  
				return false;
			}
		}catch (Exception exc){
			logger.fatal("Impossibile verificare se e' necessario notificare l'annullo della richiesta cassetto",exc);
			throw new BusinessException("Impossibile verificare se e' necessario notificare l'annullo della richiesta cassetto");
		}
	}

	/**
	 * Metodo che verifica se la richiesta è evasa
	 * 
	 * @param rich
	 */
	public boolean isRichiestaCassettoEvasa( AtmRichiesteCassetto rich ) {
		// se la richiesta è una nuova richiesta
		if (rich==null) {
			return false;
		}
		// Unlike the other checks, an empty status is not an error here; it just gives false.
		if (StringUtil.isNotEmpty(rich.getAtmRCassStato())) {
			// se la richiesta è evasa
			if (rich.getAtmRCassStato().equals("30")) return true;
		}else {
			return false;
		}
		return false;
	}
	
	/**
	 * Returns the label of the first drop-down entry whose value equals idTaglio, or "" if there
	 * is none. An empty id returns "" without querying. Each call builds a new DAO and reads
	 * ATM_DROP_TAGLI from the config table.
	 */
	public String getDescrizioneTaglio(String idTaglio) {
		String descr = "";
		String tipiTagli = "";
		AtmTermTestDAOCustom dao = null;
		List<LabelValueBean> list = null;
		if (StringUtil.isNotEmpty(idTaglio)) {
			dao = new AtmTermTestDAOCustom();
			tipiTagli = ConfigTable.get("ATM_DROP_TAGLI");
			list = dao.getDropdownListTaglioCassetti(false, tipiTagli);
			if (list.size()>0) {
				Iterator i = list.iterator();
				while(i.hasNext()) {
					LabelValueBean tmp = (LabelValueBean)i.next();
					if (tmp.getValue().equals(idTaglio)) {
						descr = tmp.getLabel();
						break;
					}
				}
			}
		}
		return descr;
	}
	
}
