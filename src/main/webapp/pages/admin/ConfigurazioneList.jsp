<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Parametri di configurazione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Parametri di configurazione</h1>
<html:form action="/listConfigurazione" method="post">
  <input type="hidden" name="operation" value="ricerca"/>
  Parametro <html:text property="parametroForm"/> Valore <html:text property="valoreForm"/>
  <html:submit value="Cerca"/>
</html:form>
<form action="listConfigurazione.do" method="post">
  <input type="hidden" name="operation" value="inserisci"/>
  Nuovo parametro <input type="text" name="parametro"/> Valore <input type="text" name="valore"/>
  <input type="submit" value="Inserisci"/>
</form>
<c:if test="${not empty pagination}">
<p>Trovati: <c:out value="${pagination.recordCount}"/></p>
<table border="1">
<tr><th>Parametro</th><th>Valore</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.parametro}"/></td>
<td><form action="listConfigurazione.do" method="post"><input type="hidden" name="operation" value="conferma"/>
  <input type="hidden" name="elementName" value="<c:out value='${r.parametro}'/>"/>
  <input type="text" name="newValue" value="<c:out value='${r.valore}'/>"/> <input type="submit" value="Salva"/></form></td>
<td><a href="listConfigurazione.do?operation=cancella&amp;param_id=<c:out value='${r.parametro}'/>">Elimina</a></td></tr>
</c:forEach>
</table>
<c:forEach var="p" begin="1" end="${pagination.pageCount}"><a href="listConfigurazione.do?operation=torna&amp;pageNumber=${p}">${p}</a> </c:forEach>
</c:if>
</body></html>
