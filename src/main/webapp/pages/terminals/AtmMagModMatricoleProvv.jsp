<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Matricole provvisorie</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Matricole provvisorie</h1>
<html:form action="/editAtmMagModMatricoleProvv" method="post" enctype="multipart/form-data">
<table>
<tr><td>targetForm</td><td><html:text property="targetForm"/></td></tr>
<tr><td>fileForm</td><td><html:file property="fileForm"/></td></tr>
</table>
<html:submit property="operation" value="conferma"/>
</html:form>
<p><a href="${pageContext.request.contextPath}/editAtmMagModMatricoleProvv.do?operation=getLastLog">Log dell'ultima esecuzione</a></p></body></html>
