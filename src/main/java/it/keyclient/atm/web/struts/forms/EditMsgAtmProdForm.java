/*
 * Holds the fields of one ATM message for a Struts edit page and fills them from a message pojo.
 * fromPojo copies the fields every message has, looks up the client's company name from cod_abi,
 * then uses the type code to pass the typed content to one of four private copy methods. The codes
 * are I, P, T and V, and each copy method writes only its own prefixed group: INQ_, PREL_, TEL_ or
 * VERS_. Every value is kept as a String; several getters and one setter pass values through
 * StringUtil.leadingZeros, and the two ...String getters rebuild a formatted date on every call.
 * Nothing is cleared before a fill, so fields the current message does not write keep whatever the
 * instance held before.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.bean.InquiryMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.PrelievoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.SingleMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.TelepagamentoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.VersamentoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bl.RicercaOperazioniBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * As an ActionForm, the public getter and setter pairs below are the bean properties Struts can
 * populate from request parameters and a page can read. The IBasicForm contract is met through
 * toPojo and fromPojo. The underscore-prefixed property names, such as INQ_pan with getINQ_pan and
 * setINQ_pan, are what binding uses, so renaming a field means renaming its accessor pair too.
 */
public class EditMsgAtmProdForm extends ActionForm implements IBasicForm {
	
	/**
	 * One static logger shared by every instance, looked up by the package name string rather than
	 * by the class. Logging configuration for that name therefore controls its output. In the code
	 * shown it is used only by the catch block in fromPojo.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.struts.forms");
	
	/**
	 * These four fields have no access modifier, so other classes in the same package can read and
	 * write them directly, bypassing the accessors. cod_tip_op is the first value fromPojo sets
	 * and the one it dispatches on. ragSoc comes from the client lookup, not from the message.
	 * desc_tip_op and desc_sottotip_op are never written by fromPojo; they hold only what a caller
	 * stores through their setters.
	 */
	String cod_tip_op;
	String ragSoc;
	String desc_tip_op;
	String desc_sottotip_op;
	
	/**
	 * Fields common to every message type, copied one to one from SingleMsgAtmProd getters at the
	 * start of fromPojo. No conversion or validation is applied on the way in, so each holds
	 * exactly the string, or null, that the pojo returned.
	 */
	private String 	id;
	private String	cod_abi;
	private String	id_esecuzione;
	private String	dt_host;
	private String	dt_gdf;
	/**
	 * getDt_hostString and getDt_gdfString compute their result from dt_host and dt_gdf on each
	 * call and do not read these two fields. A value stored through the matching setters does not
	 * change what those getters return.
	 */
	private String	dt_hostString;
	private String	dt_gdfString;
	private String	num_righe_gdf;
	private String	cod_atm;
	private String	num_operazione;
	private String	note;
	private String	flag_completed;
	private String	flag_closed;
	private String	cod_mex_ricevuti;
	private String	mex_ricevuti;
	private String	cod_sottotipo;
	private String	esito;
	
	/**
	 * Inquiry fields, written only by fromInquiry, which runs when the type code is "I". The
	 * getters for INQ_num_tot_mex, INQ_num_progr_mex and INQ_num_righe pass the stored value
	 * through StringUtil.leadingZeros; the others return it as stored.
	 */
	private String INQ_flag_domest_int;
	private String INQ_cod_funz_rich;
	private String INQ_pan;
	private String INQ_cod_ente_erog;
	private String INQ_cod_lingua;
	private String INQ_flag_mappe;
	private String INQ_flag_eco;
	private String INQ_causale;
	private String INQ_dt_op;
	private String INQ_divisa_op;
	private String INQ_importo_e_segno;
	private String INQ_valuta_op;
	private String INQ_flag_agg_carta;
	private String INQ_num_tot_mex;
	private String INQ_num_progr_mex;
	private String INQ_cod_tipo_output;
	private String INQ_flag_stamp_ind;
	private String INQ_flag_prox_out;
	private String INQ_num_righe;
	private String INQ_tipo_op;
	private String INQ_pin_block;
	private String INQ_pin_block_cambio_pin;
	private String INQ_dati_2A_traccia;
	private String INQ_cod_hw;
	private String INQ_num_auth;
	private String INQ_esito_op;
	private String INQ_profilo_carta;
	private String INQ_f_trx_q02_g76_g74_cp6;
	private String INQ_f_trx_cp8;
	private String INQ_f_stato_q03_g73_cp9;
	private String INQ_anom_q02_g76_g74_cp6;
	private String INQ_anom_q03_g73;
	private String INQ_flag_azione;
	private String INQ_anom_cp8;
	private String INQ_cod_anom_cp8;
	private String INQ_anom_cp9;
	
	/**
	 * Withdrawal fields, written only by fromPrelievo for type code "P". Reads of the three
	 * importo_prel values and of the six banconote_N_cass values go through
	 * StringUtil.leadingZeros; every other PREL_ getter returns the raw string.
	 */
	private String PREL_flag_trx;
	private String PREL_anom_e_f_70;
	private String PREL_anom_e_f_71;
	private String PREL_anom_a_e_g_f_w_72;
	private String PREL_anom_a_e_g_f_w_73;
	private String PREL_esito_transaz;
	private String PREL_pan_2a_traccia;
	private String PREL_inizio_periodo;
	private String PREL_nuovo_res_periodo;
	private String PREL_nuovo_res_sottoperiodo;
	private String PREL_importo_prel;
	private String PREL_importo_prel_valuta;
	private String PREL_importo_prel_lire;
	private String PREL_num_scarti;
	private String PREL_banconote_1_cass;
	private String PREL_banconote_2_cass;
	private String PREL_banconote_3_cass;
	private String PREL_banconote_4_cass;
	private String PREL_banconote_5_cass;
	private String PREL_banconote_6_cass;
	private String PREL_cod_divisa;
	private String PREL_num_auth;
	private String PREL_dt_ult_op;
	private String PREL_tipo_valuta_erog;
	private String PREL_tasso_cambio;
	private String PREL_commissione;
	private String PREL_flag_stato;
	private String PREL_lingua;
	private String PREL_brand_carta;
	
	/**
	 * Telepayment fields, written only by fromTelepagamento for type code "T". The getters for
	 * num_fatt_pagate, fatt_pagate, importo_fatt, num_intest and imp_auth call
	 * StringUtil.leadingZeros on read. TEL_num_tot_fatt is the one field in the class transformed
	 * on write, in its setter, instead.
	 */
	private String TEL_flag_domest_int;
	private String TEL_f_trx_v80_x80_r02;
	private String TEL_f_trx_v82_x82_r04;
	private String TEL_f_trx_v84_r06;
	private String TEL_anom_v80_x80_r02;
	private String TEL_anom_v81_x81_r03;
	private String TEL_anom_v82_x82_r04;
	private String TEL_anom_v83_x83_r05;
	private String TEL_anom_v84_r06;
	private String TEL_anom_v85_r07;
	private String TEL_cod_funz_rich;
	private String TEL_pan_2a_traccia;
	private String TEL_tipo_mex;
	private String TEL_cod_lingua;
	private String TEL_cod_ente_erog;
	private String TEL_cod_utente;
	private String TEL_inizio_periodo;
	private String TEL_nuovo_res_periodo;
	private String TEL_nuovo_res_sottoperiodo;
	private String TEL_dt_ult_op;
	private String TEL_num_carta;
	private String TEL_domiciliazione;
	private String TEL_liv_sfw;
	private String TEL_f_mappe_variabili;
	private String TEL_cod_abi_sport_pag;
	private String TEL_cod_cab_sport_pag;
	private String TEL_primo_input;
	private String TEL_secondo_input;
	private String TEL_terzo_input;
	private String TEL_quarto_input;
	private String TEL_quinto_input;
	private String TEL_sesto_input;
	private String TEL_ap;
	private String TEL_cod_conto_presc;
	private String TEL_importo;
	private String TEL_importo_comm;
	private String TEL_area_dati;
	private String TEL_importo_disp;
	private String TEL_num_tot_fatt;
	private String TEL_id_utente;
	private String TEL_disp_utente;
	private String TEL_tipo_testata;
	private String TEL_disp_fatture;
	private String TEL_num_righe;
	private String TEL_num_salti_riga;
	private String TEL_cod_tipo_stampa;
	private String TEL_lungh_riga;
	private String TEL_riga_video;
	private String TEL_num_fatt_pagate;
	private String TEL_fatt_pagate;
	private String TEL_importo_tot_fatt_pag;
	private String TEL_num_fatt;
	private String TEL_periodo_fatt;
	private String TEL_scadenza_fatt;
	private String TEL_importo_fatt;
	private String TEL_num_intest;
	private String TEL_primo_cogn_nom;
	private String TEL_sec_cogn_nom;
	private String TEL_terzo_cogn_nom;
	private String TEL_mex_utente;
	private String TEL_rif_ente;
	private String TEL_f_stampa_mod;
	private String TEL_cod_ese;
	private String TEL_approval_code;
	private String TEL_action_code;
	private String TEL_imp_auth;
	private String TEL_pinblock;
	private String TEL_f_stato_x81_v81_r03;
	private String TEL_f_stato_x83_v83_r05;
	private String TEL_f_stato_v85_r07;
	private String TEL_f_az_x81_v81_r03;
	private String TEL_f_az_x83_v83_r05;
	private String TEL_f_az_v85_r07;
	private String TEL_f_stamp_v81;
	private String TEL_f_stamp_x83_v83;
	private String TEL_f_stamp_v85;
	private String TEL_f_agg_carta;
	private String TEL_f_scritt_chip_r03;
	private String TEL_f_scritt_chip_r05;
	private String TEL_f_tip_esito_x81_v81;
	
	/**
	 * Deposit fields, written only by fromVersamento for type code "V". The getters for
	 * num_banconote_vers, the seven num_banc_vers_N counts, num_banc_false and num_banc_sosp call
	 * StringUtil.leadingZeros on read. The importo and assegno fields come back as stored.
	 */
	private String VERS_flag_trx;
	private String VERS_anom_s88_w78;
	private String VERS_anom_s89_w79;
	private String VERS_pan;
	private String VERS_inizio_periodo;
	private String VERS_nuovo_res_periodo;
	private String VERS_nuovo_res_sottoperiodo;
	private String VERS_importo_versato;
	private String VERS_tipo_versamento;
	private String VERS_num_banconote_vers;
	private String VERS_num_banc_vers_5;
	private String VERS_num_banc_vers_10;
	private String VERS_num_banc_vers_20;
	private String VERS_num_banc_vers_50;
	private String VERS_num_banc_vers_100;
	private String VERS_num_banc_vers_200;
	private String VERS_num_banc_vers_500;
	private String VERS_num_banc_false;
	private String VERS_num_banc_sosp;
	private String VERS_code_line_assegno;
	private String VERS_importo_assegno;
	private String VERS_dt_ult_op;
	private String VERS_conto_corr_accr;
	private String VERS_num_rif_op;
	private String VERS_num_progr_assegno;
	private String VERS_num_tot_assegni_vers;
	private String VERS_dt_emissione;
	private String VERS_esito_op;
	private String VERS_flag_di_stato;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException { return null; }

	/**
	 * Fills the form from a message pojo. The pojo must be a SingleMsgAtmProd, and for types I, P,
	 * T and V also the matching subclass. Any exception inside the try ends the copy and is
	 * logged. Fields set before the failure keep their new values, and the rest keep whatever
	 * they held before.
	 */
	public void fromPojo(BasicPojo pojo) {
		try {
			// Every step below sits inside the try, so a pojo that is not a SingleMsgAtmProd
			// throws ClassCastException here, before any field changes. The catch block then logs
			// an id and type left over from any earlier fill, or nulls on a fresh instance.
			SingleMsgAtmProd singleMsg = (SingleMsgAtmProd) pojo;
			
			// The type code is stored before anything else, so the error log in the catch block
			// can name it even when a later step fails. The dispatch below reads it back through
			// getCod_tip_op rather than from singleMsg.
			setCod_tip_op(singleMsg.getType());
			// The common fields are copied in a fixed order. If one getter throws partway through,
			// fields above it already hold new values while those below keep their old ones, as
			// the method comment describes.
			setId(singleMsg.getId());
			// cod_abi must be in place before the client lookup, which reads it back through
			// getCod_abi.
			setCod_abi(singleMsg.getCod_abi());
			setId_esecuzione(singleMsg.getId_esecuzione());
			// dt_host and dt_gdf are stored as the raw strings the pojo returns. They are only
			// parsed later, when getDt_hostString or getDt_gdfString is called.
			setDt_host(singleMsg.getDt_host());
			setDt_gdf(singleMsg.getDt_gdf());
			setNum_righe_gdf(singleMsg.getNum_righe_gdf());
			setCod_atm(singleMsg.getCod_atm());
			setNum_operazione(singleMsg.getNum_operazione());
			setNote(singleMsg.getNote());
			setFlag_completed(singleMsg.getFlag_completed());
			setFlag_closed(singleMsg.getFlag_closed());
			setCod_mex_ricevuti(singleMsg.getCod_mex_ricevuti());
			setMex_ricevuti(singleMsg.getMex_ricevuti());
			setCod_sottotipo(singleMsg.getCod_sottotipo());
			setEsito(singleMsg.getEsito());
			
			// The client lookup reads cod_abi, so it must stay after setCod_abi. It also runs
			// before the type-specific copy. If the lookup throws, then none of the INQ_, PREL_,
			// TEL_ or VERS_ fields are filled. If it returns null, ragSoc is left null.
			AnClienteDAOCustom daoCli = new AnClienteDAOCustom(null);
			// The lookup key is the cod_abi value stored just above, passed exactly as returned by
			// the pojo. A null cod_abi goes into findByCodProponente as null.
			AnCliente cli = daoCli.findByCodProponente(getCod_abi());
			setRagSoc(cli != null ? cli.getRagSoc() : null);
			
			// The comparison calls equals on the stored type, so a null type throws
			// NullPointerException, which the catch block logs after the common fields and ragSoc
			// are set. A code other than the four listed falls through every branch and leaves all
			// typed groups untouched. Each branch downcasts the original pojo, so its class must
			// match the code. For example, type "P" on an object that is not a PrelievoMsgAtmProd
			// throws ClassCastException with no PREL_ field written. Type "V" fails the first
			// three comparisons and copies the VERS_ fields.
			if (getCod_tip_op().equals("I"))
				fromInquiry(((InquiryMsgAtmProd) pojo).getContent());
			else if (getCod_tip_op().equals("P"))
				fromPrelievo(((PrelievoMsgAtmProd) pojo).getContent());
			else if (getCod_tip_op().equals("T"))
				fromTelepagamento(((TelepagamentoMsgAtmProd) pojo).getContent());
			else if (getCod_tip_op().equals("V"))
				fromVersamento(((VersamentoMsgAtmProd) pojo).getContent());
		}
		catch (Exception e) {
			// The message is built at catch time from getId and getCod_tip_op. These show this
			// call's values only if the copy got past setId and setCod_tip_op. Passing the
			// exception as the second argument lets log4j record its stack trace along with the
			// text.
			logger.error("Unable to fill the form from the message " + getId() + " of type " + getCod_tip_op(), e);
		}
	}
	
	/**
	 * Copies each INQ_ field from the matching getter of the inquiry content, one setter call per
	 * field, in declaration order. A null inquiry throws NullPointerException on the first getter,
	 * before any INQ_ field changes, and fromPojo logs it. Values are stored raw, so leadingZeros
	 * is applied only when the three numeric getters are read, not here.
	 */
	private void fromInquiry(DettaglioOpInquiryOutcome inquiry) {
		setINQ_flag_domest_int(inquiry.getFlag_domest_int());
		setINQ_cod_funz_rich(inquiry.getCod_funz_rich());
		setINQ_pan(inquiry.getPan());
		setINQ_cod_ente_erog(inquiry.getCod_ente_erog());
		setINQ_cod_lingua(inquiry.getCod_lingua());
		setINQ_flag_mappe(inquiry.getFlag_mappe());
		setINQ_flag_eco(inquiry.getFlag_eco());
		setINQ_causale(inquiry.getCausale());
		setINQ_dt_op(inquiry.getDt_op());
		setINQ_divisa_op(inquiry.getDivisa_op());
		setINQ_importo_e_segno(inquiry.getImporto_e_segno());
		setINQ_valuta_op(inquiry.getValuta_op());
		setINQ_flag_agg_carta(inquiry.getFlag_agg_carta());
		// The message counters and INQ_num_righe are stored here unchanged. Their getters apply
		// StringUtil.leadingZeros on every read.
		setINQ_num_tot_mex(inquiry.getNum_tot_mex());
		setINQ_num_progr_mex(inquiry.getNum_progr_mex());
		setINQ_cod_tipo_output(inquiry.getCod_tipo_output());
		setINQ_flag_stamp_ind(inquiry.getFlag_stamp_ind());
		setINQ_flag_prox_out(inquiry.getFlag_prox_out());
		setINQ_num_righe(inquiry.getNum_righe());
		setINQ_tipo_op(inquiry.getTipo_op());
		setINQ_pin_block(inquiry.getPin_block());
		setINQ_pin_block_cambio_pin(inquiry.getPin_block_cambio_pin());
		setINQ_dati_2A_traccia(inquiry.getDati_2A_traccia());
		setINQ_cod_hw(inquiry.getCod_hw());
		setINQ_num_auth(inquiry.getNum_auth());
		setINQ_esito_op(inquiry.getEsito_op());
		setINQ_profilo_carta(inquiry.getProfilo_carta());
		setINQ_f_trx_q02_g76_g74_cp6(inquiry.getF_trx_q02_g76_g74_cp6());
		setINQ_f_trx_cp8(inquiry.getF_trx_cp8());
		setINQ_f_stato_q03_g73_cp9(inquiry.getF_stato_q03_g73_cp9());
		setINQ_anom_q02_g76_g74_cp6(inquiry.getAnom_q02_g76_g74_cp6());
		setINQ_anom_q03_g73(inquiry.getAnom_q03_g73());
		setINQ_flag_azione(inquiry.getFlag_azione());
		setINQ_anom_cp8(inquiry.getAnom_cp8());
		setINQ_cod_anom_cp8(inquiry.getCod_anom_cp8());
		setINQ_anom_cp9(inquiry.getAnom_cp9());
	}
	
	/**
	 * Copies each PREL_ field from the matching getter of the withdrawal content, in declaration
	 * order. The setters store raw values, so the amount and banknote fields are transformed only
	 * when read. A null argument throws before the first PREL_ field is written, and the exception
	 * is caught and logged by fromPojo.
	 */
	private void fromPrelievo(DettaglioOpPrelievoOutcome prelievo) {
		setPREL_flag_trx(prelievo.getFlag_trx());
		setPREL_anom_e_f_70(prelievo.getAnom_e_f_70());
		setPREL_anom_e_f_71(prelievo.getAnom_e_f_71());
		setPREL_anom_a_e_g_f_w_72(prelievo.getAnom_a_e_g_f_w_72());
		setPREL_anom_a_e_g_f_w_73(prelievo.getAnom_a_e_g_f_w_73());
		setPREL_esito_transaz(prelievo.getEsito_transaz());
		setPREL_pan_2a_traccia(prelievo.getPan_2a_traccia());
		setPREL_inizio_periodo(prelievo.getInizio_periodo());
		setPREL_nuovo_res_periodo(prelievo.getNuovo_res_periodo());
		setPREL_nuovo_res_sottoperiodo(prelievo.getNuovo_res_sottoperiodo());
		setPREL_importo_prel(prelievo.getImporto_prel());
		setPREL_importo_prel_valuta(prelievo.getImporto_prel_valuta());
		setPREL_importo_prel_lire(prelievo.getImporto_prel_lire());
		setPREL_num_scarti(prelievo.getNum_scarti());
		setPREL_banconote_1_cass(prelievo.getBanconote_1_cass());
		setPREL_banconote_2_cass(prelievo.getBanconote_2_cass());
		setPREL_banconote_3_cass(prelievo.getBanconote_3_cass());
		setPREL_banconote_4_cass(prelievo.getBanconote_4_cass());
		setPREL_banconote_5_cass(prelievo.getBanconote_5_cass());
		setPREL_banconote_6_cass(prelievo.getBanconote_6_cass());
		setPREL_cod_divisa(prelievo.getCod_divisa());
		setPREL_num_auth(prelievo.getNum_auth());
		setPREL_dt_ult_op(prelievo.getDt_ult_op());
		setPREL_tipo_valuta_erog(prelievo.getTipo_valuta_erog());
		setPREL_tasso_cambio(prelievo.getTasso_cambio());
		setPREL_commissione(prelievo.getCommissione());
		setPREL_flag_stato(prelievo.getFlag_stato());
		setPREL_lingua(prelievo.getLingua());
		setPREL_brand_carta(prelievo.getBrand_carta());
	}
	
	/**
	 * Copies each TEL_ field from the telepayment content, one setter call per field in
	 * declaration order. Every setter but one stores its value unchanged. setTEL_num_tot_fatt
	 * instead stores the StringUtil.leadingZeros result of the incoming value. A getter that
	 * throws midway leaves the earlier TEL_ fields new and the later ones as they were before the
	 * call.
	 */
	private void fromTelepagamento(DettaglioOpTelepagamentoOutcome telepagamento) {
		setTEL_flag_domest_int(telepagamento.getFlag_domest_int());
		setTEL_f_trx_v80_x80_r02(telepagamento.getF_trx_v80_x80_r02());
		setTEL_f_trx_v82_x82_r04(telepagamento.getF_trx_v82_x82_r04());
		setTEL_f_trx_v84_r06(telepagamento.getF_trx_v84_r06());
		setTEL_anom_v80_x80_r02(telepagamento.getAnom_v80_x80_r02());
		setTEL_anom_v81_x81_r03(telepagamento.getAnom_v81_x81_r03());
		setTEL_anom_v82_x82_r04(telepagamento.getAnom_v82_x82_r04());
		setTEL_anom_v83_x83_r05(telepagamento.getAnom_v83_x83_r05());
		setTEL_anom_v84_r06(telepagamento.getAnom_v84_r06());
		setTEL_anom_v85_r07(telepagamento.getAnom_v85_r07());
		setTEL_cod_funz_rich(telepagamento.getCod_funz_rich());
		setTEL_pan_2a_traccia(telepagamento.getPan_2a_traccia());
		setTEL_tipo_mex(telepagamento.getTipo_mex());
		setTEL_cod_lingua(telepagamento.getCod_lingua());
		setTEL_cod_ente_erog(telepagamento.getCod_ente_erog());
		setTEL_cod_utente(telepagamento.getCod_utente());
		setTEL_inizio_periodo(telepagamento.getInizio_periodo());
		setTEL_nuovo_res_periodo(telepagamento.getNuovo_res_periodo());
		setTEL_nuovo_res_sottoperiodo(telepagamento.getNuovo_res_sottoperiodo());
		setTEL_dt_ult_op(telepagamento.getDt_ult_op());
		setTEL_num_carta(telepagamento.getNum_carta());
		setTEL_domiciliazione(telepagamento.getDomiciliazione());
		setTEL_liv_sfw(telepagamento.getLiv_sfw());
		setTEL_f_mappe_variabili(telepagamento.getF_mappe_variabili());
		setTEL_cod_abi_sport_pag(telepagamento.getCod_abi_sport_pag());
		setTEL_cod_cab_sport_pag(telepagamento.getCod_cab_sport_pag());
		setTEL_primo_input(telepagamento.getPrimo_input());
		setTEL_secondo_input(telepagamento.getSecondo_input());
		setTEL_terzo_input(telepagamento.getTerzo_input());
		setTEL_quarto_input(telepagamento.getQuarto_input());
		setTEL_quinto_input(telepagamento.getQuinto_input());
		setTEL_sesto_input(telepagamento.getSesto_input());
		setTEL_ap(telepagamento.getAp());
		setTEL_cod_conto_presc(telepagamento.getCod_conto_presc());
		setTEL_importo(telepagamento.getImporto());
		setTEL_importo_comm(telepagamento.getImporto_comm());
		setTEL_area_dati(telepagamento.getArea_dati());
		setTEL_importo_disp(telepagamento.getImporto_disp());
		// This is the one copy in the class whose setter transforms the value before storing it,
		// so the field holds the leadingZeros result rather than the content's raw string.
		setTEL_num_tot_fatt(telepagamento.getNum_tot_fatt());
		setTEL_id_utente(telepagamento.getId_utente());
		setTEL_disp_utente(telepagamento.getDisp_utente());
		setTEL_tipo_testata(telepagamento.getTipo_testata());
		setTEL_disp_fatture(telepagamento.getDisp_fatture());
		setTEL_num_righe(telepagamento.getNum_righe());
		setTEL_num_salti_riga(telepagamento.getNum_salti_riga());
		setTEL_cod_tipo_stampa(telepagamento.getCod_tipo_stampa());
		setTEL_lungh_riga(telepagamento.getLungh_riga());
		setTEL_riga_video(telepagamento.getRiga_video());
		setTEL_num_fatt_pagate(telepagamento.getNum_fatt_pagate());
		setTEL_fatt_pagate(telepagamento.getFatt_pagate());
		setTEL_importo_tot_fatt_pag(telepagamento.getImporto_tot_fatt_pag());
		setTEL_num_fatt(telepagamento.getNum_fatt());
		setTEL_periodo_fatt(telepagamento.getPeriodo_fatt());
		setTEL_scadenza_fatt(telepagamento.getScadenza_fatt());
		setTEL_importo_fatt(telepagamento.getImporto_fatt());
		setTEL_num_intest(telepagamento.getNum_intest());
		setTEL_primo_cogn_nom(telepagamento.getPrimo_cogn_nom());
		setTEL_sec_cogn_nom(telepagamento.getSec_cogn_nom());
		setTEL_terzo_cogn_nom(telepagamento.getTerzo_cogn_nom());
		setTEL_mex_utente(telepagamento.getMex_utente());
		setTEL_rif_ente(telepagamento.getRif_ente());
		setTEL_f_stampa_mod(telepagamento.getF_stampa_mod());
		setTEL_cod_ese(telepagamento.getCod_ese());
		setTEL_approval_code(telepagamento.getApproval_code());
		setTEL_action_code(telepagamento.getAction_code());
		setTEL_imp_auth(telepagamento.getImp_auth());
		setTEL_pinblock(telepagamento.getPinblock());
		setTEL_f_stato_x81_v81_r03(telepagamento.getF_stato_x81_v81_r03());
		setTEL_f_stato_x83_v83_r05(telepagamento.getF_stato_x83_v83_r05());
		setTEL_f_stato_v85_r07(telepagamento.getF_stato_v85_r07());
		setTEL_f_az_x81_v81_r03(telepagamento.getF_az_x81_v81_r03());
		setTEL_f_az_x83_v83_r05(telepagamento.getF_az_x83_v83_r05());
		setTEL_f_az_v85_r07(telepagamento.getF_az_v85_r07());
		setTEL_f_stamp_v81(telepagamento.getF_stamp_v81());
		setTEL_f_stamp_x83_v83(telepagamento.getF_stamp_x83_v83());
		setTEL_f_stamp_v85(telepagamento.getF_stamp_v85());
		setTEL_f_agg_carta(telepagamento.getF_agg_carta());
		setTEL_f_scritt_chip_r03(telepagamento.getF_scritt_chip_r03());
		setTEL_f_scritt_chip_r05(telepagamento.getF_scritt_chip_r05());
		setTEL_f_tip_esito_x81_v81(telepagamento.getF_tip_esito_x81_v81());
	}
	
	/**
	 * Copies each VERS_ field from the deposit content, one setter call per field in declaration
	 * order, storing raw strings. The banknote counts are passed through StringUtil.leadingZeros
	 * only when their getters are read. A null argument fails on the first getter, and fromPojo
	 * logs it.
	 */
	private void fromVersamento(DettaglioOpVersamentoOutcome versamento) {
		setVERS_flag_trx(versamento.getFlag_trx());
		setVERS_anom_s88_w78(versamento.getAnom_s88_w78());
		setVERS_anom_s89_w79(versamento.getAnom_s89_w79());
		setVERS_pan(versamento.getPan());
		setVERS_inizio_periodo(versamento.getInizio_periodo());
		setVERS_nuovo_res_periodo(versamento.getNuovo_res_periodo());
		setVERS_nuovo_res_sottoperiodo(versamento.getNuovo_res_sottoperiodo());
		setVERS_importo_versato(versamento.getImporto_versato());
		setVERS_tipo_versamento(versamento.getTipo_versamento());
		setVERS_num_banconote_vers(versamento.getNum_banconote_vers());
		setVERS_num_banc_vers_5(versamento.getNum_banc_vers_5());
		setVERS_num_banc_vers_10(versamento.getNum_banc_vers_10());
		setVERS_num_banc_vers_20(versamento.getNum_banc_vers_20());
		setVERS_num_banc_vers_50(versamento.getNum_banc_vers_50());
		setVERS_num_banc_vers_100(versamento.getNum_banc_vers_100());
		setVERS_num_banc_vers_200(versamento.getNum_banc_vers_200());
		setVERS_num_banc_vers_500(versamento.getNum_banc_vers_500());
		setVERS_num_banc_false(versamento.getNum_banc_false());
		setVERS_num_banc_sosp(versamento.getNum_banc_sosp());
		setVERS_code_line_assegno(versamento.getCode_line_assegno());
		setVERS_importo_assegno(versamento.getImporto_assegno());
		setVERS_dt_ult_op(versamento.getDt_ult_op());
		setVERS_conto_corr_accr(versamento.getConto_corr_accr());
		setVERS_num_rif_op(versamento.getNum_rif_op());
		setVERS_num_progr_assegno(versamento.getNum_progr_assegno());
		setVERS_num_tot_assegni_vers(versamento.getNum_tot_assegni_vers());
		setVERS_dt_emissione(versamento.getDt_emissione());
		setVERS_esito_op(versamento.getEsito_op());
		setVERS_flag_di_stato(versamento.getFlag_di_stato());
	}

	/**
	 * Also read by the error log in fromPojo's catch block, where it may still hold the id from an
	 * earlier fill.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Read back by fromPojo as the key for the client lookup that fills ragSoc.
	 */
	public String getCod_abi() {
		return cod_abi;
	}

	public void setCod_abi(String cod_abi) {
		this.cod_abi = cod_abi;
	}

	public String getId_esecuzione() {
		return id_esecuzione;
	}

	public void setId_esecuzione(String id_esecuzione) {
		this.id_esecuzione = id_esecuzione;
	}

	public String getDt_host() {
		return dt_host;
	}

	public void setDt_host(String dt_host) {
		this.dt_host = dt_host;
	}

	public String getDt_gdf() {
		return dt_gdf;
	}

	public void setDt_gdf(String dt_gdf) {
		this.dt_gdf = dt_gdf;
	}

	public String getNum_righe_gdf() {
		return num_righe_gdf;
	}

	public void setNum_righe_gdf(String num_righe_gdf) {
		this.num_righe_gdf = num_righe_gdf;
	}

	public String getCod_atm() {
		return cod_atm;
	}

	public void setCod_atm(String cod_atm) {
		this.cod_atm = cod_atm;
	}

	public String getNum_operazione() {
		return num_operazione;
	}

	public void setNum_operazione(String num_operazione) {
		this.num_operazione = num_operazione;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getFlag_completed() {
		return flag_completed;
	}

	public void setFlag_completed(String flag_completed) {
		this.flag_completed = flag_completed;
	}

	public String getFlag_closed() {
		return flag_closed;
	}

	public void setFlag_closed(String flag_closed) {
		this.flag_closed = flag_closed;
	}

	public String getCod_mex_ricevuti() {
		return cod_mex_ricevuti;
	}

	public void setCod_mex_ricevuti(String cod_mex_ricevuti) {
		this.cod_mex_ricevuti = cod_mex_ricevuti;
	}

	public String getMex_ricevuti() {
		return mex_ricevuti;
	}

	public void setMex_ricevuti(String mex_ricevuti) {
		this.mex_ricevuti = mex_ricevuti;
	}

	public String getCod_sottotipo() {
		return cod_sottotipo;
	}

	public void setCod_sottotipo(String cod_sottotipo) {
		this.cod_sottotipo = cod_sottotipo;
	}

	public String getEsito() {
		return esito;
	}

	public void setEsito(String esito) {
		this.esito = esito;
	}

	public String getINQ_flag_domest_int() {
		return INQ_flag_domest_int;
	}

	/**
	 * Every setter in this class stores exactly what it receives, with no trimming or checks, and
	 * keeps null as null. The one exception is setTEL_num_tot_fatt.
	 */
	public void setINQ_flag_domest_int(String iNQ_flag_domest_int) {
		INQ_flag_domest_int = iNQ_flag_domest_int;
	}

	public String getINQ_cod_funz_rich() {
		return INQ_cod_funz_rich;
	}

	public void setINQ_cod_funz_rich(String iNQ_cod_funz_rich) {
		INQ_cod_funz_rich = iNQ_cod_funz_rich;
	}

	public String getINQ_pan() {
		return INQ_pan;
	}

	public void setINQ_pan(String iNQ_pan) {
		INQ_pan = iNQ_pan;
	}

	public String getINQ_cod_ente_erog() {
		return INQ_cod_ente_erog;
	}

	public void setINQ_cod_ente_erog(String iNQ_cod_ente_erog) {
		INQ_cod_ente_erog = iNQ_cod_ente_erog;
	}

	public String getINQ_cod_lingua() {
		return INQ_cod_lingua;
	}

	public void setINQ_cod_lingua(String iNQ_cod_lingua) {
		INQ_cod_lingua = iNQ_cod_lingua;
	}

	public String getINQ_flag_mappe() {
		return INQ_flag_mappe;
	}

	public void setINQ_flag_mappe(String iNQ_flag_mappe) {
		INQ_flag_mappe = iNQ_flag_mappe;
	}

	public String getINQ_flag_eco() {
		return INQ_flag_eco;
	}

	public void setINQ_flag_eco(String iNQ_flag_eco) {
		INQ_flag_eco = iNQ_flag_eco;
	}

	public String getINQ_causale() {
		return INQ_causale;
	}

	public void setINQ_causale(String iNQ_causale) {
		INQ_causale = iNQ_causale;
	}

	public String getINQ_dt_op() {
		return INQ_dt_op;
	}

	public void setINQ_dt_op(String iNQ_dt_op) {
		INQ_dt_op = iNQ_dt_op;
	}

	public String getINQ_divisa_op() {
		return INQ_divisa_op;
	}

	public void setINQ_divisa_op(String iNQ_divisa_op) {
		INQ_divisa_op = iNQ_divisa_op;
	}

	public String getINQ_importo_e_segno() {
		return INQ_importo_e_segno;
	}

	public void setINQ_importo_e_segno(String iNQ_importo_e_segno) {
		INQ_importo_e_segno = iNQ_importo_e_segno;
	}

	public String getINQ_valuta_op() {
		return INQ_valuta_op;
	}

	public void setINQ_valuta_op(String iNQ_valuta_op) {
		INQ_valuta_op = iNQ_valuta_op;
	}

	public String getINQ_flag_agg_carta() {
		return INQ_flag_agg_carta;
	}

	public void setINQ_flag_agg_carta(String iNQ_flag_agg_carta) {
		INQ_flag_agg_carta = iNQ_flag_agg_carta;
	}

	/**
	 * The field keeps the raw string that fromInquiry stored; StringUtil.leadingZeros runs on each
	 * read. Code in this class that reads INQ_num_tot_mex directly therefore sees a different
	 * value from a caller of this getter.
	 */
	public String getINQ_num_tot_mex() {
		return StringUtil.leadingZeros(INQ_num_tot_mex);
	}

	public void setINQ_num_tot_mex(String iNQ_num_tot_mex) {
		INQ_num_tot_mex = iNQ_num_tot_mex;
	}

	/**
	 * Same read-time transformation as getINQ_num_tot_mex; the stored value stays raw.
	 */
	public String getINQ_num_progr_mex() {
		return StringUtil.leadingZeros(INQ_num_progr_mex);
	}

	public void setINQ_num_progr_mex(String iNQ_num_progr_mex) {
		INQ_num_progr_mex = iNQ_num_progr_mex;
	}

	public String getINQ_cod_tipo_output() {
		return INQ_cod_tipo_output;
	}

	public void setINQ_cod_tipo_output(String iNQ_cod_tipo_output) {
		INQ_cod_tipo_output = iNQ_cod_tipo_output;
	}

	public String getINQ_flag_stamp_ind() {
		return INQ_flag_stamp_ind;
	}

	public void setINQ_flag_stamp_ind(String iNQ_flag_stamp_ind) {
		INQ_flag_stamp_ind = iNQ_flag_stamp_ind;
	}

	public String getINQ_flag_prox_out() {
		return INQ_flag_prox_out;
	}

	public void setINQ_flag_prox_out(String iNQ_flag_prox_out) {
		INQ_flag_prox_out = iNQ_flag_prox_out;
	}

	/**
	 * Transformed on read through StringUtil.leadingZeros, unlike TEL_num_righe, whose getter
	 * returns the value as stored.
	 */
	public String getINQ_num_righe() {
		return StringUtil.leadingZeros(INQ_num_righe);
	}

	public void setINQ_num_righe(String iNQ_num_righe) {
		INQ_num_righe = iNQ_num_righe;
	}

	public String getINQ_tipo_op() {
		return INQ_tipo_op;
	}

	public void setINQ_tipo_op(String iNQ_tipo_op) {
		INQ_tipo_op = iNQ_tipo_op;
	}

	public String getINQ_pin_block() {
		return INQ_pin_block;
	}

	public void setINQ_pin_block(String iNQ_pin_block) {
		INQ_pin_block = iNQ_pin_block;
	}

	public String getINQ_pin_block_cambio_pin() {
		return INQ_pin_block_cambio_pin;
	}

	public void setINQ_pin_block_cambio_pin(String iNQ_pin_block_cambio_pin) {
		INQ_pin_block_cambio_pin = iNQ_pin_block_cambio_pin;
	}

	public String getINQ_dati_2A_traccia() {
		return INQ_dati_2A_traccia;
	}

	public void setINQ_dati_2A_traccia(String iNQ_dati_2A_traccia) {
		INQ_dati_2A_traccia = iNQ_dati_2A_traccia;
	}

	public String getINQ_cod_hw() {
		return INQ_cod_hw;
	}

	public void setINQ_cod_hw(String iNQ_cod_hw) {
		INQ_cod_hw = iNQ_cod_hw;
	}

	public String getINQ_num_auth() {
		return INQ_num_auth;
	}

	public void setINQ_num_auth(String iNQ_num_auth) {
		INQ_num_auth = iNQ_num_auth;
	}

	public String getINQ_esito_op() {
		return INQ_esito_op;
	}

	public void setINQ_esito_op(String iNQ_esito_op) {
		INQ_esito_op = iNQ_esito_op;
	}

	public String getINQ_profilo_carta() {
		return INQ_profilo_carta;
	}

	public void setINQ_profilo_carta(String iNQ_profilo_carta) {
		INQ_profilo_carta = iNQ_profilo_carta;
	}

	public String getINQ_f_trx_q02_g76_g74_cp6() {
		return INQ_f_trx_q02_g76_g74_cp6;
	}

	public void setINQ_f_trx_q02_g76_g74_cp6(String iNQ_f_trx_q02_g76_g74_cp6) {
		INQ_f_trx_q02_g76_g74_cp6 = iNQ_f_trx_q02_g76_g74_cp6;
	}

	public String getINQ_f_trx_cp8() {
		return INQ_f_trx_cp8;
	}

	public void setINQ_f_trx_cp8(String iNQ_f_trx_cp8) {
		INQ_f_trx_cp8 = iNQ_f_trx_cp8;
	}

	public String getINQ_f_stato_q03_g73_cp9() {
		return INQ_f_stato_q03_g73_cp9;
	}

	public void setINQ_f_stato_q03_g73_cp9(String iNQ_f_stato_q03_g73_cp9) {
		INQ_f_stato_q03_g73_cp9 = iNQ_f_stato_q03_g73_cp9;
	}

	public String getINQ_anom_q02_g76_g74_cp6() {
		return INQ_anom_q02_g76_g74_cp6;
	}

	public void setINQ_anom_q02_g76_g74_cp6(String iNQ_anom_q02_g76_g74_cp6) {
		INQ_anom_q02_g76_g74_cp6 = iNQ_anom_q02_g76_g74_cp6;
	}

	public String getINQ_anom_q03_g73() {
		return INQ_anom_q03_g73;
	}

	public void setINQ_anom_q03_g73(String iNQ_anom_q03_g73) {
		INQ_anom_q03_g73 = iNQ_anom_q03_g73;
	}

	public String getINQ_flag_azione() {
		return INQ_flag_azione;
	}

	public void setINQ_flag_azione(String iNQ_flag_azione) {
		INQ_flag_azione = iNQ_flag_azione;
	}

	public String getINQ_anom_cp8() {
		return INQ_anom_cp8;
	}

	public void setINQ_anom_cp8(String iNQ_anom_cp8) {
		INQ_anom_cp8 = iNQ_anom_cp8;
	}

	public String getINQ_cod_anom_cp8() {
		return INQ_cod_anom_cp8;
	}

	public void setINQ_cod_anom_cp8(String iNQ_cod_anom_cp8) {
		INQ_cod_anom_cp8 = iNQ_cod_anom_cp8;
	}

	public String getINQ_anom_cp9() {
		return INQ_anom_cp9;
	}

	public void setINQ_anom_cp9(String iNQ_anom_cp9) {
		INQ_anom_cp9 = iNQ_anom_cp9;
	}

	public String getPREL_flag_trx() {
		return PREL_flag_trx;
	}

	public void setPREL_flag_trx(String pREL_flag_trx) {
		PREL_flag_trx = pREL_flag_trx;
	}

	public String getPREL_anom_e_f_70() {
		return PREL_anom_e_f_70;
	}

	public void setPREL_anom_e_f_70(String pREL_anom_e_f_70) {
		PREL_anom_e_f_70 = pREL_anom_e_f_70;
	}

	public String getPREL_anom_e_f_71() {
		return PREL_anom_e_f_71;
	}

	public void setPREL_anom_e_f_71(String pREL_anom_e_f_71) {
		PREL_anom_e_f_71 = pREL_anom_e_f_71;
	}

	public String getPREL_anom_a_e_g_f_w_72() {
		return PREL_anom_a_e_g_f_w_72;
	}

	public void setPREL_anom_a_e_g_f_w_72(String pREL_anom_a_e_g_f_w_72) {
		PREL_anom_a_e_g_f_w_72 = pREL_anom_a_e_g_f_w_72;
	}

	public String getPREL_anom_a_e_g_f_w_73() {
		return PREL_anom_a_e_g_f_w_73;
	}

	public void setPREL_anom_a_e_g_f_w_73(String pREL_anom_a_e_g_f_w_73) {
		PREL_anom_a_e_g_f_w_73 = pREL_anom_a_e_g_f_w_73;
	}

	public String getPREL_esito_transaz() {
		return PREL_esito_transaz;
	}

	public void setPREL_esito_transaz(String pREL_esito_transaz) {
		PREL_esito_transaz = pREL_esito_transaz;
	}

	public String getPREL_pan_2a_traccia() {
		return PREL_pan_2a_traccia;
	}

	public void setPREL_pan_2a_traccia(String pREL_pan_2a_traccia) {
		PREL_pan_2a_traccia = pREL_pan_2a_traccia;
	}

	public String getPREL_inizio_periodo() {
		return PREL_inizio_periodo;
	}

	public void setPREL_inizio_periodo(String pREL_inizio_periodo) {
		PREL_inizio_periodo = pREL_inizio_periodo;
	}

	public String getPREL_nuovo_res_periodo() {
		return PREL_nuovo_res_periodo;
	}

	public void setPREL_nuovo_res_periodo(String pREL_nuovo_res_periodo) {
		PREL_nuovo_res_periodo = pREL_nuovo_res_periodo;
	}

	public String getPREL_nuovo_res_sottoperiodo() {
		return PREL_nuovo_res_sottoperiodo;
	}

	public void setPREL_nuovo_res_sottoperiodo(String pREL_nuovo_res_sottoperiodo) {
		PREL_nuovo_res_sottoperiodo = pREL_nuovo_res_sottoperiodo;
	}

	/**
	 * The three importo_prel getters all call StringUtil.leadingZeros on read, while
	 * PREL_commissione and PREL_tasso_cambio are returned as stored. A page showing these values
	 * side by side gets differently treated strings.
	 */
	public String getPREL_importo_prel() {
		return StringUtil.leadingZeros(PREL_importo_prel);
	}

	public void setPREL_importo_prel(String pREL_importo_prel) {
		PREL_importo_prel = pREL_importo_prel;
	}

	/**
	 * Same read-time transformation as getPREL_importo_prel; the stored value is unchanged.
	 */
	public String getPREL_importo_prel_valuta() {
		return StringUtil.leadingZeros(PREL_importo_prel_valuta);
	}

	public void setPREL_importo_prel_valuta(String pREL_importo_prel_valuta) {
		PREL_importo_prel_valuta = pREL_importo_prel_valuta;
	}

	/**
	 * Same read-time transformation as the other two importo_prel getters.
	 */
	public String getPREL_importo_prel_lire() {
		return StringUtil.leadingZeros(PREL_importo_prel_lire);
	}

	public void setPREL_importo_prel_lire(String pREL_importo_prel_lire) {
		PREL_importo_prel_lire = pREL_importo_prel_lire;
	}

	public String getPREL_num_scarti() {
		return PREL_num_scarti;
	}

	public void setPREL_num_scarti(String pREL_num_scarti) {
		PREL_num_scarti = pREL_num_scarti;
	}

	/**
	 * Each of the six banconote_N_cass getters passes its own field through
	 * StringUtil.leadingZeros in the same way. A new cassette field added here would need the same
	 * call to match them, and a setter call never changes the stored form.
	 */
	public String getPREL_banconote_1_cass() {
		return StringUtil.leadingZeros(PREL_banconote_1_cass);
	}

	public void setPREL_banconote_1_cass(String pREL_banconote_1_cass) {
		PREL_banconote_1_cass = pREL_banconote_1_cass;
	}

	public String getPREL_banconote_2_cass() {
		return StringUtil.leadingZeros(PREL_banconote_2_cass);
	}

	public void setPREL_banconote_2_cass(String pREL_banconote_2_cass) {
		PREL_banconote_2_cass = pREL_banconote_2_cass;
	}

	public String getPREL_banconote_3_cass() {
		return StringUtil.leadingZeros(PREL_banconote_3_cass);
	}

	public void setPREL_banconote_3_cass(String pREL_banconote_3_cass) {
		PREL_banconote_3_cass = pREL_banconote_3_cass;
	}

	public String getPREL_banconote_4_cass() {
		return StringUtil.leadingZeros(PREL_banconote_4_cass);
	}

	public void setPREL_banconote_4_cass(String pREL_banconote_4_cass) {
		PREL_banconote_4_cass = pREL_banconote_4_cass;
	}

	public String getPREL_banconote_5_cass() {
		return StringUtil.leadingZeros(PREL_banconote_5_cass);
	}

	public void setPREL_banconote_5_cass(String pREL_banconote_5_cass) {
		PREL_banconote_5_cass = pREL_banconote_5_cass;
	}

	/**
	 * Last of the six cassette getters, with the same read-time transformation as the other five.
	 */
	public String getPREL_banconote_6_cass() {
		return StringUtil.leadingZeros(PREL_banconote_6_cass);
	}

	public void setPREL_banconote_6_cass(String pREL_banconote_6_cass) {
		PREL_banconote_6_cass = pREL_banconote_6_cass;
	}

	public String getPREL_cod_divisa() {
		return PREL_cod_divisa;
	}

	public void setPREL_cod_divisa(String pREL_cod_divisa) {
		PREL_cod_divisa = pREL_cod_divisa;
	}

	public String getPREL_num_auth() {
		return PREL_num_auth;
	}

	public void setPREL_num_auth(String pREL_num_auth) {
		PREL_num_auth = pREL_num_auth;
	}

	public String getPREL_dt_ult_op() {
		return PREL_dt_ult_op;
	}

	public void setPREL_dt_ult_op(String pREL_dt_ult_op) {
		PREL_dt_ult_op = pREL_dt_ult_op;
	}

	public String getPREL_tipo_valuta_erog() {
		return PREL_tipo_valuta_erog;
	}

	public void setPREL_tipo_valuta_erog(String pREL_tipo_valuta_erog) {
		PREL_tipo_valuta_erog = pREL_tipo_valuta_erog;
	}

	public String getPREL_tasso_cambio() {
		return PREL_tasso_cambio;
	}

	public void setPREL_tasso_cambio(String pREL_tasso_cambio) {
		PREL_tasso_cambio = pREL_tasso_cambio;
	}

	public String getPREL_commissione() {
		return PREL_commissione;
	}

	public void setPREL_commissione(String pREL_commissione) {
		PREL_commissione = pREL_commissione;
	}

	public String getPREL_flag_stato() {
		return PREL_flag_stato;
	}

	public void setPREL_flag_stato(String pREL_flag_stato) {
		PREL_flag_stato = pREL_flag_stato;
	}

	public String getPREL_lingua() {
		return PREL_lingua;
	}

	public void setPREL_lingua(String pREL_lingua) {
		PREL_lingua = pREL_lingua;
	}

	public String getPREL_brand_carta() {
		return PREL_brand_carta;
	}

	public void setPREL_brand_carta(String pREL_brand_carta) {
		PREL_brand_carta = pREL_brand_carta;
	}

	public String getTEL_flag_domest_int() {
		return TEL_flag_domest_int;
	}

	public void setTEL_flag_domest_int(String tEL_flag_domest_int) {
		TEL_flag_domest_int = tEL_flag_domest_int;
	}

	public String getTEL_f_trx_v80_x80_r02() {
		return TEL_f_trx_v80_x80_r02;
	}

	public void setTEL_f_trx_v80_x80_r02(String tEL_f_trx_v80_x80_r02) {
		TEL_f_trx_v80_x80_r02 = tEL_f_trx_v80_x80_r02;
	}

	public String getTEL_f_trx_v82_x82_r04() {
		return TEL_f_trx_v82_x82_r04;
	}

	public void setTEL_f_trx_v82_x82_r04(String tEL_f_trx_v82_x82_r04) {
		TEL_f_trx_v82_x82_r04 = tEL_f_trx_v82_x82_r04;
	}

	public String getTEL_f_trx_v84_r06() {
		return TEL_f_trx_v84_r06;
	}

	public void setTEL_f_trx_v84_r06(String tEL_f_trx_v84_r06) {
		TEL_f_trx_v84_r06 = tEL_f_trx_v84_r06;
	}

	public String getTEL_anom_v80_x80_r02() {
		return TEL_anom_v80_x80_r02;
	}

	public void setTEL_anom_v80_x80_r02(String tEL_anom_v80_x80_r02) {
		TEL_anom_v80_x80_r02 = tEL_anom_v80_x80_r02;
	}

	public String getTEL_anom_v81_x81_r03() {
		return TEL_anom_v81_x81_r03;
	}

	public void setTEL_anom_v81_x81_r03(String tEL_anom_v81_x81_r03) {
		TEL_anom_v81_x81_r03 = tEL_anom_v81_x81_r03;
	}

	public String getTEL_anom_v82_x82_r04() {
		return TEL_anom_v82_x82_r04;
	}

	public void setTEL_anom_v82_x82_r04(String tEL_anom_v82_x82_r04) {
		TEL_anom_v82_x82_r04 = tEL_anom_v82_x82_r04;
	}

	public String getTEL_anom_v83_x83_r05() {
		return TEL_anom_v83_x83_r05;
	}

	public void setTEL_anom_v83_x83_r05(String tEL_anom_v83_x83_r05) {
		TEL_anom_v83_x83_r05 = tEL_anom_v83_x83_r05;
	}

	public String getTEL_anom_v84_r06() {
		return TEL_anom_v84_r06;
	}

	public void setTEL_anom_v84_r06(String tEL_anom_v84_r06) {
		TEL_anom_v84_r06 = tEL_anom_v84_r06;
	}

	public String getTEL_anom_v85_r07() {
		return TEL_anom_v85_r07;
	}

	public void setTEL_anom_v85_r07(String tEL_anom_v85_r07) {
		TEL_anom_v85_r07 = tEL_anom_v85_r07;
	}

	public String getTEL_cod_funz_rich() {
		return TEL_cod_funz_rich;
	}

	public void setTEL_cod_funz_rich(String tEL_cod_funz_rich) {
		TEL_cod_funz_rich = tEL_cod_funz_rich;
	}

	public String getTEL_pan_2a_traccia() {
		return TEL_pan_2a_traccia;
	}

	public void setTEL_pan_2a_traccia(String tEL_pan_2a_traccia) {
		TEL_pan_2a_traccia = tEL_pan_2a_traccia;
	}

	public String getTEL_tipo_mex() {
		return TEL_tipo_mex;
	}

	public void setTEL_tipo_mex(String tEL_tipo_mex) {
		TEL_tipo_mex = tEL_tipo_mex;
	}

	public String getTEL_cod_lingua() {
		return TEL_cod_lingua;
	}

	public void setTEL_cod_lingua(String tEL_cod_lingua) {
		TEL_cod_lingua = tEL_cod_lingua;
	}

	public String getTEL_cod_ente_erog() {
		return TEL_cod_ente_erog;
	}

	public void setTEL_cod_ente_erog(String tEL_cod_ente_erog) {
		TEL_cod_ente_erog = tEL_cod_ente_erog;
	}

	public String getTEL_cod_utente() {
		return TEL_cod_utente;
	}

	public void setTEL_cod_utente(String tEL_cod_utente) {
		TEL_cod_utente = tEL_cod_utente;
	}

	public String getTEL_inizio_periodo() {
		return TEL_inizio_periodo;
	}

	public void setTEL_inizio_periodo(String tEL_inizio_periodo) {
		TEL_inizio_periodo = tEL_inizio_periodo;
	}

	public String getTEL_nuovo_res_periodo() {
		return TEL_nuovo_res_periodo;
	}

	public void setTEL_nuovo_res_periodo(String tEL_nuovo_res_periodo) {
		TEL_nuovo_res_periodo = tEL_nuovo_res_periodo;
	}

	public String getTEL_nuovo_res_sottoperiodo() {
		return TEL_nuovo_res_sottoperiodo;
	}

	public void setTEL_nuovo_res_sottoperiodo(String tEL_nuovo_res_sottoperiodo) {
		TEL_nuovo_res_sottoperiodo = tEL_nuovo_res_sottoperiodo;
	}

	public String getTEL_dt_ult_op() {
		return TEL_dt_ult_op;
	}

	public void setTEL_dt_ult_op(String tEL_dt_ult_op) {
		TEL_dt_ult_op = tEL_dt_ult_op;
	}

	public String getTEL_num_carta() {
		return TEL_num_carta;
	}

	public void setTEL_num_carta(String tEL_num_carta) {
		TEL_num_carta = tEL_num_carta;
	}

	public String getTEL_domiciliazione() {
		return TEL_domiciliazione;
	}

	public void setTEL_domiciliazione(String tEL_domiciliazione) {
		TEL_domiciliazione = tEL_domiciliazione;
	}

	public String getTEL_liv_sfw() {
		return TEL_liv_sfw;
	}

	public void setTEL_liv_sfw(String tEL_liv_sfw) {
		TEL_liv_sfw = tEL_liv_sfw;
	}

	public String getTEL_f_mappe_variabili() {
		return TEL_f_mappe_variabili;
	}

	public void setTEL_f_mappe_variabili(String tEL_f_mappe_variabili) {
		TEL_f_mappe_variabili = tEL_f_mappe_variabili;
	}

	public String getTEL_cod_abi_sport_pag() {
		return TEL_cod_abi_sport_pag;
	}

	public void setTEL_cod_abi_sport_pag(String tEL_cod_abi_sport_pag) {
		TEL_cod_abi_sport_pag = tEL_cod_abi_sport_pag;
	}

	public String getTEL_cod_cab_sport_pag() {
		return TEL_cod_cab_sport_pag;
	}

	public void setTEL_cod_cab_sport_pag(String tEL_cod_cab_sport_pag) {
		TEL_cod_cab_sport_pag = tEL_cod_cab_sport_pag;
	}

	public String getTEL_primo_input() {
		return TEL_primo_input;
	}

	public void setTEL_primo_input(String tEL_primo_input) {
		TEL_primo_input = tEL_primo_input;
	}

	public String getTEL_secondo_input() {
		return TEL_secondo_input;
	}

	public void setTEL_secondo_input(String tEL_secondo_input) {
		TEL_secondo_input = tEL_secondo_input;
	}

	public String getTEL_terzo_input() {
		return TEL_terzo_input;
	}

	public void setTEL_terzo_input(String tEL_terzo_input) {
		TEL_terzo_input = tEL_terzo_input;
	}

	public String getTEL_quarto_input() {
		return TEL_quarto_input;
	}

	public void setTEL_quarto_input(String tEL_quarto_input) {
		TEL_quarto_input = tEL_quarto_input;
	}

	public String getTEL_quinto_input() {
		return TEL_quinto_input;
	}

	public void setTEL_quinto_input(String tEL_quinto_input) {
		TEL_quinto_input = tEL_quinto_input;
	}

	public String getTEL_sesto_input() {
		return TEL_sesto_input;
	}

	public void setTEL_sesto_input(String tEL_sesto_input) {
		TEL_sesto_input = tEL_sesto_input;
	}

	public String getTEL_ap() {
		return TEL_ap;
	}

	public void setTEL_ap(String tEL_ap) {
		TEL_ap = tEL_ap;
	}

	public String getTEL_cod_conto_presc() {
		return TEL_cod_conto_presc;
	}

	public void setTEL_cod_conto_presc(String tEL_cod_conto_presc) {
		TEL_cod_conto_presc = tEL_cod_conto_presc;
	}

	/**
	 * Returned exactly as stored, with no leadingZeros call, unlike getTEL_importo_fatt and
	 * getTEL_imp_auth.
	 */
	public String getTEL_importo() {
		return TEL_importo;
	}

	public void setTEL_importo(String tEL_importo) {
		TEL_importo = tEL_importo;
	}

	public String getTEL_importo_comm() {
		return TEL_importo_comm;
	}

	public void setTEL_importo_comm(String tEL_importo_comm) {
		TEL_importo_comm = tEL_importo_comm;
	}

	public String getTEL_area_dati() {
		return TEL_area_dati;
	}

	public void setTEL_area_dati(String tEL_area_dati) {
		TEL_area_dati = tEL_area_dati;
	}

	public String getTEL_importo_disp() {
		return TEL_importo_disp;
	}

	public void setTEL_importo_disp(String tEL_importo_disp) {
		TEL_importo_disp = tEL_importo_disp;
	}

	/**
	 * Returns the stored value directly, because setTEL_num_tot_fatt has already passed it through
	 * StringUtil.leadingZeros. Adding the call here too would apply the transformation twice.
	 */
	public String getTEL_num_tot_fatt() {
		return TEL_num_tot_fatt;
	}

	/**
	 * Unlike the TEL_ fields whose getters call StringUtil.leadingZeros, this one is transformed
	 * on store. Any caller of this setter, fromTelepagamento or any other, leaves the field
	 * holding the transformed string, and the getter returns it as is.
	 */
	public void setTEL_num_tot_fatt(String tEL_num_tot_fatt) {
		TEL_num_tot_fatt = StringUtil.leadingZeros(tEL_num_tot_fatt);
	}

	public String getTEL_id_utente() {
		return TEL_id_utente;
	}

	public void setTEL_id_utente(String tEL_id_utente) {
		TEL_id_utente = tEL_id_utente;
	}

	public String getTEL_disp_utente() {
		return TEL_disp_utente;
	}

	public void setTEL_disp_utente(String tEL_disp_utente) {
		TEL_disp_utente = tEL_disp_utente;
	}

	public String getTEL_tipo_testata() {
		return TEL_tipo_testata;
	}

	public void setTEL_tipo_testata(String tEL_tipo_testata) {
		TEL_tipo_testata = tEL_tipo_testata;
	}

	public String getTEL_disp_fatture() {
		return TEL_disp_fatture;
	}

	public void setTEL_disp_fatture(String tEL_disp_fatture) {
		TEL_disp_fatture = tEL_disp_fatture;
	}

	public String getTEL_num_righe() {
		return TEL_num_righe;
	}

	public void setTEL_num_righe(String tEL_num_righe) {
		TEL_num_righe = tEL_num_righe;
	}

	public String getTEL_num_salti_riga() {
		return TEL_num_salti_riga;
	}

	public void setTEL_num_salti_riga(String tEL_num_salti_riga) {
		TEL_num_salti_riga = tEL_num_salti_riga;
	}

	public String getTEL_cod_tipo_stampa() {
		return TEL_cod_tipo_stampa;
	}

	public void setTEL_cod_tipo_stampa(String tEL_cod_tipo_stampa) {
		TEL_cod_tipo_stampa = tEL_cod_tipo_stampa;
	}

	public String getTEL_lungh_riga() {
		return TEL_lungh_riga;
	}

	public void setTEL_lungh_riga(String tEL_lungh_riga) {
		TEL_lungh_riga = tEL_lungh_riga;
	}

	public String getTEL_riga_video() {
		return TEL_riga_video;
	}

	public void setTEL_riga_video(String tEL_riga_video) {
		TEL_riga_video = tEL_riga_video;
	}

	/**
	 * StringUtil.leadingZeros is applied on read, so the raw value from the telepayment content
	 * stays in the field.
	 */
	public String getTEL_num_fatt_pagate() {
		return StringUtil.leadingZeros(TEL_num_fatt_pagate);
	}

	public void setTEL_num_fatt_pagate(String tEL_num_fatt_pagate) {
		TEL_num_fatt_pagate = tEL_num_fatt_pagate;
	}

	/**
	 * Same read-time transformation as getTEL_num_fatt_pagate.
	 */
	public String getTEL_fatt_pagate() {
		return StringUtil.leadingZeros(TEL_fatt_pagate);
	}

	public void setTEL_fatt_pagate(String tEL_fatt_pagate) {
		TEL_fatt_pagate = tEL_fatt_pagate;
	}

	public String getTEL_importo_tot_fatt_pag() {
		return TEL_importo_tot_fatt_pag;
	}

	public void setTEL_importo_tot_fatt_pag(String tEL_importo_tot_fatt_pag) {
		TEL_importo_tot_fatt_pag = tEL_importo_tot_fatt_pag;
	}

	public String getTEL_num_fatt() {
		return TEL_num_fatt;
	}

	public void setTEL_num_fatt(String tEL_num_fatt) {
		TEL_num_fatt = tEL_num_fatt;
	}

	public String getTEL_periodo_fatt() {
		return TEL_periodo_fatt;
	}

	public void setTEL_periodo_fatt(String tEL_periodo_fatt) {
		TEL_periodo_fatt = tEL_periodo_fatt;
	}

	public String getTEL_scadenza_fatt() {
		return TEL_scadenza_fatt;
	}

	public void setTEL_scadenza_fatt(String tEL_scadenza_fatt) {
		TEL_scadenza_fatt = tEL_scadenza_fatt;
	}

	/**
	 * Transformed on read, while TEL_importo_tot_fatt_pag and TEL_importo_comm are returned as
	 * stored.
	 */
	public String getTEL_importo_fatt() {
		return StringUtil.leadingZeros(TEL_importo_fatt);
	}

	public void setTEL_importo_fatt(String tEL_importo_fatt) {
		TEL_importo_fatt = tEL_importo_fatt;
	}

	/**
	 * StringUtil.leadingZeros is applied on each read; the stored value is left unchanged.
	 */
	public String getTEL_num_intest() {
		return StringUtil.leadingZeros(TEL_num_intest);
	}

	public void setTEL_num_intest(String tEL_num_intest) {
		TEL_num_intest = tEL_num_intest;
	}

	public String getTEL_primo_cogn_nom() {
		return TEL_primo_cogn_nom;
	}

	public void setTEL_primo_cogn_nom(String tEL_primo_cogn_nom) {
		TEL_primo_cogn_nom = tEL_primo_cogn_nom;
	}

	public String getTEL_sec_cogn_nom() {
		return TEL_sec_cogn_nom;
	}

	public void setTEL_sec_cogn_nom(String tEL_sec_cogn_nom) {
		TEL_sec_cogn_nom = tEL_sec_cogn_nom;
	}

	public String getTEL_terzo_cogn_nom() {
		return TEL_terzo_cogn_nom;
	}

	public void setTEL_terzo_cogn_nom(String tEL_terzo_cogn_nom) {
		TEL_terzo_cogn_nom = tEL_terzo_cogn_nom;
	}

	public String getTEL_mex_utente() {
		return TEL_mex_utente;
	}

	public void setTEL_mex_utente(String tEL_mex_utente) {
		TEL_mex_utente = tEL_mex_utente;
	}

	public String getTEL_rif_ente() {
		return TEL_rif_ente;
	}

	public void setTEL_rif_ente(String tEL_rif_ente) {
		TEL_rif_ente = tEL_rif_ente;
	}

	public String getTEL_f_stampa_mod() {
		return TEL_f_stampa_mod;
	}

	public void setTEL_f_stampa_mod(String tEL_f_stampa_mod) {
		TEL_f_stampa_mod = tEL_f_stampa_mod;
	}

	public String getTEL_cod_ese() {
		return TEL_cod_ese;
	}

	public void setTEL_cod_ese(String tEL_cod_ese) {
		TEL_cod_ese = tEL_cod_ese;
	}

	public String getTEL_approval_code() {
		return TEL_approval_code;
	}

	public void setTEL_approval_code(String tEL_approval_code) {
		TEL_approval_code = tEL_approval_code;
	}

	public String getTEL_action_code() {
		return TEL_action_code;
	}

	public void setTEL_action_code(String tEL_action_code) {
		TEL_action_code = tEL_action_code;
	}

	/**
	 * Transformed on read with StringUtil.leadingZeros, unlike the other authorisation fields such
	 * as TEL_approval_code, which are returned as stored.
	 */
	public String getTEL_imp_auth() {
		return StringUtil.leadingZeros(TEL_imp_auth);
	}

	public void setTEL_imp_auth(String tEL_imp_auth) {
		TEL_imp_auth = tEL_imp_auth;
	}

	public String getTEL_pinblock() {
		return TEL_pinblock;
	}

	public void setTEL_pinblock(String tEL_pinblock) {
		TEL_pinblock = tEL_pinblock;
	}

	public String getTEL_f_stato_x81_v81_r03() {
		return TEL_f_stato_x81_v81_r03;
	}

	public void setTEL_f_stato_x81_v81_r03(String tEL_f_stato_x81_v81_r03) {
		TEL_f_stato_x81_v81_r03 = tEL_f_stato_x81_v81_r03;
	}

	public String getTEL_f_stato_x83_v83_r05() {
		return TEL_f_stato_x83_v83_r05;
	}

	public void setTEL_f_stato_x83_v83_r05(String tEL_f_stato_x83_v83_r05) {
		TEL_f_stato_x83_v83_r05 = tEL_f_stato_x83_v83_r05;
	}

	public String getTEL_f_stato_v85_r07() {
		return TEL_f_stato_v85_r07;
	}

	public void setTEL_f_stato_v85_r07(String tEL_f_stato_v85_r07) {
		TEL_f_stato_v85_r07 = tEL_f_stato_v85_r07;
	}

	public String getTEL_f_az_x81_v81_r03() {
		return TEL_f_az_x81_v81_r03;
	}

	public void setTEL_f_az_x81_v81_r03(String tEL_f_az_x81_v81_r03) {
		TEL_f_az_x81_v81_r03 = tEL_f_az_x81_v81_r03;
	}

	public String getTEL_f_az_x83_v83_r05() {
		return TEL_f_az_x83_v83_r05;
	}

	public void setTEL_f_az_x83_v83_r05(String tEL_f_az_x83_v83_r05) {
		TEL_f_az_x83_v83_r05 = tEL_f_az_x83_v83_r05;
	}

	public String getTEL_f_az_v85_r07() {
		return TEL_f_az_v85_r07;
	}

	public void setTEL_f_az_v85_r07(String tEL_f_az_v85_r07) {
		TEL_f_az_v85_r07 = tEL_f_az_v85_r07;
	}

	public String getTEL_f_stamp_v81() {
		return TEL_f_stamp_v81;
	}

	public void setTEL_f_stamp_v81(String tEL_f_stamp_v81) {
		TEL_f_stamp_v81 = tEL_f_stamp_v81;
	}

	public String getTEL_f_stamp_x83_v83() {
		return TEL_f_stamp_x83_v83;
	}

	public void setTEL_f_stamp_x83_v83(String tEL_f_stamp_x83_v83) {
		TEL_f_stamp_x83_v83 = tEL_f_stamp_x83_v83;
	}

	public String getTEL_f_stamp_v85() {
		return TEL_f_stamp_v85;
	}

	public void setTEL_f_stamp_v85(String tEL_f_stamp_v85) {
		TEL_f_stamp_v85 = tEL_f_stamp_v85;
	}

	public String getTEL_f_agg_carta() {
		return TEL_f_agg_carta;
	}

	public void setTEL_f_agg_carta(String tEL_f_agg_carta) {
		TEL_f_agg_carta = tEL_f_agg_carta;
	}

	public String getTEL_f_scritt_chip_r03() {
		return TEL_f_scritt_chip_r03;
	}

	public void setTEL_f_scritt_chip_r03(String tEL_f_scritt_chip_r03) {
		TEL_f_scritt_chip_r03 = tEL_f_scritt_chip_r03;
	}

	public String getTEL_f_scritt_chip_r05() {
		return TEL_f_scritt_chip_r05;
	}

	public void setTEL_f_scritt_chip_r05(String tEL_f_scritt_chip_r05) {
		TEL_f_scritt_chip_r05 = tEL_f_scritt_chip_r05;
	}

	public String getTEL_f_tip_esito_x81_v81() {
		return TEL_f_tip_esito_x81_v81;
	}

	public void setTEL_f_tip_esito_x81_v81(String tEL_f_tip_esito_x81_v81) {
		TEL_f_tip_esito_x81_v81 = tEL_f_tip_esito_x81_v81;
	}

	public String getVERS_flag_trx() {
		return VERS_flag_trx;
	}

	public void setVERS_flag_trx(String vERS_flag_trx) {
		VERS_flag_trx = vERS_flag_trx;
	}

	public String getVERS_anom_s88_w78() {
		return VERS_anom_s88_w78;
	}

	public void setVERS_anom_s88_w78(String vERS_anom_s88_w78) {
		VERS_anom_s88_w78 = vERS_anom_s88_w78;
	}

	public String getVERS_anom_s89_w79() {
		return VERS_anom_s89_w79;
	}

	public void setVERS_anom_s89_w79(String vERS_anom_s89_w79) {
		VERS_anom_s89_w79 = vERS_anom_s89_w79;
	}

	public String getVERS_pan() {
		return VERS_pan;
	}

	public void setVERS_pan(String vERS_pan) {
		VERS_pan = vERS_pan;
	}

	public String getVERS_inizio_periodo() {
		return VERS_inizio_periodo;
	}

	public void setVERS_inizio_periodo(String vERS_inizio_periodo) {
		VERS_inizio_periodo = vERS_inizio_periodo;
	}

	public String getVERS_nuovo_res_periodo() {
		return VERS_nuovo_res_periodo;
	}

	public void setVERS_nuovo_res_periodo(String vERS_nuovo_res_periodo) {
		VERS_nuovo_res_periodo = vERS_nuovo_res_periodo;
	}

	public String getVERS_nuovo_res_sottoperiodo() {
		return VERS_nuovo_res_sottoperiodo;
	}

	public void setVERS_nuovo_res_sottoperiodo(String vERS_nuovo_res_sottoperiodo) {
		VERS_nuovo_res_sottoperiodo = vERS_nuovo_res_sottoperiodo;
	}

	/**
	 * Returned as stored with no leadingZeros call, unlike the banknote counts of the same
	 * deposit.
	 */
	public String getVERS_importo_versato() {
		return VERS_importo_versato;
	}

	public void setVERS_importo_versato(String vERS_importo_versato) {
		VERS_importo_versato = vERS_importo_versato;
	}

	public String getVERS_tipo_versamento() {
		return VERS_tipo_versamento;
	}

	public void setVERS_tipo_versamento(String vERS_tipo_versamento) {
		VERS_tipo_versamento = vERS_tipo_versamento;
	}

	/**
	 * This total and each per-denomination count below are passed through StringUtil.leadingZeros
	 * on read. The fields themselves keep the raw strings that fromVersamento stored.
	 */
	public String getVERS_num_banconote_vers() {
		return StringUtil.leadingZeros(VERS_num_banconote_vers);
	}

	public void setVERS_num_banconote_vers(String vERS_num_banconote_vers) {
		VERS_num_banconote_vers = vERS_num_banconote_vers;
	}

	/**
	 * Same read-time transformation as getVERS_num_banconote_vers; the six larger-denomination
	 * getters that follow repeat it.
	 */
	public String getVERS_num_banc_vers_5() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_5);
	}

	public void setVERS_num_banc_vers_5(String vERS_num_banc_vers_5) {
		VERS_num_banc_vers_5 = vERS_num_banc_vers_5;
	}

	public String getVERS_num_banc_vers_10() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_10);
	}

	public void setVERS_num_banc_vers_10(String vERS_num_banc_vers_10) {
		VERS_num_banc_vers_10 = vERS_num_banc_vers_10;
	}

	public String getVERS_num_banc_vers_20() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_20);
	}

	public void setVERS_num_banc_vers_20(String vERS_num_banc_vers_20) {
		VERS_num_banc_vers_20 = vERS_num_banc_vers_20;
	}

	public String getVERS_num_banc_vers_50() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_50);
	}

	public void setVERS_num_banc_vers_50(String vERS_num_banc_vers_50) {
		VERS_num_banc_vers_50 = vERS_num_banc_vers_50;
	}

	public String getVERS_num_banc_vers_100() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_100);
	}

	public void setVERS_num_banc_vers_100(String vERS_num_banc_vers_100) {
		VERS_num_banc_vers_100 = vERS_num_banc_vers_100;
	}

	public String getVERS_num_banc_vers_200() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_200);
	}

	public void setVERS_num_banc_vers_200(String vERS_num_banc_vers_200) {
		VERS_num_banc_vers_200 = vERS_num_banc_vers_200;
	}

	public String getVERS_num_banc_vers_500() {
		return StringUtil.leadingZeros(VERS_num_banc_vers_500);
	}

	public void setVERS_num_banc_vers_500(String vERS_num_banc_vers_500) {
		VERS_num_banc_vers_500 = vERS_num_banc_vers_500;
	}

	/**
	 * The counts of false and suspended banknotes use the same read-time transformation as the
	 * per-denomination counts.
	 */
	public String getVERS_num_banc_false() {
		return StringUtil.leadingZeros(VERS_num_banc_false);
	}

	public void setVERS_num_banc_false(String vERS_num_banc_false) {
		VERS_num_banc_false = vERS_num_banc_false;
	}

	public String getVERS_num_banc_sosp() {
		return StringUtil.leadingZeros(VERS_num_banc_sosp);
	}

	public void setVERS_num_banc_sosp(String vERS_num_banc_sosp) {
		VERS_num_banc_sosp = vERS_num_banc_sosp;
	}

	public String getVERS_code_line_assegno() {
		return VERS_code_line_assegno;
	}

	public void setVERS_code_line_assegno(String vERS_code_line_assegno) {
		VERS_code_line_assegno = vERS_code_line_assegno;
	}

	public String getVERS_importo_assegno() {
		return VERS_importo_assegno;
	}

	public void setVERS_importo_assegno(String vERS_importo_assegno) {
		VERS_importo_assegno = vERS_importo_assegno;
	}

	public String getVERS_dt_ult_op() {
		return VERS_dt_ult_op;
	}

	public void setVERS_dt_ult_op(String vERS_dt_ult_op) {
		VERS_dt_ult_op = vERS_dt_ult_op;
	}

	public String getVERS_conto_corr_accr() {
		return VERS_conto_corr_accr;
	}

	public void setVERS_conto_corr_accr(String vERS_conto_corr_accr) {
		VERS_conto_corr_accr = vERS_conto_corr_accr;
	}

	public String getVERS_num_rif_op() {
		return VERS_num_rif_op;
	}

	public void setVERS_num_rif_op(String vERS_num_rif_op) {
		VERS_num_rif_op = vERS_num_rif_op;
	}

	public String getVERS_num_progr_assegno() {
		return VERS_num_progr_assegno;
	}

	public void setVERS_num_progr_assegno(String vERS_num_progr_assegno) {
		VERS_num_progr_assegno = vERS_num_progr_assegno;
	}

	public String getVERS_num_tot_assegni_vers() {
		return VERS_num_tot_assegni_vers;
	}

	public void setVERS_num_tot_assegni_vers(String vERS_num_tot_assegni_vers) {
		VERS_num_tot_assegni_vers = vERS_num_tot_assegni_vers;
	}

	public String getVERS_dt_emissione() {
		return VERS_dt_emissione;
	}

	public void setVERS_dt_emissione(String vERS_dt_emissione) {
		VERS_dt_emissione = vERS_dt_emissione;
	}

	public String getVERS_esito_op() {
		return VERS_esito_op;
	}

	public void setVERS_esito_op(String vERS_esito_op) {
		VERS_esito_op = vERS_esito_op;
	}

	public String getVERS_flag_di_stato() {
		return VERS_flag_di_stato;
	}

	public void setVERS_flag_di_stato(String vERS_flag_di_stato) {
		VERS_flag_di_stato = vERS_flag_di_stato;
	}

	/**
	 * Derives the text from dt_host on each call. It joins FORMATO_DATA_WS_NTTDATA_REQUEST and
	 * FORMATO_ORA_WS_NTTDATA_REQUEST with one space into a pattern, has
	 * RicercaOperazioniBL.responseStringToDate turn dt_host into a Date, and formats that Date.
	 * Were the constants "dd/MM/yyyy" and "HH:mm", the pattern would be "dd/MM/yyyy HH:mm". A new
	 * SimpleDateFormat is built per call, so no formatter instance, which that class does not
	 * allow to be shared between threads, is reused. Nothing here catches what the parse throws.
	 */
	public String getDt_hostString() {
		return (new SimpleDateFormat(AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST + " " + AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST)
		).format(RicercaOperazioniBL.responseStringToDate(getDt_host()));
	}

	/**
	 * Stores the value in dt_hostString, which getDt_hostString does not read.
	 */
	public void setDt_hostString(String dt_hostString) {
		this.dt_hostString = dt_hostString;
	}

	/**
	 * Same derivation as getDt_hostString, applied to dt_gdf with the same joined date and time
	 * pattern and a fresh SimpleDateFormat per call. Any exception from parsing dt_gdf propagates
	 * to the caller.
	 */
	public String getDt_gdfString() {
		return (new SimpleDateFormat(AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST + " " + AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST)
		).format(RicercaOperazioniBL.responseStringToDate(getDt_gdf()));
	}

	/**
	 * Stores the value in dt_gdfString, which getDt_gdfString does not read.
	 */
	public void setDt_gdfString(String dt_gdfString) {
		this.dt_gdfString = dt_gdfString;
	}

	/**
	 * Holds the company name found for cod_abi during fromPojo, or null when the lookup returned
	 * no client.
	 */
	public String getRagSoc() {
		return ragSoc;
	}

	/**
	 * fromPojo overwrites this on every fill that reaches the lookup, so a value set earlier is
	 * replaced, by null if no client is found.
	 */
	public void setRagSoc(String ragSoc) {
		this.ragSoc = ragSoc;
	}

	/**
	 * Holds the single-letter type code that fromPojo compares against I, P, T and V to pick the
	 * typed copy method. The comparison is case sensitive.
	 */
	public String getCod_tip_op() {
		return cod_tip_op;
	}

	/**
	 * Changing this after a fill does not re-run any copy, so the typed field groups still hold
	 * the values of whatever message was last copied.
	 */
	public void setCod_tip_op(String cod_tip_op) {
		this.cod_tip_op = cod_tip_op;
	}

	/**
	 * Never filled by fromPojo; the value is whatever a caller last stored, or null on a fresh
	 * instance.
	 */
	public String getDesc_tip_op() {
		return desc_tip_op;
	}

	public void setDesc_tip_op(String desc_tip_op) {
		this.desc_tip_op = desc_tip_op;
	}

	/**
	 * Like desc_tip_op, this is set only through its setter, never from the message pojo.
	 */
	public String getDesc_sottotip_op() {
		return desc_sottotip_op;
	}

	public void setDesc_sottotip_op(String desc_sottotip_op) {
		this.desc_sottotip_op = desc_sottotip_op;
	}
	
}
