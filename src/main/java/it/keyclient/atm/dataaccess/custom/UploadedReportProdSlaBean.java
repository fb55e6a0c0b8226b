/*
 * Builds the name under which an uploaded report file is filed. Only REPORT_SLA uploads get a new
 * name; every other type keeps the inherited nomeFile. For SLA reports, two lazy classifiers read
 * nomeFile to fix the report kind and period, and getNewNomeFile then fills a ConfigTable name
 * template. The kind and period are cached in fields once set, but the name itself is rebuilt on
 * each call.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.AppConfig.PERIODO_FILE_SLA;
import it.keyclient.atm.config.AppConfig.TIPO_FILE_SLA;
import it.keyclient.atm.config.AppConfig.TIPO_FILE_UPLOAD;
import it.keyclient.atm.config.ConfigTable;
import it.softeam.weblibrary.util.DataUtil;

public class UploadedReportProdSlaBean extends UploadedReportBean {

	/**
	 * Month part of the report period; it is also the second segment of the %DATE% placeholder.
	 */
	private String mese;
	
	private String newNomeFile = "";
	
	private String giorno;
	
	private TIPO_FILE_UPLOAD tipoFile = TIPO_FILE_UPLOAD.NULL;
	
	private TIPO_FILE_SLA tipoFileSla = TIPO_FILE_SLA.NULL;

	private PERIODO_FILE_SLA periodoFileSla = PERIODO_FILE_SLA.NULL;

	
	public UploadedReportProdSlaBean(TIPO_FILE_UPLOAD p_tipoFile)
	{		
		tipoFile = p_tipoFile;		
	}

	/**
	 * A non-empty newNomeFile wins outright. Otherwise only REPORT_SLA builds a name: first the
	 * %PERIODO% placeholder gets the weekly or monthly label, then %DATE% gets year, month and day
	 * concatenated, then %ABI% gets the bank code.
	 */
	public String getNewNomeFile()
	{
		if (!newNomeFile.equals(""))
			return newNomeFile;
		
		if (tipoFile == TIPO_FILE_UPLOAD.REPORT_SLA)
		{
			// Calcolo il nuovo nome del file in base al tipo e al periodo
			SetTipoFileSla();
			SetPeriodoFileSla();

			String templateNomeFile = "";
			
			if (tipoFileSla == TIPO_FILE_SLA.ATM_DET)
				templateNomeFile = ConfigTable.get("REPSLANEWFILE_ATMDET");
			else if (tipoFileSla == TIPO_FILE_SLA.ATM_PERC)
				templateNomeFile = ConfigTable.get("REPSLANEWFILE_ATMTOT");
			else
				templateNomeFile = ConfigTable.get("REPSLANEWFILE_ABITOT");
						
			if (periodoFileSla == PERIODO_FILE_SLA.SETTIMANALE)
				templateNomeFile = templateNomeFile.replace("%PERIODO%", ConfigTable.get("REPSLANEWFILE_SETT"));
			else
				templateNomeFile = templateNomeFile.replace("%PERIODO%", ConfigTable.get("REPSLANEWFILE_MENS"));
						
			templateNomeFile = templateNomeFile.replace("%DATE%", getAnno()+getMese()+getGiorno()).replace("%ABI%", getCodAbi());
			
			return templateNomeFile;
		}
			
		// Non-SLA upload types keep their original file name.
		return nomeFile;		
	}
	
	/**
	 * Runs only while the kind is still NULL, so the first result sticks. The search is on the
	 * upper-cased nomeFile, so a null name throws. The PERC marker is tested before the ABI
	 * marker, so a name that contains both becomes ATM_PERC. A name with neither marker becomes
	 * ATM_DET.
	 */
	private void SetTipoFileSla()
	{
		if (tipoFileSla == TIPO_FILE_SLA.NULL)
		{
			if (nomeFile.toUpperCase().indexOf(ConfigTable.get("REPSLAOLDFILE_PERC")) > -1)
				tipoFileSla = TIPO_FILE_SLA.ATM_PERC;
			else if (nomeFile.toUpperCase().indexOf(ConfigTable.get("REPSLAOLDFILE_ABI")) > -1)
				tipoFileSla = TIPO_FILE_SLA.ABI;
			else 
				tipoFileSla = TIPO_FILE_SLA.ATM_DET;
		}
	}

	/**
	 * A name that contains the MENS marker becomes MENSILE; every other name becomes SETTIMANALE.
	 * The result is cached in the same way as the kind.
	 */
	private void SetPeriodoFileSla()
	{
		if (periodoFileSla == PERIODO_FILE_SLA.NULL)
		{
			if (nomeFile.toUpperCase().indexOf(ConfigTable.get("REPSLAOLDFILE_MENS")) > -1)
				periodoFileSla = PERIODO_FILE_SLA.MENSILE;
			else 
				periodoFileSla = PERIODO_FILE_SLA.SETTIMANALE;
		}
	}

	/**
	 * @return the mese
	 */
	public String getMese() {
		return mese;
	}

	/**
	 * @param mese the mese to set
	 */
	public void setMese(String mese) {
		this.mese = mese;
	}

	/**
	 * Passes the raw month string to DataUtil and returns its description unchanged.
	 */
	public String getMeseAsDesc() 
	{		
		return DataUtil.GetMeseAsDesc(mese);
	}

	/**
	 * @return the giorno
	 */
	public String getGiorno() {
		return giorno;
	}

	/**
	 * @param giorno the giorno to set
	 */
	public void setGiorno(String giorno) {
		this.giorno = giorno;
	}


}
