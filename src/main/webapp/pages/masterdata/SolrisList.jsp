<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Soluzioni</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzioni</h1>
<html:form action="/conf/listAnSolris">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codSolrisForm</td><td><html:text property="codSolrisForm"/></td></tr>
<tr><td>descrForm</td><td><html:text property="descrForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnSolris.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anSolris.codSol}"/></td><td><c:out value="${r.anSolris.descr}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnSolris.do?operation=accedi&amp;param_id=${r.anSolris.codSol}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnSolris.do?operation=cancella&amp;param_id=${r.anSolris.codSol}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnSolris.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnSolris.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
