<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Report produzione/SLA</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Report produzione/SLA</h1>
<html:form action="/reports/listRepProdSlaAtm">
  Tipo <html:select property="tipoRep"><html:option value="REPORT_PROD">Produzione</html:option><html:option value="REPORT_SLA">SLA</html:option></html:select>
  ABI <html:text property="codiceAbi" size="5"/> <c:out value="${ListRepProdSlaAtmForm.ragSocBanca}"/>
  Anno <html:select property="anno"><html:optionsCollection name="anni_for_download_report_prod_sla"/></html:select>
  Mese <html:select property="mese"><html:optionsCollection name="mesi_for_download_report_prod_sla"/></html:select>
  Nome file <html:text property="nomeFileForm"/>
  <button type="submit" name="operation" value="ricerca">Cerca</button>
</html:form>
<p><a href="listRepProdSlaAtm.do?operation=conferma&amp;scaricaUltimoLogSla=S">Scarica l'ultimo log errori SLA</a></p>
<c:if test="${not empty pagination}">
<p>File trovati: <c:out value="${pagination.recordCount}"/></p>
<table border="1"><tr><th>File</th><th>ABI</th><th>Anno</th><th>Mese</th><th>Dimensioni</th><th>Modificato</th><th></th></tr>
<c:forEach var="f" items="${pagination.results}">
<tr><td><c:out value="${f.nomeFile}"/></td><td><c:out value="${f.codAbi}"/></td><td><c:out value="${f.anno}"/></td><td><c:out value="${f.mese}"/></td>
  <td><c:out value="${f.dimensioni}"/></td><td><c:out value="${f.dtModifica}"/></td>
  <td><c:url var="scarica" value="listRepProdSlaAtm.do"><c:param name="operation" value="conferma"/><c:param name="param_id" value="${f.nomeFile}"/><c:param name="cod_abi" value="${f.codAbi}"/><c:param name="new_nome_file" value="${f.newNomeFile}"/></c:url>
  <a href="${scarica}">Scarica</a></td></tr>
</c:forEach></table>
<p><c:forEach var="n" begin="1" end="${pagination.pageCount}"> <a href="listRepProdSlaAtm.do?operation=ricerca&amp;pageNumber=${n}">${n}</a></c:forEach></p>
</c:if>
</body></html>
