<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Listino fornitori ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Listino fornitori ATM</h1>
<html:form action="/conf/listinoatmmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Risorsa</td><td><html:text property="codRisorsaForm"/></td></tr>
  <tr><td>Descr. risorsa</td><td><html:text property="descrRisorsaForm"/></td></tr>
  <tr><td>Soluzione</td><td><html:select property="codSoluzioneForm"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Fornitore</td><td><html:select property="codFornitoreForm"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Canone</td><td><html:select property="atmListinoFCanoneForm"><html:optionsCollection name="cercaPerCanoni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="codProvinciaForm"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="listinoatmmultiplo.do">Aggiornamento multiplo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>Risorsa</th><th>Tipo lavoro</th><th>Fornitore</th><th>Provincia</th><th>Prezzo</th><th>SLA</th><th>Canone</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmListinoId}"/></td><td><c:out value="${r.anRisorsa.codRisorsa}"/></td><td><c:out value="${r.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${r.anFornitore.codFornitore}"/></td><td><c:out value="${r.anProvincia.codProvincia}"/></td><td><c:out value="${r.atmListinoPrezzo}"/></td><td><c:out value="${r.atmListinoLivServizio}"/></td><td><c:out value="${r.atmListinoFCanone}"/></td><td><a href="listinoatmedit.do?param_id=${r.atmListinoId}">Dettaglio</a> <a href="listinoatmmgn.do?operation=cancella&amp;param_id=${r.atmListinoId}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
