<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Accessorio ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Accessorio ATM</h1>
<c:if test="${not empty accId}">
<h2>Aggiorna matricola accessorio <c:out value="${accId}"/> (<c:out value="${modelloOld}"/>)</h2>
<p>Matricola attuale: <c:out value="${matricolaOld}"/></p>
<form action="${pageContext.request.contextPath}/editAtmTermTestAccessorio.do" method="post">
<input type="hidden" name="operation" value="aggiornaMatricola"/><input type="hidden" name="subOp" value="conferma"/>
<input type="hidden" name="accId" value="<c:out value='${accId}'/>"/>
Nuova matricola: <input type="text" name="matricolaNew" value="<c:out value='${matricolaNew}'/>"/>
Usa se esiste (S/N): <input type="text" name="usaMatricolaSeEsiste" value="<c:out value='${usaMatricolaSeEsiste}'/>"/>
<input type="submit" value="conferma"/>
</form>
</c:if>
<html:form action="/editAtmTermTestAccessorio" method="post">
<table>
<tr><td>codFornitore</td><td><html:text property="codFornitore"/></td></tr>
<tr><td>codTaAccessorio</td><td><html:text property="codTaAccessorio"/></td></tr>
<tr><td>atmTtaMatrAccessorio</td><td><html:text property="atmTtaMatrAccessorio"/></td></tr>
<tr><td>atmTtaFStato</td><td><html:text property="atmTtaFStato"/></td></tr>
<tr><td>atmTtaDtInstall</td><td><html:text property="atmTtaDtInstall"/></td></tr>
<tr><td>atmTtaDtDisinstall</td><td><html:text property="atmTtaDtDisinstall"/></td></tr>
<tr><td>atmTtaDtPosiz</td><td><html:text property="atmTtaDtPosiz"/></td></tr>
<tr><td>codAtmTermTest</td><td><html:text property="codAtmTermTest"/></td></tr>
<tr><td>descrizioneAccessorio</td><td><html:text property="descrizioneAccessorio"/></td></tr>
<tr><td>atmTtaFProprieta</td><td><html:text property="atmTtaFProprieta"/></td></tr>
<tr><td>codAbi</td><td><html:text property="codAbi"/></td></tr>
<tr><td>atmTtaId</td><td><html:text property="atmTtaId"/></td></tr>
</table>
<html:submit property="operation" value="inserisci"/>
<html:submit property="operation" value="conferma"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/ajax.do?q=ottieniDescrAccessorio&amp;codiceAccessorio=${EditAtmTermTestAccessorioForm.codTaAccessorio}">Descrizione accessorio</a></p>
<c:if test="${not empty sessionScope.detail_atmTermTestAccessorio}">
<p><a href="${pageContext.request.contextPath}/editAtmTermTestAccessorio.do?operation=aggiornaMatricola&amp;accId=${sessionScope.detail_atmTermTestAccessorio.atmTtaId}">Aggiorna matricola</a> |
<a href="${pageContext.request.contextPath}/editAtmTermTestAccessorio.do?operation=cancella&amp;param_id=${sessionScope.detail_atmTermTestAccessorio.atmTtaId}">Cancella</a></p>
</c:if>
<p><a href="${pageContext.request.contextPath}/editAtmTermTest.do?operation=accedi&amp;param_id=${sessionScope.detail_atmTermTest.id.atmTtAbi}_${sessionScope.detail_atmTermTest.id.atmTtCodAtm}">Torna all'ATM</a></p></body></html>
