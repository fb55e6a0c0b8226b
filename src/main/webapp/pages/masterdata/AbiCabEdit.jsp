<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ABI/CAB</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>ABI/CAB</h1>
<html:form action="/conf/editAnAbiCab">
<table>
<tr><td>codAbiForm</td><td><html:select property="codAbiForm"><html:option value=""></html:option><logic:present name="abi_permessi"><html:options collection="abi_permessi" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codCabForm</td><td><html:text property="codCabForm"/></td></tr>
<tr><td>codCinForm</td><td><html:text property="codCinForm"/></td></tr>
<tr><td>codCabLocForm</td><td><html:text property="codCabLocForm"/></td></tr>
<tr><td>codCinLocForm</td><td><html:text property="codCinLocForm"/></td></tr>
<tr><td>codBicForm</td><td><html:text property="codBicForm"/></td></tr>
<tr><td>indirizzo1Form</td><td><html:text property="indirizzo1Form"/></td></tr>
<tr><td>indirizzo2Form</td><td><html:text property="indirizzo2Form"/></td></tr>
<tr><td>localitaForm</td><td><html:text property="localitaForm"/></td></tr>
<tr><td>comuneForm</td><td><html:text property="comuneForm"/></td></tr>
<tr><td>codCapForm</td><td><html:text property="codCapForm"/></td></tr>
<tr><td>provForm</td><td><html:select property="provForm"><html:option value=""></html:option><logic:present name="province"><html:options collection="province" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>denomPubForm</td><td><html:text property="denomPubForm"/></td></tr>
<tr><td>entitaOperForm</td><td><html:text property="entitaOperForm"/></td></tr>
<tr><td>fEfficienzaForm</td><td><html:text property="fEfficienzaForm"/></td></tr>
<tr><td>ragSocClienteForm</td><td><html:text property="ragSocClienteForm"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnAbiCab.do?operation=torna">Torna alla lista</a></p>
</body></html>
