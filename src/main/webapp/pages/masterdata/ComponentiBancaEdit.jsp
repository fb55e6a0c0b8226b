<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Componente banca</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Componente banca</h1>
<c:set var="modifica" value="${not empty sessionScope.detail_componente_banca and (empty requestScope['org.apache.struts.action.ERROR'] or param.operation == 'conferma')}"/>
<html:form action="/conf/compbancaedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>ABI</td><td><html:text property="codiceProponente"/></td></tr>
  <tr><td>Componente</td><td><html:select property="compServ"><html:optionsCollection name="dropdown_comp_erogate_all" label="label" value="value"/></html:select></td></tr>
  <tr><td>Soluzione</td><td><html:select property="soluzione"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Proprieta'</td><td><html:select property="proprieta"><html:optionsCollection name="proprieta" label="label" value="value"/></html:select></td></tr>
  <tr><td>Eroga</td><td><html:select property="fErogComponente"><html:optionsCollection name="dropdown_si_no" label="label" value="value"/></html:select></td></tr>
  <tr><td>Note</td><td><html:text property="note"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="compbancamgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
