<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Caricamento file</title></head><body>
<%@ include file="/pages/header.jspf" %>
<c:set var="azione" value="${requestScope['org.apache.struts.action.mapping.instance'].path}"/>
<c:set var="oto" value="${azione == '/reports/uploadOneToOne'}"/>
<h1><c:out value="${oto ? 'Caricamento file one-to-one' : 'Caricamento report anomalie'}"/></h1>
<p><c:out value="${oto ? 'Nome file: IL_<abi>_<nome>.txt o MP_<abi>_<nome>.zip' : 'Nome file: ReportSla_<aaaammgg>_<abi>.txt (csv, xls, xlsx)'}"/></p>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}${azione}.do?operation=inserisci">
  File <input type="file" name="file"/> <button type="submit">Carica</button>
</form>
<c:if test="${oto}">
<form method="post" action="${pageContext.request.contextPath}${azione}.do">
  <input type="hidden" name="operation" value="conferma"/>
  ABI <input name="codAbi" value="<c:out value='${sessionScope.cod_abi}'/>" size="5"/> <button type="submit">Invia mail nuovi contenuti</button>
</form>
</c:if>
<p>Spazio occupato (KB): <input id="abi" size="5" placeholder="ABI"/> <button type="button" onclick="spazio()">Calcola</button> <span id="spazio"></span></p>
<script>
// Space taken by the upload folder and by the given ABI's folder (ottieniDimensioniCartelleUpload).
function spazio() {
  var x = new XMLHttpRequest();
  x.onload = function () { var r = JSON.parse(x.responseText); document.getElementById('spazio').textContent = 'totale ' + r.dimensioneTot + ', ABI ' + r.dimensioneAbi; };
  x.open('GET', '${pageContext.request.contextPath}/ajax.do?q=ottieniDimensioniCartelleUpload&codAbi=' + document.getElementById('abi').value);
  x.send();
}
</script>
</body></html>
