<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Chiamata al sistema di ticketing</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Chiamata al sistema di ticketing <c:out value="${EditAtmWwsLogForm.logIdForm}"/></h1>
<p><a href="listAtmWwsLog.do?operation=torna">Torna alla lista</a></p>
<table border="1">
<tr><th>Data</th><td><c:out value="${EditAtmWwsLogForm.dtChiamataForm}"/></td></tr>
<tr><th>Operazione</th><td><c:out value="${EditAtmWwsLogForm.operazioneForm}"/></td></tr>
<tr><th>Contesto</th><td><c:out value="${EditAtmWwsLogForm.contestoForm}"/></td></tr>
<tr><th>Ordine</th><td><c:out value="${EditAtmWwsLogForm.numOrdineAssForm}"/></td></tr>
<tr><th>ATM</th><td><c:out value="${EditAtmWwsLogForm.codAbiForm}"/>-<c:out value="${EditAtmWwsLogForm.codAtmForm}"/></td></tr>
<tr><th>Esito</th><td><c:out value="${EditAtmWwsLogForm.risultatoForm}"/></td></tr>
<tr><th>Messaggio</th><td><c:out value="${EditAtmWwsLogForm.messageForm}"/></td></tr>
<tr><th>Durata (ms)</th><td><c:out value="${EditAtmWwsLogForm.elapsedTimeForm}"/></td></tr>
<tr><th>Simulazione</th><td><c:out value="${EditAtmWwsLogForm.simulazioneForm}"/></td></tr>
</table>
</body></html>
