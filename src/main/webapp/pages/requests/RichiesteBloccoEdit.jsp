<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Blocco richiesta</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Blocco richiesta</h1>
<html:form action="/editAtmRichiesteBlocco">
<table>
<tr><td>atmRicAbi</td><td><html:text property="atmRicAbi"/></td></tr>
<tr><td>atmRicCodAtm</td><td><html:text property="atmRicCodAtm"/></td></tr>
<tr><td>atmRicCodTipolavoro</td><td><html:text property="atmRicCodTipolavoro"/></td></tr>
<tr><td>atmRicNumero</td><td><html:text property="atmRicNumero"/></td></tr>
<tr><td>atmRicDtRichiesta</td><td><html:text property="atmRicDtRichiesta"/></td></tr>
<tr><td>atmRicDtBlocco</td><td><html:text property="atmRicDtBlocco"/></td></tr>
<tr><td>atmRicCodBlocco</td><td><html:text property="atmRicCodBlocco"/></td></tr>
<tr><td>atmRicFStato</td><td><html:text property="atmRicFStato"/></td></tr>
<tr><td>noteBloccoForm</td><td><html:text property="noteBloccoForm"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Salva</button>

</html:form>
<p>Causali: <c:forEach var="t" items="${sessionScope.causali}"><c:out value="${t.value}"/>=<c:out value="${t.label}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/editAtmStoricoBlocco.do?operation=accedi&amp;tipoStorBloc=R&amp;param_id=${sessionScope.atm_richiesta.id.atmRicAbi}_${sessionScope.atm_richiesta.id.atmRicCodAtm}_${sessionScope.atm_richiesta.id.atmRicNumero}">Storico blocchi</a></p>
</body></html>
