<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Aggiungi attivita' da template</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Aggiungi attivita' da template</h1>
<html:form action="/editAggiungiAttivitaTemplate">
<table>
<tr><td>tipo_template</td><td><html:text property="tipo_template"/></td></tr>
<tr><td>dtDisattivazione</td><td><html:text property="dtDisattivazione"/></td></tr>
<tr><td>tipoAttForm</td><td><html:text property="tipoAttForm"/></td></tr>
<tr><td>codFornitoreForm</td><td><html:text property="codFornitoreForm"/></td></tr>
<tr><td>prioritaAttForm</td><td><html:text property="prioritaAttForm"/></td></tr>
<tr><td>costoPrevAttForm</td><td><html:text property="costoPrevAttForm"/></td></tr>
<tr><td>daFatturareForm</td><td><html:text property="daFatturareForm"/></td></tr>
<tr><td>numOrdineForm</td><td><html:text property="numOrdineForm"/></td></tr>
<tr><td>noteAttivitaform</td><td><html:text property="noteAttivitaform"/></td></tr>
<tr><td>codAbi</td><td><html:text property="codAbi"/></td></tr>
<tr><td>codAtm</td><td><html:text property="codAtm"/></td></tr>
<tr><td>numRich</td><td><html:text property="numRich"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
<tr><td>descrTipoLavoro</td><td><html:text property="descrTipoLavoro"/></td></tr>
<tr><td>noteAttEx</td><td><html:text property="noteAttEx"/></td></tr>
<tr><td>note</td><td><html:text property="note"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Aggiungi</button>
<table border="1"><tr><th>N.</th><th>Tipo</th><th>Fornitore</th><th>Priorita'</th><th>Costo preventivo</th><th>Note</th><th>Data prevista</th><th>Ora</th><th>Pianificazione</th><th>Ora</th><th>Deposito</th></tr>
<c:forEach var="t" items="${sessionScope.list_att_tmpl}" varStatus="s">
<tr><td><input type="text" name="tipo_template_${s.index}" value="${t.indexId}" size="3"/></td><td><input type="text" name="mappeTipoAtt_${s.index}" value="${t.codTipoLavoro}"/></td><td><input type="text" name="mappeForn_${s.index}" value="${t.codAnFornitore}"/></td>
<td><input type="text" name="mappePriorita_${s.index}" value="${t.priorita}"/></td><td><input type="text" name="costoPrevAttForm_${s.index}" value="${t.costoPreventivo}"/></td><td><input type="text" name="noteAttivitaform_${s.index}" value="${t.note}"/></td>
<td><input type="text" name="atmAttDtPrevista_${s.index}"/></td><td><input type="text" name="oreAttPrevistaForm_${s.index}"/></td><td><input type="text" name="dtPianificazioneDa_${s.index}"/></td><td><input type="text" name="orePianificazioneDaForm_${s.index}"/></td><td><input type="text" name="mappeDeposito_${s.index}"/></td></tr>
</c:forEach></table>
</html:form>
<form action="${pageContext.request.contextPath}/editAggiungiAttivitaTemplate.do" method="get"><input type="hidden" name="operation" value="accedi"/>Template_abi_atm_numero: <input type="text" name="param_id" value="${param.param_id}"/> <input type="submit" value="Carica"/></form>
</body></html>
