<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>CAP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>CAP</h1>
<html:form action="/conf/editAnCap">
<table>
<tr><td>cap</td><td><html:text property="cap"/></td></tr>
<tr><td>localita</td><td><html:select property="localita"><html:option value=""></html:option><logic:present name="localita"><html:options collection="localita" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>provincia</td><td><html:select property="provincia"><html:option value=""></html:option><logic:present name="province"><html:options collection="province" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnCap.do?operation=torna">Torna alla lista</a></p>
</body></html>
