<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Componente erogata</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Componente erogata</h1>
<c:set var="modifica" value="${not empty param.param_id or param.operation == 'conferma' or (param.operation == 'inserisci' and empty requestScope['org.apache.struts.action.ERROR'])}"/>
<html:form action="/conf/comperogedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="codiceComponente" readonly="${modifica}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrizione"/></td></tr>
  <tr><td>Descrizione breve</td><td><html:text property="descrizioneBreve"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="comperogmgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
