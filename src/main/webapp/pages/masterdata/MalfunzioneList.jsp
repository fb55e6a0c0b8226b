<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Malfunzioni</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Malfunzioni</h1>
<html:form action="/conf/listAnMalfunzione">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
<tr><td>descrizioneBreve</td><td><html:text property="descrizioneBreve"/></td></tr>
<tr><td>target</td><td><html:select property="target"><html:option value=""></html:option><logic:present name="dropTargetAttRich"><html:options collection="dropTargetAttRich" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>fInUso</td><td><html:select property="fInUso"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codTipoLavoro</td><td><html:select property="codTipoLavoro"><html:option value=""></html:option><logic:present name="dropdown_tipo_lavoro"><html:options collection="dropdown_tipo_lavoro" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnMalfunzione.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Target</th><th>In uso</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anMalfunzione.codMalfunzione}"/></td><td><c:out value="${r.anMalfunzione.descr}"/></td><td><c:out value="${r.target}"/></td><td><c:out value="${r.fInUso}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnMalfunzione.do?operation=accedi&amp;param_id=${r.anMalfunzione.codMalfunzione}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnMalfunzione.do?operation=cancella&amp;param_id=${r.anMalfunzione.codMalfunzione}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnMalfunzione.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnMalfunzione.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
