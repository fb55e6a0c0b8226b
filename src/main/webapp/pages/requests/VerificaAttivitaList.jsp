<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Verifica attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Verifica attivita'</h1>
<p><a href="${pageContext.request.contextPath}/listVerificaAttivita.do?operation=conferma">Scarica report (CSV)</a></p>
<table border="1">
<tr><th>ABI</th><th>ATM</th><th>Richiesta</th><th></th></tr>
<c:forEach var="r" items="${sessionScope.atm_List_Ver_Attivita}">
<tr><td><c:out value="${r.codAbi}"/></td><td><c:out value="${r.codAtm}"/></td><td><c:out value="${r.numRichiesta}"/></td>
<td><a href="${pageContext.request.contextPath}/verificaAttivita.do?operation=accedi&amp;codAbi=${r.codAbi}&amp;codAtm=${r.codAtm}&amp;numRichiesta=${r.numRichiesta}&amp;idAttPrimaria=0">Attivita'</a></td></tr>
</c:forEach>
</table>
</body></html>
