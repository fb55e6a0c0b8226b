<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Costruttori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Costruttori</h1>
<html:form action="/conf/costruttoremgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="costruttoreedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Marca host</th><th>Marca automa</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.mgCostruttore.codCostruttore}"/></td><td><c:out value="${r.mgCostruttore.descr}"/></td><td><c:out value="${r.mgCostruttore.atmCodMarcaHost}"/></td><td><c:out value="${r.mgCostruttore.atmCodMarcaAutoma}"/></td><td><a href="costruttoreedit.do?param_id=${r.mgCostruttore.codCostruttore}">Dettaglio</a> <a href="costruttoremgn.do?operation=cancella&amp;param_id=${r.mgCostruttore.codCostruttore}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
