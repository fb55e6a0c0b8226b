<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipi referente</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipi referente</h1>
<html:form action="/conf/tipireferentemgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="refForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="tipireferenteedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Note</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmCodTipoReferente}"/></td><td><c:out value="${r.atmDescrTipoReferente}"/></td><td><c:out value="${r.atmNoteTipo}"/></td><td><a href="tipireferenteedit.do?param_id=${r.atmCodTipoReferente}">Dettaglio</a> <a href="tipireferentemgn.do?operation=cancella&amp;param_id=${r.atmCodTipoReferente}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
