<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Orari di apertura</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Orari di apertura</h1>
<html:form action="/conf/editOrariAnStabi">
<table>
<input type="hidden" name="param_id" value="<c:out value='${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}'/>"/>
<tr><td>aperturaDalForm</td><td><html:text property="aperturaDalForm"/></td></tr>
<tr><td>pausaDalForm</td><td><html:text property="pausaDalForm"/></td></tr>
<tr><td>pausaAlForm</td><td><html:text property="pausaAlForm"/></td></tr>
<tr><td>aperturaAlForm</td><td><html:text property="aperturaAlForm"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Torna all'ubicazione</a></p>
</body></html>
