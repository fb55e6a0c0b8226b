<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>File one-to-one</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>File one-to-one</h1>
<html:form action="/reports/listOneToOne">
  ABI <html:text property="codiceAbi" size="5"/> <c:out value="${ListOneToOneForm.ragSocBanca}"/>
  <button type="submit" name="operation" value="ricerca">Cerca</button>
</html:form>
<c:if test="${not empty pagination}">
<p>File trovati: <c:out value="${pagination.recordCount}"/></p>
<table border="1"><tr><th>File</th><th>ABI</th><th>Dimensioni</th><th>Modificato</th><th></th></tr>
<c:forEach var="f" items="${pagination.results}">
<c:url var="scarica" value="listOneToOne.do"><c:param name="operation" value="conferma"/><c:param name="param_id" value="${f.nomeFile}"/><c:param name="cod_abi" value="${f.codAbi}"/></c:url>
<c:url var="cancella" value="listOneToOne.do"><c:param name="operation" value="cancella"/><c:param name="param_id" value="${f.nomeFile}"/><c:param name="cod_abi" value="${f.codAbi}"/></c:url>
<tr><td><c:out value="${f.nomeFile}"/></td><td><c:out value="${f.codAbi}"/></td>
  <td><c:out value="${f.dimensioni}"/></td><td><c:out value="${f.dtModifica}"/></td>
  <td><a href="${scarica}">Scarica</a> <a href="${cancella}">Cancella</a></td></tr>
</c:forEach></table>
<p><c:forEach var="n" begin="1" end="${pagination.pageCount}"> <a href="listOneToOne.do?operation=ricerca&amp;pageNumber=${n}">${n}</a></c:forEach></p>
</c:if>
</body></html>
