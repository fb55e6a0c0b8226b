<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Operatori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Operatori</h1>
<html:form action="/conf/operatoremgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Stato</td><td><html:select property="stato"><html:optionsCollection name="tipo_operatori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Nome utente</td><td><html:text property="nomeUtente"/></td></tr>
  <tr><td>Profilo</td><td><html:select property="codProfiloForm"><html:optionsCollection name="cod_profilo" label="label" value="value"/></html:select></td></tr>
  <tr><td>Proponente</td><td><html:text property="codProponente"/></td></tr>
  <tr><td>Responsabile</td><td><html:text property="responsabile"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="operatoreedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Codice</th><th>Nome utente</th><th>Profilo</th><th>Proponente</th><th>Responsabile</th><th>Disattivato il</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.operatore.codOperatore}"/></td><td><c:out value="${r.operatore.nomeUtente}"/></td><td><c:out value="${r.operatore.siProfilo.codProfilo}"/></td><td><c:out value="${r.operatore.codProponente}"/></td><td><c:out value="${r.operatore.responsabile}"/></td><td><c:out value="${r.operatore.dtDisattivazione}"/></td><td><a href="operatoreedit.do?param_id=${r.operatore.codOperatore}">Dettaglio</a> <a href="operatoremgn.do?operation=cancella&amp;param_id=${r.operatore.codOperatore}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
