<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Assegnazione fornitore ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Assegnazione fornitore ATM</h1>
<c:set var="modifica" value="${true}"/>
<html:form action="/conf/assfornatmedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Id</td><td><html:text property="id" readonly="${true}"/></td></tr>
  <tr><td>ABI</td><td><html:text property="codAbiForm" readonly="${true}"/></td></tr>
  <tr><td>Risorsa</td><td><html:text property="codRisorsa" readonly="${true}"/></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="tipoLavoro"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="provincia"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
  <tr><td>Fornitore</td><td><html:select property="fornitore"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="assfornatmmgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
