<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Causali di blocco</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Causali di blocco</h1>
<html:form action="/conf/listAnCausbloc">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
<tr><td>fRecesso</td><td><html:select property="fRecesso"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnCausbloc.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Recesso</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anCausbloc.codBlocco}"/></td><td><c:out value="${r.anCausbloc.descr}"/></td><td><c:out value="${r.anCausbloc.FRecesso}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnCausbloc.do?operation=accedi&amp;param_id=${r.anCausbloc.codBlocco}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnCausbloc.do?operation=cancella&amp;param_id=${r.anCausbloc.codBlocco}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnCausbloc.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnCausbloc.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
