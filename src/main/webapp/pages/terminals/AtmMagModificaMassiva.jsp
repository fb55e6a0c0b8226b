<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Modifica massiva magazzino</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Modifica massiva magazzino</h1>
<html:form action="/editAtmMagModificaMassiva" method="post" enctype="multipart/form-data">
<table>
<tr><td>targetForm</td><td><html:text property="targetForm"/></td></tr>
<tr><td>ordineForm</td><td><html:text property="ordineForm"/></td></tr>
<tr><td>codRisorsaForm</td><td><html:text property="codRisorsaForm"/></td></tr>
<tr><td>descrRisorsaForm</td><td><html:text property="descrRisorsaForm"/></td></tr>
<tr><td>livSicurezzaForm</td><td><html:text property="livSicurezzaForm"/></td></tr>
<tr><td>mesiGaranziaForm</td><td><html:text property="mesiGaranziaForm"/></td></tr>
<tr><td>proprietaForm</td><td><html:text property="proprietaForm"/></td></tr>
<tr><td>ddtForm</td><td><html:text property="ddtForm"/></td></tr>
<tr><td>costoForm</td><td><html:text property="costoForm"/></td></tr>
<tr><td>fatturaForm</td><td><html:text property="fatturaForm"/></td></tr>
<tr><td>depositoForm</td><td><html:text property="depositoForm"/></td></tr>
<tr><td>noteForm</td><td><html:text property="noteForm"/></td></tr>
<tr><td>accAssociatoForm</td><td><html:text property="accAssociatoForm"/></td></tr>
<tr><td>codAccAssociatoForm</td><td><html:text property="codAccAssociatoForm"/></td></tr>
<tr><td>listaAccessoriForm</td><td><html:text property="listaAccessoriForm"/></td></tr>
<tr><td>dtPrevistaForm</td><td><html:text property="dtPrevistaForm"/></td></tr>
<tr><td>dtPianificazioneForm</td><td><html:text property="dtPianificazioneForm"/></td></tr>
<tr><td>dtRipianificazioneForm</td><td><html:text property="dtRipianificazioneForm"/></td></tr>
<tr><td>fileForm</td><td><html:file property="fileForm"/></td></tr>
</table>
<html:submit property="operation" value="conferma"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/editAtmMagModificaMassiva.do?operation=getLastLog">Log dell'ultima esecuzione</a></p></body></html>
