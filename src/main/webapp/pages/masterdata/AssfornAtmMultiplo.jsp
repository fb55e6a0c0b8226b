<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Assegnazione multipla fornitori ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Assegnazione multipla fornitori ATM</h1>
<c:set var="modifica" value="${true}"/>
<html:form action="/conf/assfornatmmultiplo">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>ABI</td><td><html:text property="codAbiForm"/></td></tr>
  <tr><td>Soluzione</td><td><html:select property="soluzione"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Risorsa</td><td><html:text property="codRisorsa"/></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="tipoLavoro"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="provincia"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
  <tr><td>Fornitore</td><td><html:select property="fornitore"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="assfornatmmgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
