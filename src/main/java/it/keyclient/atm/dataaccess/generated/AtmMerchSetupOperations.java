/*
 * Holds one AtmMagEppStor-style operation row for an AtmTermTest: atmTipoOp, atmAmbitoOp, an
 * operator code, a request key, and the names and dates of the outgoing and the returning flow,
 * plus atmEsito and atmDescErrore. AtmMerchSetupOperationsDAOCustom reads this state to classify a
 * row. A row with no atmDataInvio and no atmEsito counts as a draft, one with atmDataInvio but no
 * atmEsito as sent, and one with both as received. The stored text in atmDescErrore is handed to a
 * database function by AtmMerchSetupOperationsDAOCustom.getDescErrore to produce a readable
 * description.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmMerchSetupOperations extends BasicPojo implements Serializable {

    // Fields
    private Long atmOpId;
    /**
     * The custom DAO filters through this reference's id.atmTtAbi, id.atmTtCodAtm and
     * atmTtCodHost, so a row with no AtmTermTest cannot match those filters.
     */
    private AtmTermTest atmTermTest;
    private String atmTipoOp;
    private String atmAmbitoOp;
    private Date atmDataIns;
    /**
     * Kept as a plain Long rather than an entity reference, so no operator object is loaded with
     * the row.
     */
    private Long atmCodOperatore;
    /**
     * The custom DAO's atmMerchSetupFlusso search field is compared for equality against this
     * value.
     */
    private String atmChiaveUnivocaReq;
    private String atmNomeFlussoInv;
    /**
     * Whether this is null, together with atmEsito, decides if the custom DAO treats the row as
     * draft, sent or received.
     */
    private Date atmDataInvio;
    private String atmNomeFlussoRit;
    private Date atmDataRitorno;
    /**
     * Stays null until a result is recorded; a non-null value alone moves the row into the
     * received filter, provided atmDataInvio is also set.
     */
    private String atmEsito;
    /**
     * Holds the raw text that getDescErrore passes to the stored function; it is not readable as
     * is.
     */
    private String atmDescErrore;
    /**
     * No constructor sets this field; only setAtmDataReinvio fills it.
     */
    private Date atmDataReinvio;

    // Constructors
    
    public AtmMerchSetupOperations() {
    }

    /**
     * Leaves the flow names, dates, atmEsito and atmDescErrore null. A row built this way
     * therefore matches the custom DAO's draft filter until it is sent.
     */
    public AtmMerchSetupOperations(Long atmOpId, AtmTermTest atmTermTest, String atmTipoOp, Date atmDataIns, Long atmCodOperatore) {
        this.atmOpId = atmOpId;
        this.atmTermTest = atmTermTest;
        this.atmTipoOp = atmTipoOp;
        this.atmDataIns = atmDataIns;
        this.atmCodOperatore = atmCodOperatore;
    }

    /**
     * Sets every field except atmDataReinvio. Unlike the other entities here, the id is taken as
     * an argument rather than left for persistence to assign.
     */
    public AtmMerchSetupOperations(Long atmOpId, AtmTermTest atmTermTest, String atmTipoOp, String atmAmbitoOp, Date atmDataIns, Long atmCodOperatore, String atmChiaveUnivocaReq, String atmNomeFlussoInv, Date atmDataInvio, String atmNomeFlussoRit, Date atmDataRitorno, String atmEsito, String atmDescErrore) {
        this.atmOpId = atmOpId;
        this.atmTermTest = atmTermTest;
        this.atmTipoOp = atmTipoOp;
        this.atmAmbitoOp = atmAmbitoOp;
        this.atmDataIns = atmDataIns;
        this.atmCodOperatore = atmCodOperatore;
        this.atmChiaveUnivocaReq = atmChiaveUnivocaReq;
        this.atmNomeFlussoInv = atmNomeFlussoInv;
        this.atmDataInvio = atmDataInvio;
        this.atmNomeFlussoRit = atmNomeFlussoRit;
        this.atmDataRitorno = atmDataRitorno;
        this.atmEsito = atmEsito;
        this.atmDescErrore = atmDescErrore;
    }
   
    // Property accessors
    public Long getAtmOpId() {
        return this.atmOpId;
    }
    
    public void setAtmOpId(Long atmOpId) {
        this.atmOpId = atmOpId;
    }

    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }
    
    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }

    public String getAtmTipoOp() {
        return this.atmTipoOp;
    }
    
    public void setAtmTipoOp(String atmTipoOp) {
        this.atmTipoOp = atmTipoOp;
    }

    public String getAtmAmbitoOp() {
        return this.atmAmbitoOp;
    }
    
    public void setAtmAmbitoOp(String atmAmbitoOp) {
        this.atmAmbitoOp = atmAmbitoOp;
    }

    public Date getAtmDataIns() {
        return this.atmDataIns;
    }
    
    public void setAtmDataIns(Date atmDataIns) {
        this.atmDataIns = atmDataIns;
    }

    public Long getAtmCodOperatore() {
        return this.atmCodOperatore;
    }
    
    public void setAtmCodOperatore(Long atmCodOperatore) {
        this.atmCodOperatore = atmCodOperatore;
    }

    public String getAtmChiaveUnivocaReq() {
        return this.atmChiaveUnivocaReq;
    }
    
    public void setAtmChiaveUnivocaReq(String atmChiaveUnivocaReq) {
        this.atmChiaveUnivocaReq = atmChiaveUnivocaReq;
    }

    public String getAtmNomeFlussoInv() {
        return this.atmNomeFlussoInv;
    }
    
    public void setAtmNomeFlussoInv(String atmNomeFlussoInv) {
        this.atmNomeFlussoInv = atmNomeFlussoInv;
    }

    public Date getAtmDataInvio() {
        return this.atmDataInvio;
    }
    
    public void setAtmDataInvio(Date atmDataInvio) {
        this.atmDataInvio = atmDataInvio;
    }

    public String getAtmNomeFlussoRit() {
        return this.atmNomeFlussoRit;
    }
    
    public void setAtmNomeFlussoRit(String atmNomeFlussoRit) {
        this.atmNomeFlussoRit = atmNomeFlussoRit;
    }

    public Date getAtmDataRitorno() {
        return this.atmDataRitorno;
    }
    
    public void setAtmDataRitorno(Date atmDataRitorno) {
        this.atmDataRitorno = atmDataRitorno;
    }

    public String getAtmEsito() {
        return this.atmEsito;
    }
    
    public void setAtmEsito(String atmEsito) {
        this.atmEsito = atmEsito;
    }

    public String getAtmDescErrore() {
        return this.atmDescErrore;
    }
    
    public void setAtmDescErrore(String atmDescErrore) {
        this.atmDescErrore = atmDescErrore;
    }

    /**
     * Retrieve the resend date
     * @return the data reinvio
     */
    public Date getAtmDataReinvio() {
        return atmDataReinvio;
    }

    /**
     * Set the resend date
     * @param atmDataReinvio the data reinvio
     */
    public void setAtmDataReinvio(Date atmDataReinvio) {
        this.atmDataReinvio = atmDataReinvio;
    }

}
