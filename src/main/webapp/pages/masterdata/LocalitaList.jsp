<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Localita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Localita'</h1>
<html:form action="/conf/localitamgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="localitaedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codLocalita}"/></td><td><c:out value="${r.descr}"/></td><td><a href="localitaedit.do?param_id=${r.codLocalita}">Dettaglio</a> <a href="localitamgn.do?operation=cancella&amp;param_id=${r.codLocalita}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
