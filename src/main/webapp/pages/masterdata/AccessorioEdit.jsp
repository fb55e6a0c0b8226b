<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipo accessorio</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipo accessorio</h1>
<c:set var="modifica" value="${not empty sessionScope.detail_accessorio and empty requestScope['org.apache.struts.action.ERROR'] or param.operation == 'conferma'}"/>
<html:form action="/conf/accessorioedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="atmAccCodice" readonly="${modifica}"/></td></tr>
  <tr><td>Codice automatico (S/N)</td><td><html:text property="FCodAutomatico"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="atmAccDescr"/></td></tr>
  <tr><td>Costruttore</td><td><html:select property="atmAccCostr"><html:optionsCollection name="costruttori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Data disattivazione (gg/mm/aaaa)</td><td><html:text property="atmAccDtDisatt"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="accessoriomgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
