<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Aggiungi attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Aggiungi attivita'</h1>
<html:form action="/editAggiungiAttivita">
<table>
<tr><td>depositoAttForm</td><td><html:text property="depositoAttForm"/></td></tr>
<tr><td>progettoForm</td><td><html:text property="progettoForm"/></td></tr>
<tr><td>dtPrevista</td><td><html:text property="dtPrevista"/></td></tr>
<tr><td>oraPrevista</td><td><html:text property="oraPrevista"/></td></tr>
<tr><td>dtPianificazione</td><td><html:text property="dtPianificazione"/></td></tr>
<tr><td>oraPianificazione</td><td><html:text property="oraPianificazione"/></td></tr>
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
</table>
<button type="submit" name="operation" value="conferma">Aggiungi</button>

</html:form>
<p>Tipi: <c:forEach var="t" items="${sessionScope.tipiAttivita}"><c:out value="${t.value}"/>=<c:out value="${t.label}"/> </c:forEach></p>
</body></html>
