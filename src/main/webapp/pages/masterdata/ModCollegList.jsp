<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Modalita' di collegamento</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Modalita' di collegamento</h1>
<html:form action="/conf/modcollegmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Codice</td><td><html:text property="atmcCodiceForm"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="atmcDescrForm"/></td></tr>
  <tr><td>IP</td><td><html:select property="atmcFIpForm"><html:optionsCollection name="dropdown_yes_no" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="modcollegedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>IP</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmcCodice}"/></td><td><c:out value="${r.atmcDescr}"/></td><td><c:out value="${r.atmcFIp}"/></td><td><a href="modcollegedit.do?param_id=${r.atmcCodice}">Dettaglio</a> <a href="modcollegmgn.do?operation=cancella&amp;param_id=${r.atmcCodice}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
