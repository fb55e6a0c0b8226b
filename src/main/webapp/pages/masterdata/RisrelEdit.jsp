<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Release per risorsa</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Release per risorsa</h1>
<form action="${pageContext.request.contextPath}/conf/editAnRisrel.do" method="get"><input type="hidden" name="operation" value="accedi"/>
Risorsa <input type="text" name="param_id"/> <input type="submit" value="Apri"/></form>
<html:form action="/conf/editAnRisrel">
<table>
<tr><td>codRisorsa</td><td><html:text property="codRisorsa"/></td></tr>
<tr><td>releaseNew</td><td><html:select property="releaseNew"><html:option value=""></html:option><logic:present name="risrel"><html:options collection="risrel" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FInstallabile</td><td><html:text property="FInstallabile"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Abbina release</button>
</html:form>
<c:if test="${not empty pagination}">
<table border="1">
<tr><th>Risorsa</th><th>Release</th><th>Installabile</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id.codRisorsa}"/></td><td><c:out value="${r.id.codRelease}"/></td><td><c:out value="${r.FInstallabile}"/></td>
<td><form action="${pageContext.request.contextPath}/conf/editAnRisrel.do" method="post"><input type="hidden" name="operation" value="conferma"/>
<input type="hidden" name="codRisorsa" value="<c:out value='${r.id.codRisorsa}'/>"/><input type="hidden" name="edit_codRelease" value="<c:out value='${r.id.codRelease}'/>"/>
<select name="edit_FInstallabile"><option value="S">S</option><option value="N">N</option></select> <input type="submit" value="Modifica"/></form>
<a href="${pageContext.request.contextPath}/conf/editAnRisrel.do?operation=cancella&amp;risorsa=<c:out value='${r.id.codRisorsa}'/>&amp;release=<c:out value='${r.id.codRelease}'/>&amp;param_id=<c:out value='${r.id.codRisorsa}'/>">Elimina</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
