/*
 * Holds one AtmRichiesteCassetto record: a Long id, a link to an AtmTermTest, a Long code, and
 * several text and date columns. Most columns come in through the setters, because the two
 * constructors fill only the earlier fields. The class has only state, with no checks and no
 * equals or hashCode of its own. A field left unset stays null.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmRichiesteCassetto extends BasicPojo implements Serializable {

    /**
     * Plain Long identifier; this class sets no default value and checks none.
     */
    private Long atmRCassId;
    /**
     * Reference to the related AtmTermTest object, set by both constructors or by setAtmTermTest.
     */
    private AtmTermTest atmTermTest;
    private String atmRCassReferente;
    private String atmRCassTaglio;
    private String atmRCassFMacch;
    private String atmRCassTipoMacch;
    private String atmRCassNumTicket;
    private Date atmRCassDtIns;
    private Date atmRCassDtUltmod;
    /**
     * Numeric code held as a Long, unlike most columns here, which are strings.
     */
    private Long atmRCassCodOp;
    private String atmRCassMotiv;
    /**
     * Neither constructor sets this field or any field below it, so they can only be filled
     * through their setters.
     */
    private String atmRCassStato;
    private Date atmRCassDtInvio;
	private Date atmRCassDtEvas;
	private String atmRCassCap;
	private String atmRCassLocalita;
	private String atmRCassTelefono;
	private String atmRCassPrefisso;
	private String atmRCassIndirizzo;
	private String atmRCassMagazz;
	

    /**
     * Leaves every field null; instances built this way must be filled through setters.
     */
    public AtmRichiesteCassetto() {
    }

	/**
	 * Sets only the id, the AtmTermTest link and atmRCassCodOp; every other field stays null.
	 */
	public AtmRichiesteCassetto(Long atmRCassId, AtmTermTest atmTermTest,
			Long atmRCassCodOp) {
		// Runs the no-argument constructor of BasicPojo, just as the implicit call would.
		super();
		this.atmRCassId = atmRCassId;
		this.atmTermTest = atmTermTest;
		this.atmRCassCodOp = atmRCassCodOp;
	}

	/**
	 * Sets the first eleven fields in declaration order, from the id through atmRCassMotiv; the
	 * status, the two later dates and the address and storage columns still need their setters.
	 */
	public AtmRichiesteCassetto(Long atmRCassId, AtmTermTest atmTermTest,
			String atmRCassReferente, String atmRCassTaglio,
			String atmRCassFMacch, String atmRCassTipoMacch,
			String atmRCassNumTicket, Date atmRCassDtIns,
			Date atmRCassDtUltmod, Long atmRCassCodOp, String atmRCassMotiv) {
		super();
		this.atmRCassId = atmRCassId;
		this.atmTermTest = atmTermTest;
		this.atmRCassReferente = atmRCassReferente;
		this.atmRCassTaglio = atmRCassTaglio;
		this.atmRCassFMacch = atmRCassFMacch;
		this.atmRCassTipoMacch = atmRCassTipoMacch;
		this.atmRCassNumTicket = atmRCassNumTicket;
		this.atmRCassDtIns = atmRCassDtIns;
		this.atmRCassDtUltmod = atmRCassDtUltmod;
		this.atmRCassCodOp = atmRCassCodOp;
		this.atmRCassMotiv = atmRCassMotiv;
	}

	public Long getAtmRCassId() {
        return this.atmRCassId;
    }
    
    public void setAtmRCassId(Long atmRCassId) {
        this.atmRCassId = atmRCassId;
    }
    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }
    
    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }
    public String getAtmRCassReferente() {
        return this.atmRCassReferente;
    }
    
    public void setAtmRCassReferente(String atmRCassReferente) {
        this.atmRCassReferente = atmRCassReferente;
    }
    public String getAtmRCassTaglio() {
        return this.atmRCassTaglio;
    }
    
    public void setAtmRCassTaglio(String atmRCassTaglio) {
        this.atmRCassTaglio = atmRCassTaglio;
    }
    public String getAtmRCassFMacch() {
        return this.atmRCassFMacch;
    }
    
    public void setAtmRCassFMacch(String atmRCassFMacch) {
        this.atmRCassFMacch = atmRCassFMacch;
    }
    public String getAtmRCassTipoMacch() {
        return this.atmRCassTipoMacch;
    }
    
    public void setAtmRCassTipoMacch(String atmRCassTipoMacch) {
        this.atmRCassTipoMacch = atmRCassTipoMacch;
    }
    public String getAtmRCassNumTicket() {
        return this.atmRCassNumTicket;
    }
    
    public void setAtmRCassNumTicket(String atmRCassNumTicket) {
        this.atmRCassNumTicket = atmRCassNumTicket;
    }
    public Date getAtmRCassDtIns() {
        return this.atmRCassDtIns;
    }
    
    public void setAtmRCassDtIns(Date atmRCassDtIns) {
        this.atmRCassDtIns = atmRCassDtIns;
    }
    public Date getAtmRCassDtUltmod() {
        return this.atmRCassDtUltmod;
    }
    
    public void setAtmRCassDtUltmod(Date atmRCassDtUltmod) {
        this.atmRCassDtUltmod = atmRCassDtUltmod;
    }
    public Long getAtmRCassCodOp() {
        return this.atmRCassCodOp;
    }
    
    public void setAtmRCassCodOp(Long atmRCassCodOp) {
        this.atmRCassCodOp = atmRCassCodOp;
    }
    public String getAtmRCassMotiv() {
        return this.atmRCassMotiv;
    }
    
    public void setAtmRCassMotiv(String atmRCassMotiv) {
        this.atmRCassMotiv = atmRCassMotiv;
    }

	public String getAtmRCassStato() {
		return atmRCassStato;
	}

	public void setAtmRCassStato(String atmRCassStato) {
		this.atmRCassStato = atmRCassStato;
	}
    
	public Date getAtmRCassDtInvio() {
		return atmRCassDtInvio;
	}
	public void setAtmRCassDtInvio(Date atmRCassDtInvio) {
		this.atmRCassDtInvio = atmRCassDtInvio;
	}
	public Date getAtmRCassDtEvas() {
		return atmRCassDtEvas;
	}
	public void setAtmRCassDtEvas(Date atmRCassDtEvas) {
		this.atmRCassDtEvas = atmRCassDtEvas;
	}
	
	public String getAtmRCassCap() {
		return atmRCassCap;
	}
	public void setAtmRCassCap(String atmRCassCap) {
		this.atmRCassCap = atmRCassCap;
	}
	
	public String getAtmRCassLocalita() {
		return atmRCassLocalita;
	}
	public void setAtmRCassLocalita(String atmRCassLocalita) {
		this.atmRCassLocalita = atmRCassLocalita;
	}
	
	public String getAtmRCassTelefono() {
		return atmRCassTelefono;
	}
	public void setAtmRCassTelefono(String atmRCassTelefono) {
		this.atmRCassTelefono = atmRCassTelefono;
	}
	
	public String getAtmRCassPrefisso() {
		return atmRCassPrefisso;
	}
	public void setAtmRCassPrefisso(String atmRCassPrefisso) {
		this.atmRCassPrefisso = atmRCassPrefisso;
	}
	
	public String getAtmRCassIndirizzo() {
		return atmRCassIndirizzo;
	}
	public void setAtmRCassIndirizzo(String atmRCassIndirizzo) {
		this.atmRCassIndirizzo = atmRCassIndirizzo;
	}
	
	public String getAtmRCassMagazz() {
		return atmRCassMagazz;
	}
	public void setAtmRCassMagazz(String atmRCassMagazz) {
		this.atmRCassMagazz = atmRCassMagazz;
	}
	

}
