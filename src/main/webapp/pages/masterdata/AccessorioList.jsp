<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipi accessorio</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipi accessorio</h1>
<html:form action="/conf/accessoriomgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Codice</td><td><html:text property="codAccForm"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrAccForm"/></td></tr>
  <tr><td>Costruttore</td><td><html:select property="costrAccForm"><html:optionsCollection name="costruttori" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="accessorioedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Costruttore</th><th>Disattivato il</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmTaAccessorio.atmAccCodice}"/></td><td><c:out value="${r.atmTaAccessorio.atmAccDescr}"/></td><td><c:out value="${r.atmTaAccessorio.mgCostruttore.codCostruttore}"/></td><td><c:out value="${r.atmTaAccessorio.atmAccDtDisatt}"/></td><td><a href="accessorioedit.do?param_id=${r.atmTaAccessorio.atmAccCodice}">Dettaglio</a> <a href="accessoriomgn.do?operation=cancella&amp;param_id=${r.atmTaAccessorio.atmAccCodice}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
