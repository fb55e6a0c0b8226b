<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Referente</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Referente</h1>
<html:form action="/conf/editAnReferente">
<table>
<html:hidden property="progressivo"/>
<html:hidden property="codCliente"/>
<html:hidden property="codStabi"/>
<tr><td>cognome</td><td><html:text property="cognome"/></td></tr>
<tr><td>nome</td><td><html:text property="nome"/></td></tr>
<tr><td>EMail</td><td><html:text property="EMail"/></td></tr>
<tr><td>telCellulare</td><td><html:text property="telCellulare"/></td></tr>
<tr><td>telDiretto</td><td><html:text property="telDiretto"/></td></tr>
<tr><td>atmRefNrFax</td><td><html:text property="atmRefNrFax"/></td></tr>
<tr><td>atmRefFTipo</td><td><html:select property="atmRefFTipo"><html:option value=""></html:option><logic:present name="tipi_refs"><html:options collection="tipi_refs" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<c:if test="${not empty sessionScope.detail_stabi}"><p><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Torna all'ubicazione</a></p></c:if>
<c:if test="${empty sessionScope.detail_stabi and not empty sessionScope.detail_cliente}"><p><a href="${pageContext.request.contextPath}/conf/editAnCliente.do?operation=accedi&amp;param_id=${sessionScope.detail_cliente.anCliente.codCliente}">Torna al cliente</a></p></c:if>
</body></html>
