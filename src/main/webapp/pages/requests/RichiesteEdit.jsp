<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Richiesta ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Richiesta ATM</h1>
<html:form action="/editAtmRichieste">
<table>
<tr><td>insegna</td><td><html:text property="insegna"/></td></tr>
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
<tr><td>codSoluzione</td><td><html:text property="codSoluzione"/></td></tr>
<tr><td>codCostruttore</td><td><html:text property="codCostruttore"/></td></tr>
<tr><td>atmRicAbi</td><td><html:text property="atmRicAbi"/></td></tr>
<tr><td>atmRicCodAtm</td><td><html:text property="atmRicCodAtm"/></td></tr>
<tr><td>atmRicNumero</td><td><html:text property="atmRicNumero"/></td></tr>
<tr><td>codFornitore</td><td><html:text property="codFornitore"/></td></tr>
<tr><td>codRisorsaNew</td><td><html:text property="codRisorsaNew"/></td></tr>
<tr><td>codRisorsaOld</td><td><html:text property="codRisorsaOld"/></td></tr>
<tr><td>atmRicCodTipolavoro</td><td><html:text property="atmRicCodTipolavoro"/></td></tr>
<tr><td>atmRicFStato</td><td><html:text property="atmRicFStato"/></td></tr>
<tr><td>atmRicDtRichiesta</td><td><html:text property="atmRicDtRichiesta"/></td></tr>
<tr><td>atmRicDtArrivo</td><td><html:text property="atmRicDtArrivo"/></td></tr>
<tr><td>atmRicDtRegistrazione</td><td><html:text property="atmRicDtRegistrazione"/></td></tr>
<tr><td>atmRicDtValidazione</td><td><html:text property="atmRicDtValidazione"/></td></tr>
<tr><td>atmRicDtEvasione</td><td><html:text property="atmRicDtEvasione"/></td></tr>
<tr><td>descrRisorsaNew</td><td><html:text property="descrRisorsaNew"/></td></tr>
<tr><td>descrRisorsaOld</td><td><html:text property="descrRisorsaOld"/></td></tr>
<tr><td>atmAccDescr</td><td><html:text property="atmAccDescr"/></td></tr>
<tr><td>atmRicAccPropr</td><td><html:text property="atmRicAccPropr"/></td></tr>
<tr><td>atmAccCodice</td><td><html:text property="atmAccCodice"/></td></tr>
<tr><td>noteBloccoRichiestaForm</td><td><html:text property="noteBloccoRichiestaForm"/></td></tr>
<tr><td>noteRichForm</td><td><html:text property="noteRichForm"/></td></tr>
<tr><td>livSicNew</td><td><html:text property="livSicNew"/></td></tr>
<tr><td>propAtmNew</td><td><html:text property="propAtmNew"/></td></tr>
<tr><td>compServGestOrdOld</td><td><html:text property="compServGestOrdOld"/></td></tr>
<tr><td>compServGestOrdNew</td><td><html:text property="compServGestOrdNew"/></td></tr>
<tr><td>fromAggiungiAttivita</td><td><html:text property="fromAggiungiAttivita"/></td></tr>
<tr><td>progettoForm</td><td><html:text property="progettoForm"/></td></tr>
<tr><td>lotto</td><td><html:text property="lotto"/></td></tr>
<tr><td>codRisorsaDef</td><td><html:text property="codRisorsaDef"/></td></tr>
<tr><td>descRisorsaDef</td><td><html:text property="descRisorsaDef"/></td></tr>
<tr><td>atmAccFornAcquisto</td><td><html:text property="atmAccFornAcquisto"/></td></tr>
<tr><td>costrRisorsaDef</td><td><html:text property="costrRisorsaDef"/></td></tr>
<tr><td>solRisorsaDef</td><td><html:text property="solRisorsaDef"/></td></tr>
<tr><td>ricircoloForm</td><td><html:text property="ricircoloForm"/></td></tr>
<tr><td>ricircoloNewForm</td><td><html:text property="ricircoloNewForm"/></td></tr>
<tr><td>idTemplateForm</td><td><html:text property="idTemplateForm"/></td></tr>
<tr><td>fornitoreTmplForm</td><td><html:text property="fornitoreTmplForm"/></td></tr>
<tr><td>codProgetto</td><td><html:text property="codProgetto"/></td></tr>
<tr><td>matrNewAtmForm</td><td><html:text property="matrNewAtmForm"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
<button type="submit" name="operation" value="insertFromTmpl">Aggiungi attivita' da template (idTemplateForm)</button>
<c:if test="${not empty sessionScope.atm_richiesta}"><input type="hidden" name="param_id" value="${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}"/></c:if>
</html:form>
<c:if test="${not empty sessionScope.atm_richiesta}">
<p>Template: <c:forEach var="t" items="${sessionScope.dropdown_termplate_att}"><c:out value="${t.value}"/>=<c:out value="${t.label}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/editAtmRichieste.do?operation=confermaRichiesta&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Conferma richiesta</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=sendMailEquens&amp;paramIdRich=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Mail Equens</a>
<a href="${pageContext.request.contextPath}/editAtmRichiesteBlocco.do?operation=accedi&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Blocco</a>
<a href="${pageContext.request.contextPath}/editAggiungiAttivita.do?operation=accedi&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Aggiungi attivita'</a>
<c:forEach var="t" items="${sessionScope.dropdown_termplate_att}"><c:if test="${not empty t.value}"><a href="${pageContext.request.contextPath}/editAggiungiAttivitaTemplate.do?operation=accedi&amp;param_id=${t.value}_${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Aggiungi attivita' dal template <c:out value="${t.label}"/></a> </c:if></c:forEach>
<a href="${pageContext.request.contextPath}/editAtmRichiesteAcc.do?operation=accedi">Nuova riga accessorio</a>
<a href="${pageContext.request.contextPath}/editAtmVerbali.do?operation=accedi&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Verbale</a>
<a href="${pageContext.request.contextPath}/editAtmRichieste.do?operation=cancella&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Elimina</a></p>
<h2>Attivita'</h2>
<table border="1"><tr><th>Id</th><th>Progressivo</th><th>Tipo</th><th>Stato</th><th>Blocco</th><th></th></tr>
<c:forEach var="a" items="${sessionScope.atm_richiesta.atmAttivitas}">
<tr><td><c:out value="${a.atmAttId}"/></td><td><c:out value="${a.atmAttProgressivo}"/></td><td><c:out value="${a.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${a.atmAttStato}"/></td><td><c:out value="${a.anCausbloc.codBlocco}"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmAttivita.do?operation=accedi&amp;param_id=${a.atmAttId}">Dettaglio</a></td></tr>
</c:forEach></table>
<h2>Accessori</h2>
<table border="1"><tr><th>Riga</th><th>Accessorio</th><th>Stato</th><th></th></tr>
<c:forEach var="r" items="${sessionScope.atm_richiesta.atmRichiesteAccs}">
<c:set var="rid" value="${r.id.atmRicAccAbi}_${r.id.atmRicAccAtm}_${r.id.atmRicAccNumero}_${r.id.atmRicAccRiga}"/>
<tr><td><c:out value="${r.id.atmRicAccRiga}"/></td><td><c:out value="${r.atmTaAccessorio.atmAccDescr}"/></td><td><c:out value="${r.atmRicAccFStato}"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmRichiesteAcc.do?operation=accedi&amp;param_id=${rid}">Dettaglio</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=rigeneraRichiestaAccessorio&amp;codAbi=${r.id.atmRicAccAbi}&amp;codAtm=${r.id.atmRicAccAtm}&amp;numRich=${r.id.atmRicAccNumero}&amp;numRiga=${r.id.atmRicAccRiga}">Rigenera</a>
<a href="${pageContext.request.contextPath}/ajax.do?q=recediRichiestaAccessorio&amp;codAbi=${r.id.atmRicAccAbi}&amp;codAtm=${r.id.atmRicAccAtm}&amp;numRich=${r.id.atmRicAccNumero}&amp;numRiga=${r.id.atmRicAccRiga}">Recedi</a></td></tr>
</c:forEach></table>
</c:if>
<p><a href="${pageContext.request.contextPath}/listAtmRichieste.do?operation=torna">Torna alla lista</a></p>
</body></html>
