<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Assegnazione fornitori ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Assegnazione fornitori ATM</h1>
<html:form action="/conf/assfornatmmgn">
<input type="hidden" name="operation" value="ricerca"/>
<html:hidden property="orderBy" value="id"/><html:hidden property="orderDir" value="asc"/>
<table>
  <tr><td>ABI</td><td><html:text property="codAbiForm"/></td></tr>
  <tr><td>Banca</td><td><html:text property="ragSocClienteForm"/></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Soluzione</td><td><html:select property="codSoluzioneForm"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Risorsa</td><td><html:text property="codRisorsaForm"/></td></tr>
  <tr><td>Descr. risorsa</td><td><html:text property="descrRisorsaForm"/></td></tr>
  <tr><td>Fornitore</td><td><html:select property="codFornitoreForm"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="codProvinciaForm"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="assfornatmedit.do">Assegnazione multipla</a> | <a href="assfornatmmgn.do?operation=conferma&amp;orderBy=id&amp;orderDir=asc">Sincronizza fornitori su magazzino ATM</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>ABI</th><th>Risorsa</th><th>Tipo lavoro</th><th>Provincia</th><th>Fornitore</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id}"/></td><td><c:out value="${r.atmAnProponente.codProponente}"/></td><td><c:out value="${r.anRisorsa.codRisorsa}"/></td><td><c:out value="${r.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${r.anProvincia.codProvincia}"/></td><td><c:out value="${r.anFornitore.codFornitore}"/></td><td><a href="assfornatmedit.do?param_id=${r.id}">Dettaglio</a> <a href="assfornatmmgn.do?operation=cancella&amp;param_id=${r.id}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
