package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Search form naming a statistic and a chart type as plain strings. toPojo always returns null and
 * fromPojo ignores its argument.
 */
public class ReportGraficiForm extends BasicSearchForm implements
		IBasicForm {
	
	private String statisticaForm;
	private String tipoGraficoForm;
	
 
	
	public String getStatisticaForm() {
		return statisticaForm;
	}
	public void setStatisticaForm(String statisticaForm) {
		this.statisticaForm = statisticaForm;
	}
	
	public String getTipoGraficoForm() {
		return tipoGraficoForm;
	}
	public void setTipoGraficoForm(String tipoGraficoForm) {
		this.tipoGraficoForm = tipoGraficoForm;
	}

	/**
	 * ActionForm instances are used to hold the state of a HTML form
	 * between the display of the form and the submission of the form.
	 * They are also passed as input to the action involved.
	 */
	public ReportGraficiForm() {
	}

	@Override
	public BasicPojo toPojo(Serializable instance)
			throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

}
