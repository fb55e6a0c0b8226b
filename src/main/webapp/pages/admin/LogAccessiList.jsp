<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Log accessi</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Log accessi</h1>
<html:form action="/listAtmLogAccessi" method="post">
  <input type="hidden" name="operation" value="ricerca"/>
  Utente <html:text property="nomeUtenteForm"/>
  Funzione <html:select property="actionForm"><html:optionsCollection name="cod_funzione"/></html:select>
  Esito login <html:select property="noteForm"><html:optionsCollection name="note"/></html:select>
  Operazione <html:text property="opForm"/><br/>
  Dal <html:text property="dtInizioForm"/> ore <html:text property="oraDaForm"/>
  al <html:text property="dtFineForm"/> ore <html:text property="oraAForm"/> (gg/mm/aaaa, hh:mm:ss)
  <html:select property="orderDir"><html:option value="desc">piu' recenti prima</html:option><html:option value="asc">meno recenti prima</html:option></html:select>
  <html:submit value="Cerca"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Trovati: <c:out value="${pagination.recordCount}"/></p>
<table border="1">
<tr><th>Data</th><th>Utente</th><th>Funzione</th><th>Operazione</th><th>Note</th><th>Note aggiuntive</th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.dtAccessoS}"/></td><td><c:out value="${r.nomeUtente}"/></td>
<td><c:out value="${r.logAccessi.atmFunzioni.codFunzione}"/></td><td><c:out value="${r.logAccessi.op}"/></td>
<td><c:out value="${r.logAccessi.note}"/></td><td><c:out value="${r.logAccessi.noteAggiuntive}"/></td></tr>
</c:forEach>
</table>
<c:forEach var="p" begin="1" end="${pagination.pageCount}"><a href="listAtmLogAccessi.do?operation=torna&amp;pageNumber=${p}">${p}</a> </c:forEach>
</c:if>
</body></html>
