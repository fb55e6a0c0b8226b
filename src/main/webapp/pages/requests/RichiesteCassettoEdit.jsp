<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Richiesta cassetto</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Richiesta cassetto</h1>
<html:form action="/editAtmRichiesteCassetto">
<table>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>ragSocBancaForm</td><td><html:text property="ragSocBancaForm"/></td></tr>
<tr><td>codLocalita</td><td><html:text property="codLocalita"/></td></tr>
<tr><td>capForm</td><td><html:text property="capForm"/></td></tr>
<tr><td>indirizzoForm</td><td><html:text property="indirizzoForm"/></td></tr>
<tr><td>prefissoForm</td><td><html:text property="prefissoForm"/></td></tr>
<tr><td>telefonoForm</td><td><html:text property="telefonoForm"/></td></tr>
<tr><td>referenteForm</td><td><html:text property="referenteForm"/></td></tr>
<tr><td>costruttoreForm</td><td><html:text property="costruttoreForm"/></td></tr>
<tr><td>modelloForm</td><td><html:text property="modelloForm"/></td></tr>
<tr><td>matricolaForm</td><td><html:text property="matricolaForm"/></td></tr>
<tr><td>taglioCassettoForm</td><td><html:text property="taglioCassettoForm"/></td></tr>
<tr><td>fPresenzaMacchiatoreForm</td><td><html:text property="fPresenzaMacchiatoreForm"/></td></tr>
<tr><td>tipoMacchiatoreForm</td><td><html:text property="tipoMacchiatoreForm"/></td></tr>
<tr><td>numeroTicketForm</td><td><html:text property="numeroTicketForm"/></td></tr>
<tr><td>motivazioneForm</td><td><html:text property="motivazioneForm"/></td></tr>
<tr><td>statoRichForm</td><td><html:text property="statoRichForm"/></td></tr>
<tr><td>dtInvioRichForm</td><td><html:text property="dtInvioRichForm"/></td></tr>
<tr><td>dtEvasRichForm</td><td><html:text property="dtEvasRichForm"/></td></tr>
<tr><td>numRichCassettoForm</td><td><html:text property="numRichCassettoForm"/></td></tr>
<tr><td>magazzinoForm</td><td><html:text property="magazzinoForm"/></td></tr>
<tr><td>ricircoloForm</td><td><html:text property="ricircoloForm"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
<button type="submit" name="operation" value="inviaRichiestaCassetto">Invia richiesta</button>

<input type="hidden" name="idRichCass" value="${sessionScope.detail_rich_cassetto.atmRCassId}"/>
</html:form>
</body></html>
