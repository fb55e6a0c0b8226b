<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Proponente/servizi</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Proponente/servizi</h1>
<html:form action="/conf/partnermgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codiceProponente</td><td><html:text property="codiceProponente"/></td></tr>
<tr><td>descrizioneBanca</td><td><html:text property="descrizioneBanca"/></td></tr>
<tr><td>proprieta</td><td><html:select property="proprieta"><html:option value=""></html:option><html:option value="C">NEXI</html:option><html:option value="B">BANCA</html:option><html:option value="E">TERZI</html:option></html:select></td></tr>
<tr><td>codiceHost</td><td><html:select property="codiceHost"><html:option value=""></html:option><logic:present name="dropdown_cod_host"><html:options collection="dropdown_cod_host" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Proponente</th><th>Host</th><th>Proprieta</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anPropserv.codProponente}"/></td><td><c:out value="${r.hostEx}"/></td><td><c:out value="${r.proprietaEx}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnPropserv.do?operation=accedi&amp;param_id=${r.anPropserv.codProponente}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/partnermgn.do?operation=cancella&amp;param_id=${r.anPropserv.codProponente}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/partnermgn.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/partnermgn.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
