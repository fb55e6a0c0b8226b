<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Causale di blocco</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Causale di blocco</h1>
<html:form action="/conf/editAnCausbloc">
<table>
<tr><td>codiceBlocco</td><td><html:text property="codiceBlocco"/></td></tr>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
<tr><td>fRecesso</td><td><html:select property="fRecesso"><html:option value=""></html:option><logic:present name="dropdown_si_no"><html:options collection="dropdown_si_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnCausbloc.do?operation=torna">Torna alla lista</a></p>
</body></html>
