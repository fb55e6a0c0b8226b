<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Attivita'</h1>
<html:form action="/listAtmAttivita">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>insegnaForm</td><td><html:text property="insegnaForm"/></td></tr>
<tr><td>tipoAttForm</td><td><html:text property="tipoAttForm"/></td></tr>
<tr><td>codFornitoreForm</td><td><html:text property="codFornitoreForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>codStatoForm</td><td><html:text property="codStatoForm"/></td></tr>
<tr><td>prioritaForm</td><td><html:text property="prioritaForm"/></td></tr>
<tr><td>numRichiestaForm</td><td><html:text property="numRichiestaForm"/></td></tr>
<tr><td>numOrdineForm</td><td><html:text property="numOrdineForm"/></td></tr>
<tr><td>dtAppDa</td><td><html:text property="dtAppDa"/></td></tr>
<tr><td>dtAppA</td><td><html:text property="dtAppA"/></td></tr>
<tr><td>statoBloccoForm</td><td><html:text property="statoBloccoForm"/></td></tr>
<tr><td>showRecessiForm</td><td><html:text property="showRecessiForm"/></td></tr>
<tr><td>dtEvasioneDa</td><td><html:text property="dtEvasioneDa"/></td></tr>
<tr><td>dtEvasioneA</td><td><html:text property="dtEvasioneA"/></td></tr>
<tr><td>dtPianificazioneDa</td><td><html:text property="dtPianificazioneDa"/></td></tr>
<tr><td>dtPianificazioneA</td><td><html:text property="dtPianificazioneA"/></td></tr>
<tr><td>localitaForm</td><td><html:text property="localitaForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>

<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Id</th><th>ABI</th><th>ATM</th><th>Richiesta</th><th>Tipo</th><th>Stato</th><th>Fornitore</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<c:set var="a" value="${r.atmAttivita}"/>
<tr><td><c:out value="${a.atmAttId}"/></td><td><c:out value="${a.atmRichieste.id.atmRicAbi}"/></td><td><c:out value="${a.atmRichieste.id.atmRicCodAtm}"/></td><td><c:out value="${a.atmRichieste.id.atmRicNumero}"/></td><td><c:out value="${a.taTipoLavoro.descr}"/></td><td><c:out value="${r.atmAttStatoEx}"/></td><td><c:out value="${a.anFornitore.ragSoc}"/></td><td><a href="${pageContext.request.contextPath}/editAtmAttivita.do?operation=accedi&amp;param_id=${a.atmAttId}">Dettaglio</a> <a href="${pageContext.request.contextPath}/listAtmAttivita.do?operation=cancella&amp;param_id=${a.atmAttId}">Elimina</a></td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/listAtmAttivita.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/listAtmAttivita.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
