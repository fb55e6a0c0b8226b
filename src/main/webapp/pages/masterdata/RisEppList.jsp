<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Risorse/EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Risorse/EPP</h1>
<html:form action="/conf/risepprelation">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codRisorsaForm</td><td><html:text property="codRisorsaForm"/></td></tr>
<tr><td>idEppForm</td><td><html:text property="idEppForm"/></td></tr>
<tr><td>codPtsForm</td><td><html:text property="codPtsForm"/></td></tr>
<tr><td>dtInizioForm</td><td><html:text property="dtInizioForm"/></td></tr>
<tr><td>dtFineForm</td><td><html:text property="dtFineForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnRisEpp.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Id</th><th>Risorsa</th><th>EPP</th><th>PTS</th><th>Dal</th><th>Al</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmModepprisId}"/></td><td><c:out value="${r.anRisorsa.codRisorsa}"/></td><td><c:out value="${r.atmModEpp.atmModeppId}"/></td><td><c:out value="${r.atmModepprisPts}"/></td><td><c:out value="${r.atmModepprisDtInit}"/></td><td><c:out value="${r.atmModepprisDtEnd}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnRisEpp.do?operation=accedi&amp;param_id=${r.atmModepprisId}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/risepprelation.do?operation=cancella&amp;param_id=${r.atmModepprisId}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/risepprelation.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/risepprelation.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
