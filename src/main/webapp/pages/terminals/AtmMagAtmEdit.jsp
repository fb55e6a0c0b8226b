<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino ATM</h1>
<html:form action="/editAtmMagAtm" method="post">
<table>
<tr><td>atmMagAtmMatr</td><td><html:text property="atmMagAtmMatr"/></td></tr>
<tr><td>atmMagAtmCodRisorsa</td><td><html:text property="atmMagAtmCodRisorsa"/></td></tr>
<tr><td>atmMagAtmFProprieta</td><td><html:text property="atmMagAtmFProprieta"/></td></tr>
<tr><td>atmMagAtmCosto</td><td><html:text property="atmMagAtmCosto"/></td></tr>
<tr><td>atmMagAtmMesiGar</td><td><html:text property="atmMagAtmMesiGar"/></td></tr>
<tr><td>atmMagAtmDataScadGar</td><td><html:text property="atmMagAtmDataScadGar"/></td></tr>
<tr><td>atmMagAtmStato</td><td><html:text property="atmMagAtmStato"/></td></tr>
<tr><td>atmMagAtmNote</td><td><html:text property="atmMagAtmNote"/></td></tr>
<tr><td>atmMagAtmDataDismiss</td><td><html:text property="atmMagAtmDataDismiss"/></td></tr>
<tr><td>atmMagAtmCodFornitore</td><td><html:text property="atmMagAtmCodFornitore"/></td></tr>
<tr><td>atmMagAtmDescrRisorsa</td><td><html:text property="atmMagAtmDescrRisorsa"/></td></tr>
<tr><td>costruttore</td><td><html:text property="costruttore"/></td></tr>
<tr><td>soluzione</td><td><html:text property="soluzione"/></td></tr>
<tr><td>atmMagAtmAbi</td><td><html:text property="atmMagAtmAbi"/></td></tr>
<tr><td>atmMagAtmLeasing</td><td><html:text property="atmMagAtmLeasing"/></td></tr>
<tr><td>atmMagAtmDataAcquisto</td><td><html:text property="atmMagAtmDataAcquisto"/></td></tr>
<tr><td>atmRicAbi</td><td><html:text property="atmRicAbi"/></td></tr>
<tr><td>atmRicCodAtm</td><td><html:text property="atmRicCodAtm"/></td></tr>
<tr><td>atmRicNumero</td><td><html:text property="atmRicNumero"/></td></tr>
<tr><td>livSicForm</td><td><html:text property="livSicForm"/></td></tr>
<tr><td>atmMagAtmDtUltInst</td><td><html:text property="atmMagAtmDtUltInst"/></td></tr>
<tr><td>atmAccAssociatoForm</td><td><html:text property="atmAccAssociatoForm"/></td></tr>
<tr><td>atmCodAccAssociatoForm</td><td><html:text property="atmCodAccAssociatoForm"/></td></tr>
<tr><td>atmMagAtmOrdineCartasi</td><td><html:text property="atmMagAtmOrdineCartasi"/></td></tr>
<tr><td>atmMagAtmFatturaNumForm</td><td><html:text property="atmMagAtmFatturaNumForm"/></td></tr>
<tr><td>atmMagAtmMagazzForm</td><td><html:text property="atmMagAtmMagazzForm"/></td></tr>
<tr><td>atmMagAtmMatrTastiera</td><td><html:text property="atmMagAtmMatrTastiera"/></td></tr>
<tr><td>atmMagAtmDtPrimaInst</td><td><html:text property="atmMagAtmDtPrimaInst"/></td></tr>
<tr><td>modMatrTastiera</td><td><html:text property="modMatrTastiera"/></td></tr>
<tr><td>codPts</td><td><html:text property="codPts"/></td></tr>
<tr><td>atmMagAtmEppId</td><td><html:text property="atmMagAtmEppId"/></td></tr>
<tr><td>atmMagAtmStatoIniziale</td><td><html:text property="atmMagAtmStatoIniziale"/></td></tr>
<tr><td>atmMagAtmDdt</td><td><html:text property="atmMagAtmDdt"/></td></tr>
<tr><td>dtPrevistaForm</td><td><html:text property="dtPrevistaForm"/></td></tr>
<tr><td>dtPianificazioneForm</td><td><html:text property="dtPianificazioneForm"/></td></tr>
<tr><td>dtRipianificazioneForm</td><td><html:text property="dtRipianificazioneForm"/></td></tr>
<tr><td>dtPrevistaOldForm</td><td><html:text property="dtPrevistaOldForm"/></td></tr>
<tr><td>dtPianificazioneOldForm</td><td><html:text property="dtPianificazioneOldForm"/></td></tr>
<tr><td>dtRipianificazioneOldForm</td><td><html:text property="dtRipianificazioneOldForm"/></td></tr>
<tr><td>atmMagAtmDispBancaForm</td><td><html:text property="atmMagAtmDispBancaForm"/></td></tr>
</table>
<html:submit property="operation" value="inserisci"/>
<html:submit property="operation" value="conferma"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/listAtmMagAtm.do?operation=torna">Torna alla lista</a></p></body></html>
