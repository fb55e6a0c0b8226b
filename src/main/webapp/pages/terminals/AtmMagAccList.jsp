<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino accessori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino accessori</h1>
<html:form action="/listAtmMagAcc" method="post">
<table>
<tr><td>matrForm</td><td><html:text property="matrForm"/></td></tr>
<tr><td>codAccForm</td><td><html:text property="codAccForm"/></td></tr>
<tr><td>descrAccForm</td><td><html:text property="descrAccForm"/></td></tr>
<tr><td>proprietaForm</td><td><html:text property="proprietaForm"/></td></tr>
<tr><td>magazzForm</td><td><html:text property="magazzForm"/></td></tr>
<tr><td>statoForm</td><td><html:text property="statoForm"/></td></tr>
<tr><td>costrAccForm</td><td><html:text property="costrAccForm"/></td></tr>
<tr><td>codAbiAccForm</td><td><html:text property="codAbiAccForm"/></td></tr>
<tr><td>descrAbiAccForm</td><td><html:text property="descrAbiAccForm"/></td></tr>
<tr><td>atmPrenotatiForm</td><td><html:text property="atmPrenotatiForm"/></td></tr>
</table>
<html:submit property="operation" value="ricerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/editAtmMagAcc.do?operation=accedi">Nuova matricola accessorio</a></p>
<c:if test="${not empty pagination}">
<p>Trovati <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"> <a href="${pageContext.request.contextPath}/listAtmMagAcc.do?operation=torna&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"> <a href="${pageContext.request.contextPath}/listAtmMagAcc.do?operation=torna&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>id.atmMagAccCodAcc</th><th>id.atmMagAccMatr</th><th>atmMagAccStato</th><th>atmMagAccAbi</th><th>atmMagAccFProprieta</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id.atmMagAccCodAcc}"/></td><td><c:out value="${r.id.atmMagAccMatr}"/></td><td><c:out value="${r.atmMagAccStato}"/></td><td><c:out value="${r.atmMagAccAbi}"/></td><td><c:out value="${r.atmMagAccFProprieta}"/></td><td><a href="${pageContext.request.contextPath}/editAtmMagAcc.do?operation=accedi&amp;accessorio=${r.id.atmMagAccCodAcc}&amp;matricola=${r.id.atmMagAccMatr}">Dettaglio</a> <a href="${pageContext.request.contextPath}/listAtmMagAcc.do?operation=cancella&amp;accessorio=${r.id.atmMagAccCodAcc}&amp;matricola=${r.id.atmMagAccMatr}">Cancella</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
