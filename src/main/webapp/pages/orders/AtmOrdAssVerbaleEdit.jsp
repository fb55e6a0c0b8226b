<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Verbale ordine di assistenza</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Verbale ordine di assistenza <c:out value="${EditAtmOrdAssVerbaleForm.numeroOrdineForm}"/></h1>
<p><a href="listAtmOrdineAssistenza.do?operation=torna">Torna alla lista</a> |
<a href="synchHost.do?operation=checkTtPerOrdAss&amp;param_id=${EditAtmOrdAssVerbaleForm.numeroOrdineForm}">Stato dell'ATM su Host prima dell'evasione</a></p>
<p>ATM <c:out value="${EditAtmOrdAssVerbaleForm.codAbiForm}"/>-<c:out value="${EditAtmOrdAssVerbaleForm.codAtmForm}"/>
<c:out value="${EditAtmOrdAssVerbaleForm.ragSocClienteForm}"/> <c:out value="${EditAtmOrdAssVerbaleForm.descrTipoLavoroForm}"/>
Fornitore <c:out value="${EditAtmOrdAssVerbaleForm.fornitoreAssForm}"/> Workorder <c:out value="${EditAtmOrdAssVerbaleForm.workorderForm}"/>
Notificato il <c:out value="${EditAtmOrdAssVerbaleForm.dtNotifica}"/></p>
<%-- The lists come from the order's loading: without them (unknown order) the page shows only the message. --%>
<logic:present name="prestazioniOrdAss">
<html:form action="/editAtmOrdAssVerbale" method="post">
  <input type="hidden" name="operation" value="evadiOrdine"/><html:hidden property="numeroOrdineForm"/>
  Numero verbale <html:text property="numVerbaleForm"/> Tecnico <html:text property="codTecnicoForm"/><br/>
  Prestazione <html:select property="codPrestazioneForm"><html:optionsCollection name="prestazioniOrdAss"/></html:select><br/>
  Matricola ATM (vecchia <c:out value="${EditAtmOrdAssVerbaleForm.matrAtmOldForm}"/>) nuova <html:text property="matrAtmNewForm"/><br/>
  Release di prelievo (vecchia <c:out value="${EditAtmOrdAssVerbaleForm.relOldForm}"/>) nuova <html:text property="relNewForm"/>
  Release di versamento nuova <html:text property="relVersNewForm"/><br/>
  Evaso il (gg/mm/aaaa) <html:text property="dtFine"/> alle (hh:mm) <html:text property="dtOreMinsFineOrdClass"/><br/>
  Fatturazione <html:select property="fatturazione"><html:optionsCollection name="drop_pag_nopag"/></html:select>
  Codice evasione <html:text property="codiceEvasione"/> <a href="ajax.do?q=getCodiceEvasione&numOrdine=${EditAtmOrdAssVerbaleForm.numeroOrdineForm}">nuovo codice</a>
  SLA standard <html:select property="fSlaStandardForm"><html:optionsCollection name="slaStandard"/></html:select>
  Origine chiusura <html:select property="origineChiusuraForm"><html:optionsCollection name="origChiusura"/></html:select><br/>
  Note <html:textarea property="noteVerbaleForm"/><br/>
  <html:submit value="Evadi ordine"/>
</html:form>
</logic:present>
</body></html>
