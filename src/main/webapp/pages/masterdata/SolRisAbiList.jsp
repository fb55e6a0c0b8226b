<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Soluzioni per banca</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzioni per banca</h1>
<html:form action="/conf/solrisabimgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>ABI</td><td><html:text property="codAbiForm"/></td></tr>
  <tr><td>Banca</td><td><html:text property="descrAbiForm"/></td></tr>
  <tr><td>Soluzione</td><td><html:select property="codSolForm"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Risorsa</td><td><html:text property="codRisorsaForm"/></td></tr>
  <tr><td>Descr. risorsa</td><td><html:text property="descrRisorsaForm"/></td></tr>
  <tr><td>Costruttore</td><td><html:select property="costrAtmForm"><html:optionsCollection name="costruttori" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="solrisabiedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>ABI</th><th>Soluzione</th><th>Risorsa</th><th>Costruttore</th><th>Liv. sicurezza</th><th>Mod. colleg.</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.asraId}"/></td><td><c:out value="${r.asraAbi}"/></td><td><c:out value="${r.anSolris.codSol}"/></td><td><c:out value="${r.anRisorsa.codRisorsa}"/></td><td><c:out value="${r.mgCostruttore.codCostruttore}"/></td><td><c:out value="${r.asraLivSic}"/></td><td><c:out value="${r.asraModColleg}"/></td><td><a href="solrisabiedit.do?id_atmSolRisAbi=${r.asraId}">Dettaglio</a> <a href="solrisabimgn.do?operation=cancella&amp;id_atmSolRisAbi=${r.asraId}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
