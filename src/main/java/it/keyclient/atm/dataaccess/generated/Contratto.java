/*
 * Holds one contract as a Serializable bean: the number nrContratto, a version, references to
 * SiOperatore, AnPropserv, AtmAnProponente and AnCliente objects, a note, and the dates
 * dtContratto, dtFine, dtIns, dtUltmod and dtArrivo. The two constructors fill different subsets
 * of fields. The getters and setters store and return values unchecked. Associated objects and
 * Dates are held by reference, so changes made to them elsewhere appear here too.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class Contratto extends BasicPojo implements Serializable {
    private Long nrContratto;
    /**
     * Neither constructor sets version, so it stays null until setVersion is called.
     */
    private Long version;
    private SiOperatore siOperatore;
    private AnPropserv anPropserv;
    /**
     * The field's type is AtmAnProponente, but its accessors are getAnProponente and
     * setAnProponente. Property-based access must therefore use the name anProponente.
     */
    private AtmAnProponente anProponente;
    private AnCliente anCliente;
    private Date dtContratto;
    private String note;
    private Date dtFine;
    private Date dtIns;
    private Date dtUltmod;
    private Date dtArrivo;

    public Contratto() {
    }

    /**
     * Sets the identifier, the four associations, the contract date, the arrival date and the insert date. note,
     * dtFine, dtUltmod and version stay null.
     */
    public Contratto(Long nrContratto, SiOperatore siOperatore, AnPropserv anPropserv, AtmAnProponente anProponente, AnCliente anCliente, Date dtContratto, Date dtArrivo, Date dtIns) {
        this.nrContratto = nrContratto;
        this.siOperatore = siOperatore;
        this.anPropserv = anPropserv;
        this.anProponente = anProponente;
        this.anCliente = anCliente;
        this.dtContratto = dtContratto;
        this.dtArrivo = dtArrivo;
        this.dtIns = dtIns;
    }

    /**
     * Sets every field except version. The arguments are not in field order: dtArrivo comes before
     * note and dtIns comes after dtFine, so adjacent Date arguments are easy to swap.
     */
    public Contratto(Long nrContratto, SiOperatore siOperatore, AnPropserv anPropserv, AtmAnProponente anProponente, AnCliente anCliente, Date dtContratto, Date dtArrivo, String note, Date dtFine, Long nrContrattoRif, Date dtIns, Date dtUltmod) {
        this.nrContratto = nrContratto;
        this.siOperatore = siOperatore;
        this.anPropserv = anPropserv;
        this.anProponente = anProponente;
        this.anCliente = anCliente;
        this.dtContratto = dtContratto;
        this.dtArrivo = dtArrivo;
        this.note = note;
        this.dtFine = dtFine;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
    }

    public Long getNrContratto() {
        return this.nrContratto;
    }

    public void setNrContratto(Long nrContratto) {
        this.nrContratto = nrContratto;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AnPropserv getAnPropserv() {
        return this.anPropserv;
    }

    public void setAnPropserv(AnPropserv anPropserv) {
        this.anPropserv = anPropserv;
    }

    public AtmAnProponente getAnProponente() {
        return this.anProponente;
    }

    public void setAnProponente(AtmAnProponente anProponente) {
        this.anProponente = anProponente;
    }

    public AnCliente getAnCliente() {
        return this.anCliente;
    }

    public void setAnCliente(AnCliente anCliente) {
        this.anCliente = anCliente;
    }

    /**
     * All five date fields are java.util.Date and are returned as the stored object, not a copy.
     */
    public Date getDtContratto() {
        return this.dtContratto;
    }

    public void setDtContratto(Date dtContratto) {
        this.dtContratto = dtContratto;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * dtFine is null after the shorter constructor and stays null until it is set, so code reading
     * it must handle null.
     */
    public Date getDtFine() {
        return this.dtFine;
    }

    public void setDtFine(Date dtFine) {
        this.dtFine = dtFine;
    }

    public Date getDtIns() {
        return this.dtIns;
    }

    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }

    public Date getDtUltmod() {
        return this.dtUltmod;
    }

    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }

    public Date getDtArrivo() {
        return this.dtArrivo;
    }

    public void setDtArrivo(Date dtArrivo) {
        this.dtArrivo = dtArrivo;
    }
}
