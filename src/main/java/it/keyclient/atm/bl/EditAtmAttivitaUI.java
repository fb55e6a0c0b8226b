/*
 * Decides which actions a page may offer for an activity, based on its state code and on its work
 * type's generic flag, where "S" marks a generic type. Each check reads only the activity passed
 * in and changes nothing.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.util.StringUtil;

	/***
	 * Classe che racchiude la logica relativa a cosa è possibile fare in pagina
	 *
	 */
	public class EditAtmAttivitaUI {
		
		/**
		 * Attivita' eliminabile solo se in stato "0"
		 */
		public boolean isAttivitaEliminabile(AtmAttivita attivita )
		{	
			if (attivita.getAtmAttStato().equals("0")) return true;
			return false;
		}
		
		/**
		 * Blocking is refused only for states 3, 4 and 6. Any other state, including an
		 * unrecognised code, is allowed.
		 */
		public boolean isAttivitaBloccabile(AtmAttivita attivita)
		{
			if (attivita.getAtmAttStato().equals("3")) return false;
			if (attivita.getAtmAttStato().equals("4")) return false;
			if (attivita.getAtmAttStato().equals("6")) return false;
			return true;
		}
		
		public boolean isAttivitaEvadibile(AtmAttivita attivita)
		{
			if (attivita==null) return false;
			TaTipoLavoro tipoLav = attivita.getTaTipoLavoro();
			boolean fGenerica = false;
			if( StringUtil.isNotEmpty(tipoLav.getAtmFGenerica()) && tipoLav.getAtmFGenerica().equals("S")) {
				fGenerica =true;
			}
			
			// A generic activity can be completed only in state 0, the same state in which it can
			// be deleted. Other activities can be completed only in states 1, 2 or 6.
			if (fGenerica){
				if (attivita.getAtmAttStato().equals("0")) return true;
				else return false;
			}
			
			if (attivita.getAtmAttStato().equals("1")) return true;
			if (attivita.getAtmAttStato().equals("2")) return true;
			if (attivita.getAtmAttStato().equals("6")) return true;
			return false;
		}

		public boolean isAttivitaNotificabile(AtmAttivita attivita)
		{
			if (attivita==null) return false;
			TaTipoLavoro tipoLav = attivita.getTaTipoLavoro();
			// Only a generic flag of "S" prevents notification. An empty flag counts as
			// non-generic, so the activity can be notified.
			if( StringUtil.isNotEmpty(tipoLav.getAtmFGenerica())) {
				if( tipoLav.getAtmFGenerica().equals("S") ){
					return false;
				}
				else return true;
			} 
		return true;
		}
		
		public boolean isAttivitaNonSignificativa(AtmAttivita attivita)
		{	
			// A null activity counts as non-significant, whereas the null checks above return
			// false.
			if (attivita==null) return true;
			
			if( StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmFGenerica()) ) {
				if( attivita.getTaTipoLavoro().getAtmFGenerica().equals("S") ){
					return true;
				}
			} 
			
			// A non-generic type with no next state is also non-significant. For example, flag "N"
			// with an empty next state returns true.
			if (StringUtil.isEmpty(attivita.getTaTipoLavoro().getAtmStatoSucc())){
				return true;
			}
		
		
			return false;
		}
		
	}
