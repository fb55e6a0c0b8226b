/*
 * Holds the data of one attachment: the file bytes in contenuto with the file name, file type and
 * attachment type, the insert date, the operator and client it belongs to, and links to an
 * activity and an assistance order. Only constructors and accessors are present, and nothing here
 * validates the values.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Pojo class per <code>AtmAllegato</code> Allegati
 */
public class AtmAllegato extends BasicPojo implements Serializable
{

	// Fields

	private Long codAllegato;

	/**
	 * Neither constructor sets this field, so it stays null until setVersion is called.
	 */
	private Long version;

	private SiOperatore siOperatore;

	private AnCliente anCliente;

	/**
	 * The array is stored and returned by reference without copying. Changing the caller's array,
	 * or the one returned by getContenuto, alters this object's content.
	 */
	private byte[] contenuto;

	private String tipoFile;

	private String tipoAllegato;

	private Date dtIns;

	private String nomeFile;

	/**
	 * Plain references like atmOrdineAssistenza below. Nothing here requires either one to be set,
	 * and the minimal constructor accepts null for both.
	 */
	private AtmAttivita atmAttivita;

	private AtmOrdineAssistenza atmOrdineAssistenza;

	// Constructors

	/** default constructor */
	public AtmAllegato()
	{
	}

	/** minimal constructor */
	public AtmAllegato(Long codAllegato, SiOperatore siOperatore, AnCliente anCliente, byte[] contenuto,
			String tipoFile, String tipoAllegato, Date dtIns, String nomeFile, AtmAttivita atmAttivita,
			AtmOrdineAssistenza atmOrdineAssistenza)
	{
		// The minimal constructor sets every field except version.
		this.codAllegato = codAllegato;
		this.siOperatore = siOperatore;
		this.anCliente = anCliente;
		this.contenuto = contenuto;
		this.tipoFile = tipoFile;
		this.tipoAllegato = tipoAllegato;
		this.dtIns = dtIns;
		this.nomeFile = nomeFile;
		this.atmAttivita = atmAttivita;
		this.atmOrdineAssistenza = atmOrdineAssistenza;
	}

	// Property accessors

	public Long getCodAllegato()
	{
		return this.codAllegato;
	}

	public void setCodAllegato(Long codAllegato)
	{
		this.codAllegato = codAllegato;
	}

	public Long getVersion()
	{
		return this.version;
	}

	public void setVersion(Long version)
	{
		this.version = version;
	}

	public SiOperatore getSiOperatore()
	{
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore)
	{
		this.siOperatore = siOperatore;
	}

	public AnCliente getAnCliente()
	{
		return this.anCliente;
	}

	public void setAnCliente(AnCliente anCliente)
	{
		this.anCliente = anCliente;
	}

	public byte[] getContenuto()
	{
		return this.contenuto;
	}

	public void setContenuto(byte[] contenuto)
	{
		this.contenuto = contenuto;
	}

	public String getTipoFile()
	{
		return this.tipoFile;
	}

	public void setTipoFile(String tipoFile)
	{
		this.tipoFile = tipoFile;
	}

	public String getTipoAllegato()
	{
		return this.tipoAllegato;
	}

	public void setTipoAllegato(String tipoAllegato)
	{
		this.tipoAllegato = tipoAllegato;
	}

	public Date getDtIns()
	{
		return this.dtIns;
	}

	public void setDtIns(Date dtIns)
	{
		this.dtIns = dtIns;
	}

	public String getNomeFile()
	{
		return this.nomeFile;
	}

	public void setNomeFile(String nomeFile)
	{
		this.nomeFile = nomeFile;
	}

	public AtmAttivita getAtmAttivita()
	{
		return this.atmAttivita;
	}

	public void setAtmAttivita(AtmAttivita atmAttivita)
	{
		this.atmAttivita = atmAttivita;
	}

	public AtmOrdineAssistenza getAtmOrdineAssistenza()
	{
		return this.atmOrdineAssistenza;
	}

	public void setAtmOrdineAssistenza(AtmOrdineAssistenza atmOrdineAssistenza)
	{
		this.atmOrdineAssistenza = atmOrdineAssistenza;
	}
}
