<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Assegnazione fornitori accessori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Assegnazione fornitori accessori</h1>
<html:form action="/conf/assfornaccmgn">
<input type="hidden" name="operation" value="ricerca"/>
<html:hidden property="orderBy" value="id"/><html:hidden property="orderDir" value="asc"/>
<table>
  <tr><td>ABI</td><td><html:text property="codAbiForm"/></td></tr>
  <tr><td>Banca</td><td><html:text property="ragSocClienteForm"/></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Fornitore</td><td><html:select property="codFornitoreForm"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="codProvinciaForm"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
  <tr><td>Accessorio</td><td><html:text property="codAccessorioForm"/></td></tr>
  <tr><td>Descr. accessorio</td><td><html:text property="descrAccessorioForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="assfornaccmultiplo.do">Assegnazione multipla</a> | <a href="assfornaccmgn.do?operation=conferma&amp;orderBy=id&amp;orderDir=asc">Sincronizza fornitori su magazzino accessori</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>ABI</th><th>Accessorio</th><th>Tipo lavoro</th><th>Provincia</th><th>Fornitore</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id}"/></td><td><c:out value="${r.atmAnProponente.codProponente}"/></td><td><c:out value="${r.atmTaAccessorio.atmAccCodice}"/></td><td><c:out value="${r.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${r.anProvincia.codProvincia}"/></td><td><c:out value="${r.anFornitore.codFornitore}"/></td><td><a href="assfornaccedit.do?param_id=${r.id}">Dettaglio</a> <a href="assfornaccmgn.do?operation=cancella&amp;param_id=${r.id}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
