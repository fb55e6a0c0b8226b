<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Sincronizzazione ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Sincronizzazione ATM</h1>
<html:form action="/sincronizzaAtm" method="post" enctype="multipart/form-data">
<table>
<tr><td>tipoSynch</td><td><html:text property="tipoSynch"/></td></tr>
<tr><td>allegato</td><td><html:file property="allegato"/></td></tr>
</table>
<html:submit property="operation" value="conferma"/>
</html:form>
<c:if test="${not empty atm_for_synch}">
<table border="1"><tr><th>Richiesta</th><th>ABI</th><th>ATM</th><th>Tipo</th><th></th></tr>
<c:forEach var="s" items="${atm_for_synch}">
<tr><td><c:out value="${s.atmSynchReqId}"/></td><td><c:out value="${s.atmSynchCodAbi}"/></td><td><c:out value="${s.atmSynchCodAtm}"/></td><td><c:out value="${s.atmSynchType}"/></td>
<td><a href="${pageContext.request.contextPath}/ajax.do?q=sincronizzaAtm&amp;synchId=synch_${s.atmSynchId}">Sincronizza</a></td></tr>
<c:set var="reqId" value="${s.atmSynchReqId}"/>
</c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/ajax.do?q=stoppaSincronizzaAtm&amp;reqId=${reqId}">Interrompi la sincronizzazione</a></p>
</c:if>
<form action="${pageContext.request.contextPath}/sincronizzaAtm.do" method="post">
<input type="hidden" name="operation" value="conferma"/><input type="hidden" name="downloadLog" value="S"/>
File di log della sincronizzazione (logFile): <input type="text" name="filePath"/> <input type="submit" value="scarica log"/>
</form>
<p>Tipi: <c:forEach var="t" items="${sessionScope.drop_tipi_synch}"><c:out value="${t.value}"/> = <c:out value="${t.label}"/>; </c:forEach></p>
</body></html>
