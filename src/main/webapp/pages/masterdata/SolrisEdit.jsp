<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Soluzione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzione</h1>
<html:form action="/conf/editAnSolris">
<table>
<tr><td>codSol</td><td><html:text property="codSol"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnSolris.do?operation=torna">Torna alla lista</a></p>
</body></html>
