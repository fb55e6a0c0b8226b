<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Malfunzione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Malfunzione</h1>
<html:form action="/conf/editAnMalfunzione">
<table>
<tr><td>codMalfunzione</td><td><html:text property="codMalfunzione"/></td></tr>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
<tr><td>descrizioneBreve</td><td><html:text property="descrizioneBreve"/></td></tr>
<tr><td>target</td><td><html:select property="target"><html:option value=""></html:option><logic:present name="dropTargetAttRich"><html:options collection="dropTargetAttRich" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>fInUso</td><td><html:select property="fInUso"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codTipoLavoro</td><td><html:select property="codTipoLavoro"><html:option value=""></html:option><logic:present name="dropdown_tipo_lavoro"><html:options collection="dropdown_tipo_lavoro" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnMalfunzione.do?operation=torna">Torna alla lista</a></p>
</body></html>
