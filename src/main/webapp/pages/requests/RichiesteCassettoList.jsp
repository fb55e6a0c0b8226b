<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Richieste cassetto</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Richieste cassetto</h1>
<html:form action="/listAtmRichiesteCassetto">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>motivazioneForm</td><td><html:text property="motivazioneForm"/></td></tr>
<tr><td>daDataForm</td><td><html:text property="daDataForm"/></td></tr>
<tr><td>codCostruttoreForm</td><td><html:text property="codCostruttoreForm"/></td></tr>
<tr><td>statoRichiestaForm</td><td><html:text property="statoRichiestaForm"/></td></tr>
<tr><td>numRichiestaCassettoForm</td><td><html:text property="numRichiestaCassettoForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<form action="${pageContext.request.contextPath}/editAtmRichiesteCassetto.do" method="get"><input type="hidden" name="operation" value="accedi"/>Nuova richiesta cassetto: ATM (abi_codAtm) <input type="text" name="abi_atm_cassetti"/> <input type="submit" value="Nuova"/></form>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Numero</th><th>ABI</th><th>ATM</th><th>Motivazione</th><th>Stato</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmRCassId}"/></td><td><c:out value="${r.atmTermTest.id.atmTtAbi}"/></td><td><c:out value="${r.atmTermTest.id.atmTtCodAtm}"/></td><td><c:out value="${r.atmRCassMotiv}"/></td><td><c:out value="${r.atmRCassStato}"/></td><td><a href="${pageContext.request.contextPath}/editAtmRichiesteCassetto.do?operation=accedi&amp;param_id=${r.atmRCassId}">Dettaglio</a></td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/listAtmRichiesteCassetto.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/listAtmRichiesteCassetto.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
