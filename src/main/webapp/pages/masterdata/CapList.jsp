<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>CAP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>CAP</h1>
<html:form action="/conf/listAnCap">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>cap</td><td><html:text property="cap"/></td></tr>
<tr><td>localita</td><td><html:select property="localita"><html:option value=""></html:option><logic:present name="localita"><c:forEach var="o" items="${localita}"><c:if test="${not empty o.value}"><html:option value="${o.label}"><c:out value="${o.label}"/></html:option></c:if></c:forEach></logic:present></html:select></td></tr>
<tr><td>provincia</td><td><html:select property="provincia"><html:option value=""></html:option><logic:present name="province"><html:options collection="province" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnCap.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>CAP</th><th>Localita</th><th>Provincia</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anCap.id.codCap}"/></td><td><c:out value="${r.anCap.id.codLocalita}"/></td><td><c:out value="${r.provinciaEx}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnCap.do?operation=accedi&amp;param_id=${r.anCap.id.codLocalita}_${r.anCap.id.codCap}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnCap.do?operation=cancella&amp;param_id=${r.anCap.id.codLocalita}_${r.anCap.id.codCap}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnCap.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnCap.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
