<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Soluzioni di fatturazione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzioni di fatturazione</h1>
<html:form action="/conf/listAnSolrisFat">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codSolFatForm</td><td><html:text property="codSolFatForm"/></td></tr>
<tr><td>descrFatForm</td><td><html:text property="descrFatForm"/></td></tr>
<tr><td>descrSolFatForm</td><td><html:text property="descrSolFatForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnSolrisFat.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Descrizione estesa</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.solrisFat.codSolFat}"/></td><td><c:out value="${r.solrisFat.descr}"/></td><td><c:out value="${r.solrisFat.descSolFat}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnSolrisFat.do?operation=accedi&amp;param_id=${r.solrisFat.codSolFat}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnSolrisFat.do?operation=cancella&amp;param_id=${r.solrisFat.codSolFat}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnSolrisFat.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnSolrisFat.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
