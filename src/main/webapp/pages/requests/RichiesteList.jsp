<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Richieste ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Richieste ATM</h1>
<html:form action="/listAtmRichieste">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>ABI</td><td><html:text property="codAbiForm"/></td><td>ATM</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>Ragione sociale</td><td><html:text property="ragioneSocialeForm"/></td><td>Insegna</td><td><html:text property="insegnaForm"/></td></tr>
<tr><td>Numero</td><td><html:text property="numRichiestaForm"/></td><td>Tipo</td><td><html:select property="tipoRichForm"><html:options collection="tipiRichieste" property="value" labelProperty="label"/></html:select></td></tr>
<tr><td>Stato</td><td><html:select property="codStatoForm"><html:options collection="dropdown_stati_richieste" property="value" labelProperty="label"/></html:select></td>
<td>Aperta/chiusa</td><td><html:select property="codApertaChiusaForm"><html:options collection="dropdown_stati_ric_aperta_chiusa" property="value" labelProperty="label"/></html:select></td></tr>
<tr><td>Comp. servizio</td><td><html:select property="compServForm"><html:options collection="compErogSiNo" property="value" labelProperty="label"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<form action="${pageContext.request.contextPath}/editAtmRichieste.do" method="get">
<input type="hidden" name="operation" value="accedi"/>
Nuova richiesta: ATM (abi_codAtm) <input type="text" name="infoAtm"/> tipo <input type="text" name="tipo_richiesta" size="2"/> <input type="submit" value="Nuova"/>
</form>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>ABI</th><th>ATM</th><th>Numero</th><th>Tipo</th><th>Stato</th><th>Blocco</th><th>Data richiesta</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<c:set var="pid" value="${r.id.atmRicAbi}_${r.id.atmRicCodAtm}_${r.id.atmRicNumero}"/>
<tr><td><c:out value="${r.id.atmRicAbi}"/></td><td><c:out value="${r.id.atmRicCodAtm}"/></td><td><c:out value="${r.id.atmRicNumero}"/></td>
<td><c:out value="${r.atmRicCodTipolavoro}"/></td><td><c:out value="${r.atmRicFStato}"/></td><td><c:out value="${r.anCausbloc.codBlocco}"/></td><td><fmt:formatDate value="${r.atmRicDtRichiesta}" pattern="dd/MM/yyyy"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmRichieste.do?operation=accedi&amp;param_id=${pid}">Dettaglio</a>
<a href="${pageContext.request.contextPath}/editAtmRichieste.do?operation=confermaRichiesta&amp;param_id=${pid}">Conferma</a>
<a href="${pageContext.request.contextPath}/editAtmRichiesteBlocco.do?operation=accedi&amp;param_id=${pid}">Blocco</a>
<a href="${pageContext.request.contextPath}/editAtmVerbali.do?operation=accedi&amp;param_id=${pid}">Verbale</a>
<a href="${pageContext.request.contextPath}/verificaAttivita.do?operation=accedi&amp;codAbi=${r.id.atmRicAbi}&amp;codAtm=${r.id.atmRicCodAtm}&amp;numRichiesta=${r.id.atmRicNumero}&amp;idAttPrimaria=0">Verifica attivita'</a>
<a href="${pageContext.request.contextPath}/listAtmRichieste.do?operation=cancella&amp;param_id=${pid}">Elimina</a></td></tr>
</c:forEach>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/listAtmRichieste.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/listAtmRichieste.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
