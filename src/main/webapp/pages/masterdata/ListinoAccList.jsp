<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Listino fornitori accessori</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Listino fornitori accessori</h1>
<html:form action="/conf/listinoaccmgn">
<input type="hidden" name="operation" value="ricerca"/>
<table>
  <tr><td>Accessorio</td><td><html:text property="codAccForm"/></td></tr>
  <tr><td>Descr. accessorio</td><td><html:text property="descrAccForm"/></td></tr>
  <tr><td>Fornitore</td><td><html:select property="codFornitoreForm"><html:optionsCollection name="fornitori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Tipo lavoro</td><td><html:select property="codTipoLavoroForm"><html:optionsCollection name="dropdown_tipo_lavoro" label="label" value="value"/></html:select></td></tr>
  <tr><td>Canone</td><td><html:select property="atmListinoFCanoneForm"><html:optionsCollection name="cercaPerCanoni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Provincia</td><td><html:select property="codProvinciaForm"><html:optionsCollection name="province" label="label" value="value"/></html:select></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<p><a href="listinoaccmultiplo.do">Aggiornamento multiplo</a></p>
<c:if test="${not empty pagination.results}">
<table border="1">
<tr><th>Id</th><th>Accessorio</th><th>Tipo lavoro</th><th>Fornitore</th><th>Provincia</th><th>Prezzo</th><th>SLA</th><th>Canone</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.atmListinoaccId}"/></td><td><c:out value="${r.atmTaAccessorio.atmAccCodice}"/></td><td><c:out value="${r.taTipoLavoro.codTipolavoro}"/></td><td><c:out value="${r.anFornitore.codFornitore}"/></td><td><c:out value="${r.anProvincia.codProvincia}"/></td><td><c:out value="${r.atmListinoaccPrezzo}"/></td><td><c:out value="${r.atmListinoaccLivServizio}"/></td><td><c:out value="${r.atmListinoaccFCanone}"/></td><td><a href="listinoaccedit.do?param_id=${r.atmListinoaccId}">Dettaglio</a> <a href="listinoaccmgn.do?operation=cancella&amp;param_id=${r.atmListinoaccId}">Elimina</a></td></tr>
</c:forEach>
</table>
<%@ include file="/pages/masterdata/paging.jspf" %>
</c:if>
</body></html>
