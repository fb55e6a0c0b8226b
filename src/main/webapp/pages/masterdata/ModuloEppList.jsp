<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Modelli EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Modelli EPP</h1>
<html:form action="/conf/modeppmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnModEpp.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Id</th><th>Descrizione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmModEpp.atmModeppId}"/></td><td><c:out value="${r.atmModEpp.atmModeppDesc}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnModEpp.do?operation=accedi&amp;param_id=${r.atmModEpp.atmModeppId}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/modeppmgn.do?operation=cancella&amp;param_id=${r.atmModEpp.atmModeppId}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/modeppmgn.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/modeppmgn.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
