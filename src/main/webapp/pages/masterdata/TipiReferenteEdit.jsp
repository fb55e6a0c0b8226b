<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipo referente</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipo referente</h1>
<c:set var="modifica" value="${not empty param.param_id or param.operation == 'conferma' or (param.operation == 'inserisci' and empty requestScope['org.apache.struts.action.ERROR'])}"/>
<html:form action="/conf/tipireferenteedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="codTipoReferenteForm" readonly="${modifica}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrTipoReferenteForm"/></td></tr>
  <tr><td>Note</td><td><html:text property="noteTipoReferenteForm"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="tipireferentemgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
