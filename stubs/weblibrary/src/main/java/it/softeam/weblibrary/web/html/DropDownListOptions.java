/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.html;

/**
 * How a drop-down list is built from a list of objects: the class of its items (given as an
 * instance), the getter that gives each label and the getter that gives each value, and an
 * optional first "any" entry, added when its label or value is set. With descrizioneEstesa the
 * label also shows the value.
 */
public class DropDownListOptions {

	private final String metodoLabel;
	private final String metodoValue;
	private String opzioneQualsiasiLabel;
	private String opzioneQualsiasiValue;
	private boolean descrizioneEstesa;

	public DropDownListOptions(Object pojo, String metodoLabel, String metodoValue) {
		this.metodoLabel = metodoLabel;
		this.metodoValue = metodoValue;
	}

	public String getMetodoLabel() {
		return metodoLabel;
	}

	public String getMetodoValue() {
		return metodoValue;
	}

	public String getOpzioneQualsiasiLabel() {
		return opzioneQualsiasiLabel;
	}

	public void setOpzioneQualsiasiLabel(String opzioneQualsiasiLabel) {
		this.opzioneQualsiasiLabel = opzioneQualsiasiLabel;
	}

	public String getOpzioneQualsiasiValue() {
		return opzioneQualsiasiValue;
	}

	public void setOpzioneQualsiasiValue(String opzioneQualsiasiValue) {
		this.opzioneQualsiasiValue = opzioneQualsiasiValue;
	}

	public boolean isDescrizioneEstesa() {
		return descrizioneEstesa;
	}

	public void setDescrizioneEstesa(boolean descrizioneEstesa) {
		this.descrizioneEstesa = descrizioneEstesa;
	}
}
