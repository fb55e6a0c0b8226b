<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino ATM</h1>
<html:form action="/listAtmMagAtm" method="post">
<table>
<tr><td>matrForm</td><td><html:text property="matrForm"/></td></tr>
<tr><td>codRisorsaForm</td><td><html:text property="codRisorsaForm"/></td></tr>
<tr><td>proprietaForm</td><td><html:text property="proprietaForm"/></td></tr>
<tr><td>depositoForm</td><td><html:text property="depositoForm"/></td></tr>
<tr><td>statoForm</td><td><html:text property="statoForm"/></td></tr>
<tr><td>descrRisorsaForm</td><td><html:text property="descrRisorsaForm"/></td></tr>
<tr><td>costrAtmForm</td><td><html:text property="costrAtmForm"/></td></tr>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>descrAbiForm</td><td><html:text property="descrAbiForm"/></td></tr>
<tr><td>atmPrenotatiForm</td><td><html:text property="atmPrenotatiForm"/></td></tr>
<tr><td>livSicForm</td><td><html:text property="livSicForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
</table>
<html:submit property="operation" value="ricerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/editAtmMagAtm.do?operation=accedi">Nuova matricola ATM</a></p>
<c:if test="${not empty pagination}">
<p>Trovati <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"> <a href="${pageContext.request.contextPath}/listAtmMagAtm.do?operation=torna&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"> <a href="${pageContext.request.contextPath}/listAtmMagAtm.do?operation=torna&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>id.atmMagAtmCodRisorsa</th><th>id.atmMagAtmMatr</th><th>atmMagAtmStato</th><th>atmMagAtmAbi</th><th>atmMagAtmFProprieta</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id.atmMagAtmCodRisorsa}"/></td><td><c:out value="${r.id.atmMagAtmMatr}"/></td><td><c:out value="${r.atmMagAtmStato}"/></td><td><c:out value="${r.atmMagAtmAbi}"/></td><td><c:out value="${r.atmMagAtmFProprieta}"/></td><td><a href="${pageContext.request.contextPath}/editAtmMagAtm.do?operation=accedi&amp;risorsa=${r.id.atmMagAtmCodRisorsa}&amp;matricola=${r.id.atmMagAtmMatr}">Dettaglio</a> <a href="${pageContext.request.contextPath}/listAtmMagAtm.do?operation=cancella&amp;risorsa=${r.id.atmMagAtmCodRisorsa}&amp;matricola=${r.id.atmMagAtmMatr}">Cancella</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
