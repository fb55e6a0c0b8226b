package it.keyclient.atm.dataaccess.custom;

/**
 * Un file caricato, come lo mostrano gli elenchi dei file: nome, dimensione in KB e data di
 * ultima modifica, gia' formattate.
 */
public class UploadedObjectBean {

	//ATTRIBUTES
	protected String nomeFile;
	private String dimensioni;
	private String dtModifica;

	//SETTER GETTER
	public String getNomeFile() {		return nomeFile;	}
	public void setNomeFile(String nomeFile) {		this.nomeFile = nomeFile;	}
	public String getDimensioni() {		return dimensioni;	}
	public void setDimensioni(String dimensioni) {		this.dimensioni = dimensioni;	}
	public String getDtModifica() {		return dtModifica;	}
	public void setDtModifica(String dtModifica) {		this.dtModifica = dtModifica;	}
}
