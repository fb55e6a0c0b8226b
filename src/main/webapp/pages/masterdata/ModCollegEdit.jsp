<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Modalita' di collegamento</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Modalita' di collegamento</h1>
<c:set var="modifica" value="${not empty param.param_id or param.operation == 'conferma' or (param.operation == 'inserisci' and empty requestScope['org.apache.struts.action.ERROR'])}"/>
<html:form action="/conf/modcollegedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="atmcCodice" readonly="${modifica}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="atmcDescr"/></td></tr>
  <tr><td>IP</td><td><html:select property="atmcFIp"><html:optionsCollection name="dropdown_yes_no" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="modcollegmgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
