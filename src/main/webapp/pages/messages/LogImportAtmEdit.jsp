<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Dettaglio log import ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Dettaglio log import ATM</h1>
<c:set var="f" value="${EditAtmLogImportAtmForm}"/>
<table border="1">
<tr><th>Id richiesta</th><td><c:out value="${f.idRichiestaForm}"/></td></tr>
<tr><th>Tipo</th><td><c:out value="${f.tipoImportazioneForm}"/></td></tr>
<tr><th>Data</th><td><c:out value="${f.dataLogForm}"/></td></tr>
<tr><th>Messaggio</th><td><c:out value="${f.messageLogForm}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/msg/listlogimportatm.do?operation=torna">Torna alla lista</a>
</body></html>
