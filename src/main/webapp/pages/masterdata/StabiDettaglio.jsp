<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Componenti di servizio ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Componenti di servizio ATM</h1>
<p>ABI <c:out value="${requestScope.codAbi}"/> ATM <c:out value="${requestScope.codAtm}"/></p>
<ul><c:forEach var="comp" items="${requestScope.comp_erogate_atm}"><li><c:out value="${comp[1].codiceComponente} ${comp[1].descr} ${comp[0].FErogComponente}"/></li></c:forEach></ul>
<p><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Torna all'ubicazione</a></p>
</body></html>
