<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Log Host (dettaglio)</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Log Host (dettaglio)</h1>
<html:form action="/editAtmHostLog" method="post">
<table>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>dataForm</td><td><html:text property="dataForm"/></td></tr>
<tr><td>esitoForm</td><td><html:text property="esitoForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>idForm</td><td><html:text property="idForm"/></td></tr>
<tr><td>paramsForm</td><td><html:text property="paramsForm"/></td></tr>
<tr><td>simulazioneForm</td><td><html:text property="simulazioneForm"/></td></tr>
<tr><td>esitoHostForm</td><td><html:text property="esitoHostForm"/></td></tr>
<tr><td>areaForm</td><td><html:text property="areaForm"/></td></tr>
<tr><td>operazioneForm</td><td><html:text property="operazioneForm"/></td></tr>
</table>

</html:form>
<p><a href="${pageContext.request.contextPath}/listAtmHostLog.do?operation=torna">Torna alla lista</a></p></body></html>
