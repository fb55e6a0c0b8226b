<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Componenti erogate</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Componenti erogate</h1>
<html:form action="/conf/comperogmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
  <tr><td>Descrizione breve</td><td><html:text property="descrizioneBreve"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="comperogedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Descrizione</th><th>Descrizione breve</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.codiceComponente}"/></td><td><c:out value="${r.descr}"/></td><td><c:out value="${r.descBreve}"/></td><td><a href="comperogedit.do?param_id=${r.codiceComponente}">Dettaglio</a> <a href="comperogmgn.do?operation=cancella&amp;param_id=${r.codiceComponente}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
