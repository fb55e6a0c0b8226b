<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Verbale richiesta</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Verbale richiesta</h1>
<html:form action="/editAtmVerbali">
<table>
<tr><td>atmRicNumero</td><td><html:text property="atmRicNumero"/></td></tr>
<tr><td>codSoluzione</td><td><html:text property="codSoluzione"/></td></tr>
<tr><td>codCostruttore</td><td><html:text property="codCostruttore"/></td></tr>
<tr><td>descrRisorsa</td><td><html:text property="descrRisorsa"/></td></tr>
<tr><td>codRisorsa</td><td><html:text property="codRisorsa"/></td></tr>
<tr><td>descrRelease</td><td><html:text property="descrRelease"/></td></tr>
<tr><td>codRelease</td><td><html:text property="codRelease"/></td></tr>
<tr><td>atmTtCodSolFat</td><td><html:text property="atmTtCodSolFat"/></td></tr>
<tr><td>atmTtMatricolaAtm</td><td><html:text property="atmTtMatricolaAtm"/></td></tr>
<tr><td>atmTtSistemaOperativo</td><td><html:text property="atmTtSistemaOperativo"/></td></tr>
<tr><td>atmTtTimeDelay</td><td><html:text property="atmTtTimeDelay"/></td></tr>
<tr><td>atmTtTouchScreen</td><td><html:text property="atmTtTouchScreen"/></td></tr>
<tr><td>atmTtStampGiorn</td><td><html:text property="atmTtStampGiorn"/></td></tr>
<tr><td>atmTtSchedaAudio</td><td><html:text property="atmTtSchedaAudio"/></td></tr>
<tr><td>atmTtTipoColl</td><td><html:text property="atmTtTipoColl"/></td></tr>
<tr><td>codProprieta</td><td><html:text property="codProprieta"/></td></tr>
<tr><td>codAbi</td><td><html:text property="codAbi"/></td></tr>
<tr><td>codAtm</td><td><html:text property="codAtm"/></td></tr>
<tr><td>accParent</td><td><html:text property="accParent"/></td></tr>
<tr><td>codTecnico</td><td><html:text property="codTecnico"/></td></tr>
<tr><td>codTipoUbicazione</td><td><html:text property="codTipoUbicazione"/></td></tr>
<tr><td>ragSocStabi</td><td><html:text property="ragSocStabi"/></td></tr>
<tr><td>codCab</td><td><html:text property="codCab"/></td></tr>
<tr><td>ragSocCliente</td><td><html:text property="ragSocCliente"/></td></tr>
<tr><td>codFiliale</td><td><html:text property="codFiliale"/></td></tr>
<tr><td>codFornitoreTecnico</td><td><html:text property="codFornitoreTecnico"/></td></tr>
<tr><td>atmVerDtVerbale</td><td><html:text property="atmVerDtVerbale"/></td></tr>
<tr><td>atmVerNrVerbaleForn</td><td><html:text property="atmVerNrVerbaleForn"/></td></tr>
<tr><td>codReleaseVersamento</td><td><html:text property="codReleaseVersamento"/></td></tr>
<tr><td>descrReleaseVersamento</td><td><html:text property="descrReleaseVersamento"/></td></tr>
<tr><td>atmTtLivSic</td><td><html:text property="atmTtLivSic"/></td></tr>
<tr><td>noteVerbRichForm</td><td><html:text property="noteVerbRichForm"/></td></tr>
<tr><td>atmTtMatrTastiera</td><td><html:text property="atmTtMatrTastiera"/></td></tr>
<tr><td>ricircolo</td><td><html:text property="ricircolo"/></td></tr>
<tr><td>atmTtFix</td><td><html:text property="atmTtFix"/></td></tr>
<tr><td>modMatrTastiera</td><td><html:text property="modMatrTastiera"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Evadi richiesta</button>

</html:form>

</body></html>
