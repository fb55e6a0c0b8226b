<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>ATM</h1>
<form action="${pageContext.request.contextPath}/editAtmTermTest.do" method="get">
<input type="hidden" name="operation" value="accedi"/>
Cerca ATM (abi_codice): <input type="text" name="param_id"/> <input type="submit" value="cerca"/>
</form>
<c:if test="${not empty sessionScope.detail_atmTermTest}">
<c:set var="tt" value="${sessionScope.detail_atmTermTest}"/>
<c:set var="ttKey" value="${tt.id.atmTtAbi}_${tt.id.atmTtCodAtm}"/>
<h2>ATM <c:out value="${tt.id.atmTtAbi}"/> - <c:out value="${tt.id.atmTtCodAtm}"/>, stato <c:out value="${tt.atmTtFStato}"/>, matricola <c:out value="${tt.atmTtMatricolaAtm}"/></h2>
<p>
<a href="${pageContext.request.contextPath}/editAtmTermTest.do?operation=accedi&amp;param_id=${ttKey}">Dettaglio</a> |
<a href="${pageContext.request.contextPath}/editAtmTermTestAccessorio.do?operation=accedi">Nuovo accessorio</a> |
<a href="${pageContext.request.contextPath}/synchHost.do?operation=accedi&amp;q=ATM&amp;param_id=${ttKey}">Sincronizza con Host</a> |
<a href="${pageContext.request.contextPath}/synchHost.do?operation=accedi&amp;q=ATM&amp;subOp=statoATM&amp;param_id=${ttKey}">Stato ATM su Host</a> |
<a href="${pageContext.request.contextPath}/ajax.do?q=allineaAnagraficaAtmAurigaAndHost&amp;codAbi=${tt.id.atmTtAbi}&amp;codAtm=${tt.id.atmTtCodAtm}">Allinea anagrafica ATM</a> |
<a href="${pageContext.request.contextPath}/ajax.do?q=allineaAnagraficaAtmAurigaPerStabi&amp;codCliente=${EditAtmTermTestForm.codCliente}&amp;codStabi=${EditAtmTermTestForm.codStabi}">Allinea anagrafica ATM dell'ubicazione</a> |
<a href="${pageContext.request.contextPath}/editAtmStoricoBlocco.do?operation=accedi&amp;tipoStorBloc=R&amp;param_id=${ttKey}_1">Storico blocchi prima richiesta</a>

</p>
<h3>Accessori</h3>
<table border="1"><tr><th>Codice</th><th>Matricola</th><th>Stato</th><th></th></tr>
<c:forEach var="a" items="${sessionScope.accessori}">
<tr><td><c:out value="${a.atmTaAccessorio.atmAccCodice}"/></td><td><c:out value="${a.atmTtaMatrAccessorio}"/></td><td><c:out value="${a.atmTtaFStato}"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmTermTestAccessorio.do?operation=accedi&amp;param_id=${a.atmTtaId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
<form action="${pageContext.request.contextPath}/ajax.do" method="get">
<input type="hidden" name="q" value="mostraDepoTrasf"/>
Deposito di trasferimento per il tipo lavoro: <input type="text" name="codTipoLavoro"/> <input type="submit" value="verifica"/>
</form>
<html:form action="/editAtmTermTest" method="post">
<table>
<tr><td>codCliente</td><td><html:text property="codCliente"/></td></tr>
<tr><td>codStabi</td><td><html:text property="codStabi"/></td></tr>
<tr><td>codAtm</td><td><html:text property="codAtm"/></td></tr>
<tr><td>codCab</td><td><html:text property="codCab"/></td></tr>
<tr><td>atmTtFStato</td><td><html:text property="atmTtFStato"/></td></tr>
<tr><td>codSoluzione</td><td><html:text property="codSoluzione"/></td></tr>
<tr><td>atmTtFProprieta</td><td><html:text property="atmTtFProprieta"/></td></tr>
<tr><td>atmTtFFaro</td><td><html:text property="atmTtFFaro"/></td></tr>
<tr><td>atmTtCodSolFat</td><td><html:text property="atmTtCodSolFat"/></td></tr>
<tr><td>atmTtMatricolaAtm</td><td><html:text property="atmTtMatricolaAtm"/></td></tr>
<tr><td>atmTtSistemaOperativo</td><td><html:text property="atmTtSistemaOperativo"/></td></tr>
<tr><td>atmTtTimeDelay</td><td><html:text property="atmTtTimeDelay"/></td></tr>
<tr><td>atmTtTouchScreen</td><td><html:text property="atmTtTouchScreen"/></td></tr>
<tr><td>atmTtSchedaAudio</td><td><html:text property="atmTtSchedaAudio"/></td></tr>
<tr><td>atmTtTipoColl</td><td><html:text property="atmTtTipoColl"/></td></tr>
<tr><td>atmTtTermid</td><td><html:text property="atmTtTermid"/></td></tr>
<tr><td>atmTtNomeCics</td><td><html:text property="atmTtNomeCics"/></td></tr>
<tr><td>atmTtCodiceVtam</td><td><html:text property="atmTtCodiceVtam"/></td></tr>
<tr><td>atmTtTeleAgg</td><td><html:text property="atmTtTeleAgg"/></td></tr>
<tr><td>atmTtMac</td><td><html:text property="atmTtMac"/></td></tr>
<tr><td>atmTtIpAddress</td><td><html:text property="atmTtIpAddress"/></td></tr>
<tr><td>atmTtSbn</td><td><html:text property="atmTtSbn"/></td></tr>
<tr><td>atmTtCodTng</td><td><html:text property="atmTtCodTng"/></td></tr>
<tr><td>atmTtMacHost</td><td><html:text property="atmTtMacHost"/></td></tr>
<tr><td>codAbi</td><td><html:text property="codAbi"/></td></tr>
<tr><td>ragSocCliente</td><td><html:text property="ragSocCliente"/></td></tr>
<tr><td>codFiliale</td><td><html:text property="codFiliale"/></td></tr>
<tr><td>descrRisorsa</td><td><html:text property="descrRisorsa"/></td></tr>
<tr><td>descrRelease</td><td><html:text property="descrRelease"/></td></tr>
<tr><td>atmTtFEmv</td><td><html:text property="atmTtFEmv"/></td></tr>
<tr><td>atmTtNumTdXid</td><td><html:text property="atmTtNumTdXid"/></td></tr>
<tr><td>atmTtId</td><td><html:text property="atmTtId"/></td></tr>
<tr><td>atmTtIdBlock</td><td><html:text property="atmTtIdBlock"/></td></tr>
<tr><td>atmTtAutomaMassimCarico</td><td><html:text property="atmTtAutomaMassimCarico"/></td></tr>
<tr><td>atmTtAutomaSogliaMin</td><td><html:text property="atmTtAutomaSogliaMin"/></td></tr>
<tr><td>atmTtAutomaIncludi</td><td><html:text property="atmTtAutomaIncludi"/></td></tr>
<tr><td>atmRicCodTipolavoro</td><td><html:text property="atmRicCodTipolavoro"/></td></tr>
<tr><td>atmRicDtRichiesta</td><td><html:text property="atmRicDtRichiesta"/></td></tr>
<tr><td>atmRicDtArrivo</td><td><html:text property="atmRicDtArrivo"/></td></tr>
<tr><td>descrFiliale</td><td><html:text property="descrFiliale"/></td></tr>
<tr><td>atmTtDtPosizionamento</td><td><html:text property="atmTtDtPosizionamento"/></td></tr>
<tr><td>atmTtDtInstallazione</td><td><html:text property="atmTtDtInstallazione"/></td></tr>
<tr><td>atmTtDtDisinstallazione</td><td><html:text property="atmTtDtDisinstallazione"/></td></tr>
<tr><td>atmTipoUbi</td><td><html:text property="atmTipoUbi"/></td></tr>
<tr><td>atmTtStampGiorn</td><td><html:text property="atmTtStampGiorn"/></td></tr>
<tr><td>atmTtCodFornitore</td><td><html:text property="atmTtCodFornitore"/></td></tr>
<tr><td>codCostruttore</td><td><html:text property="codCostruttore"/></td></tr>
<tr><td>codRisorsa</td><td><html:text property="codRisorsa"/></td></tr>
<tr><td>codRelease</td><td><html:text property="codRelease"/></td></tr>
<tr><td>atmTtLivCirc</td><td><html:text property="atmTtLivCirc"/></td></tr>
<tr><td>atmTtRestrizOp</td><td><html:text property="atmTtRestrizOp"/></td></tr>
<tr><td>atmTtPan1</td><td><html:text property="atmTtPan1"/></td></tr>
<tr><td>atmTtPan2</td><td><html:text property="atmTtPan2"/></td></tr>
<tr><td>atmTtStampaVerBadge</td><td><html:text property="atmTtStampaVerBadge"/></td></tr>
<tr><td>atmTtTipoCollFmh</td><td><html:text property="atmTtTipoCollFmh"/></td></tr>
<tr><td>atmTtScontrino</td><td><html:text property="atmTtScontrino"/></td></tr>
<tr><td>Carte</td><td><c:forEach var="p" items="${sessionScope.atm_carte}"><html:multibox property="atmCatFAbilitata"><c:out value="${p.id.atmCatCodTipoCarta}"/></html:multibox><c:out value="${p.id.atmCatCodTipoCarta}"/> </c:forEach></td></tr>
<tr><td>Profili</td><td><c:forEach var="p" items="${sessionScope.atm_profili}"><html:multibox property="atmPrTtFAbilitata"><c:out value="${p.id.atmPrTtProf}"/></html:multibox><c:out value="${p.id.atmPrTtProf}"/> </c:forEach></td></tr>
<tr><td>Applicazioni</td><td><c:forEach var="p" items="${sessionScope.atm_app_micro}"><html:multibox property="atmApplAtmFAbil"><c:out value="${p.id.atmApplAtmCodAppl}"/></html:multibox><c:out value="${p.id.atmApplAtmCodAppl}"/> </c:forEach></td></tr>
<tr><td>atmTtNote</td><td><html:text property="atmTtNote"/></td></tr>
<tr><td>atmTtLivSic</td><td><html:text property="atmTtLivSic"/></td></tr>
<tr><td>codReleaseVersamento</td><td><html:text property="codReleaseVersamento"/></td></tr>
<tr><td>descrReleaseVersamento</td><td><html:text property="descrReleaseVersamento"/></td></tr>
<tr><td>atmTtCodStabcti</td><td><html:text property="atmTtCodStabcti"/></td></tr>
<tr><td>atmTtCodCti</td><td><html:text property="atmTtCodCti"/></td></tr>
<tr><td>atmTtGestVisMess</td><td><html:text property="atmTtGestVisMess"/></td></tr>
<tr><td>atmTtGestTipoSport</td><td><html:text property="atmTtGestTipoSport"/></td></tr>
<tr><td>atmTtChiaveAuriga</td><td><html:text property="atmTtChiaveAuriga"/></td></tr>
<tr><td>atmTtComputerName</td><td><html:text property="atmTtComputerName"/></td></tr>
<tr><td>atmTtGatewayAddress</td><td><html:text property="atmTtGatewayAddress"/></td></tr>
<tr><td>atmTtIpSfwDistrib</td><td><html:text property="atmTtIpSfwDistrib"/></td></tr>
<tr><td>atmTtIpNat</td><td><html:text property="atmTtIpNat"/></td></tr>
<tr><td>atmTtIpHost</td><td><html:text property="atmTtIpHost"/></td></tr>
<tr><td>atmTtTipoRouter</td><td><html:text property="atmTtTipoRouter"/></td></tr>
<tr><td>atmTtMboardRouter</td><td><html:text property="atmTtMboardRouter"/></td></tr>
<tr><td>atmTtDtInstRouter</td><td><html:text property="atmTtDtInstRouter"/></td></tr>
<tr><td>atmTtMac2Router</td><td><html:text property="atmTtMac2Router"/></td></tr>
<tr><td>atmTtMac1Router</td><td><html:text property="atmTtMac1Router"/></td></tr>
<tr><td>atmTtDtAttSimRouter</td><td><html:text property="atmTtDtAttSimRouter"/></td></tr>
<tr><td>atmTtSimRouter</td><td><html:text property="atmTtSimRouter"/></td></tr>
<tr><td>atmTtNrTelRouter</td><td><html:text property="atmTtNrTelRouter"/></td></tr>
<tr><td>atmTtDtDisinstRouter</td><td><html:text property="atmTtDtDisinstRouter"/></td></tr>
<tr><td>atmTtNoteRouter</td><td><html:text property="atmTtNoteRouter"/></td></tr>
<tr><td>newCodSoluzione</td><td><html:text property="newCodSoluzione"/></td></tr>
<tr><td>newCodCostruttore</td><td><html:text property="newCodCostruttore"/></td></tr>
<tr><td>newDescrRisorsa</td><td><html:text property="newDescrRisorsa"/></td></tr>
<tr><td>newCodRisorsa</td><td><html:text property="newCodRisorsa"/></td></tr>
<tr><td>newDescrRelease</td><td><html:text property="newDescrRelease"/></td></tr>
<tr><td>newCodRelease</td><td><html:text property="newCodRelease"/></td></tr>
<tr><td>newDescrReleaseVersamento</td><td><html:text property="newDescrReleaseVersamento"/></td></tr>
<tr><td>newCodReleaseVersamento</td><td><html:text property="newCodReleaseVersamento"/></td></tr>
<tr><td>atmTtCodHost</td><td><html:text property="atmTtCodHost"/></td></tr>
<tr><td>newAtmTtDtDisinstallazione</td><td><html:text property="newAtmTtDtDisinstallazione"/></td></tr>
<tr><td>changeRisorsaAtm</td><td><html:text property="changeRisorsaAtm"/></td></tr>
<tr><td>revocaAtm</td><td><html:text property="revocaAtm"/></td></tr>
<tr><td>atmTtUid</td><td><html:text property="atmTtUid"/></td></tr>
<tr><td>atmTtHardening</td><td><html:text property="atmTtHardening"/></td></tr>
<tr><td>atmVerXfs</td><td><html:text property="atmVerXfs"/></td></tr>
<tr><td>atmServPack</td><td><html:text property="atmServPack"/></td></tr>
<tr><td>atmTipoCpu</td><td><html:text property="atmTipoCpu"/></td></tr>
<tr><td>atmMemSys</td><td><html:text property="atmMemSys"/></td></tr>
<tr><td>atmCapacitaDisk1</td><td><html:text property="atmCapacitaDisk1"/></td></tr>
<tr><td>atmCapacitaDisk2</td><td><html:text property="atmCapacitaDisk2"/></td></tr>
<tr><td>atmStampante1</td><td><html:text property="atmStampante1"/></td></tr>
<tr><td>atmStampante2</td><td><html:text property="atmStampante2"/></td></tr>
<tr><td>atmProduttore</td><td><html:text property="atmProduttore"/></td></tr>
<tr><td>atmProdotto</td><td><html:text property="atmProdotto"/></td></tr>
<tr><td>atmNumSerie</td><td><html:text property="atmNumSerie"/></td></tr>
<tr><td>atmNomeCpu</td><td><html:text property="atmNomeCpu"/></td></tr>
<tr><td>atmMemFisTot</td><td><html:text property="atmMemFisTot"/></td></tr>
<tr><td>atmMemFisInUso</td><td><html:text property="atmMemFisInUso"/></td></tr>
<tr><td>atmMemFisDisp</td><td><html:text property="atmMemFisDisp"/></td></tr>
<tr><td>atmMemFisUtilizzo</td><td><html:text property="atmMemFisUtilizzo"/></td></tr>
<tr><td>atmMemFileSwapTot</td><td><html:text property="atmMemFileSwapTot"/></td></tr>
<tr><td>atmMemFileSwapInUso</td><td><html:text property="atmMemFileSwapInUso"/></td></tr>
<tr><td>atmMemFileSwapDisp</td><td><html:text property="atmMemFileSwapDisp"/></td></tr>
<tr><td>atmMemFileSwapPercUtil</td><td><html:text property="atmMemFileSwapPercUtil"/></td></tr>
<tr><td>atmMemVirtTot</td><td><html:text property="atmMemVirtTot"/></td></tr>
<tr><td>atmMemVirtInUso</td><td><html:text property="atmMemVirtInUso"/></td></tr>
<tr><td>atmMemVirtDisp</td><td><html:text property="atmMemVirtDisp"/></td></tr>
<tr><td>atmMemVirtPercUtil</td><td><html:text property="atmMemVirtPercUtil"/></td></tr>
<tr><td>atmDescrSchVideo1</td><td><html:text property="atmDescrSchVideo1"/></td></tr>
<tr><td>atmMemSchVideo1</td><td><html:text property="atmMemSchVideo1"/></td></tr>
<tr><td>atmSchermo1</td><td><html:text property="atmSchermo1"/></td></tr>
<tr><td>atmAreaMaxSchermo1</td><td><html:text property="atmAreaMaxSchermo1"/></td></tr>
<tr><td>atmRisCarattDesktop</td><td><html:text property="atmRisCarattDesktop"/></td></tr>
<tr><td>atmAddrNetAdapt</td><td><html:text property="atmAddrNetAdapt"/></td></tr>
<tr><td>atmSubnetMask</td><td><html:text property="atmSubnetMask"/></td></tr>
<tr><td>atmRklForm</td><td><html:text property="atmRklForm"/></td></tr>
<tr><td>atmVersTmpl</td><td><html:text property="atmVersTmpl"/></td></tr>
<tr><td>atmModAccett</td><td><html:text property="atmModAccett"/></td></tr>
<tr><td>atmTtMatrTastiera</td><td><html:text property="atmTtMatrTastiera"/></td></tr>
<tr><td>atmTtFWwsMon</td><td><html:text property="atmTtFWwsMon"/></td></tr>
<tr><td>oldMatrTastiera</td><td><html:text property="oldMatrTastiera"/></td></tr>
<tr><td>newMatrTastiera</td><td><html:text property="newMatrTastiera"/></td></tr>
<tr><td>modMatrTastiera</td><td><html:text property="modMatrTastiera"/></td></tr>
<tr><td>ricircolo</td><td><html:text property="ricircolo"/></td></tr>
<tr><td>atmTtFix</td><td><html:text property="atmTtFix"/></td></tr>
<tr><td>newMatricolaAtm</td><td><html:text property="newMatricolaAtm"/></td></tr>
</table>
<html:submit property="operation" value="inserisci"/>
<html:submit property="operation" value="conferma"/>
</html:form>
<c:if test="${not empty sessionScope.detail_atmTermTest}">
<h3>Segnalazione anomalia</h3>
<p><a href="${pageContext.request.contextPath}/ajax.do?q=ottieniDefaultAnomalia&amp;codAbi=${tt.id.atmTtAbi}&amp;codAtm=${tt.id.atmTtCodAtm}">Ultimo ordine aperto</a> |
<a href="${pageContext.request.contextPath}/ajax.do?q=getDropDownMalfunzioni&amp;tipoOrdAss=S">Malfunzioni ATM</a> |
<a href="${pageContext.request.contextPath}/ajax.do?q=getDropDownMalfunzioni&amp;tipoOrdAss=N">Malfunzioni accessori</a></p>
<form action="${pageContext.request.contextPath}/ajax.do" method="get"><input type="hidden" name="q" value="getTipoLavDaMalfunzione"/>
Tipo lavoro della malfunzione: <input type="text" name="codMalfunzione"/> <input type="submit" value="verifica"/></form>
<form action="${pageContext.request.contextPath}/ajax.do" method="post"><input type="hidden" name="q" value="segnalaAnomalia"/>
<input type="hidden" name="anom_abi" value="${tt.id.atmTtAbi}"/><input type="hidden" name="anom_atm" value="${tt.id.atmTtCodAtm}"/>
Accessorio (n.) <input type="text" name="anom_acc"/> Ordine <input type="text" name="numOrdine"/> Workorder <input type="text" name="workorder"/>
Fornitore <input type="text" name="fornAnomaliaForm"/> Ticket <input type="text" name="nTicketItsmAnomalia"/> Messaggio <input type="text" name="anom_messaggio"/>
<input type="submit" value="Segnala anomalia"/></form>
</c:if>
</body></html>
