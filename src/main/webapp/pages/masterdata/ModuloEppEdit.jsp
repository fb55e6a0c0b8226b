<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Modello EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Modello EPP</h1>
<html:form action="/conf/editAnModEpp">
<table>
<tr><td>idEpp</td><td><html:text property="idEpp"/></td></tr>
<tr><td>descrizione</td><td><html:text property="descrizione"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/modeppmgn.do?operation=torna">Torna alla lista</a></p>
</body></html>
