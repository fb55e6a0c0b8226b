<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Soluzione di fatturazione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzione di fatturazione</h1>
<html:form action="/conf/editAnSolrisFat">
<table>
<tr><td>codSolFat</td><td><html:text property="codSolFat"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
<tr><td>descSolFat</td><td><html:text property="descSolFat"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/listAnSolrisFat.do?operation=torna">Torna alla lista</a></p>
</body></html>
