<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>E-mail fornitore</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>E-mail fornitore</h1>
<html:form action="/conf/editFornitoreMail">
<table>
<input type="hidden" name="codFornitore" value="<c:out value='${empty requestScope.EditFornitoreMailForm.codFornitore ? sessionScope.param_id : requestScope.EditFornitoreMailForm.codFornitore}'/>"/>
<tr><td>EMail</td><td><html:text property="EMail"/></td></tr>
<tr><td>flagAttivo</td><td><html:select property="flagAttivo"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>invioParametri</td><td><html:select property="invioParametri"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>tipo</td><td><html:select property="tipo"><html:option value=""></html:option><logic:present name="tipo_mail_forn"><html:options collection="tipo_mail_forn" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/editAnFornitore.do?operation=accedi&amp;param_id=<c:out value='${sessionScope.param_id}'/>">Torna al fornitore</a></p>
</body></html>
