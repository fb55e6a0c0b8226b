<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Prefatture fornitori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Prefatture fornitori</h1>
<html:form action="/reports/listAtmPrefattureFornitori">
  Mese <html:select property="meseCompetenza"><html:optionsCollection name="dropMesi"/></html:select>
  Anno <html:text property="annoCompetenza" size="4"/>
  Fornitore <html:select property="fornitoreComp"><html:option value="">Qualsiasi</html:option><html:optionsCollection name="fornitori"/></html:select>
  ABI <html:text property="codAbiComp" size="5"/> ATM <html:text property="codAtmComp" size="8"/>
  Da fatturare a banca <html:select property="daFattBanca"><html:optionsCollection name="dropdown_yes_no"/></html:select>
  <button type="submit" name="operation" value="ricerca">Cerca</button>
  <button type="submit" name="operation" value="generaReport">Genera report CSV</button>
</html:form>
<c:if test="${not empty pagination}">
<p>Prefatture trovate: <c:out value="${pagination.recordCount}"/></p>
<table border="1">
<tr><th>Id</th><th>ABI</th><th>ATM</th><th>Fornitore</th><th>Tipo lavoro</th><th>Ordine assistenza</th><th>Richiesta / attivita'</th><th>Data verbale</th><th>Penale</th><th>Importo consuntivo</th></tr>
<c:forEach var="p" items="${pagination.results}">
<tr><td><c:out value="${p.atmPrefId}"/></td><td><c:out value="${p.atmTermTest.id.atmTtAbi}"/></td><td><c:out value="${p.atmTermTest.id.atmTtCodAtm}"/></td>
  <td><c:out value="${p.anFornitore.codFornitore}"/></td><td><c:out value="${p.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${p.atmPrefNumOrdAss}"/></td>
  <td><c:out value="${p.atmPrefNumRichiesta}"/> <c:out value="${p.atmPrefNumAttivita}"/></td><td><fmt:formatDate value="${p.atmPrefDtVerbale}" pattern="dd/MM/yyyy HH:mm"/></td>
  <td><c:out value="${p.atmPrefFPenale}"/></td>
  <td><form method="post" action="listAtmPrefattureFornitori.do"><input type="hidden" name="operation" value="salvapref"/>
    <input type="hidden" name="elementName" value="<c:out value='${p.atmPrefId}'/>"/>
    <input name="newValue" size="10" value="<c:out value='${p.atmPrefImportoCons}'/>"/> <button type="submit">Salva</button></form></td></tr>
</c:forEach>
</table>
<p>Pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:forEach var="n" begin="1" end="${pagination.pageCount}"> <a href="listAtmPrefattureFornitori.do?operation=ricerca&amp;pageNumber=${n}">${n}</a></c:forEach></p>
</c:if>
</body></html>
