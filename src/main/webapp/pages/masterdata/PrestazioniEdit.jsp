<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Prestazione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Prestazione</h1>
<html:form action="/conf/editAnPrestazioni">
<table>
<tr><td>codPrestazione</td><td><html:text property="codPrestazione"/></td></tr>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
<tr><td>descrizioneBreve</td><td><html:text property="descrizioneBreve"/></td></tr>
<tr><td>target</td><td><html:select property="target"><html:option value=""></html:option><logic:present name="dropTargetAttRich"><html:options collection="dropTargetAttRich" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/prestazionimgn.do?operation=torna">Torna alla lista</a></p>
</body></html>
