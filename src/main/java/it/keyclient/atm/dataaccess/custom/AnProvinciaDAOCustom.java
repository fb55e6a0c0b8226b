/*
 * Province lookups: dropdown options for province pickers, the full province list, and a chain of
 * helpers that find the province code for an activity, a request or an assistance order. The chain
 * runs from activity to request, then to the term test loaded by ABI and ATM code, then to the
 * site (stabilimento) and its province. Each step logs at fatal level and returns an empty string
 * when its link is missing. The last step returns the province code as stored.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AnProvinciaDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.ArrayList;
import java.util.List;

public class AnProvinciaDAOCustom extends AnProvinciaDAO {

	/**
	 * Each province is listed by description with its code as value, plus an extra "Qualsiasi"
	 * entry whose value is the empty string.
	 */
	public DropDownListOptions getDropDownListOptionsDefault() {
		DropDownListOptions options = new DropDownListOptions(new AnProvincia(),
				"getDescr", "getCodProvincia");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}

	/**
	 * Same options, but the extra entry gets an empty label as well as an empty value.
	 */
	public DropDownListOptions getDropDownListOptionsNoQualsiasi() {
		DropDownListOptions options = new DropDownListOptions(new AnProvincia(),
				"getDescr", "getCodProvincia");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	/**
	 * Leaves the extra-entry settings untouched, so the list holds only what DropDownListOptions
	 * produces by default.
	 */
	public DropDownListOptions getDropDownListOptionsNoOpzioneTutte() {
		DropDownListOptions options = new DropDownListOptions( new AnProvincia(),
				"getDescr", "getCodProvincia");
		return options;
	}

	/**
	 * Results are sorted by province code. On a query failure the error is logged and an empty
	 * list is returned, so callers see the same result as when there are no provinces.
	 */
	public List findAll() {
		List list = null;
		try {
			list = find("from AnProvincia order by codProvincia");
		} catch (InfrastructureException e) {
			logger.error("Impossibile eseguire ricerca su AnProvincia: "
					+ e.getMessage());
			return new ArrayList();
		}
		return list;
	}

	/**
	 * The activity number is read only for the log message; the province comes from the linked
	 * request.
	 */
	public String getCodProvinciaFromAttivita(AtmAttivita att) {
		String codProvincia = "";
		Long numAttivita = null;
		if (att == null) {
			return "";
		}
		numAttivita = att.getAtmAttId();

		if (att.getAtmRichieste() != null) {
			codProvincia = this.getCodProvinciaFromRichiesta(att
					.getAtmRichieste());
			return codProvincia;
		} else {
			logger
					.fatal("Richiesta associata nulla, impossibile ricavare la provincia associata all'attivita numero "
							+ numAttivita);
		}
		return "";
	}

	public String getCodProvinciaFromRichiesta(AtmRichieste rich) {
		String codProvincia = "";
		String codAbi = "";
		String codAtm = "";
		Long numRich = null;
		if (rich == null) {
			return "";
		}
		// The request key's ABI and ATM code form the term test key; the request number is kept
		// only for logging.
		numRich = rich.getId().getAtmRicNumero();
		codAbi = rich.getId().getAtmRicAbi();
		codAtm = rich.getId().getAtmRicCodAtm();

		// prendo il term test
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmTermTestId ttId = new AtmTermTestId();
		ttId.setAtmTtAbi(codAbi);
		ttId.setAtmTtCodAtm(codAtm);
		// A term test that findById does not return leads to the fatal-log branch and an empty
		// result.
		AtmTermTest tt = ttDAO.findById(ttId);

		if (tt != null) {
			codProvincia = this.getCodProvinciaFromTermTest(tt);
			return codProvincia;
		} else {
			logger
					.fatal("Term test associato nullo, impossibile ricavare la provincia associata alla richiesta numero "
							+ numRich + ", abi " + codAbi + ", atm " + codAtm);
		}

		return "";

	}

	public String getCodProvinciaFromOrdass(AtmOrdineAssistenza ordAss) {
		String codProvincia = "";
		Long numOrdAss = null;
		if (ordAss == null) {
			return "";
		}
		numOrdAss = ordAss.getNumOrdine();

		// The order's own term test link is used, so unlike a request no extra database lookup is
		// needed.
		if (ordAss.getAtmTermTest() != null) {
			codProvincia = this.getCodProvinciaFromTermTest(ordAss
					.getAtmTermTest());
			return codProvincia;
		} else {
			logger
					.fatal("Term test associato nullo, impossibile ricavare la provincia associata all'ordine assistenza numero "
							+ numOrdAss);
		}
		return "";
	}

	public String getCodProvinciaFromTermTest(AtmTermTest tt) {
		String codProvincia = "";
		String codAbi = "";
		String codAtm = "";

		if (tt == null) {
			return "";
		}
		codAbi = tt.getId().getAtmTtAbi();
		codAtm = tt.getId().getAtmTtCodAtm();

		// prendo la provincia dall'anagrafica dello stabilimento
		if (tt.getAnStabi() != null) {
			// The site's province relation may be null; getCodProvinciaFromAnProvincia then
			// returns an empty string.
			codProvincia = this.getCodProvinciaFromAnProvincia(tt.getAnStabi()
					.getAnProvinciaByCodProvincia());
			return codProvincia;
		} else {
			logger
					.fatal("Stabi associato nullo, impossibile ricavare la provincia associata all'atm con  abi "
							+ codAbi + " ed atm " + codAtm);
		}
		return "";
	}

	/**
	 * Last link of the chain: an empty string for a missing province, otherwise its code
	 * unchanged.
	 */
	public String getCodProvinciaFromAnProvincia(AnProvincia prov) {
		if (prov == null)
			return "";
		return prov.getCodProvincia();
	}

}
