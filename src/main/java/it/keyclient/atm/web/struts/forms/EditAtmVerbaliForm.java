/*
 * Builds an editable view of one ATM request for a Struts page. `fromPojo` first copies same-named
 * properties from an `AtmRichieste` with `BeanUtils` and stamps today's date. It then overrides
 * the resource, release, device and serial fields from either the request's final resource (work
 * type "L") or the linked terminal. Finally it loads accessory rows into parallel string arrays,
 * one index per row. `getAccessoriAtm` and `getAccessoriRichieste` rebuild `Accessori` beans from
 * those arrays index by index, so they rely on the arrays `fromPojo` allocated together.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.bl.AtmVerbaleBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.util.beans.Accessori;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAtmVerbaliForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = -4730160067157007512L;

	private String codSoluzione;
	private String codCostruttore;
	private String codAbi;
	private String codAtm;
	private String codCab;
	private String ragSocCliente;
	private String ragSocStabi;
	private String codTipoUbicazione;
	private String codFiliale;
	private String atmRicNumero;
	private String codFornitoreTecnico;
	private String codTecnico;
	private String codProprieta;

	/**
	 * Filled by `fromPojo` with the current date formatted by `AppConfig.FORMATO_DATA`, not with
	 * any date stored on the request.
	 */
	private String atmVerDtVerbale;

	private String atmVerNrVerbaleForn;

	private String codRisorsa;
	private String descrRisorsa;

	private String codRelease;
	private String descrRelease;
	private String codReleaseVersamento;
	private String descrReleaseVersamento;

	private String atmTtCodSolFat;
	private String atmTtTipoColl;
	private String atmTtMatricolaAtm;
	private String modMatrTastiera;

	private String atmTtSistemaOperativo;

	private String atmTtTimeDelay;
	private String atmTtTouchScreen;
	private String atmTtSchedaAudio;
	private String atmTtStampGiorn;
	private String noteVerbRichForm;
	private String atmTtLivSic;
	/**
	 * Parallel accessory arrays: position i in every array filled for a load describes the same
	 * accessory. The terminal branch of `fromPojo` allocates `accCodAtmTermTestId` plus the shared
	 * code, description, ownership, serial and include arrays. The request branch allocates the
	 * `accCodRic*` arrays plus the same shared ones.
	 */
	private String[] accCodRicAbi;
	private String[] accCodRicAtm;
	private String[] accCodRicNumero;
	private String[] accCodRicRiga;
	private String[] accCodAtmTermTestId;
	private String[] accCodAccessorio;
	private String[] accDescrAccessorio;
	private String[] accCodProprieta;
	private String[] accMatricola;
	private String[] accIncludi;
	/**
	 * Set by `fromPojo` to "tipoAccessoriAtm" when the arrays hold terminal accessories and to
	 * "tipoAccessoriRichiesta" when they hold request accessories, so a reader can tell which
	 * getter matches the data.
	 */
	private String accParent;
	private String atmTtMatrTastiera;
	private String ricircolo;
	/**
	 * Raw value handed unchanged to `AtmTermTestBl` by `getLastFix` and `getAllFixDescr`.
	 */
	private String atmTtFix;

	/**
	 * Expects an `AtmRichieste`; any other pojo fails the cast. The code calls `equals` on the
	 * work type and walks the terminal, id and branch graph without null checks, so those parts
	 * must be present. Later steps deliberately overwrite earlier ones, so the order of the blocks
	 * decides which source wins.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmRichieste record = (AtmRichieste) pojo;
		try {
			// Runs first so every explicit setter below takes precedence over a same-named
			// property copied from the request.
			BeanUtils.copyProperties(this, record);
			setAtmVerDtVerbale(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(Calendar.getInstance().getTime()));
			// The request number is kept as text through `toString`, so the id's number must be
			// non-null here.
			setAtmRicNumero(record.getId().getAtmRicNumero().toString());
			setCodAtm(record.getAtmTermTest().getId().getAtmTtCodAtm());
			setCodAbi(record.getId().getAtmRicAbi());
			setCodCab(record.getAtmTermTest().getAnStabi().getCodCab());
			setRagSocCliente(record.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
			setRagSocStabi(record.getAtmTermTest().getAnStabi().getInsegna());
			
			// setto la proprieta dell'atm
			setCodProprieta(record.getAtmTermTest().getAtmTtFProprieta());
			
			// setto i dati della risorsa
			if (record.getAtmRicCodTipolavoro().equals("L")) {// considero la risorsa finale della richiesta
				// For "L" the resource fields come from the resource `AtmRichiesteBl` computes as
				// final for the request, while the operating system still comes from the terminal.
				// The security level comes from the request's new value rather than the
				// terminal's.
				AnRisorsa risorsaNewDef = new AtmRichiesteBl().getRisorsaFinale(record);
				setCodSoluzione(risorsaNewDef.getAnSolris().getCodSol());
				setCodCostruttore(risorsaNewDef.getMgCostruttore().getCodCostruttore());
				setCodRisorsa(risorsaNewDef.getCodRisorsa());
				setDescrRisorsa(risorsaNewDef.getDescr());
				setAtmTtCodSolFat(risorsaNewDef.getAnSolrisFat().getCodSolFat());
				setAtmTtTimeDelay(risorsaNewDef.getAtmTimeDelay());
				setAtmTtTouchScreen(risorsaNewDef.getAtmTouchScreen());
				setAtmTtStampGiorn(risorsaNewDef.getAtmStampGiorn());
				setAtmTtSchedaAudio(risorsaNewDef.getAtmSchedaAudio());
				setAtmTtSistemaOperativo(record.getAtmTermTest().getAtmTtSistemaOperativo());
				setAtmTtLivSic(record.getAtmRicLivsicNew());
				setCodProprieta(record.getAtmRicPropr());
				try{
					// Must run after `setCodSoluzione` above, because it queries by the ABI and
					// the solution just set. Only the first match is used. If there is no match,
					// the match has an empty connection mode, or an `InfrastructureException`
					// occurs, `atmTtTipoColl` keeps whatever `copyProperties` left.
					List<AtmSolRisAbi> atmSolRisAbis = new AtmSolRisAbiDAOCustom().findByAbiSol(getCodAbi(), getCodSoluzione());
					if(atmSolRisAbis != null && atmSolRisAbis.size() > 0 && !StringUtil.isEmpty(atmSolRisAbis.get(0).getAsraModColleg())){
						setAtmTtTipoColl(atmSolRisAbis.get(0).getAsraModColleg());
					}
				}catch (InfrastructureException e){
				}
			} else {
				// Each block here is guarded separately: when the terminal has no resource or no
				// release of one kind, those fields keep the values from `copyProperties`.
				if (record.getAtmTermTest().getAnRisorsa()!=null){
					setCodSoluzione(record.getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol());
					setCodCostruttore(record.getAtmTermTest().getAnRisorsa().getMgCostruttore().getCodCostruttore());
					setCodRisorsa(record.getAtmTermTest().getAnRisorsa().getCodRisorsa());
					setDescrRisorsa(record.getAtmTermTest().getAnRisorsa().getDescr());
				}
				setAtmTtCodSolFat(record.getAtmTermTest().getAtmTtCodSolFat());
				
				if (record.getAtmTermTest().getAnReleaseByAtmTtCodRelease()!=null){
					setCodRelease(record.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getCodRelease());
					setDescrRelease(record.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getDescr());
				}
				if (record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam()!=null){
					setCodReleaseVersamento(record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
					setDescrReleaseVersamento(record.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getDescr());
				}
				
				setAtmTtTimeDelay(record.getAtmTermTest().getAtmTtTimeDelay());
				setAtmTtTouchScreen(record.getAtmTermTest().getAtmTtTouchScreen());
				setAtmTtStampGiorn(record.getAtmTermTest().getAtmTtStampGiorn());
				setAtmTtSchedaAudio(record.getAtmTermTest().getAtmTtSchedaAudio());
				// The connection type is set only when the terminal has a connection mode linked.
				if(record.getAtmTermTest().getAtmTaModColleg() != null)
					setAtmTtTipoColl(record.getAtmTermTest().getAtmTaModColleg().getAtmcCodice());
				setAtmTtLivSic(record.getAtmTermTest().getAtmTtLivSic());
				setAtmTtMatrTastiera(record.getAtmTermTest().getAtmTtMatrTastiera());
				setAtmTtSistemaOperativo(record.getAtmTermTest().getAtmTtSistemaOperativo());
			}
			
			// setto la matricola dell'atm
			if(new AtmVerbaleBL().atmDatiFissi(record)) {
				if(record.getAtmTermTest() != null)
					setAtmTtMatricolaAtm(record.getAtmTermTest().getAtmTtMatricolaAtm());
			} else {
				setAtmTtMatricolaAtm(record.getAtmRicCodMatrNew());
			}
			
			AtmRichiesteDAOCustom richiesteDAO = new AtmRichiesteDAOCustom();
			// Rebuilds the request key from its three id parts (ABI, ATM code, number) to ask
			// whether the request can be reserved.
			AtmRichiesteId richiesta = new AtmRichiesteId(record.getId().getAtmRicAbi(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicNumero());
			// Runs after the block above on purpose. When a warehouse ATM is reserved for this
			// request, its serial replaces whichever serial was chosen before. If nothing is
			// reserved, the earlier value stands.
			if (richiesteDAO.isPrenotabileByRichiesta(richiesta)) {
				AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
				AtmMagAtm voceMag = magAtmDAO.findAtmPrenotatoByRichiesta(record.getId().getAtmRicNumero(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicAbi());
				if(voceMag != null)
					setAtmTtMatricolaAtm(voceMag.getId().getAtmMagAtmMatr());
			}
			// Work types L, N, E, J and T load accessories from the request; every other work type
			// loads the accessories currently on the terminal.
			if(!(record.getAtmRicCodTipolavoro().equals("L") || record.getAtmRicCodTipolavoro().equals("N") 
					|| record.getAtmRicCodTipolavoro().equals("E") || record.getAtmRicCodTipolavoro().equals("J") || record.getAtmRicCodTipolavoro().equals("T"))){
				// With no terminal accessories the arrays are not allocated and `accParent` is not
				// set here.
				if(record.getAtmTermTest().getAtmTermTestAccessorios().size()>0){
					setAccParent("tipoAccessoriAtm");
					// estraggo solo gli accessori non negli stati D e R
			     	ArrayList<AtmTermTestAccessorio> accessoriNonDisinstallati = (ArrayList<AtmTermTestAccessorio>) (new BaseHibernateDAO().getSession().createFilter(record.getAtmTermTest().getAtmTermTestAccessorios(), "where this.atmTtaFStato <> :stato1 and this.atmTtaFStato <> :stato2").setString("stato1", "D").setString("stato2", "R").list());
			 	    int size = accessoriNonDisinstallati!=null?accessoriNonDisinstallati.size():0;
			 	    // Arrays are sized to the filtered count so each filtered accessory fills
			 	    // exactly one index, 0 to size-1.
			 	    accCodAtmTermTestId = new String[size];
					accCodAccessorio = new String[size];
					accDescrAccessorio = new String[size];
					accCodProprieta = new String[size];
					accMatricola = new String[size];
					accIncludi = new String[size];
					int i = 0;
					Iterator<AtmTermTestAccessorio> accIter = accessoriNonDisinstallati.iterator();
					while (accIter.hasNext()) {
						AtmTermTestAccessorio accessorio = accIter.next();
						accCodAtmTermTestId[i]= accessorio.getAtmTtaId().toString();
						accCodAccessorio[i]= accessorio.getAtmTaAccessorio().getAtmAccCodice();
						accDescrAccessorio[i]= accessorio.getAtmTaAccessorio().getAtmAccDescr();
						accCodProprieta[i]= accessorio.getAtmTtaFProprieta();
						accMatricola[i]= accessorio.getAtmTtaMatrAccessorio();
						// Every loaded row starts marked "S"; the page can change this per row.
						accIncludi[i]="S";
						i++;
					}
				}
			}else{
				setAccParent("tipoAccessoriRichiesta");
				// When the request has no accessories, the request-side arrays stay as
				// `copyProperties` left them, while `accParent` is already set.
				if(record.getAtmRichiesteAccs().size()>0){
			 	    int size;
			 	    // For T the arrays get one slot per request accessory not already linked to
			 	    // an ATM accessory, leaving out the entries the loop below skips.
			 	    if (record.getAtmRicCodTipolavoro().equals("T")) {
			 	    	size = 0;
			 	    	Iterator<AtmRichiesteAcc> countIter = record.getAtmRichiesteAccs().iterator();
			 	    	while (countIter.hasNext())
			 	    		if (countIter.next().getAtmTermTestAccessorio() == null)
			 	    			size++;
			 	    } else
			 	    	size = record.getAtmRichiesteAccs().size();	 	    	
			 	    // For T the size comes from the count above. For example, four request
			 	    // accessories with one already linked give size 3, and the loop fills indexes
			 	    // 0 to 2.
			 	    accCodRicAbi = new String[size];
			 	    accCodRicAtm = new String[size];
			 	    accCodRicNumero = new String[size];
			 	    accCodRicRiga = new String[size];
					accCodAccessorio = new String[size];
					accDescrAccessorio = new String[size];
					accCodProprieta = new String[size];
					accMatricola = new String[size];
					accIncludi = new String[size];
					int i = 0;
					Iterator<AtmRichiesteAcc> accIter = record.getAtmRichiesteAccs().iterator();
					AtmRichiesteAcc accessorio;
					while (accIter.hasNext()) {
						accessorio  = accIter.next();
						
						// per il tipo lavoro T escludo gli accessori gia' collegati a un accessorio dell'atm
						if (!(record.getAtmRicCodTipolavoro().equals("T") && accessorio.getAtmTermTestAccessorio()!=null)){
							accCodRicAbi[i]=accessorio.getId().getAtmRicAccAbi();
							accCodRicAtm[i]=accessorio.getId().getAtmRicAccAtm();
							// Number and row parts of the accessory key are stored as text through
							// `toString`, so they must be non-null.
							accCodRicNumero[i]=accessorio.getId().getAtmRicAccNumero().toString();
							accCodRicRiga[i]=accessorio.getId().getAtmRicAccRiga().toString();
							accCodAccessorio[i]=accessorio.getAtmTaAccessorio().getAtmAccCodice();
							accDescrAccessorio[i]=accessorio.getAtmTaAccessorio().getAtmAccDescr();
							accCodProprieta[i]= accessorio.getAtmRicAccPropr();
							// Only for J is the serial taken from the linked terminal accessory,
							// so each J accessory must have one. Every other type starts with an
							// empty serial.
							if(record.getAtmRicCodTipolavoro().equals("J"))
								accMatricola[i]= accessorio.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio();
							else
								accMatricola[i]= "";
							accIncludi[i]="S";
							i++;
						}
					}
				}
			}
			// Set last, so the request's recirculation value wins over any same-named property
			// copied earlier.
			setRicircolo(record.getAtmRicRicircolo());
		} catch (IllegalAccessException e) {
			//TODO - gestire gli errori
		} catch (InvocationTargetException e) {
			//TODO - gestire gli errori
		}
	}

	/**
	 * Always returns an empty error list, so Struts raises no validation errors for this form.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	/**
	 * Row count comes from `accCodAccessorio`. `accCodAtmTermTestId` and the other shared arrays
	 * are read at the same indexes and must be at least that long, as they are after the terminal
	 * branch of `fromPojo`. If `accCodAccessorio` is null the result is an empty list.
	 */
	public ArrayList<Accessori> getAccessoriAtm(){
		ArrayList<Accessori> accessori = new ArrayList<Accessori>();
		int size = accCodAccessorio!=null?accCodAccessorio.length:0;
		Accessori accessorio;
		for (int i=0; i<size;i++){
			accessorio = new Accessori();
			accessorio.setAccCodAtmTermTestId(accCodAtmTermTestId[i]);
			accessorio.setAccCodProprieta(accCodProprieta[i]);
			accessorio.setAccMatricola(accMatricola[i]);
			accessorio.setAccCodAccessorio(accCodAccessorio[i]);
			accessorio.setAccDescrAccessorio(accDescrAccessorio[i]);
			accessorio.setAccIncludi(accIncludi[i]);
			accessori.add(accessorio);
		}
		return accessori;
	}

	/**
	 * Same index walk as `getAccessoriAtm`, but it reads the four `accCodRic*` key arrays. It
	 * therefore fits data loaded by the request branch, where those arrays are allocated with the
	 * same size as the shared ones.
	 */
	public ArrayList<Accessori> getAccessoriRichieste(){
		ArrayList<Accessori> accessori = new ArrayList<Accessori>();
		int size = accCodAccessorio!=null?accCodAccessorio.length:0;
		Accessori accessorio;
		for (int i=0; i<size;i++){
			accessorio = new Accessori();
			accessorio.setAccCodRicAbi(accCodRicAbi[i]);
			accessorio.setAccCodRicAtm(accCodRicAtm[i]);
			accessorio.setAccCodRicNumero(accCodRicNumero[i]);
			accessorio.setAccCodRicRiga(accCodRicRiga[i]);
			accessorio.setAccMatricola(accMatricola[i]);
			accessorio.setAccCodProprieta(accCodProprieta[i]);
			accessorio.setAccCodAccessorio(accCodAccessorio[i]);
			accessorio.setAccDescrAccessorio(accDescrAccessorio[i]);
			accessorio.setAccIncludi(accIncludi[i]);
			accessori.add(accessorio);
		}
		return accessori;
	}

	public String getAtmRicNumero() {
		return atmRicNumero;
	}

	public void setAtmRicNumero(String atmRicNumero) {
		this.atmRicNumero = atmRicNumero;
	}

	public void setCodSoluzione(String codSoluzione) {
		this.codSoluzione = codSoluzione;
	}

	public String getCodSoluzione() {
		return codSoluzione;
	}

	public void setCodCostruttore(String codCostruttore) {
		this.codCostruttore = codCostruttore;
	}

	public String getCodCostruttore() {
		return codCostruttore;
	}

	public void setDescrRisorsa(String descrRisorsa) {
		this.descrRisorsa = descrRisorsa;
	}

	public String getDescrRisorsa() {
		return descrRisorsa;
	}

	public void setCodRisorsa(String codRisorsa) {
		this.codRisorsa = codRisorsa;
	}

	public String getCodRisorsa() {
		return codRisorsa;
	}

	public void setDescrRelease(String descrRelease) {
		this.descrRelease = descrRelease;
	}

	public String getDescrRelease() {
		return descrRelease;
	}

	public void setCodRelease(String codRelease) {
		this.codRelease = codRelease;
	}

	public String getCodRelease() {
		return codRelease;
	}

	public void setAtmTtCodSolFat(String atmTtCodSolFat) {
		this.atmTtCodSolFat = atmTtCodSolFat;
	}

	public String getAtmTtCodSolFat() {
		return atmTtCodSolFat;
	}

	public void setAtmTtMatricolaAtm(String atmTtMatricolaAtm) {
		this.atmTtMatricolaAtm = atmTtMatricolaAtm;
	}

	public String getAtmTtMatricolaAtm() {
		return atmTtMatricolaAtm;
	}

	public void setAtmTtSistemaOperativo(String atmTtSistemaOperativo) {
		this.atmTtSistemaOperativo = atmTtSistemaOperativo;
	}

	public String getAtmTtSistemaOperativo() {
		return atmTtSistemaOperativo;
	}

	public void setAtmTtTimeDelay(String atmTtTimeDelay) {
		this.atmTtTimeDelay = atmTtTimeDelay;
	}

	public String getAtmTtTimeDelay() {
		return atmTtTimeDelay;
	}

	public void setAtmTtTouchScreen(String atmTtTouchScreen) {
		this.atmTtTouchScreen = atmTtTouchScreen;
	}

	public String getAtmTtTouchScreen() {
		return atmTtTouchScreen;
	}

	public void setAtmTtStampGiorn(String atmTtStampGiorn) {
		this.atmTtStampGiorn = atmTtStampGiorn;
	}

	public String getAtmTtStampGiorn() {
		return atmTtStampGiorn;
	}

	public void setAtmTtSchedaAudio(String atmTtSchedaAudio) {
		this.atmTtSchedaAudio = atmTtSchedaAudio;
	}

	public String getAtmTtSchedaAudio() {
		return atmTtSchedaAudio;
	}

	public void setAtmTtTipoColl(String atmTtTipoColl) {
		this.atmTtTipoColl = atmTtTipoColl;
	}

	public String getAtmTtTipoColl() {
		return atmTtTipoColl;
	}

	public void setCodProprieta(String codProprieta) {
		this.codProprieta = codProprieta;
	}

	public String getCodProprieta() {
		return codProprieta;
	}

	public void setCodAbi(String codAbi) {
		this.codAbi = codAbi;
	}

	public String getCodAbi() {
		return codAbi;
	}

	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}

	public String getCodAtm() {
		return codAtm;
	}

	public void setAccParent(String accParent) {
		this.accParent = accParent;
	}

	public String getAccParent() {
		return accParent;
	}

	public String[] getAccCodRicAbi() {
		return accCodRicAbi;
	}

	public void setAccCodRicAbi(String[] accCodRicAbi) {
		this.accCodRicAbi = accCodRicAbi;
	}

	public String[] getAccCodRicAtm() {
		return accCodRicAtm;
	}

	public void setAccCodRicAtm(String[] accCodRicAtm) {
		this.accCodRicAtm = accCodRicAtm;
	}

	public String[] getAccCodRicNumero() {
		return accCodRicNumero;
	}

	public void setAccCodRicNumero(String[] accCodRicNumero) {
		this.accCodRicNumero = accCodRicNumero;
	}

	public String[] getAccCodRicRiga() {
		return accCodRicRiga;
	}

	public void setAccCodRicRiga(String[] accCodRicRiga) {
		this.accCodRicRiga = accCodRicRiga;
	}

	public String[] getAccCodAtmTermTestId() {
		return accCodAtmTermTestId;
	}

	public void setAccCodAtmTermTestId(String[] accCodAtmTermTestId) {
		this.accCodAtmTermTestId = accCodAtmTermTestId;
	}

	public void setAccCodAccessorio(String[] accCodAccessorio) {
		this.accCodAccessorio = accCodAccessorio;
	}

	public String[] getAccCodAccessorio() {
		return accCodAccessorio;
	}

	public void setAccDescrAccessorio(String[] accDescrAccessorio) {
		this.accDescrAccessorio = accDescrAccessorio;
	}

	public String[] getAccDescrAccessorio() {
		return accDescrAccessorio;
	}

	public void setAccCodProprieta(String[] accCodProprieta) {
		this.accCodProprieta = accCodProprieta;
	}

	public String[] getAccCodProprieta() {
		return accCodProprieta;
	}

	public void setAccMatricola(String[] accMatricola) {
		this.accMatricola = accMatricola;
	}

	public String[] getAccMatricola() {
		return accMatricola;
	}

	public void setAccIncludi(String[] accIncludi) {
		this.accIncludi = accIncludi;
	}

	public String[] getAccIncludi() {
		return accIncludi;
	}

	public void setCodTecnico(String codTecnico) {
		this.codTecnico = codTecnico;
	}

	public String getCodTecnico() {
		return codTecnico;
	}
	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void setCodTipoUbicazione(String codTipoUbicazione) {
		this.codTipoUbicazione = codTipoUbicazione;
	}

	public String getCodTipoUbicazione() {
		return codTipoUbicazione;
	}

	public void setRagSocStabi(String ragSocStabi) {
		this.ragSocStabi = ragSocStabi;
	}

	public String getRagSocStabi() {
		return ragSocStabi;
	}

	public void setCodCab(String codCab) {
		this.codCab = codCab;
	}

	public String getCodCab() {
		return codCab;
	}

	public void setRagSocCliente(String ragSocCliente) {
		this.ragSocCliente = ragSocCliente;
	}

	public String getRagSocCliente() {
		return ragSocCliente;
	}

	public void setCodFiliale(String codFiliale) {
		this.codFiliale = codFiliale;
	}

	public String getCodFiliale() {
		return codFiliale;
	}

	public String getCodFornitoreTecnico() {
		return codFornitoreTecnico;
	}

	public void setCodFornitoreTecnico(String codFornitoreTecnico) {
		this.codFornitoreTecnico = codFornitoreTecnico;
	}

	/**
	 * Returns today's date as text when `fromPojo` has run, unless a later set replaced it.
	 */
	public String getAtmVerDtVerbale() {
		return atmVerDtVerbale;
	}

	public void setAtmVerDtVerbale(String atmVerDtVerbale) {
		this.atmVerDtVerbale = atmVerDtVerbale;
	}

	public String getAtmVerNrVerbaleForn() {
		return atmVerNrVerbaleForn;
	}

	public void setAtmVerNrVerbaleForn(String atmVerNrVerbaleForn) {
		this.atmVerNrVerbaleForn = atmVerNrVerbaleForn;
	}

	public String getCodReleaseVersamento() {
		return codReleaseVersamento;
	}

	public void setCodReleaseVersamento(String codReleaseVersamento) {
		this.codReleaseVersamento = codReleaseVersamento;
	}

	public String getDescrReleaseVersamento() {
		return descrReleaseVersamento;
	}

	public void setDescrReleaseVersamento(String descrReleaseVersamento) {
		this.descrReleaseVersamento = descrReleaseVersamento;
	}

	public String getAtmTtLivSic() {
		return atmTtLivSic;
	}

	public void setAtmTtLivSic(String atmTtLivSic) {
		this.atmTtLivSic = atmTtLivSic;
	}

	public String getNoteVerbRichForm() {
		return noteVerbRichForm;
	}

	public void setNoteVerbRichForm(String noteVerbRichForm) {
		this.noteVerbRichForm = noteVerbRichForm;
	}

	public String getAtmTtMatrTastiera() {
		return atmTtMatrTastiera;
	}

	public void setAtmTtMatrTastiera(String atmTtMatrTastiera) {
		this.atmTtMatrTastiera = atmTtMatrTastiera;
	}

	public String getRicircolo() {
		return ricircolo;
	}

	public void setRicircolo(String ricircolo) {
		this.ricircolo = ricircolo;
	}

	/**
	 * Builds a new `AtmTermTestBl` on each call and passes it the raw fix value; the form keeps no
	 * derived result.
	 */
	public String getLastFix(){
		return new AtmTermTestBl().getLastFix(getAtmTtFix());
	}
	
	/**
	 * Like `getLastFix`, it derives its text from the current `atmTtFix` on every call, so it
	 * reflects any later `setAtmTtFix`.
	 */
	public String getAllFixDescr(){
		return new AtmTermTestBl().getAllFixDescr(getAtmTtFix());
	}
	
	public String getAtmTtFix() {
		return atmTtFix;
	}

	public void setAtmTtFix(String atmTtFix) {
		this.atmTtFix = atmTtFix;
	}

	public String getModMatrTastiera() {
		return modMatrTastiera;
	}

	public void setModMatrTastiera(String modMatrTastiera) {
		this.modMatrTastiera = modMatrTastiera;
	}
}
