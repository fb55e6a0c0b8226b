<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Ordine di assistenza</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Ordine di assistenza <c:out value="${EditAtmOrdineAssistenzaForm.numeroOrdineForm}"/></h1>
<p><a href="listAtmOrdineAssistenza.do?operation=torna">Torna alla lista</a>
<c:set var="f" value="${EditAtmOrdineAssistenzaForm}"/><%-- Evadible as the list's work report link: sent, neither closed nor withdrawn, not blocked. --%>
<c:if test="${not empty f.numeroOrdineForm and f.codBloccoOrdineForm == '0' and f.statoOrdineForm != '00' and f.statoOrdineForm != '30' and f.statoOrdineForm != '40'}">
| <a href="editAtmOrdAssVerbale.do?operation=accedi&amp;param_id=${f.numeroOrdineForm}">Verbale di chiusura</a></c:if></p>
<html:form action="/editAtmOrdineAssistenza" method="post" enctype="multipart/form-data">
  <html:hidden property="numeroOrdineForm"/>
  <c:choose><c:when test="${empty EditAtmOrdineAssistenzaForm.numeroOrdineForm}">
    ABI <html:text property="codAbiForm"/> ATM <html:text property="codAtmForm"/>
    Tipo <html:select property="tipoOrdAssForm"><html:optionsCollection name="tipoOrdAss"/></html:select>
    Accessorio (id) <html:text property="codAccessorioForm"/><br/>
  </c:when><c:otherwise>
    <html:hidden property="tipoOrdAssForm"/><html:hidden property="codAccessorioForm"/><html:hidden property="codAbiForm"/><html:hidden property="codAtmForm"/>
  </c:otherwise></c:choose>
  <input type="hidden" name="saveAll" value="S"/>
  <input type="hidden" name="param_id" value="<c:out value='${EditAtmOrdineAssistenzaForm.numeroOrdineForm}'/>"/>
  <p>ATM <c:out value="${EditAtmOrdineAssistenzaForm.codAbiForm}"/>-<c:out value="${EditAtmOrdineAssistenzaForm.codAtmForm}"/>
  <c:out value="${EditAtmOrdineAssistenzaForm.ragSocClienteForm}"/> <c:out value="${EditAtmOrdineAssistenzaForm.ubicazioneClienteForm}"/>
  <c:out value="${EditAtmOrdineAssistenzaForm.descrAccessorioForm}"/>
  Stato <c:out value="${EditAtmOrdineAssistenzaForm.descrStatoOrdineForm}"/> Blocco <c:out value="${EditAtmOrdineAssistenzaForm.descrBloccoOrdineForm}"/></p>
  Fornitore <html:select property="codFornitoreForm"><html:optionsCollection name="fornitori"/></html:select>
  Sede fornitore <html:text property="codSedeFornitoreForm"/><br/>
  Tipo lavoro <logic:present name="dropdown_tipo_lavoro"><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro"/></html:select></logic:present>
  <logic:notPresent name="dropdown_tipo_lavoro"><html:text property="codTipoLavoroForm"/></logic:notPresent>
  Malfunzione <html:select property="codMalfunzioneForm"><html:optionsCollection name="malfunzOrdAss"/></html:select><br/>
  Ticket <html:text property="numeroTicketForm"/> Workorder <html:text property="workorderForm"/>
  Stato fornitore <html:text property="statoFornitore"/> Ripetuto (SI/NO) <html:text property="fRipetutoForm"/>
  <a href="ajax.do?q=getOrdAssRipetuto&codAbi=${EditAtmOrdineAssistenzaForm.codAbiForm}&codAtm=${EditAtmOrdineAssistenzaForm.codAtmForm}&codMalf=${EditAtmOrdineAssistenzaForm.codMalfunzioneForm}&codFornitore=${EditAtmOrdineAssistenzaForm.codFornitoreForm}">ripetuto?</a>
  <a href="ajax.do?q=getPrefissoOrdAss&codAbi=${EditAtmOrdineAssistenzaForm.codAbiForm}&codAtm=${EditAtmOrdineAssistenzaForm.codAtmForm}&codAccessorio=${EditAtmOrdineAssistenzaForm.codAccessorioForm}&statoOrd=${EditAtmOrdineAssistenzaForm.statoOrdineForm}">prefissi delle note</a><br/>
  Fatturazione <html:select property="fatturazioneForm"><html:optionsCollection name="drop_pag_nopag"/></html:select>
  Codice evasione <html:text property="codEvasioneForm"/> <a href="ajax.do?q=getCodiceEvasione&numOrdine=${EditAtmOrdineAssistenzaForm.numeroOrdineForm}">nuovo codice</a>
  SLA standard <html:select property="fSlaStandardForm"><html:optionsCollection name="slaStandard"/></html:select><br/>
  Schedulazione <html:text property="dtSchedulazione"/> ore <html:text property="oraSchedulazione"/><br/>
  Note <pre><c:out value="${EditAtmOrdineAssistenzaForm.noteForm}"/></pre>
  Nuova nota <html:textarea property="noteTemp"/><br/>
  Allegato <html:file property="allegato"/> Allegato da cancellare (n.) <input type="text" name="allegatoCanc"/><br/>
  <c:choose><c:when test="${empty EditAtmOrdineAssistenzaForm.numeroOrdineForm}">
    <button type="submit" name="operation" value="inserisci">Inserisci</button>
  </c:when><c:otherwise>
    <button type="submit" name="operation" value="conferma">Salva</button>
    <button type="submit" name="operation" value="invioOrdine">Invia ordine</button>
  </c:otherwise></c:choose>
</html:form>
<c:if test="${EditAtmOrdineAssistenzaForm.statoOrdineForm == '40'}">
<h2>Verbale</h2>
<p>Verbale <c:out value="${EditAtmOrdineAssistenzaForm.numVerbaleForm}"/>, prestazione <c:out value="${EditAtmOrdineAssistenzaForm.descrPrestazioneForm}"/>,
evaso il <c:out value="${EditAtmOrdineAssistenzaForm.dtFine}"/> <c:out value="${EditAtmOrdineAssistenzaForm.dtOreMinsFineOrdClass}"/>,
ore di evasione <c:out value="${EditAtmOrdineAssistenzaForm.oreEvasioneForm}"/>, SLA <c:out value="${EditAtmOrdineAssistenzaForm.slaForm}"/></p>
<html:form action="/editAtmOrdineAssistenza" method="post">
  <input type="hidden" name="operation" value="conferma"/><input type="hidden" name="subOp" value="salvaRicalcolaSla"/>
  <html:hidden property="numeroOrdineForm"/><html:hidden property="fatturazioneForm"/><html:hidden property="codEvasioneForm"/>
  <html:hidden property="fSlaStandardForm"/><html:hidden property="codTipoLavoroForm"/><html:hidden property="tipoOrdAssForm"/>
  Evaso il (gg/mm/aaaa) <html:text property="dtFine"/> alle (hh:mm) <html:text property="dtOreMinsFineOrdClass"/>
  Note verbale <html:text property="noteVerbaleForm"/> <html:submit value="Salva e ricalcola SLA"/>
</html:form>
</c:if>
<c:if test="${not empty EditAtmOrdineAssistenzaForm.numeroOrdineForm}">
<%-- The order's attachments, which the action does not list, read here in the request's Hibernate session. --%>
<% request.setAttribute("allegati", new it.keyclient.atm.dataaccess.BaseHibernateDAO().find(
		"from AtmAllegato where atmOrdineAssistenza.numOrdine = ?", Long.valueOf(
		((it.keyclient.atm.web.struts.forms.EditAtmOrdineAssistenzaForm) request.getAttribute("EditAtmOrdineAssistenzaForm")).getNumeroOrdineForm()))); %>
<h2>Allegati</h2>
<ul><c:forEach var="a" items="${allegati}">
<li><a href="editAtmOrdineAssistenza.do?operation=mostra&param_id=${a.codAllegato}"><c:out value="${a.nomeFile}"/></a> (n. <c:out value="${a.codAllegato}"/>)</li>
</c:forEach></ul>
</c:if>
</body></html>
