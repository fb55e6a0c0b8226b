<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Log Host</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Log Host</h1>
<html:form action="/listAtmHostLog" method="post">
<table>
<tr><td>operazioneForm</td><td><html:text property="operazioneForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>dataForm</td><td><html:text property="dataForm"/></td></tr>
<tr><td>esitoForm</td><td><html:text property="esitoForm"/></td></tr>
</table>
<html:submit property="operation" value="ricerca"/>
</html:form>

<c:if test="${not empty pagination}">
<p>Trovati <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"> <a href="${pageContext.request.contextPath}/listAtmHostLog.do?operation=torna&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"> <a href="${pageContext.request.contextPath}/listAtmHostLog.do?operation=torna&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>ahlId</th><th>ahlData</th><th>ahlOperazione</th><th>ahlSubOperazione</th><th>ahlAbi</th><th>ahlCodAtm</th><th>ahlEsito</th><th>ahlSimulazione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.ahlId}"/></td><td><c:out value="${r.ahlData}"/></td><td><c:out value="${r.ahlOperazione}"/></td><td><c:out value="${r.ahlSubOperazione}"/></td><td><c:out value="${r.ahlAbi}"/></td><td><c:out value="${r.ahlCodAtm}"/></td><td><c:out value="${r.ahlEsito}"/></td><td><c:out value="${r.ahlSimulazione}"/></td><td><a href="${pageContext.request.contextPath}/editAtmHostLog.do?operation=accedi&amp;param_id=${r.ahlId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
