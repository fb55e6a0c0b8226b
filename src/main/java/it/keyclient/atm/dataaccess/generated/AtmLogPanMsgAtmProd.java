package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * All of this entity's state is its composite key; every column sits in AtmLogPanMsgAtmProdId.
 */
public class AtmLogPanMsgAtmProd extends BasicPojo implements Serializable {

	private AtmLogPanMsgAtmProdId id;

	public AtmLogPanMsgAtmProd() {
	}

	public AtmLogPanMsgAtmProd(AtmLogPanMsgAtmProdId id) {
		this.id = id;
	}

	public AtmLogPanMsgAtmProdId getId() {
		return this.id;
	}

	public void setId(AtmLogPanMsgAtmProdId id) {
		this.id = id;
	}

}
