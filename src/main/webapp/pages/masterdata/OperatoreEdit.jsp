<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Operatore</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Operatore</h1>
<c:set var="modifica" value="${sessionScope.READONLY_OPERATORE == 'true' and (empty requestScope['org.apache.struts.action.ERROR'] or param.operation == 'conferma')}"/>
<html:form action="/conf/operatoreedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<input type="hidden" name="codOperatore" value="<c:out value='${sessionScope.codOperatore}'/>"/>
<table>
  <tr><td>Nome utente</td><td><html:text property="nomeUtente" readonly="${modifica}"/></td></tr>
  <tr><td>Profilo</td><td><html:select property="codProfiloForm"><html:optionsCollection name="cod_profilo" label="label" value="value"/></html:select></td></tr>
  <tr><td>Proponente</td><td><html:text property="codProponente"/></td></tr>
  <tr><td>Responsabile</td><td><html:text property="responsabile"/></td></tr>
  <tr><td>Note</td><td><html:text property="note"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="operatoremgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
