<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Clienti</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Clienti</h1>
<html:form action="/conf/listAnCliente">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>atmAbiClienteForm</td><td><html:text property="atmAbiClienteForm"/></td></tr>
<tr><td>codClienteForm</td><td><html:text property="codClienteForm"/></td></tr>
<tr><td>ragSocForm</td><td><html:text property="ragSocForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnCliente.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>ABI</th><th>Ragione sociale</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codCliente}"/></td><td><c:out value="${r.anProponente.codProponente}"/></td><td><c:out value="${r.ragSoc}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnCliente.do?operation=accedi&amp;param_id=${r.codCliente}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=ricerca&amp;fromListAnCliente=S&amp;fUbicazioniConAtm=N&amp;atmAbiClienteForm=${r.anProponente.codProponente}">Ubicazioni</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnCliente.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnCliente.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
