<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Proponente/servizi</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Proponente/servizi</h1>
<html:form action="/conf/editAnPropserv">
<table>
<input type="hidden" name="param_id" value="<c:out value='${sessionScope.param_id}'/>"/>
<tr><td>codiceProponente</td><td><html:text property="codiceProponente"/></td></tr>
<tr><td>descrizioneBanca</td><td><html:text property="descrizioneBanca"/></td></tr>
<tr><td>proprieta</td><td><html:select property="proprieta"><html:option value=""></html:option><logic:present name="proprieta"><html:options collection="proprieta" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codHost</td><td><html:select property="codHost"><html:option value=""></html:option><logic:present name="dropdown_cod_host"><html:options collection="dropdown_cod_host" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/partnermgn.do?operation=torna">Torna alla lista</a></p>
</body></html>
