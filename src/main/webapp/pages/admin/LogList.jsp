<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Log applicativo</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Log applicativo</h1>
<html:form action="/listLog" method="post">
  <input type="hidden" name="operation" value="ricerca"/>
  Modificati dal <html:text property="dataInizioRicerca"/> al <html:text property="dataFineRicerca"/> (gg/mm/aaaa)
  Ordina per <html:select property="orderBy"><html:option value="nomefile">nome</html:option>
  <html:option value="dimensione">dimensione</html:option><html:option value="lastmodified">ultima modifica</html:option></html:select>
  <html:select property="orderDir"><html:option value="asc">crescente</html:option><html:option value="desc">decrescente</html:option></html:select>
  <html:submit value="Cerca"/>
</html:form>
<c:if test="${not empty risultati}">
<table border="1">
<tr><th>File</th><th>Dimensione</th><th></th></tr>
<c:forEach var="f" items="${risultati}">
<tr><td><c:out value="${f.name}"/></td><td><c:out value="${f.length()}"/></td>
<td><a href="editLog.do?operation=conferma&amp;nome=<c:out value='${f.name}'/>">Dettaglio</a>
 <a href="editLogContenuto.do?nome=<c:out value='${f.name}'/>">Apri</a>
 <a href="listLog.do?operation=cancella&amp;nome=<c:out value='${f.name}'/>&amp;dataInizioRicerca=<c:out value='${ListLogForm.dataInizioRicerca}'/>&amp;dataFineRicerca=<c:out value='${ListLogForm.dataFineRicerca}'/>">Elimina</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
