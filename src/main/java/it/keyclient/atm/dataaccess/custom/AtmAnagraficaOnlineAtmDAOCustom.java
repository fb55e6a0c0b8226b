/*
 * Reads one row of the atm_anagrafica_online_atm view by ABI and branch code. It uses plain JDBC
 * on the Hibernate session's connection and maps the row to an AtmAnagraficaOnlineAtm whose
 * composite id holds every column. findByCodAbiAtm builds the SQL, narrowed by the DAO's host code
 * when one is set, executes it, and delegates the mapping of the first row to
 * convertFromResultSetToSingleAnagAtm. A missing row or any error surfaces as BusinessException,
 * and the finally block closes the statement and result set when they were opened.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtmDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtmId;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AtmAnagraficaOnlineAtmDAOCustom extends AtmAnagraficaOnlineAtmDAO {
	
	public AtmAnagraficaOnlineAtmDAOCustom() {
	}
	
	public AtmAnagraficaOnlineAtmDAOCustom(Utente ut ) {
		
		this.setUtente(ut);
		
	}
	
	
	/**
	 * Empty codes are rejected before any SQL runs; host filtering comes from getCodHost() on this
	 * DAO instance, not from the ut argument.
	 */
	public AtmAnagraficaOnlineAtm findByCodAbiAtm(String codAbi, String codAtm, Utente ut) throws InfrastructureException, BusinessException{
		
		PreparedStatement ps = null;
		ResultSet res = null;
		AtmAnagraficaOnlineAtm anagAtm = null;
		
		// Records whether the third placeholder was appended, so that the host code is bound only
		// when the SQL contains it.
		boolean condCodHost = false;

		try {
			
			if(StringUtil.isEmpty(codAbi))
				throw new BusinessException("Codice ABI inesistente");
			if(StringUtil.isEmpty(codAtm))
				throw new BusinessException("Codice ATM inesistente");
			
			logger.info("Select su vista atm_anagrafica_online_atm, parametri: codAbi="+codAbi+" codAtm="+codAtm);
			
			String sql = "select * from atm_anagrafica_online_atm where codabi = ? "
					+" AND codsportello = ?";
			
			//se e' impostato un codice host si ricercano solo gli atm di quell'host
			if (StringUtil.isNotEmpty(getCodHost())){

				condCodHost=true;
				sql+=" and ATM_TT_COD_HOST = ?";

			}
			
			// The statement runs on the JDBC connection of the current Hibernate session; only the
			// statement and result set are closed in this method.
			ps = HibernateSessionFactory.getSession().connection().prepareStatement(sql);
			// Parameters bind in SQL order: 1 is the ABI, 2 the branch code (codsportello), 3 the
			// host code only when condCodHost is set.
			ps.setString(1, codAbi);
			ps.setString(2, codAtm);					

			
			if(condCodHost)
				ps.setString(3, getCodHost());
			
			res = ps.executeQuery();
			
			if (res==null)
				throw new BusinessException("Nessun dato trovato");
			
			// Only the first row is mapped; further rows with the same ABI and branch are ignored.
			anagAtm = this.convertFromResultSetToSingleAnagAtm(res);
			
			// An empty result makes the mapper return null, which becomes the "Nessun dato
			// trovato" BusinessException.
			if (anagAtm==null)
				throw new BusinessException("Nessun dato trovato");
			
			// Closed early on success; the finally block closes them again and swallows any error
			// from that.
			res.close();
			ps.close();

			
		} catch (BusinessException e) {
			// Empty codes are replaced by "" only for the log text. Business errors keep their
			// message in the rethrown exception; the generic handler below logs the cause's
			// message but leaves it out of what it rethrows.
			if(StringUtil.isEmpty(codAtm))
				codAtm="";
			if(StringUtil.isEmpty(codAbi))
				codAbi="";
			logger.error("Impossibile risalire all'anagrafica ATM. Parametri: abi= "+codAbi+" atm="+codAtm+". Errore: "+e.getMessage());
			throw new BusinessException("Impossibile risalire all'anagrafica ATM. "+e.getMessage());
		} catch (Exception e) {
			if(StringUtil.isEmpty(codAtm))
				codAtm="";
			if(StringUtil.isEmpty(codAbi))
				codAbi="";
			logger.error("Impossibile risalire all'anagrafica ATM. Parametri: abi= "+codAbi+" atm="+codAtm+". Errore: "+e.getMessage());
			throw new BusinessException("Impossibile risalire all'anagrafica ATM.");
		} finally {
			try { if (res != null) res.close(); } catch (Exception e) {}
			try { if (ps != null) ps.close(); } catch (Exception e) {}
		}
		
		return anagAtm;
		
	}
	

	/**
	 * Advances the cursor once and copies that row's columns, by name, into a new id object; it
	 * returns null when there is no row. Because the null check sits inside the try, a null
	 * ResultSet and any SQL failure, such as a missing column, both surface as BusinessException
	 * with the same fixed message.
	 */
	public AtmAnagraficaOnlineAtm convertFromResultSetToSingleAnagAtm(ResultSet rs) throws BusinessException{
		
		AtmAnagraficaOnlineAtm anagAtm=null;
		
		try {
		
			if(rs==null)
				throw new BusinessException("Set di dati non valido");
			if(!rs.next())
				return null;

			anagAtm=new AtmAnagraficaOnlineAtm();
			
			AtmAnagraficaOnlineAtmId id = new AtmAnagraficaOnlineAtmId();
			id.setAbigruppo(rs.getString("ABIGRUPPO"));
			id.setAbilitgestfaro(rs.getString("ABILITGESTFARO"));
			id.setAbilversamento(rs.getString("ABILVERSAMENTO"));
			id.setAliasterminale(rs.getString("ALIASTERMINALE"));
			id.setCab(rs.getString("CAB"));
			id.setCap(rs.getString("CAP"));
			id.setCodabi(rs.getString("CODABI"));
			id.setCodazienda(rs.getString("CODAZIENDA"));
			id.setCodfiliale(rs.getString("CODFILIALE"));
			id.setCodsportello(rs.getString("CODSPORTELLO"));
			id.setCodstato(rs.getString("CODSTATO"));
			id.setCodterminale(rs.getString("CODTERMINALE"));
			id.setEmvchipattivo(rs.getString("EMVCHIPATTIVO"));
			id.setFornitoresw(rs.getString("FORNITORESW"));
			id.setIndirizzoatm(rs.getString("INDIRIZZOATM"));
			id.setLuname(rs.getString("LUNAME"));
			id.setMailreferente(rs.getString("MAILREFERENTE"));
			id.setMarca(rs.getString("MARCA"));
			id.setMatricola(rs.getString("MATRICOLA"));
			id.setModello(rs.getString("MODELLO"));
			id.setNotevigilanza(rs.getString("NOTEVIGILANZA"));
			id.setProvincia(rs.getString("PROVINCIA"));
			id.setRegione(rs.getString("REGIONE"));
			id.setLocalita(rs.getString("LOCALITA"));
			id.setSnaheader(rs.getString("SNAHEADER"));
			id.setSnaheaderrich(rs.getString("SNAHEADERRICH"));
			id.setSnaheadertrasm(rs.getString("SNAHEADERTRASM"));
			id.setTelreferente(rs.getString("TELREFERENTE"));
			// The two activity timestamps are read with getDate, while every other column is read
			// as a string.
			id.setTmstmpfineatt(rs.getDate("TMSTMPFINEATT"));
			id.setTmstmpinizioatt(rs.getDate("TMSTMPINIZIOATT"));
			id.setTnhostaddress(rs.getString("TNHOSTADDRESS"));
			id.setTnhostport(rs.getString("TNHOSTPORT"));
			id.setUsosportello(rs.getString("USOSPORTELLO"));
			id.setMatrTastiera(rs.getString("MATR_TASTIERA"));
			id.setDescUbi(rs.getString("DESC_UBI"));
			id.setWwsMonitoraggio(rs.getString("WWS_MONITORAGGIO"));
			id.setMappeVariabili(rs.getString("MAPPE_VARIABILI"));
			id.setCoupon(rs.getString("COUPON"));
			id.setPinChange(rs.getString("PIN_CHANGE"));

	        
	        anagAtm.setId(id);
			
		} catch (Exception e) {
			throw new BusinessException("Prossima riga, nel set di dati, inesistente");
		}
	
		return anagAtm;
		
			
	}

}
