<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Aggiungi attivita' da template</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Aggiungi attivita' da template</h1>
<html:form action="/editAggiungiAttivitaTemplate">
<table>
<tr><td>tipo_template</td><td><html:text property="tipo_template"/></td></tr>
<tr><td>dtDisattivazione</td><td><html:text property="dtDisattivazione"/></td></tr>
<tr><td>tipoAttForm</td><td><html:text property="tipoAttForm"/></td></tr>
<tr><td>codFornitoreForm</td><td><html:text property="codFornitoreForm"/></td></tr>
<tr><td>prioritaAttForm</td><td><html:text property="prioritaAttForm"/></td></tr>
<tr><td>costoPrevAttForm</td><td><html:text property="costoPrevAttForm"/></td></tr>
<tr><td>daFatturareForm</td><td><html:text property="daFatturareForm"/></td></tr>
<tr><td>numOrdineForm</td><td><html:text property="numOrdineForm"/></td></tr>
<tr><td>noteAttivitaform</td><td><html:text property="noteAttivitaform"/></td></tr>
<tr><td>codAbi</td><td><html:text property="codAbi"/></td></tr>
<tr><td>codAtm</td><td><html:text property="codAtm"/></td></tr>
<tr><td>numRich</td><td><html:text property="numRich"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
<tr><td>descrTipoLavoro</td><td><html:text property="descrTipoLavoro"/></td></tr>
<tr><td>noteAttEx</td><td><html:text property="noteAttEx"/></td></tr>
<tr><td>note</td><td><html:text property="note"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Aggiungi</button>

</html:form>

</body></html>
