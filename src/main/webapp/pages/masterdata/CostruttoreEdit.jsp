<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Costruttore</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Costruttore</h1>
<c:set var="modifica" value="${not empty param.param_id or param.operation == 'conferma' or (param.operation == 'inserisci' and empty requestScope['org.apache.struts.action.ERROR'])}"/>
<html:form action="/conf/costruttoreedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="codCostruttore" readonly="${modifica}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
  <tr><td>Marca host</td><td><html:text property="codMarcaHost"/></td></tr>
  <tr><td>Marca automa</td><td><html:text property="codMarcaAutoma"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="costruttoremgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
