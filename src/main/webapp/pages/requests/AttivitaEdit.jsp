<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Attivita'</h1>
<html:form action="/editAtmAttivita" enctype="multipart/form-data">
<table>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>codCabForm</td><td><html:text property="codCabForm"/></td></tr>
<tr><td>soluzioneForm</td><td><html:text property="soluzioneForm"/></td></tr>
<tr><td>costruttoreForm</td><td><html:text property="costruttoreForm"/></td></tr>
<tr><td>risorsaForm</td><td><html:text property="risorsaForm"/></td></tr>
<tr><td>touchScreenForm</td><td><html:text property="touchScreenForm"/></td></tr>
<tr><td>livSicCassForm</td><td><html:text property="livSicCassForm"/></td></tr>
<tr><td>matrAtmForm</td><td><html:text property="matrAtmForm"/></td></tr>
<tr><td>sistOperativoForm</td><td><html:text property="sistOperativoForm"/></td></tr>
<tr><td>ragSocClienteForm</td><td><html:text property="ragSocClienteForm"/></td></tr>
<tr><td>descrFilialeForm</td><td><html:text property="descrFilialeForm"/></td></tr>
<tr><td>tipoUbiForm</td><td><html:text property="tipoUbiForm"/></td></tr>
<tr><td>codAgClienteForm</td><td><html:text property="codAgClienteForm"/></td></tr>
<tr><td>atmTtNoteForm</td><td><html:text property="atmTtNoteForm"/></td></tr>
<tr><td>numRichiestaForm</td><td><html:text property="numRichiestaForm"/></td></tr>
<tr><td>tipLavRichForm</td><td><html:text property="tipLavRichForm"/></td></tr>
<tr><td>dtRichiestaForm</td><td><html:text property="dtRichiestaForm"/></td></tr>
<tr><td>causBlocRichForm</td><td><html:text property="causBlocRichForm"/></td></tr>
<tr><td>statoRichForm</td><td><html:text property="statoRichForm"/></td></tr>
<tr><td>numVerbRichForm</td><td><html:text property="numVerbRichForm"/></td></tr>
<tr><td>numAttForm</td><td><html:text property="numAttForm"/></td></tr>
<tr><td>statoAttForm</td><td><html:text property="statoAttForm"/></td></tr>
<tr><td>causBlocAttForm</td><td><html:text property="causBlocAttForm"/></td></tr>
<tr><td>dtInsAttForm</td><td><html:text property="dtInsAttForm"/></td></tr>
<tr><td>prioritaAttForm</td><td><html:text property="prioritaAttForm"/></td></tr>
<tr><td>costoPrevAttForm</td><td><html:text property="costoPrevAttForm"/></td></tr>
<tr><td>tipLavAttForm</td><td><html:text property="tipLavAttForm"/></td></tr>
<tr><td>costoConsAttForm</td><td><html:text property="costoConsAttForm"/></td></tr>
<tr><td>descrStatoAttForm</td><td><html:text property="descrStatoAttForm"/></td></tr>
<tr><td>descrCausBlocAttForm</td><td><html:text property="descrCausBlocAttForm"/></td></tr>
<tr><td>descrPrioritaAttForm</td><td><html:text property="descrPrioritaAttForm"/></td></tr>
<tr><td>descrTipLavAttForm</td><td><html:text property="descrTipLavAttForm"/></td></tr>
<tr><td>numOrdineForm</td><td><html:text property="numOrdineForm"/></td></tr>
<tr><td>daFatturareForm</td><td><html:text property="daFatturareForm"/></td></tr>
<tr><td>noteAttivitaform</td><td><html:text property="noteAttivitaform"/></td></tr>
<tr><td>codFornitoreForm</td><td><html:text property="codFornitoreForm"/></td></tr>
<tr><td>noteBloccoRichiestaForm</td><td><html:text property="noteBloccoRichiestaForm"/></td></tr>
<tr><td>noteBloccoAttivitaForm</td><td><html:text property="noteBloccoAttivitaForm"/></td></tr>
<tr><td>dtAppAttForm</td><td><html:text property="dtAppAttForm"/></td></tr>
<tr><td>dtOreMinsAppAttForm</td><td><html:text property="dtOreMinsAppAttForm"/></td></tr>
<tr><td>dtConsAttForm</td><td><html:text property="dtConsAttForm"/></td></tr>
<tr><td>slaAttForm</td><td><html:text property="slaAttForm"/></td></tr>
<tr><td>numVerbForm</td><td><html:text property="numVerbForm"/></td></tr>
<tr><td>dtVerbForm</td><td><html:text property="dtVerbForm"/></td></tr>
<tr><td>tecnicoVerbForm</td><td><html:text property="tecnicoVerbForm"/></td></tr>
<tr><td>codSolVerbForm</td><td><html:text property="codSolVerbForm"/></td></tr>
<tr><td>descrRisorsaVerbForm</td><td><html:text property="descrRisorsaVerbForm"/></td></tr>
<tr><td>descrReleaseVerbForm</td><td><html:text property="descrReleaseVerbForm"/></td></tr>
<tr><td>descrReleaseVersamVerbForm</td><td><html:text property="descrReleaseVersamVerbForm"/></td></tr>
<tr><td>descSolFatVerbForm</td><td><html:text property="descSolFatVerbForm"/></td></tr>
<tr><td>tipoCollVerbForm</td><td><html:text property="tipoCollVerbForm"/></td></tr>
<tr><td>touchVerbForm</td><td><html:text property="touchVerbForm"/></td></tr>
<tr><td>livsicVerbForm</td><td><html:text property="livsicVerbForm"/></td></tr>
<tr><td>matrAtmVerbForm</td><td><html:text property="matrAtmVerbForm"/></td></tr>
<tr><td>sistOperativoVerbForm</td><td><html:text property="sistOperativoVerbForm"/></td></tr>
<tr><td>oreEvasForm</td><td><html:text property="oreEvasForm"/></td></tr>
<tr><td>prezzoBancaVerbForm</td><td><html:text property="prezzoBancaVerbForm"/></td></tr>
<tr><td>noteVerbForm</td><td><html:text property="noteVerbForm"/></td></tr>
<tr><td>codCostrVerbForm</td><td><html:text property="codCostrVerbForm"/></td></tr>
<tr><td>oreEvasSimbolForm</td><td><html:text property="oreEvasSimbolForm"/></td></tr>
<tr><td>workorderAttForm</td><td><html:text property="workorderAttForm"/></td></tr>
<tr><td>dtNotificaAttForm</td><td><html:text property="dtNotificaAttForm"/></td></tr>
<tr><td>oreNotificaAttForm</td><td><html:text property="oreNotificaAttForm"/></td></tr>
<tr><td>oreDtVerbForm</td><td><html:text property="oreDtVerbForm"/></td></tr>
<tr><td>dtPrevistaForm</td><td><html:text property="dtPrevistaForm"/></td></tr>
<tr><td>origRipianificForm</td><td><html:text property="origRipianificForm"/></td></tr>
<tr><td>fLavoratoForm</td><td><html:text property="fLavoratoForm"/></td></tr>
<tr><td>progressivoForm</td><td><html:text property="progressivoForm"/></td></tr>
<tr><td>depositoForm</td><td><html:text property="depositoForm"/></td></tr>
<tr><td>oraPrevistaForm</td><td><html:text property="oraPrevistaForm"/></td></tr>
<tr><td>oraRipianificazioneForm</td><td><html:text property="oraRipianificazioneForm"/></td></tr>
<tr><td>noteTempForm</td><td><html:text property="noteTempForm"/></td></tr>
<tr><td>matrRicNewAtmForm</td><td><html:text property="matrRicNewAtmForm"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Salva</button>
<button type="submit" name="operation" value="confermaLavorato">Conferma lavorato</button>
<button type="submit" name="operation" value="invioAttivita">Invia attivita'</button>
<input type="hidden" name="param_id" value="${sessionScope.detail_attivita.atmAttId}"/>
Allegato: <html:file property="allegato"/> Allegato da cancellare (n.) <input type="text" name="allegatoCanc"/>
</html:form>
<c:set var="aid" value="${sessionScope.detail_attivita.atmAttId}"/>
<form action="${pageContext.request.contextPath}/editAtmAttivita.do" method="get"><input type="hidden" name="operation" value="mostra"/>Mostra allegato n. <input type="text" name="param_id"/> <input type="submit" value="Mostra"/></form>
<ul><c:forEach var="al" items="${sessionScope.detail_attivita.atmAllegatos}"><li><a href="${pageContext.request.contextPath}/editAtmAttivita.do?operation=mostra&amp;param_id=${al.codAllegato}"><c:out value="${al.nomeFile}"/></a> (n. <c:out value="${al.codAllegato}"/>)</li></c:forEach></ul>
<p>
<a href="${pageContext.request.contextPath}/editAtmAttBlocco.do?operation=accedi&amp;param_id=${aid}">Blocco</a>
<a href="${pageContext.request.contextPath}/editAttVerbale.do?operation=accedi&amp;param_id=${aid}">Verbale</a>
<c:set var="d" value="${sessionScope.detail_attivita}"/>
<c:set var="rq" value="codAbi=${d.atmRichieste.id.atmRicAbi}&amp;codAtm=${d.atmRichieste.id.atmRicCodAtm}&amp;numRich=${d.atmRichieste.id.atmRicNumero}&amp;codTipoLavoro=${EditAtmAttivitaForm.tipLavAttForm}"/>
<a href="${pageContext.request.contextPath}/ajax.do?q=getCostoPreventivoAttivita&amp;${rq}&amp;codFornitore=${EditAtmAttivitaForm.codFornitoreForm}">Costo preventivo</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=getFornitoriTotaleAndAccessori&amp;${rq}">Fornitori</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=checkTipoAccCoinvoltiAttivita&amp;codTipoLavoro=${EditAtmAttivitaForm.tipLavAttForm}">Accessori coinvolti</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=isUltimaAttivita&amp;codAttivita=${aid}&amp;codCausBloc=${EditAtmAttivitaForm.causBlocAttForm}">Ultima attivita'?</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=cancellaAttivita&amp;numAttivita=${aid}">Elimina</a></p>
<p><a href="${pageContext.request.contextPath}/listAtmAttivita.do?operation=torna">Torna alla lista</a></p>
</body></html>
