<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Caricamento massivo magazzino</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Caricamento massivo magazzino</h1>
<html:form action="/editAtmMagCaricamentoMassivo" method="post">
<table>
<tr><td>numeroRichiestoForm</td><td><html:text property="numeroRichiestoForm"/></td></tr>
<tr><td>tipoAcquistoForm</td><td><html:text property="tipoAcquistoForm"/></td></tr>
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
<tr><td>listaAccessoriForm</td><td><html:text property="listaAccessoriForm"/></td></tr>
<tr><td>accAssociatoForm</td><td><html:text property="accAssociatoForm"/></td></tr>
<tr><td>codAccAssociatoForm</td><td><html:text property="codAccAssociatoForm"/></td></tr>
<tr><td>dtPrevistaForm</td><td><html:text property="dtPrevistaForm"/></td></tr>
<tr><td>dtPianificazioneForm</td><td><html:text property="dtPianificazioneForm"/></td></tr>
<tr><td>dtRipianificazioneForm</td><td><html:text property="dtRipianificazioneForm"/></td></tr>
</table>
<html:submit property="operation" value="inserisci"/>
</html:form>
</body></html>
