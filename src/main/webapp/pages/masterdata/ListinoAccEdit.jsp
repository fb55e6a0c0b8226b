<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Voce di listino fornitori accessori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Voce di listino fornitori accessori</h1>
<c:set var="modifica" value="${true}"/>
<html:form action="/conf/listinoaccedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Id</td><td><html:text property="id" readonly="${true}"/></td></tr>
  <tr><td>Accessorio</td><td><html:text property="codAccForm" readonly="${true}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrAccForm" readonly="${true}"/></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Fornitore</td><td><html:select property="codFornitoreForm"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="codProvinciaForm"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
  <tr><td>Prezzo</td><td><html:text property="atmListinoPrezzoForm"/></td></tr>
  <tr><td>SLA (ore)</td><td><html:text property="atmListinoLivServizioForm"/></td></tr>
  <tr><td>Canone (S/N)</td><td><html:text property="atmListinoFCanoneForm"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="listinoaccmgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
