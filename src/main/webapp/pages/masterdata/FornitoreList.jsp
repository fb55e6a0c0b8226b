<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Fornitori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Fornitori</h1>
<html:form action="/conf/listAnFornitore">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>ragioneSociale</td><td><html:text property="ragioneSociale"/></td></tr>
<tr><td>codiceFiscale</td><td><html:text property="codiceFiscale"/></td></tr>
<tr><td>referente</td><td><html:text property="referente"/></td></tr>
<tr><td>provincia</td><td><html:select property="provincia"><html:option value=""></html:option><logic:present name="province"><html:options collection="province" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>localita</td><td><html:text property="localita"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnFornitore.do?operation=accedi">Nuovo</a></p>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Codice</th><th>Ragione sociale</th><th>Indirizzo</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.anFornitore.codFornitore}"/></td><td><c:out value="${r.anFornitore.ragSoc}"/></td><td><c:out value="${r.indirizzoEx}"/></td><td><a href="${pageContext.request.contextPath}/conf/editAnFornitore.do?operation=accedi&amp;param_id=${r.anFornitore.codFornitore}">Modifica</a> <a href="${pageContext.request.contextPath}/conf/listAnFornitore.do?operation=cancella&amp;param_id=${r.anFornitore.codFornitore}">Elimina</a> </td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnFornitore.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnFornitore.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
