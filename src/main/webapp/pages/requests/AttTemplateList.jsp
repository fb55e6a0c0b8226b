<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Template attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Template attivita'</h1>
<html:form action="/listAtmAttTemplate">
<input type="hidden" name="operation" value="ricerca"/>
<input type="hidden" name="orderBy" value="a.nome"/><input type="hidden" name="orderDir" value="asc"/>
<table>
<tr><td>nomeForm</td><td><html:text property="nomeForm"/></td></tr>
<tr><td>tipoRichiestaForm</td><td><html:text property="tipoRichiestaForm"/></td></tr>
<tr><td>tipoAttivitaForm</td><td><html:text property="tipoAttivitaForm"/></td></tr>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>richiestaAccAtmForm</td><td><html:text property="richiestaAccAtmForm"/></td></tr>
<tr><td>fornitore</td><td><html:text property="fornitore"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/editAtmAttTemplate.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Id</th><th>Nome</th><th>Tipo richiesta</th><th>ABI</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id}"/></td><td><c:out value="${r.nome}"/></td><td><c:out value="${r.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${r.atmAnProponente.codProponente}"/></td><td><a href="${pageContext.request.contextPath}/editAtmAttTemplate.do?operation=accedi&amp;param_id=${r.id}">Modifica</a> <a href="${pageContext.request.contextPath}/listAtmAttTemplate.do?operation=cancella&amp;param_id=${r.id}">Elimina</a></td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/listAtmAttTemplate.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/listAtmAttTemplate.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
