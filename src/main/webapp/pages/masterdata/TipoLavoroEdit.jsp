<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Tipo lavoro</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Tipo lavoro</h1>
<c:set var="modifica" value="${not empty sessionScope.tipoLav and (empty requestScope['org.apache.struts.action.ERROR'] or param.operation == 'conferma')}"/>
<html:form action="/conf/tipolavoroedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<table>
  <tr><td>Codice</td><td><html:text property="codTipoLavoroForm" readonly="${modifica}"/></td></tr>
  <tr><td>Descrizione</td><td><html:text property="descrTipoLavoroForm"/></td></tr>
  <tr><td>Target</td><td><html:select property="targetTipoLavoroForm"><html:optionsCollection name="dropTargetAttRich" label="label" value="value"/></html:select></td></tr>
  <tr><td>Contesto</td><td><html:select property="contestoTipoLavoroForm"><html:optionsCollection name="dropContestoAttRich" label="label" value="value"/></html:select></td></tr>
  <tr><td>Coinvolge acc. presenti</td><td><html:checkbox property="coinvolgeAccPresForm"/></td></tr>
  <tr><td>Coinvolge acc. richiesti</td><td><html:checkbox property="coinvolgeAccRichForm"/></td></tr>
  <tr><td>Stato precedente</td><td><html:text property="statoPrecForm"/> separati da virgola: <c:forEach var="o" items="${dropStatoPrecTt}" varStatus="st"><c:out value="${o.label}"/>${st.last ? "" : ", "}</c:forEach></td></tr>
  <tr><td>Stato successivo</td><td><html:select property="statoSuccForm"><html:optionsCollection name="dropStatoSuccTt" label="label" value="value"/></html:select></td></tr>
  <tr><td>Sostituzione</td><td><html:checkbox property="fSostForm"/></td></tr>
  <tr><td>Generica</td><td><html:checkbox property="fGenForm"/></td></tr>
  <tr><td>Manutenzione</td><td><html:checkbox property="fManForm"/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="tipolavoromgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
