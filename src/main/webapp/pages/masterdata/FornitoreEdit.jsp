<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Fornitore</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Fornitore</h1>
<%-- After an insert the new supplier is the one that "Salva" (conferma) and the mail links name. --%>
<c:if test="${param.operation == 'inserisci' and empty requestScope['org.apache.struts.action.ERROR']}"><c:set var="param_id" scope="session" value="${EditAnFornitoreForm.codFornitore}"/></c:if>
<html:form action="/conf/editAnFornitore">
<table>
<tr><td>codFornitore</td><td><html:text property="codFornitore"/></td></tr>
<tr><td>ragioneSociale</td><td><html:text property="ragioneSociale"/></td></tr>
<tr><td>codiceFiscale</td><td><html:text property="codiceFiscale"/></td></tr>
<tr><td>partitaIva</td><td><html:text property="partitaIva"/></td></tr>
<tr><td>codLocalita</td><td><html:text property="codLocalita"/></td></tr>
<tr><td>codCap</td><td><html:text property="codCap"/></td></tr>
<tr><td>indirizzo</td><td><html:text property="indirizzo"/></td></tr>
<tr><td>prefisso</td><td><html:text property="prefisso"/></td></tr>
<tr><td>nrTelefono</td><td><html:text property="nrTelefono"/></td></tr>
<tr><td>nrFax</td><td><html:text property="nrFax"/></td></tr>
<tr><td>referente</td><td><html:text property="referente"/></td></tr>
<tr><td>nrCellulare</td><td><html:text property="nrCellulare"/></td></tr>
<tr><td>atmTipoInvio</td><td><html:text property="atmTipoInvio"/></td></tr>
<tr><td>fVigilanza</td><td><html:checkbox property="fVigilanza"/></td></tr>
<tr><td>atmCodFornAutoma</td><td><html:text property="atmCodFornAutoma"/></td></tr>
<tr><td>atmCodAuriga</td><td><html:text property="atmCodAuriga"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<h2>Indirizzi e-mail</h2>
<c:if test="${not empty sessionScope.param_id}"><p><a href="${pageContext.request.contextPath}/conf/editFornitoreMail.do?operation=accedi&amp;param_id=<c:out value='${sessionScope.param_id}'/>">Nuova e-mail</a></p></c:if>
<table border="1">
<tr><th>E-mail</th><th>Tipo</th><th>Attivo</th><th>Invio parametri</th><th></th></tr>
<c:forEach var="m" items="${sessionScope.anFornitoreEx.listMailEx}">
<tr><td><c:out value="${m.mailEx}"/></td><td><c:out value="${m.tipo}"/></td><td><c:out value="${m.flagAttivo}"/></td><td><c:out value="${m.invioParametri}"/></td>
<td><a href="${pageContext.request.contextPath}/conf/editFornitoreMail.do?operation=accedi&amp;prog_mail_forn=${m.progressivo}&amp;param_id=<c:out value='${sessionScope.param_id}'/>">Modifica</a>
<a href="${pageContext.request.contextPath}/conf/editAnFornitore.do?operation=cancellaFornitoreMail&amp;prog_mail_forn=${m.progressivo}&amp;param_id=<c:out value='${sessionScope.param_id}'/>">Elimina</a></td></tr>
</c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/conf/listAnFornitore.do?operation=torna">Torna alla lista</a></p>
</body></html>
