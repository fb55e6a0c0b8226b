/*
 * Data access for work types (TaTipoLavoro), extending the generated DAO with queries that select
 * types by target, context and maintenance flag, and nearly all of these queries drop types
 * flagged disabled. Some results become labelled dropdown entries, either through the inherited
 * getDropDownList or through the two builders that prefix each label with its kind.
 * findByFormPaged serves the list form with optional filters, a checked sort and pagination. The
 * check methods report whether open orders, activities or requests still use a type, and two
 * pkg_atm stored procedures check tables without foreign keys and remove malfunction associations.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.keyclient.atm.web.struts.forms.ListAtmTaTipoLavoroForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class TaTipoLavoroDAOCustom extends TaTipoLavoroDAO {

	/**
	 * Entity property name of the work type code, the same name used in the HQL strings below;
	 * findByCodTipoLavoro passes it to findByProperty.
	 */
	public static final String COD_TIPO_LAVORO = "codTipolavoro";

	/**
	 * Options are labelled through getDescr and valued through getCodTipolavoro. The any-option
	 * slot starts with a blank label and value; when codTipoLavoro is non-null, it carries that
	 * code as its value and attivita as its label, and a null code keeps both blank.
	 */
	public DropDownListOptions getDropDownListOptionsEdit(String codTipoLavoro, String attivita) {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        //qualsiasi
        options.setOpzioneQualsiasiValue( "" );
        options.setOpzioneQualsiasiLabel( "" );
        if (codTipoLavoro != null) {
        	options.setOpzioneQualsiasiValue(codTipoLavoro);
        	options.setOpzioneQualsiasiLabel(attivita);
        }
        return options;
	}

	/**
	 * The any-option is labelled "Qualsiasi" with an empty value; getDropDownListOptionsDefault
	 * builds an identically configured object.
	 */
	public DropDownListOptions getDropDownListOptionsQualsiasi() {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        //qualsiasi
        options.setOpzioneQualsiasiValue( "" );
        options.setOpzioneQualsiasiLabel( "Qualsiasi" );
        return options;
	}

	/**
	 * No any-option value or label is set here; getDropDownListNoOptions builds the same object.
	 */
	public DropDownListOptions getDropDownListOptionsEmpty() {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        return options;
	}

	public DropDownListOptions getDropDownListNoOptions() {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        return options;
	}
	
	public DropDownListOptions getDropDownListOptionsDefault() {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        //qualsiasi
        options.setOpzioneQualsiasiValue( "" );
        options.setOpzioneQualsiasiLabel( "Qualsiasi" );
        return options;
	}

	/**
	 * Both the label and the value of the any-option are blank, unlike the "Qualsiasi" variants.
	 */
	public DropDownListOptions getDropDownListOptionsVuoto() {
        DropDownListOptions options = new DropDownListOptions( new TaTipoLavoro(), "getDescr", "getCodTipolavoro" );
        //qualsiasi
        options.setOpzioneQualsiasiValue( "" );
        options.setOpzioneQualsiasiLabel( "" );
        return options;
	}
	
	/**
	 * codTipolavoro is the id passed to findById below, so matching it against "N" yields at most
	 * the one type with that code.
	 */
	public List<TaTipoLavoro> getTipiLavoroInstallazioneAtm() throws InfrastructureException {
		return find("from TaTipoLavoro where codTipolavoro = ?", new Object[] {"N"});
	}
	
	public List<TaTipoLavoro> getTipiLavoroCodServAtm() throws InfrastructureException {
		// No target filter is applied, so this returns every non-disabled type of both targets,
		// ordered by maintenance flag, then context, then description. SQL "!=" is never true for
		// NULL, so types whose atmFDisabilitato is null are left out too, here and wherever this
		// class compares that flag with "!=".
		return find("from TaTipoLavoro where atmFDisabilitato != ? order by FManutenzione,atmFContesto,descr ASC ", new Object[] { "S" });
	}


	/**
	 * Parameters bind in order: target "S", not disabled, then context "N" or (maintenance "S"
	 * with context "A"). getTipiLavoroAccAttivitaManutenzione runs the same query with target "N".
	 */
	public List<TaTipoLavoro> getTipiLavoroAtmAttivitaManutenzione() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ? and ((atmFContesto = ?) OR ( (FManutenzione = ?) AND (atmFContesto = ?) ) ) order by FManutenzione,descr ASC", new Object[] { "S", "S", "N", "S", "A"});
	}

	public List<TaTipoLavoro> getTipiLavoroAtm() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ? order by FManutenzione,atmFContesto,descr ASC ", new Object[] { "S", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAtmNoAssist() throws InfrastructureException {
		// Returns ATM types without the maintenance flag whose context is anything but "A". A null
		// context also fails the "!=" test and is excluded. The result is unsorted.
		return find("from TaTipoLavoro where atmTarget = ? and FManutenzione = ? and atmFContesto != ? and atmFDisabilitato != ?", new Object[] { "S", "N", "A", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAtmAssist() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and FManutenzione = ? and atmFContesto = ? and atmFDisabilitato != ? order by descr ASC", new Object[] { "S", "S", "A", "S" });
	}

	/**
	 * Returns maintenance types of any context, whereas getTipiLavoroAtmAssist also requires
	 * context "A". The result is a raw List.
	 */
	public List getTipiLavoroAtmPerMalfunzioni() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ? and FManutenzione = ? order by descr", new Object[] { "S", "S", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAccAssist() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and FManutenzione = ? and atmFContesto = ? and atmFDisabilitato != ? order by descr ASC", new Object[] { "N", "S", "A", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAccNoAssist() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and FManutenzione = ? and atmFContesto != ? and atmFDisabilitato != ?", new Object[] { "N", "N", "A", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAcc() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ?", new Object[] { "N", "S" });
	}

	public List<TaTipoLavoro> getTipiLavoroAccAttivitaManutenzione() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ? and ((atmFContesto = ?) OR ( (FManutenzione = ?) AND (atmFContesto = ?) ) ) order by FManutenzione,descr ASC", new Object[] { "N", "S", "N", "S", "A"});
	}

	public List getTipiLavoroAccPerMalfunzioni() throws InfrastructureException {
		return find("from TaTipoLavoro where atmTarget = ? and atmFDisabilitato != ? and FManutenzione = ? order by descr", new Object[] { "N", "S", "S" });
	}

	/**
	 * Returns assistance maintenance types of either target, "N" or "S". The maintenance flag is a
	 * literal in the HQL, while the other values bind in order. The list is passed through the
	 * inherited getDropDownList.
	 */
	public List<?> getDropDownTipiLavoroAssistenzaAtmAcc() throws InfrastructureException {
		List<?> risultati = find("from TaTipoLavoro where FManutenzione='S' and atmFContesto = ? and atmFDisabilitato != ? and (atmTarget = ? OR atmTarget = ?) order by descr ASC", new Object[] { "A", "S" , "N", "S"});
		return getDropDownList(risultati);
	}

	public List<?> getDropDownTipiLavoroAssistenzaAtm() throws InfrastructureException {
		List<?> risultati = getTipiLavoroAtmAssist();
		return getDropDownList(risultati);
	}

	public List<?> getDropDownTipiLavoroAssistenzaAcc() throws InfrastructureException {
		List<?> risultati = getTipiLavoroAccAssist();
		return getDropDownList(risultati);
	}

	/**
	 * Returns non-disabled types of one context across both targets, sorted by description; the
	 * built HQL is logged at debug level before it runs.
	 */
	public List<TaTipoLavoro> getTipiLavoroRichiesteAttivita(String codContesto) throws InfrastructureException {
		HQLBuilder q = null;
		q = new HQLBuilder("select a from TaTipoLavoro a");
		q.append("a.atmFContesto = ?", codContesto);
		q.append("a.atmFDisabilitato != ?", "S");
		q.order("a.descr", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		return query.list();
	}

	public List<TaTipoLavoro> getTipiLavoroRichieste(String target, String contesto) throws InfrastructureException {
		HQLBuilder q = null;
		q = new HQLBuilder("select a from TaTipoLavoro a");
		q.append("a.atmFContesto = ?", contesto);
		q.append("a.atmTarget = ?", target);
		q.append("a.atmFDisabilitato != ?", "S");
		q.order("a.descr", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		return query.list();
	}

	/**
	 * uniqueResult expects at most one row for the code, and Hibernate throws if several match;
	 * the matching type's description is returned.
	 */
	public String decodeTipoLavoro(String codTipoLavoro) {
		HQLBuilder q = null;
		q = new HQLBuilder("select a from TaTipoLavoro a");
		q.append("a.codTipolavoro = ?", codTipoLavoro);
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		TaTipoLavoro risultato = (TaTipoLavoro)query.uniqueResult();
		return risultato.getDescr();
	}

	public List getDropDownAllTipiLavoroServAtm() throws InfrastructureException {
		List risultati = find("from TaTipoLavoro where atmFDisabilitato != ? order by descr", new Object[] { "S" });
		return getDropDownList(risultati);
	}

	/**
	 * For target "N", returns accessory types of the context followed by ATM types of the same
	 * context that are generic or have no following state. Any other target adds no target filter,
	 * so types of both targets in that context come back without the extra list. Example:
	 * targetLavoro "N" with contestoLavoro "N" gives accessory types with context "N", then ATM
	 * types with context "N" whose atmStatoSucc is null or whose atmFGenerica is "S".
	 */
	public List getTipiLavoroByTargetAndContesto(String targetLavoro, String contestoLavoro) throws InfrastructureException {

		HQLBuilder q = null;
		q = new HQLBuilder("select a from TaTipoLavoro a");
		if (targetLavoro.equals("N")) //nel caso di accessori aggiungiamo alla lista di tipi lavoro da estrarre quelli generici e non significativi
			q.append("a.atmTarget = ?", targetLavoro);
		q.append("a.atmFContesto = ?", contestoLavoro);
		q.append("a.atmFDisabilitato != ?", "S");
		q.order("a.descr", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);

		// Selects ATM types ("S") of this context that either lack a following state or are
		// flagged generic.
		List<TaTipoLavoro> tipiLavGenericiNonSignific = find("from TaTipoLavoro a where a.atmFContesto = ? and atmFDisabilitato != ? and a.atmTarget = ? and ((a.atmStatoSucc IS NULL) OR (a.atmFGenerica = ?)) ", new Object[] { contestoLavoro, "S", "S", "S" });
		List tipiLav = query.list();
		// The extras are appended, in their own query order, after the accessory types in the list
		// returned by query.list().
		if (targetLavoro.equals("N")) {
			if (tipiLav != null) {
				if (tipiLavGenericiNonSignific != null) {
					Iterator iterator = tipiLavGenericiNonSignific.iterator();
					while (iterator.hasNext()) {
						TaTipoLavoro tipoLav = (TaTipoLavoro) iterator.next();
						tipiLav.add (tipoLav);
					}
				}
				return tipiLav;
			} else {
				return tipiLavGenericiNonSignific;
			}
		}
		return tipiLav;
	}

	/**
	 * Builds LabelValueBean entries, optionally headed by an any-entry whose label is "Qualsiasi"
	 * or blank and whose value is empty; a null list yields just that head. Maintenance types are
	 * prefixed "[Manutenzione] " and non-maintenance types with context "N" are prefixed
	 * "[Attivita] ", while non-maintenance types with context "S" are left out. Example:
	 * FManutenzione "S" with descr "Guasto" becomes label "[Manutenzione] Guasto", valued by its
	 * code.
	 */
	public ArrayList getDropTipiLavoroAttivitaManutenzione(List<TaTipoLavoro> tipiLavoro, boolean opzioneQualsiasi, boolean qualsiasiConTesto) {

		ArrayList dropdown= new ArrayList();
		TaTipoLavoro tipoLav = null;
		Iterator iteratoreTipiLav;
		// The skip flag is set while a type is checked and reset after it, so skipping one type
		// never hides the next.
		boolean nonAggiungere = false;

		if (opzioneQualsiasi == true) {
			if (qualsiasiConTesto)
				dropdown.add(new LabelValueBean("Qualsiasi", ""));
			else
				dropdown.add(new LabelValueBean("", ""));
		}

		if (tipiLavoro == null)
			return dropdown;
		else {
			iteratoreTipiLav = tipiLavoro.iterator();
			while (iteratoreTipiLav.hasNext()) {

				tipoLav = (TaTipoLavoro) iteratoreTipiLav.next();

				String descr = "";
				String cod = "";

				if ( StringUtil.isNotEmpty(tipoLav.getAtmFContesto()) ) {
					if (tipoLav.getFManutenzione().equals("N")) {
						if (tipoLav.getAtmFContesto().equals("N")) {
							descr="[Attivita] "+ tipoLav.getDescr();
							cod=tipoLav.getCodTipolavoro();
						}
						else if (tipoLav.getAtmFContesto().equals("S")) {
							nonAggiungere = true;
						}
					} else {
						descr="[Manutenzione] "+ tipoLav.getDescr();
						cod=tipoLav.getCodTipolavoro();
					}
				} else {
					// When the context is empty or null, "A".equals cannot match, so these types
					// always end up skipped.
					if (tipoLav.getFManutenzione().equals("S") && "A".equals(tipoLav.getAtmFContesto()))  {
						descr="[Manutenzione] "+ tipoLav.getDescr();
						cod=tipoLav.getCodTipolavoro();
					}
					else
						nonAggiungere = true;
				}

				if (nonAggiungere == false)
					dropdown.add(new LabelValueBean(descr,cod));
				else
					nonAggiungere = false;
			}
		}
		return dropdown;
	}

	/**
	 * Works like getDropTipiLavoroAttivitaManutenzione, except that types with context "S" are
	 * kept with a "[Richiesta] " prefix, and the maintenance prefix requires FManutenzione to be
	 * exactly "S".
	 */
	public ArrayList getDropTipiLavoroAttivitaRichMan(List<TaTipoLavoro> tipiLavoro, boolean opzioneQualsiasi, boolean qualsiasiConTesto) {

		ArrayList dropdown= new ArrayList();
		TaTipoLavoro tipoLav = null;
		Iterator iteratoreTipiLav;
		boolean nonAggiungere = false;

		if (opzioneQualsiasi == true) {
			if (qualsiasiConTesto)
				dropdown.add(new LabelValueBean("Qualsiasi", ""));
			else
				dropdown.add(new LabelValueBean("", ""));
		}

		if (tipiLavoro == null)
			return dropdown;
		else {
			iteratoreTipiLav = tipiLavoro.iterator();
			while (iteratoreTipiLav.hasNext()) {

				tipoLav = (TaTipoLavoro) iteratoreTipiLav.next();

				String descr = "";
				String cod = "";

				if ( StringUtil.isNotEmpty(tipoLav.getAtmFContesto()) ) {
					if (tipoLav.getFManutenzione().equals("N")) {
						if (tipoLav.getAtmFContesto().equals("N")) {
							descr="[Attivita] "+ tipoLav.getDescr();
							cod=tipoLav.getCodTipolavoro();
						}
						else if (tipoLav.getAtmFContesto().equals("S")) {
							descr="[Richiesta] "+ tipoLav.getDescr();
							cod=tipoLav.getCodTipolavoro();
						}
					} else if (tipoLav.getFManutenzione().equals("S")) {
						descr="[Manutenzione] "+ tipoLav.getDescr();
						cod=tipoLav.getCodTipolavoro();
					}
				} else {
					if (tipoLav.getFManutenzione().equals("S") && "A".equals(tipoLav.getAtmFContesto()))  {
						descr="[Manutenzione] "+ tipoLav.getDescr();
						cod=tipoLav.getCodTipolavoro();
					}
					else
						nonAggiungere = true;
				}

				if (nonAggiungere == false)
					dropdown.add(new LabelValueBean(descr,cod));
				else
					nonAggiungere = false;
			}
		}
		return dropdown;
	}

    /**
     * Returns true only when the code is non-empty, findById finds the type, and its atmTarget is
     * "N"; every other case returns false.
     */
    public boolean isTipoLavoroAcc(String codTipoLavoro) {

    	if ( StringUtil.isEmpty(codTipoLavoro) )
    		return false;

    	TaTipoLavoro tipoLav = findById(codTipoLavoro);

        if (tipoLav == null)
        	return false;

		if ( StringUtil.isNotEmpty(tipoLav.getAtmTarget())) {
			if (tipoLav.getAtmTarget().equals("N"))
				return true;
			else
				return false;
		}
		else
			return false;
    }

	/**
	 * Target codes as the queries use them in atmTarget: "S" is labelled ATM and "N" is labelled
	 * Accessori.
	 */
	public List<LabelValueBean> getDropDownTargets() {

		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean("ATM",  "S"));
		list.add(new LabelValueBean("Accessori", "N"));

		return list;
	}

	public List<LabelValueBean> getDropDownTargetsWithNull() {

		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean( "", ""));
		list.add(new LabelValueBean("ATM",  "S"));
		list.add(new LabelValueBean("Accessori", "N"));

		return list;
	}


	/**
	 * Context codes as matched against atmFContesto: "N" for activities, "S" for requests and "A"
	 * for assistance.
	 */
	public List<LabelValueBean> getDropDownContesto() {

		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean("Attivita'", "N"));
		list.add(new LabelValueBean("Richieste",  "S"));
		list.add(new LabelValueBean("Assistenze", "A"));

		return list;
	}

	/**
	 * The form is cast to ListAtmTaTipoLavoroForm, so any other form type fails with
	 * ClassCastException. Each non-empty form field adds one condition and an empty field adds
	 * none; the description filter goes through appendLike against upper(a.descr).
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination ) throws InfrastructureException {

		ListAtmTaTipoLavoroForm f = (ListAtmTaTipoLavoroForm)form;


		HQLBuilder q = null;
		q = new HQLBuilder("from TaTipoLavoro a");

	    if( StringUtil.isNotEmpty( f.getTipoLavForm() ) )
	        q.appendLike( "upper(a.descr) like ? ", f.getTipoLavForm() );

	    String contesto = f.getContestoForm();
    	if ( StringUtil.isNotEmpty(contesto) ) {
	    
	    // Context "N" also enables the generic and significance filters. "S" filters on requests,
	    // and any other non-empty value falls through to "A".
	    if (contesto.equals("N")) {
            q.append( "a.atmFContesto = ?", "N" );
            
	        if( StringUtil.isNotEmpty( f.getGenericaForm() ) )
		    		q.append( "a.atmFGenerica = ?", f.getGenericaForm());

		    // A work type is non-significant when it has no following state (AtmAttivitaBL).
		    if( StringUtil.isNotEmpty( f.getSignificForm() ) )
		    		q.append( "S".equals(f.getSignificForm()) ? "a.atmStatoSucc is not null" : "a.atmStatoSucc is null" );
	        }
	    else if (contesto.equals("S"))
        	q.append( "a.atmFContesto = ?", "S" );
        else 
	        q.append( "a.atmFContesto = ?", "A" );   
	    }

	    

	    if( StringUtil.isNotEmpty( f.getTargetForm() ) )
	    		q.append( "a.atmTarget = ?", f.getTargetForm() );

	    if( StringUtil.isNotEmpty( f.getManutenzioneForm() ) )
	    		q.append( "a.FManutenzione = ?", f.getManutenzioneForm() );

	    String orderBy = f.getOrderBy();
	    // Only identifier-like text such as "a.descr" is accepted as the sort column from the
	    // form; anything else, null included, reverts to the code column.
	    if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*"))
	    	orderBy = "a.codTipolavoro";
	    // Any direction other than "desc" in any case, null included, becomes "asc".
	    String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
	    // The code is appended as a second sort key, so rows with equal sort values keep a fixed
	    // order across pages. Example: orderBy "a.descr" with orderDir "DESC" gives "a.descr desc,
	    // a.codTipolavoro ".
	    String filtro = orderBy + " " + orderDir +  ", a.codTipolavoro ";
	    q.order(filtro, orderDir);

        logger.debug( q.toString() );

        Query query = prepareHQL(q);

        // The pagination object is applied to the query with the current session and the builder's
        // positional parameters, and that same object is returned.
        pagination.applyFilter( query, this.getSession(), q.getParams() );

        return pagination;

	}

	/**
	 * Calls pkg_atm.check_entities_fk_tipi_lavoro with parameter 1 as a VARCHAR output, also given
	 * an empty input, and parameter 2 as the code; it returns true only when the output is "S". An
	 * empty code throws before any statement is opened. Any failure inside the call, including a
	 * null output reaching res.equals, is logged and rethrown as one generic BusinessException,
	 * and the statement is closed in finally.
	 */
	public boolean checkEntitiesWithoutFK(String codTipoLavoro) throws BusinessException {
		
		Logger log = Logger.getLogger( "it.keyclient.atm" );
		log.debug("START - TaTipoLavoroDAOCustom.checkEntitiesWithoutFK");

		/*
		* Controlla tramite procedura se il tipo lavoro è ancora usato da tabelle
		* che non hanno vincoli di chiave esterna su TA_TIPO_LAVORO.
		*/

		if (StringUtil.isEmpty(codTipoLavoro)) 
			throw new BusinessException("Codice tipo lavoro non valorizzato");

		CallableStatement cstmt = null;

		try {

			cstmt = getStmtForSPCall("pkg_atm.check_entities_fk_tipi_lavoro", 2 );

			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1, "");
			cstmt.setString(2, codTipoLavoro);

			cstmt.execute();

			String res = cstmt.getString(1);
	
			if ( res.equals("S")  )
			{
				log.debug("END - TaTipoLavoroDAOCustom.checkEntitiesWithoutFK");
				return true;
			}
			else
			{
				log.debug("END - TaTipoLavoroDAOCustom.checkEntitiesWithoutFK");
				return false;
			}
		} catch (Exception e) {
			log.error("TaTipoLavoroDAOCustom.checkEntitiesWithoutFK ERROR: " + e.getMessage());
			throw new BusinessException ("Errore nella chiamata a procedura di verifica dipendenze tipo lavoro"); 
		} finally {
			if (cstmt != null) {
				try {
					closeStmt(cstmt);
				} catch (Exception e) {
					log.error("TaTipoLavoroDAOCustom.checkEntitiesWithoutFK ERROR: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Returns true when at least one assistance order uses this non-disabled type, its state is
	 * neither "40" nor "30", and its blocking cause differs from Database.COD_CAUSALE_CANCLOGICA.
	 * Dotted paths such as a.anCausbloc.codBlocco are implicit inner joins in HQL, so orders
	 * without a blocking cause are never counted. An empty code throws BusinessException.
	 */
	public boolean checkOrdAssInCorso(String codTipoLavoro) throws BusinessException {

		if (StringUtil.isEmpty(codTipoLavoro)) {
			throw new BusinessException("Impossibile risalire al tipo lavoro");
		}
		
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmOrdineAssistenza a");
		q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro);	
		q.append("a.taTipoLavoro.atmFDisabilitato != ?", "S");
		q.append("a.statoOrdine != ?", "40");
		q.append("a.statoOrdine != ?", "30");
		q.append("a.anCausbloc.codBlocco != ?", new Long(Database.COD_CAUSALE_CANCLOGICA));
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		List<AtmOrdineAssistenza> ordini = (List<AtmOrdineAssistenza>)query.list();
		return ( (ordini != null) && (ordini.size() > 0) );	
	}

	/**
	 * Runs the same check on activities, excluding atmAttStato "3" and "4"; the implicit join
	 * likewise drops activities that have no blocking cause.
	 */
	public boolean checkAttivitaInCorso(String codTipoLavoro) throws BusinessException {

		if (StringUtil.isEmpty(codTipoLavoro)) {
			throw new BusinessException("Impossibile risalire al tipo lavoro");
		}
		
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmAttivita a");
		q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro);	
		q.append("a.atmAttStato != ?", "3");
		q.append("a.taTipoLavoro.atmFDisabilitato != ?", "S");
		q.append("a.atmAttStato != ?", "4");
		q.append("a.anCausbloc.codBlocco != ?", new Long(Database.COD_CAUSALE_CANCLOGICA));
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		List<AtmAttivita> att = (List<AtmAttivita>)query.list();
		return ( (att != null) && (att.size() > 0) );	
	}

	/**
	 * Runs the same check on requests, excluding atmRicFStato "30" and "40". The code is matched
	 * on the atmRicCodTipolavoro column, while the disabled flag is read through the taTipoLavoro
	 * association.
	 */
	public boolean checkRichiesteInCorso(String codTipoLavoro) throws BusinessException {

		if (StringUtil.isEmpty(codTipoLavoro)) {
			throw new BusinessException("Impossibile risalire al tipo lavoro");
		}
		
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmRichieste a");
		q.append("a.atmRicCodTipolavoro = ?", codTipoLavoro);	
		q.append("a.atmRicFStato != ?", "30");
		q.append("a.taTipoLavoro.atmFDisabilitato != ?", "S");
		q.append("a.atmRicFStato != ?", "40");
		q.append("a.anCausbloc.codBlocco != ?", new Long(Database.COD_CAUSALE_CANCLOGICA));
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		List<AtmRichieste> rich = (List<AtmRichieste>)query.list();
		return ( (rich != null) && (rich.size() > 0) );	
	}

	/**
	 * Calls pkg_atm.togli_associazione_tiplav_malf for the code and succeeds only when the output
	 * is "S". A null or empty output, and any other value, throw BusinessException inside the try;
	 * the first catch logs it and rethrows with the message prefixed, and any other exception
	 * becomes a generic message. The BusinessException catch must stay ahead of catch (Exception),
	 * which Java requires, and a failure while closing the statement is only logged.
	 */
	public void cancellaAssociazioniMalfunzioni (String codTipoLavoro) throws BusinessException {

		String res = "";

		CallableStatement cstmt = null;

		try {

			cstmt = getStmtForSPCall("pkg_atm.togli_associazione_tiplav_malf", 2 );

            cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1, "");
            cstmt.setString(2, codTipoLavoro);

			logger.info("Chiamata procedura pkg_atm.togli_associazione_tiplav_malf, parametri: codTipoLavoro=" + codTipoLavoro);

            cstmt.execute();

            res = cstmt.getString(1);

			if (! StringUtil.isNotEmpty(res)) {
				throw new BusinessException ("Risultato ottenuto nullo."); 
			}

			if ( ! res.equals("S")  ) {

				throw new BusinessException ("Impossibile portare a termine l'operazione, errore nella procedura."); 

			} 

		} catch (BusinessException exc) {
			logger.fatal("Impossibile cancellare associazioni tipo lavoro - malfunzioni. " + exc.getMessage(), exc);
			throw new BusinessException ("Impossibile cancellare associazioni tipo lavoro - malfunzioni. " + exc.getMessage()); 

		} catch (Exception exc) {
			logger.fatal("Impossibile cancellare associazioni tipo lavoro - malfunzioni. " + exc.getMessage(), exc);
			throw new BusinessException ("Impossibile cancellare associazioni tipo lavoro - malfunzioni. Errore generico."); 


		} finally {
			if (cstmt != null) {
				try {
					closeStmt(cstmt);
				} catch (Exception exc) {
					logger.error("Errore chiusura statement: " + exc.getMessage(), exc);
				}
			}
		}

	}

	/**
	 * Returns the first type whose code property equals the argument, found through findByProperty
	 * with COD_TIPO_LAVORO.
	 */
	public Object findByCodTipoLavoro(Object codLavoro) {

		return findByProperty(COD_TIPO_LAVORO, codLavoro).get(0);

	}



}
