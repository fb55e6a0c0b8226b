<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Log chiamate sistema di ticketing</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Log chiamate sistema di ticketing</h1>
<html:form action="/listAtmWwsLog" method="post">
  <input type="hidden" name="operation" value="ricerca"/>
  <input type="hidden" name="orderBy" value="a.awlDtChiamata"/><input type="hidden" name="orderDir" value="desc"/>
  Data (gg/mm/aaaa) <html:text property="dataForm"/>
  Esito <html:select property="risultatoForm"><html:optionsCollection name="drop_esito_atm_wws"/></html:select>
  Operazione <html:select property="operazioneForm"><html:optionsCollection name="drop_operazioni_atm_wws"/></html:select>
  Contesto <html:select property="contestoForm"><html:optionsCollection name="drop_contesto_atm_wws"/></html:select>
  <html:submit value="Cerca"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Trovate: <c:out value="${pagination.recordCount}"/></p>
<table border="1">
<tr><th>Data</th><th>Operazione</th><th>Ordine</th><th>ABI</th><th>ATM</th><th>Esito</th><th>Messaggio</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.awlDtChiamata}"/></td><td><c:out value="${r.awlOperazione}"/></td>
<td><c:out value="${r.awlNumOrdAss}"/></td><td><c:out value="${r.awlCodAbi}"/></td><td><c:out value="${r.awlCodAtm}"/></td>
<td><c:out value="${r.awlRisultato}"/></td><td><c:out value="${r.awlMessage}"/></td>
<td><a href="editAtmWwsLog.do?operation=accedi&param_id=${r.awlLogId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
<c:forEach var="p" begin="1" end="${pagination.pageCount}"><a href="listAtmWwsLog.do?operation=torna&pageNumber=${p}">${p}</a> </c:forEach>
</c:if>
</body></html>
