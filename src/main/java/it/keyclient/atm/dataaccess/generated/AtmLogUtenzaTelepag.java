/*
 * Wraps one AtmLogUtenzaTelepagId as its only state; the no-argument constructor leaves it null
 * until setId or the one-argument constructor supplies it.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

public class AtmLogUtenzaTelepag extends BasicPojo implements java.io.Serializable {

	private AtmLogUtenzaTelepagId id;

	public AtmLogUtenzaTelepag() {
	}

	public AtmLogUtenzaTelepag(AtmLogUtenzaTelepagId id) {
		this.id = id;
	}

	public AtmLogUtenzaTelepagId getId() {
		return this.id;
	}

	public void setId(AtmLogUtenzaTelepagId id) {
		this.id = id;
	}

}
