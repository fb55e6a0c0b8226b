<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Caricamento dati</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Caricamento dati</h1>
<html:form action="/reports/loaderData" method="post" enctype="multipart/form-data"><input type="hidden" name="operation" value="conferma"/>
  Tipo <select name="tipoLoader" id="tipoLoader" onchange="parametri()"><c:forEach var="o" items="${dropTipiLoader}"><option value="${o.value}"><c:out value="${o.label}"/></option></c:forEach></select>
  <span id="parametri"></span>
  File CSV (separato da ';', prima riga di intestazione) <html:file property="allegato"/>
  <button type="submit">Carica</button>
</html:form>
<p><a href="loaderData.do?operation=conferma&amp;scaricaUltimoLog=S">Scarica il log dell'ultimo caricamento</a></p>
<c:forEach var="l" items="${sessionScope.listaTipiLoader}"><p><b><c:out value="${l.nomeLoader}"/></b>: <c:out value="${l.descrLoader}"/></p></c:forEach>
<script>
// The extra input fields of the chosen loader (getParamsAggiuntiviNuovoLoader).
function parametri() {
  var x = new XMLHttpRequest();
  x.onload = function () { document.getElementById('parametri').innerHTML = JSON.parse(x.responseText).html; };
  x.open('GET', '${pageContext.request.contextPath}/ajax.do?q=getParamsAggiuntiviNuovoLoader&tipoLoader=' + document.getElementById('tipoLoader').value);
  x.send();
}
</script>
</body></html>
