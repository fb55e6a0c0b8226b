<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Release software</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Release software</h1>
<html:form action="/conf/editAnRelease">
<table>
<tr><td>codRelease</td><td><html:text property="codRelease"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
<tr><td>descRelease</td><td><html:text property="descRelease"/></td></tr>
<tr><td>FTeleinst</td><td><html:select property="FTeleinst"><html:option value=""></html:option><logic:present name="FTeleinst"><html:options collection="FTeleinst" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FCompatibilemicro</td><td><html:select property="FCompatibilemicro"><html:option value=""></html:option><logic:present name="FCompatibilemicro"><html:options collection="FCompatibilemicro" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmTipoSwDistribution</td><td><html:select property="atmTipoSwDistribution"><html:option value=""></html:option><logic:present name="atmTipoSwDistribution"><html:options collection="atmTipoSwDistribution" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmCodMarcaAutoma</td><td><html:text property="atmCodMarcaAutoma"/></td></tr>
<tr><td>atmCodMarcaHost</td><td><html:text property="atmCodMarcaHost"/></td></tr>
<tr><td>atmVersamento</td><td><html:select property="atmVersamento"><html:option value=""></html:option><logic:present name="atmVersamento"><html:options collection="atmVersamento" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmFPiattaforma</td><td><html:select property="atmFPiattaforma"><html:option value=""></html:option><logic:present name="tipoPiatt"><html:options collection="tipoPiatt" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/releasemgn.do?operation=torna">Torna alla lista</a></p>
</body></html>
