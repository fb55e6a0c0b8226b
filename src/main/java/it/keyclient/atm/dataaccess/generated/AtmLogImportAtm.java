package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * All of this entity's state is its composite key; every column sits in AtmLogImportAtmId.
 */
public class AtmLogImportAtm extends BasicPojo implements Serializable {

	private AtmLogImportAtmId id;

	public AtmLogImportAtm() {
	}

	public AtmLogImportAtm(AtmLogImportAtmId id) {
		this.id = id;
	}

	public AtmLogImportAtmId getId() {
		return this.id;
	}

	public void setId(AtmLogImportAtmId id) {
		this.id = id;
	}

}
