<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Verifica attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Verifica attivita'</h1>
<p><a href="${pageContext.request.contextPath}/listVerificaAttivita.do?operation=conferma">Scarica report (CSV)</a></p>
<table border="1">
<tr><th>ABI</th><th>ATM</th><th>Richiesta</th><th></th></tr>
<c:forEach var="e" items="${sessionScope.atm_List_Ver_Attivita}">
<c:set var="r" value="${e.vAtt.richiesta.id}"/>
<tr><td><c:out value="${r.atmRicAbi}"/></td><td><c:out value="${r.atmRicCodAtm}"/></td><td><c:out value="${r.atmRicNumero}"/></td>
<td><a href="${pageContext.request.contextPath}/verificaAttivita.do?operation=accedi&amp;codAbi=${r.atmRicAbi}&amp;codAtm=${r.atmRicCodAtm}&amp;numRichiesta=${r.atmRicNumero}&amp;idAttPrimaria=${e.vAtt.idAttivitaPrimaria}">Attivita'</a></td></tr>
</c:forEach>
</table>
</body></html>
