<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino EPP</h1>
<html:form action="/listAtmMagEpp" method="post">
<table>
<tr><td>matricolaEpp</td><td><html:text property="matricolaEpp"/></td></tr>
<tr><td>pts</td><td><html:text property="pts"/></td></tr>
<tr><td>matricolaAtm</td><td><html:text property="matricolaAtm"/></td></tr>
<tr><td>idModelloEpp</td><td><html:text property="idModelloEpp"/></td></tr>
<tr><td>descModelloEpp</td><td><html:text property="descModelloEpp"/></td></tr>
<tr><td>idStato</td><td><html:text property="idStato"/></td></tr>
<tr><td>idDeposito</td><td><html:text property="idDeposito"/></td></tr>
<tr><td>ptsHidden</td><td><html:text property="ptsHidden"/></td></tr>
</table>
<html:submit property="operation" value="ricerca"/>
</html:form>

<c:if test="${not empty pagination}">
<p>Trovati <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"> <a href="${pageContext.request.contextPath}/listAtmMagEpp.do?operation=torna&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"> <a href="${pageContext.request.contextPath}/listAtmMagEpp.do?operation=torna&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>atmMagEppId</th><th>atmMagEppMatricola</th><th>atmMagEppPts</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmMagEppId}"/></td><td><c:out value="${r.atmMagEppMatricola}"/></td><td><c:out value="${r.atmMagEppPts}"/></td><td><a href="${pageContext.request.contextPath}/editAtmMagEpp.do?operation=accedi&amp;param_id=${r.atmMagEppId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
