<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Ordini di assistenza</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Ordini di assistenza</h1>
<html:form action="/listAtmOrdineAssistenza" method="post">
  <input type="hidden" name="operation" value="ricerca"/>
  ABI <html:text property="codAbiForm"/> ATM <html:text property="codAtmForm"/>
  Banca <html:text property="ragioneSocialeForm"/> Ubicazione <html:text property="descrUbicazioneForm"/>
  Agenzia <html:text property="codAgenziaForm"/><br/>
  Numero <html:text property="numOrdineForm"/> Workorder <html:text property="workOrderForm"/>
  Tipo lavoro <html:select property="tipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro"/></html:select>
  Stato <html:select property="statoOrdineForm"><html:optionsCollection name="statiOrdAss"/></html:select>
  Blocco <html:select property="statoBloccoForm"><html:optionsCollection name="statiBloccoOrdAss"/></html:select><br/>
  Tipo <html:select property="tipoOrdineForm"><html:optionsCollection name="tipoOrdAss"/></html:select>
  Fornitore <html:select property="codFornitoreForm"><html:optionsCollection name="fornitori"/></html:select>
  Componente servizio <html:select property="compServForm"><html:optionsCollection name="compErogSiNo"/></html:select>
  Recessi <html:select property="showRecessi"><html:optionsCollection name="dropdown_yes_no"/></html:select>
  <html:submit value="Cerca"/>
</html:form>
<p><a href="editAtmOrdineAssistenza.do?operation=accedi">Nuovo ordine</a> |
<a href="ajax.do?q=toggleSynchAurigaWwsForCurrentSession">Sospendi o riattiva per questa sessione l'invio al sistema di ticketing</a></p>
<form action="editAtmOrdineAssistenza.do" method="get">Nuovo ordine per ATM (ABI_ATM)
  <input type="hidden" name="operation" value="getAssistAtm"/><input type="text" name="param_id"/><input type="submit" value="Nuovo"/></form>
<form action="editAtmOrdineAssistenza.do" method="get">Nuovo ordine per accessorio (id accessorio)
  <input type="hidden" name="operation" value="getAssistAcc"/><input type="text" name="param_id"/><input type="submit" value="Nuovo"/></form>
<c:if test="${not empty pagination}">
<p>Trovati: <c:out value="${pagination.recordCount}"/></p>
<table border="1">
<tr><th>Numero</th><th>ABI</th><th>ATM</th><th>Tipo lavoro</th><th>Fornitore</th><th>Workorder</th><th>Stato</th><th>Blocco</th><th>Componente</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.ordAss.numOrdine}"/></td><td><c:out value="${r.ordAss.atmTermTest.id.atmTtAbi}"/></td>
<td><c:out value="${r.ordAss.atmTermTest.id.atmTtCodAtm}"/></td><td><c:out value="${r.ordAss.taTipoLavoro.descr}"/></td>
<td><c:out value="${r.ordAss.anFornitore.ragSoc}"/></td><td><c:out value="${r.ordAss.workorder}"/></td>
<td><c:out value="${r.descrStatoOrdineEx}"/></td><td><c:out value="${r.statoBloccoEx}"/></td><td><c:out value="${r.descCompServ}"/></td>
<td><a href="<c:out value='${r.editLink}'/>">Dettaglio</a>
<c:if test="${not empty r.bloccoLink}"> <a href="<c:out value='${r.bloccoLink}'/>">Blocca</a></c:if>
<c:if test="${not empty r.verbaleLink}"> <a href="<c:out value='${r.verbaleLink}'/>">Verbale</a></c:if>
<c:if test="${not empty r.eliminaLink}"> <a href="<c:out value='${r.eliminaLink}'/>">Elimina</a></c:if></td></tr>
</c:forEach>
</table>
<c:forEach var="p" begin="1" end="${pagination.pageCount}"><a href="listAtmOrdineAssistenza.do?operation=torna&pageNumber=${p}">${p}</a> </c:forEach>
</c:if>
</body></html>
