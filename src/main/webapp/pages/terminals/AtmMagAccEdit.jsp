<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino accessori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino accessori</h1>
<html:form action="/editAtmMagAcc" method="post">
<table>
<tr><td>atmMagAccMatr</td><td><html:text property="atmMagAccMatr"/></td></tr>
<tr><td>atmMagAccCodAcc</td><td><html:text property="atmMagAccCodAcc"/></td></tr>
<tr><td>atmMagAccDescrAcc</td><td><html:text property="atmMagAccDescrAcc"/></td></tr>
<tr><td>atmMagAccFProprieta</td><td><html:text property="atmMagAccFProprieta"/></td></tr>
<tr><td>atmMagAccCodFornitore</td><td><html:text property="atmMagAccCodFornitore"/></td></tr>
<tr><td>atmMagAccStato</td><td><html:text property="atmMagAccStato"/></td></tr>
<tr><td>atmMagAccCosto</td><td><html:text property="atmMagAccCosto"/></td></tr>
<tr><td>atmMagAccMesiGar</td><td><html:text property="atmMagAccMesiGar"/></td></tr>
<tr><td>atmMagAccDataScadGar</td><td><html:text property="atmMagAccDataScadGar"/></td></tr>
<tr><td>atmMagAccDataDismiss</td><td><html:text property="atmMagAccDataDismiss"/></td></tr>
<tr><td>atmMagAccNote</td><td><html:text property="atmMagAccNote"/></td></tr>
<tr><td>costruttore</td><td><html:text property="costruttore"/></td></tr>
<tr><td>atmMagAccAbi</td><td><html:text property="atmMagAccAbi"/></td></tr>
<tr><td>atmMagAccLeasing</td><td><html:text property="atmMagAccLeasing"/></td></tr>
<tr><td>atmMagAccDataAcquisto</td><td><html:text property="atmMagAccDataAcquisto"/></td></tr>
<tr><td>atmRicAbi</td><td><html:text property="atmRicAbi"/></td></tr>
<tr><td>atmRicCodAtm</td><td><html:text property="atmRicCodAtm"/></td></tr>
<tr><td>atmRicNumero</td><td><html:text property="atmRicNumero"/></td></tr>
<tr><td>atmRigaRicNumero</td><td><html:text property="atmRigaRicNumero"/></td></tr>
<tr><td>atmMagAccOrdineCartasi</td><td><html:text property="atmMagAccOrdineCartasi"/></td></tr>
<tr><td>atmMagAccFatturaNumForm</td><td><html:text property="atmMagAccFatturaNumForm"/></td></tr>
<tr><td>atmMagAccMagazzForm</td><td><html:text property="atmMagAccMagazzForm"/></td></tr>
<tr><td>atmMagAccDtPrimaInst</td><td><html:text property="atmMagAccDtPrimaInst"/></td></tr>
<tr><td>atmMagAccDdt</td><td><html:text property="atmMagAccDdt"/></td></tr>
<tr><td>dtPrevistaForm</td><td><html:text property="dtPrevistaForm"/></td></tr>
<tr><td>dtPianificazioneForm</td><td><html:text property="dtPianificazioneForm"/></td></tr>
<tr><td>dtRipianificazioneForm</td><td><html:text property="dtRipianificazioneForm"/></td></tr>
<tr><td>dtPrevistaOldForm</td><td><html:text property="dtPrevistaOldForm"/></td></tr>
<tr><td>dtPianificazioneOldForm</td><td><html:text property="dtPianificazioneOldForm"/></td></tr>
<tr><td>dtRipianificazioneOldForm</td><td><html:text property="dtRipianificazioneOldForm"/></td></tr>
<tr><td>atmMagAccDispBancaForm</td><td><html:text property="atmMagAccDispBancaForm"/></td></tr>
</table>
<html:submit property="operation" value="inserisci"/>
<html:submit property="operation" value="conferma"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/listAtmMagAcc.do?operation=torna">Torna alla lista</a></p></body></html>
