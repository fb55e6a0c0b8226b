<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Template attivita'</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Template attivita'</h1>
<html:form action="/editAtmAttTemplate">
<table>
<tr><td>nomeForm</td><td><html:text property="nomeForm"/></td></tr>
<tr><td>tipoRichiestaForm</td><td><html:text property="tipoRichiestaForm"/></td></tr>
<tr><td>tipoAttivitaForm</td><td><html:text property="tipoAttivitaForm"/></td></tr>
<tr><td>codAbiForm</td><td><html:text property="codAbiForm"/></td></tr>
<tr><td>ragioneSocialeForm</td><td><html:text property="ragioneSocialeForm"/></td></tr>
<tr><td>richiestaAccAtmForm</td><td><html:text property="richiestaAccAtmForm"/></td></tr>
<c:set var="lista" value="${EditAtmAttTemplateForm.listaAttivitaString}"/>
<c:if test="${empty lista and not empty param.param_id}"><c:forEach var="t" items="${sessionScope.atmAttTmplSessione.atmAttTmplAtts}" varStatus="s"><c:set var="lista" value="${lista}${s.first ? '' : '|'}${t.id.progressivo};${t.id.tipoAttivita};${t.id.fornitore}"/></c:forEach></c:if>
<tr><td>listaAttivitaString</td><td><input type="text" name="listaAttivitaString" value="<c:out value="${lista}"/>"/></td></tr>
<tr><td>fornitoreForm</td><td><html:text property="fornitoreForm"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
<input type="hidden" name="idTemplate" value="${sessionScope.atmAttTmplSessione.id}"/>
</html:form>
<p>Attivita' (progressivo;tipo;fornitore|...) e fornitori: <c:forEach var="t" items="${sessionScope.tipiAttivita}"><c:out value="${t.value}"/>=<c:out value="${t.label}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/listAtmAttTemplate.do?operation=torna&amp;orderBy=a.nome&amp;orderDir=asc">Torna alla lista</a></p>
</body></html>
