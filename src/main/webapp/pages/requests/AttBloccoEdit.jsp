<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Blocco attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Blocco attivita'</h1>
<html:form action="/editAtmAttBlocco">
<table>
<tr><td>atmAttCodTipolavoro</td><td><html:text property="atmAttCodTipolavoro"/></td></tr>
<tr><td>atmAttAbi</td><td><html:text property="atmAttAbi"/></td></tr>
<tr><td>atmAttCodAtm</td><td><html:text property="atmAttCodAtm"/></td></tr>
<tr><td>atmAttRicNumero</td><td><html:text property="atmAttRicNumero"/></td></tr>
<tr><td>atmAttNumero</td><td><html:text property="atmAttNumero"/></td></tr>
<tr><td>atmAttFStato</td><td><html:text property="atmAttFStato"/></td></tr>
<tr><td>atmAttCodBlocco</td><td><html:text property="atmAttCodBlocco"/></td></tr>
<tr><td>atmAttDtBlocco</td><td><html:text property="atmAttDtBlocco"/></td></tr>
<tr><td>noteBloccoForm</td><td><html:text property="noteBloccoForm"/></td></tr>
<tr><td>atmAttDt</td><td><html:text property="atmAttDt"/></td></tr>
</table>
<button type="submit" name="operation" value="conferma">Salva</button>

</html:form>
<p>Causali: <c:forEach var="t" items="${sessionScope.causali}"><c:out value="${t.value}"/>=<c:out value="${t.label}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/editAtmStoricoBlocco.do?operation=accedi&amp;tipoStorBloc=A&amp;param_id=${EditAtmAttBloccoForm.atmAttNumero}">Storico blocchi</a></p>
</body></html>
