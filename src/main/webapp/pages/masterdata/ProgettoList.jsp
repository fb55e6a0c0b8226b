<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Progetti ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Progetti ATM</h1>
<html:form action="/conf/progettomgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="progettoedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>Descrizione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmProgetto.atmProId}"/></td><td><c:out value="${r.atmProgetto.atmProDesc}"/></td><td><a href="progettoedit.do?param_id=${r.atmProgetto.atmProId}">Dettaglio</a> <a href="progettomgn.do?operation=cancella&amp;param_id=${r.atmProgetto.atmProId}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
