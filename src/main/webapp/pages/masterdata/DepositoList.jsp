<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Depositi ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Depositi ATM</h1>
<html:form action="/conf/depositomgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="depositoedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>Descrizione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmAnDeposito.atmDepId}"/></td><td><c:out value="${r.atmAnDeposito.atmDepDesc}"/></td><td><a href="depositoedit.do?param_id=${r.atmAnDeposito.atmDepId}">Dettaglio</a> <a href="depositomgn.do?operation=cancella&amp;param_id=${r.atmAnDeposito.atmDepId}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
