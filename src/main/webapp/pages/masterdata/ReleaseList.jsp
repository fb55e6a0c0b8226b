<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Release software</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Release software</h1>
<html:form action="/conf/releasemgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codReleaseForm</td><td><html:text property="codReleaseForm"/></td></tr>
<tr><td>descrForm</td><td><html:text property="descrForm"/></td></tr>
<tr><td>versamento</td><td><html:select property="versamento"><html:option value=""></html:option><logic:present name="atmVersamento"><html:options collection="atmVersamento" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmFPiattaforma</td><td><html:select property="atmFPiattaforma"><html:option value=""></html:option><logic:present name="tipoPiatt"><html:options collection="tipoPiatt" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnRelease.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Versamento</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codRelease}"/></td><td><c:out value="${r.descr}"/></td><td><c:out value="${r.atmVersamento}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnRelease.do?operation=accedi&amp;param_id=${r.codRelease}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/releasemgn.do?operation=cancella&amp;param_id=${r.codRelease}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/releasemgn.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/releasemgn.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
