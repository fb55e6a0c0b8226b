package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;

public class InvioOrdiniMailBl extends InvioOrdiniBl {

	/**
	 * Each call appends one message to this builder, and nothing in this class clears it.
	 */
	private StringBuilder messageBuilder; // contenuto

	/**
	 * Null stays null, and every other character is copied one by one, so no input can be escaped
	 * twice. Example: "A&B<1>" becomes "A&amp;B&lt;1&gt;".
	 */
	private static String escapeHtml(String testo) {
		if (testo == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(testo.length());
		for (int i = 0; i < testo.length(); i++) {
			char c = testo.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	
	/**
	 * Costruisce il messaggio in formato Html
	 * @param richiesta
	 */
	public boolean prepareMessageRichiestaEquens(AtmRichieste richiesta) throws BusinessException {

		// A new formatter on each call, since SimpleDateFormat is not thread-safe.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		
		try{

			// Dati Richiesta
			String codTipoLavRich = richiesta.getAtmRicCodTipolavoro();
		    TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
		    TaTipoLavoro tipLavRich = tipLavDAO.findById(codTipoLavRich);
		    AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			String statoRich = richDAO.decodeStatoRichiesta(richiesta.getAtmRicFStato());
			
			// Tipologia Subject
			String discAgenzia = ""; // Codice Agenzia o Codice Agenzia di riferimento (a seconda se ubi == A)
			// Needs the branch and its location type to be set. A null here ends in the catch
			// below.
			if(richiesta.getAtmTermTest().getAnStabi().getAtmTipoUbi().equals("A")){
				discAgenzia = "Codice Agenzia";
			}
			else{
				discAgenzia = "Codice Agenzia di riferimento";
			}
			
			// Dati Terminale
			String indirizzoAtm = "";
			if(richiesta.getAtmTermTest().getAnStabi() != null){								
				// Example: "Via Roma 1, 00100, Roma".
				indirizzoAtm = richiesta.getAtmTermTest().getAnStabi().getIndirizzo() + ", " + 
							   richiesta.getAtmTermTest().getAnStabi().getAnCap().getId().getCodCap() + ", " + 
							   richiesta.getAtmTermTest().getAnStabi().getAnCap().getId().getCodLocalita();				
			}
			String costruttoreAtm = "";
			if(richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null 
					&& StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr())){
				costruttoreAtm = richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
			}
				
			// Dati Accessori 
			Set<AtmTermTestAccessorio> accessoriAtm = richiesta.getAtmTermTest().getAtmTermTestAccessorios();
			String elencoAccessoriAtm = "";
			if(accessoriAtm != null){
				String aCapoTag = "<br />";
				
				String marca = ""; 
				String modello = "";
				String matricola = ""; 
				
				String rigaAcc = "";
								
				Iterator<AtmTermTestAccessorio> iteratoreAccTt = accessoriAtm.iterator();
				while(iteratoreAccTt.hasNext()){
													
					AtmTermTestAccessorio acc = iteratoreAccTt.next();
					
					// Only accessories with no uninstall date and state "I" are listed, and null
					// entries are skipped. A null state throws, which ends in the catch below.
					if(acc != null && acc.getAtmTtaDtDisinstall() == null && acc.getAtmTtaFStato().equals("I")){
						
						// Valori della riga precedente non riportati sulla riga corrente
						marca = "";
						matricola = "";
												
						// Marca
						if(acc.getAtmTaAccessorio().getMgCostruttore() != null){
							marca = escapeHtml(acc.getAtmTaAccessorio().getMgCostruttore().getDescr()) + " - ";
						}
						
						// Modello
						modello = escapeHtml(acc.getAtmTaAccessorio().getAtmAccDescr());
						
						// Matricola
						if(StringUtil.isNotEmpty(acc.getAtmTtaMatrAccessorio())){
							matricola = " - " + escapeHtml(acc.getAtmTtaMatrAccessorio());
						}					
						
						// Example: "Brand - Model - 123<br />". With no brand and no serial it is
						// just "Model<br />".
						rigaAcc = marca + modello + matricola + aCapoTag;
						
						elencoAccessoriAtm += rigaAcc;						
					}							
				}
			}
							
			// Riga 'Sostituzione Atm:'
			String modelloAtmSostituente = "";
			String marcaAtmSostituente = "";
			String atmSostituenteRich = "N/D";
			
			// Only work type "L" fills the replacement line; for any other type it stays "N/D".
			if(tipLavRich.getCodTipolavoro().equals("L")){
				AnRisorsa risorsaNewDef = new AtmRichiesteBl().getRisorsaFinale(richiesta);
				modelloAtmSostituente = risorsaNewDef.getDescr();
				if(risorsaNewDef.getMgCostruttore() != null){
					marcaAtmSostituente = risorsaNewDef.getMgCostruttore().getDescr() + " - ";
				}
				atmSostituenteRich = marcaAtmSostituente + modelloAtmSostituente;
				
				// An empty ricircolo flag gives "Senza" and any other value gives "Con", for
				// example "Brand - Model - Con ricircolo".
				atmSostituenteRich += " - "+ (StringUtil.isEmpty(richiesta.getAtmRicRicircolo()) ? "Senza" : "Con") + " ricircolo";
			} 
						
			// Codice Terminale Vtam
			String vtam = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtCodiceVtam())){
				vtam = richiesta.getAtmTermTest().getAtmTtCodiceVtam();
			}
			
			// Codice TNG
			String tng = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtCodTng())){
				tng = richiesta.getAtmTermTest().getAtmTtCodTng();
			}
			
			// Telecaricamento aggiornamenti
			String teleAgg = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtTeleAgg())){
				teleAgg = richiesta.getAtmTermTest().getAtmTtTeleAgg();
			}
			
			// Terminal ID
			String termId = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtTermid())){
				termId = richiesta.getAtmTermTest().getAtmTtTermid();
			}
			
			// ID Block
			String idBlock = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIdBlock())){
				idBlock = richiesta.getAtmTermTest().getAtmTtIdBlock();
			}
			
			// ID Number
			String idNumber = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtId())){
				idNumber = richiesta.getAtmTermTest().getAtmTtId();
			}

			// Ip Address
			String ipAddr = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpAddress())){
				ipAddr = richiesta.getAtmTermTest().getAtmTtIpAddress();
			}
			
			// Computer Name
            String computerName = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtComputerName())){
                computerName = richiesta.getAtmTermTest().getAtmTtComputerName();
            }

            // Ip Nat
            String ipNat = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpNat())){
                ipNat = richiesta.getAtmTermTest().getAtmTtIpNat();
            }
            
            // Auriga Key
            String aurigaKey = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtChiaveAuriga())){
                aurigaKey = richiesta.getAtmTermTest().getAtmTtChiaveAuriga();
            }

            // Gateway Address
            String gatewayAddr = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtGatewayAddress())){
                gatewayAddr = richiesta.getAtmTermTest().getAtmTtGatewayAddress();
            }
            
            // Ip Sfw Distrib
            String ipSfwDistrib = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpSfwDistrib())){
                ipSfwDistrib = richiesta.getAtmTermTest().getAtmTtIpSfwDistrib();
            }
        
            // Tipo Richiesta
            String tipoRich = "";
            // Only codes "N" and "L" have a label. Any other code leaves this empty, so the
            // subject gets an empty segment: "ACME - Bank -  - abi - atm".
            if(richiesta.getAtmRicCodTipolavoro().equals("N")){
                tipoRich = "Installazione ATM";    
            } else if(richiesta.getAtmRicCodTipolavoro().equals("L")){
                tipoRich = "Sostituzione ATM";
            }
            
			// Subject
            String ragSocBancaSubj = "";
			String codAbi = "";
			String codAtm = "";
			if(richiesta.getAtmTermTest() != null){
			    if(richiesta.getAtmTermTest().getId() != null){
			        codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
			        codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();
			    }
				
				if(richiesta.getAtmTermTest().getAnStabi() != null && 
				   richiesta.getAtmTermTest().getAnStabi().getAnCliente() != null){
				    ragSocBancaSubj = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();	
				}
		    }
			String subjectStr = "ACME - " + ragSocBancaSubj + " - " + tipoRich + " - " + codAbi + " - " + codAtm;
			// String.replace changes every occurrence of the token in the configured subject.
			String soggetto = AppConfig.EMAIL_EQUENS_SUBJECT.replace("$subjectrichiesta$", subjectStr);
            
			
			String matricola = "N/A";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtMatricolaAtm())){
				matricola = richiesta.getAtmTermTest().getAtmTtMatricolaAtm();
			}
			
			// Risorsa
			String descrRisorsa = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnRisorsa().getDescr())){
				descrRisorsa = richiesta.getAtmTermTest().getAnRisorsa().getDescr();
				
				// The ricircolo suffix is added only when the resource has a description.
				descrRisorsa += " - "+ (StringUtil.isEmpty(richiesta.getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
			}
			
			// Ragione Sociale
			String ragSocBanca = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc())){
				ragSocBanca = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
			}
			
			// Ubicazione ATM
			String insegnaUbi = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getInsegna())){
				insegnaUbi = richiesta.getAtmTermTest().getAnStabi().getInsegna();
			}
			
			// Codice Agenzia
			String codFiliale = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getCodFiliale())){
				codFiliale = richiesta.getAtmTermTest().getAnStabi().getCodFiliale();
			}
			
			// Numero Richiesta
			String numeroRich = "";
			if(richiesta.getId().getAtmRicNumero() != null){
				numeroRich = richiesta.getId().getAtmRicNumero().toString();
			}
			
			// Each replace scans the whole text, including values already put in. A value holding
			// a later token such as "$vtam$" is replaced as well, so the order of this chain
			// matters.
			messageBuilder.append(
					AppConfig.EMAIL_EQUENS_CONTENT  
					.replace("$title$", escapeHtml(StringUtil.nvl(soggetto,"")))					
					.replace("$abi$",escapeHtml(richiesta.getAtmTermTest().getId().getAtmTtAbi()))
					.replace("$atmCod$",escapeHtml(richiesta.getAtmTermTest().getId().getAtmTtCodAtm())) 
					.replace("$risorsa$", escapeHtml(StringUtil.nvl(descrRisorsa,"")))
					.replace("$matrAtm$", escapeHtml(StringUtil.nvl(matricola,"")))
					.replace("$costruttore$", escapeHtml(StringUtil.nvl(costruttoreAtm,"")))
					.replace("$accessoriAtm$", StringUtil.nvl(elencoAccessoriAtm,""))
					.replace("$ragSoc$", escapeHtml(StringUtil.nvl(ragSocBanca,""))) 
					.replace("$ubiAtm$", escapeHtml(StringUtil.nvl(insegnaUbi,""))) 
					.replace("$discAgenzia$", escapeHtml(StringUtil.nvl(discAgenzia,"")))
					.replace("$codAgenzia$", escapeHtml(StringUtil.nvl(codFiliale,"")))
					.replace("$indirizzo$", escapeHtml(StringUtil.nvl(indirizzoAtm,"")))
					.replace("$numRich$", numeroRich) 
					.replace("$tipoRich$", escapeHtml(tipLavRich.getDescr())) 
					.replace("$dtRichiesta$", fmt.format(richiesta.getAtmRicDtIns()))
					.replace("$statoRich$", escapeHtml(StringUtil.nvl(statoRich,""))) 
					.replace("$atmSost$", escapeHtml(atmSostituenteRich))
					.replace("$noteRich$",getNoteAccessoriRich(richiesta))
					.replace("$vtam$", escapeHtml(StringUtil.nvl(vtam,"")))
					.replace("$tng$", escapeHtml(tng))
					.replace("$teleAgg$", escapeHtml(StringUtil.nvl(teleAgg,"")))
					.replace("$termId$", escapeHtml(termId))
					.replace("$ipAddr$", escapeHtml(StringUtil.nvl(ipAddr,"")))
					.replace("$idBlock$", escapeHtml(StringUtil.nvl(idBlock,"")))
					.replace("$idNumber$", escapeHtml(StringUtil.nvl(idNumber,"")))
					.replace("$computerName$", escapeHtml(StringUtil.nvl(computerName,"")))
					.replace("$ipNat$", escapeHtml(StringUtil.nvl(ipNat,"")))
					.replace("$aurigaKey$", escapeHtml(StringUtil.nvl(aurigaKey,"")))
					.replace("$gatewayAddr$", escapeHtml(StringUtil.nvl(gatewayAddr,"")))
					.replace("$ipSfwDistrib$", escapeHtml(StringUtil.nvl(ipSfwDistrib,"")))
			);								
			
			// Only true is ever returned; any failure throws instead.
			return true;
		}
		catch(Exception e){
			// Every exception, including nulls met while walking the request graph, is logged with
			// its cause. The caller gets a BusinessException carrying only this message.
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);			
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}			
					
	}

	
}
