<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Progetto ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Progetto ATM</h1>
<c:set var="modifica" value="${sessionScope.detail_AtmProgetto.op == 'conferma'}"/>
<html:form action="/conf/progettoedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="progettomgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
