<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Componenti banca</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Componenti banca</h1>
<html:form action="/conf/compbancamgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>ABI</td><td><html:text property="codiceProponente"/></td></tr>
  <tr><td>Banca</td><td><html:text property="descrizioneBanca"/></td></tr>
  <tr><td>Eroga</td><td><html:select property="fErogComponente"><html:optionsCollection name="dropdown_si_no" label="label" value="value"/></html:select></td></tr>
  <tr><td>Componente</td><td><html:select property="compServ"><html:optionsCollection name="dropdown_comp_erogate_all" label="label" value="value"/></html:select></td></tr>
  <tr><td>Proprieta'</td><td><html:select property="proprieta"><html:optionsCollection name="proprieta" label="label" value="value"/></html:select></td></tr>
  <tr><td>Soluzione</td><td><html:select property="soluzione"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="compbancaedit.do">Nuovo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Componente</th><th>ABI</th><th>Soluzione</th><th>Proprieta'</th><th>Eroga</th><th>Note</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.taComponentiBanca.id.codiceComponente}"/></td><td><c:out value="${r.taComponentiBanca.id.codProponente}"/></td><td><c:out value="${r.taComponentiBanca.id.codSoluzione}"/></td><td><c:out value="${r.taComponentiBanca.id.FProprietaPos}"/></td><td><c:out value="${r.taComponentiBanca.FErogComponente}"/></td><td><c:out value="${r.taComponentiBanca.noteDett}"/></td><td><a href="compbancaedit.do?param_id=${r.taComponentiBanca.id.codiceComponente}_${r.taComponentiBanca.id.codProponente}_${r.taComponentiBanca.id.codSoluzione}_${r.taComponentiBanca.id.FProprietaPos}">Dettaglio</a> <a href="compbancamgn.do?operation=cancella&amp;param_id=${r.taComponentiBanca.id.codiceComponente}_${r.taComponentiBanca.id.codProponente}_${r.taComponentiBanca.id.codSoluzione}_${r.taComponentiBanca.id.FProprietaPos}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
