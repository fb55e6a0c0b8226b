<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ABI/CAB</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>ABI/CAB</h1>
<html:form action="/conf/listAnAbiCab">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codAbiForm</td><td><html:select property="codAbiForm"><html:option value=""></html:option><logic:present name="abi_permessi"><html:options collection="abi_permessi" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codCabForm</td><td><html:text property="codCabForm"/></td></tr>
<tr><td>codCapForm</td><td><html:text property="codCapForm"/></td></tr>
<tr><td>ragSocClienteForm</td><td><html:text property="ragSocClienteForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnAbiCab.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>ABI</th><th>CAB</th><th>Indirizzo</th><th>Localita</th><th>CAP</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anAbicab.id.abi}"/></td><td><c:out value="${r.anAbicab.id.cab}"/></td><td><c:out value="${r.anAbicab.indirizzo1}"/></td><td><c:out value="${r.anAbicab.localita}"/></td><td><c:out value="${r.anAbicab.cap}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnAbiCab.do?operation=accedi&amp;param_id=${r.anAbicab.id.abi}_${r.anAbicab.id.cab}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnAbiCab.do?operation=cancella&amp;param_id=${r.anAbicab.id.abi}_${r.anAbicab.id.cab}&amp;codAbiForm=${r.anAbicab.id.abi}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnAbiCab.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnAbiCab.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
