<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipi lavoro</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipi lavoro</h1>
<html:form action="/conf/tipolavoromgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Tipo lavoro</td><td><html:text property="tipoLavForm"/></td></tr>
  <tr><td>Target</td><td><html:select property="targetForm"><html:optionsCollection name="dropTargetAttRich" label="label" value="value"/></html:select></td></tr>
  <tr><td>Contesto</td><td><html:select property="contestoForm"><html:optionsCollection name="dropContestoAttRich" label="label" value="value"/></html:select></td></tr>
  <tr><td>Manutenzione</td><td><html:select property="manutenzioneForm"><html:optionsCollection name="dropdown_yes_no" label="label" value="value"/></html:select></td></tr>
  <tr><td>Generica</td><td><html:select property="genericaForm"><html:optionsCollection name="dropdown_yes_no" label="label" value="value"/></html:select></td></tr>
  <tr><td>Significativo</td><td><html:select property="significForm"><html:optionsCollection name="dropdown_yes_no" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="tipolavoroedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Target</th><th>Contesto</th><th>Manutenzione</th><th>Disabilitato</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codTipolavoro}"/></td><td><c:out value="${r.descr}"/></td><td><c:out value="${r.atmTarget}"/></td><td><c:out value="${r.atmFContesto}"/></td><td><c:out value="${r.FManutenzione}"/></td><td><c:out value="${r.atmFDisabilitato}"/></td><td><a href="tipolavoroedit.do?param_id=${r.codTipolavoro}">Dettaglio</a> <a href="tipolavoromgn.do?operation=cancella&amp;param_id=${r.codTipolavoro}">Elimina</a> <a href="tipolavoromgn.do?operation=disabilitaTipoLav&amp;param_id=${r.codTipolavoro}">Disabilita</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
