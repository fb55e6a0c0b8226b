<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Host</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Host</h1>
<html:form action="/conf/hostmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
  <tr><td>Descrizione breve</td><td><html:text property="descrizioneBreve"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="hostedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Descrizione host</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codHost}"/></td><td><c:out value="${r.descr}"/></td><td><c:out value="${r.descHost}"/></td><td><a href="hostedit.do?param_id=${r.codHost}">Dettaglio</a> <a href="hostmgn.do?operation=cancella&amp;param_id=${r.codHost}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
