/*
 * Holds one row's data as bean properties: a composite key object plus a message level, message
 * text and insertion time, with a no-argument constructor as Hibernate requires.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One log line of a ticket or synchronisation request.
 */
public class AtmTmpTicketLog extends BasicPojo implements Serializable {

	/**
	 * Composite key; two logs are the same row exactly when their AtmTmpTicketLogId objects are
	 * equal.
	 */
	private AtmTmpTicketLogId id;
	private String msgLevel;
	private String msg;
	/**
	 * The Date is stored by reference, so changing the object passed in or returned also changes
	 * this field.
	 */
	private Date dtIns;

	public AtmTmpTicketLog() {
	}

	public AtmTmpTicketLog(AtmTmpTicketLogId id, String msgLevel, String msg, Date dtIns) {
		this.id = id;
		this.msgLevel = msgLevel;
		this.msg = msg;
		this.dtIns = dtIns;
	}

	public AtmTmpTicketLogId getId() {
		return this.id;
	}

	public void setId(AtmTmpTicketLogId id) {
		this.id = id;
	}

	public String getMsgLevel() {
		return this.msgLevel;
	}

	public void setMsgLevel(String msgLevel) {
		this.msgLevel = msgLevel;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

}
