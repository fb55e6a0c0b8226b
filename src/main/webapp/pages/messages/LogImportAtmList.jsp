<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html><head><title>ATM - Log import ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<fmt:setLocale value="it_IT"/>
<h1>Log import ATM</h1>
<html:form action="/msg/listlogimportatm">
  Id richiesta <html:text property="idRichiestaForm"/>
  Tipo <html:select property="tipoImportazioneForm"><html:optionsCollection name="drop_import_tipo"/></html:select><br/>
  Dal <html:text property="daDataForm"/> al <html:text property="aDataForm"/>
  <html:submit property="operation" value="ricerca"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Righe: <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/msg/listlogimportatm.do?operation=ricerca&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/msg/listlogimportatm.do?operation=ricerca&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>Id richiesta</th><th>Tipo</th><th>Data</th><th>Messaggio</th><th></th></tr>
<c:forEach var="log" items="${pagination.results}">
<fmt:formatDate var="dataLog" value="${log.id.atmImportDtLog}" pattern="dd/MM/yyyy HH:mm:ss"/>
<tr><td><c:out value="${log.id.atmImportIdRichiesta}"/></td><td><c:out value="${log.id.atmImportTipo}"/></td><td><c:out value="${dataLog}"/></td>
<td><c:out value="${log.id.atmMessaggioLog}"/></td>
<td><a href="${pageContext.request.contextPath}/msg/editlogimportatm.do?param_id=${log.id.atmImportIdRichiesta}&amp;date_time=<c:out value='${fn:replace(dataLog, " ", "+")}'/>">dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
