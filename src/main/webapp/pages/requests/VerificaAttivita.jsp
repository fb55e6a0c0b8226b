<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Attivita' della richiesta</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Attivita' della richiesta</h1>
<table border="1">
<tr><th>Id</th><th>Progressivo</th><th>Tipo</th><th>Stato</th><th>Colore</th><th></th></tr>
<c:forEach var="a" items="${listaAttivita}">
<tr><td><c:out value="${a.atmAttId}"/></td><td><c:out value="${a.atmAttProgressivo}"/></td><td><c:out value="${a.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${a.atmAttStato}"/></td><td><c:out value="${a.colore}"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmAttivita.do?operation=accedi&amp;param_id=${a.atmAttId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
</body></html>
