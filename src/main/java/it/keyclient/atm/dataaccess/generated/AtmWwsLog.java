/*
 * Carries one log record as a Serializable bean: a Long identifier, awlOperazione, awlNumOrdAss,
 * an elapsed time, the call date awlDtChiamata, a result, a message, an operator code, ABI and ATM
 * codes, a context and awlSimulazione. The getters and setters store and return values as given,
 * with no checks. AtmWwsLogDAO looks records up by these property names. Renaming a field here
 * therefore also means changing the matching constant in that class, or its queries stop matching.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmWwsLog extends BasicPojo implements Serializable {
    private Long awlLogId;
    private String awlOperazione;
    private String awlNumOrdAss;
    private Long awlElapsedTime;
    private Date awlDtChiamata;
    private String awlRisultato;
    private String awlMessage;
    private Long awlCodOperatore;
    private String awlCodAbi;
    private String awlCodAtm;
    private String awlContesto;
    private String awlSimulazione;

    public AtmWwsLog() {
    }

    /**
     * Sets only these six values. awlNumOrdAss, awlElapsedTime, awlRisultato, awlMessage,
     * awlCodAbi and awlCodAtm stay null until their setters are called.
     */
    public AtmWwsLog(Long awlLogId, String awlOperazione, Date awlDtChiamata, Long awlCodOperatore, String awlContesto, String awlSimulazione) {
        this.awlLogId = awlLogId;
        this.awlOperazione = awlOperazione;
        this.awlDtChiamata = awlDtChiamata;
        this.awlCodOperatore = awlCodOperatore;
        this.awlContesto = awlContesto;
        this.awlSimulazione = awlSimulazione;
    }

    /**
     * Sets all twelve fields. The parameters follow the field order, so adjacent String or Long
     * arguments can be swapped without any compile error.
     */
    public AtmWwsLog(Long awlLogId, String awlOperazione, String awlNumOrdAss, Long awlElapsedTime, Date awlDtChiamata, String awlRisultato, String awlMessage, Long awlCodOperatore, String awlCodAbi, String awlCodAtm, String awlContesto, String awlSimulazione) {
        this.awlLogId = awlLogId;
        this.awlOperazione = awlOperazione;
        this.awlNumOrdAss = awlNumOrdAss;
        this.awlElapsedTime = awlElapsedTime;
        this.awlDtChiamata = awlDtChiamata;
        this.awlRisultato = awlRisultato;
        this.awlMessage = awlMessage;
        this.awlCodOperatore = awlCodOperatore;
        this.awlCodAbi = awlCodAbi;
        this.awlCodAtm = awlCodAtm;
        this.awlContesto = awlContesto;
        this.awlSimulazione = awlSimulazione;
    }

    public Long getAwlLogId() {
        return this.awlLogId;
    }

    public void setAwlLogId(Long awlLogId) {
        this.awlLogId = awlLogId;
    }

    public String getAwlOperazione() {
        return this.awlOperazione;
    }

    public void setAwlOperazione(String awlOperazione) {
        this.awlOperazione = awlOperazione;
    }

    public String getAwlNumOrdAss() {
        return this.awlNumOrdAss;
    }

    public void setAwlNumOrdAss(String awlNumOrdAss) {
        this.awlNumOrdAss = awlNumOrdAss;
    }

    /**
     * This class fixes no unit for the elapsed time. It is null when the shorter constructor was
     * used and the setter was never called.
     */
    public Long getAwlElapsedTime() {
        return this.awlElapsedTime;
    }

    public void setAwlElapsedTime(Long awlElapsedTime) {
        this.awlElapsedTime = awlElapsedTime;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through this reference
     * changes the record's call date.
     */
    public Date getAwlDtChiamata() {
        return this.awlDtChiamata;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up in this record.
     */
    public void setAwlDtChiamata(Date awlDtChiamata) {
        this.awlDtChiamata = awlDtChiamata;
    }

    public String getAwlRisultato() {
        return this.awlRisultato;
    }

    public void setAwlRisultato(String awlRisultato) {
        this.awlRisultato = awlRisultato;
    }

    public String getAwlMessage() {
        return this.awlMessage;
    }

    public void setAwlMessage(String awlMessage) {
        this.awlMessage = awlMessage;
    }

    public Long getAwlCodOperatore() {
        return this.awlCodOperatore;
    }

    public void setAwlCodOperatore(Long awlCodOperatore) {
        this.awlCodOperatore = awlCodOperatore;
    }

    public String getAwlCodAbi() {
        return this.awlCodAbi;
    }

    public void setAwlCodAbi(String awlCodAbi) {
        this.awlCodAbi = awlCodAbi;
    }

    public String getAwlCodAtm() {
        return this.awlCodAtm;
    }

    public void setAwlCodAtm(String awlCodAtm) {
        this.awlCodAtm = awlCodAtm;
    }

    public String getAwlContesto() {
        return this.awlContesto;
    }

    public void setAwlContesto(String awlContesto) {
        this.awlContesto = awlContesto;
    }

    public String getAwlSimulazione() {
        return this.awlSimulazione;
    }

    public void setAwlSimulazione(String awlSimulazione) {
        this.awlSimulazione = awlSimulazione;
    }
}
