<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Storico blocchi</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Storico blocchi</h1>
<form action="${pageContext.request.contextPath}/editAtmStoricoBlocco.do" method="get">
<input type="hidden" name="operation" value="accedi"/>
Tipo (A attivita', R richiesta abi_atm_numero, O ordine): <input type="text" name="tipoStorBloc" value="<c:out value='${param.tipoStorBloc}'/>"/>
Codice: <input type="text" name="param_id" value="<c:out value='${param.param_id}'/>"/>
<input type="submit" value="cerca"/>
</form>
<c:if test="${not empty sessionScope.detail_StorBloc}">
<table border="1">
<tr><th>Tipo</th><th>Causale</th><th>Inizio</th><th>Fine</th><th>Note</th></tr>
<c:forEach var="b" items="${sessionScope.detail_StorBloc}">
<tr><td><c:out value="${b.tipoStoricoBlocco}"/></td><td><c:out value="${b.anCausbloc.codBlocco}"/></td><td><c:out value="${b.dtInizioBlocco}"/></td>
<td><c:out value="${b.dtFineBlocco}"/></td><td><c:out value="${b.noteBlocco}"/></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
