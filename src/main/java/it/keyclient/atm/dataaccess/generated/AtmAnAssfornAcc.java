/*
 * Records which supplier is assigned to an accessory for a given province and work type. It also
 * holds an optional proponent, an operator reference, an insert date, a last-modified date and a
 * counter named versione. The key is a plain Long, unlike the composite keys of the sibling
 * classes, and it is passed in through the constructors or setId rather than created here.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnAssfornAcc extends BasicPojo implements Serializable {

    /**
     * Simple numeric key; no constructor here generates it.
     */
    private Long id;
    private AtmTaAccessorio atmTaAccessorio;
    private SiOperatore siOperatore;
    private AnFornitore anFornitore;
    private AnProvincia anProvincia;
    private AtmAnProponente atmAnProponente;
    private TaTipoLavoro taTipoLavoro;
    private Date dtIns;
    private Date dtUltmod;
    /**
     * Named versione, not version as in the sibling classes, so queries and mappings must use this
     * spelling. Only the full constructor and the setter assign it.
     */
    private Long versione;

    /**
     * Leaves every field null.
     */
    public AtmAnAssfornAcc() {
    }

    /** minimal constructor */
    public AtmAnAssfornAcc(Long id, AtmTaAccessorio atmTaAccessorio, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, TaTipoLavoro taTipoLavoro, Date dtIns) {
        // The minimal constructor takes no proponent, so atmAnProponente, dtUltmod and versione
        // stay null.
        this.id = id;
        this.atmTaAccessorio = atmTaAccessorio;
        this.siOperatore = siOperatore;
        this.anFornitore = anFornitore;
        this.anProvincia = anProvincia;
        this.taTipoLavoro = taTipoLavoro;
        this.dtIns = dtIns;
    }

    /** full constructor; codServizio is accepted but not stored */
    public AtmAnAssfornAcc(Long id, AtmTaAccessorio atmTaAccessorio, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, AtmAnProponente atmAnProponente, TaTipoLavoro taTipoLavoro, String codServizio, Date dtIns, Date dtUltmod, Long versione) {
        // In the full constructor's argument list atmAnProponente comes before taTipoLavoro, so
        // positional callers must not follow the minimal constructor's order.
        this.id = id;
        this.atmTaAccessorio = atmTaAccessorio;
        this.siOperatore = siOperatore;
        this.anFornitore = anFornitore;
        this.anProvincia = anProvincia;
        this.atmAnProponente = atmAnProponente;
        this.taTipoLavoro = taTipoLavoro;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.versione = versione;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AtmTaAccessorio getAtmTaAccessorio() {
        return this.atmTaAccessorio;
    }

    public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
        this.atmTaAccessorio = atmTaAccessorio;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }

    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }

    public AnProvincia getAnProvincia() {
        return this.anProvincia;
    }

    public void setAnProvincia(AnProvincia anProvincia) {
        this.anProvincia = anProvincia;
    }

    public AtmAnProponente getAtmAnProponente() {
        return this.atmAnProponente;
    }

    public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
        this.atmAnProponente = atmAnProponente;
    }

    public TaTipoLavoro getTaTipoLavoro() {
        return this.taTipoLavoro;
    }

    public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
        this.taTipoLavoro = taTipoLavoro;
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

    public Long getVersione() {
        return this.versione;
    }

    public void setVersione(Long versione) {
        this.versione = versione;
    }

}
