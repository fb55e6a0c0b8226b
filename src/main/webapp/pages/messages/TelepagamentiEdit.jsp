<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Dettaglio ricarica telefonica</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Dettaglio ricarica telefonica</h1>
<c:set var="f" value="${EditTelepagamentiForm}"/>
<table border="1">
<tr><th>Data</th><td><c:out value="${f.dataOperazione}"/> <c:out value="${f.oraOperazione}"/></td></tr>
<tr><th>Id operazione</th><td><c:out value="${f.operation_id}"/></td></tr>
<tr><th>ATM</th><td><c:out value="${f.atm_code}"/></td></tr>
<tr><th>Servizio</th><td><c:out value="${f.servizioDecode}"/></td></tr>
<tr><th>Canale</th><td><c:out value="${f.channelDecode}"/></td></tr>
<tr><th>PAN</th><td><c:out value="${f.pan}"/></td></tr>
<c:if test="${detail_telepag.isCryptUserEnabled == 'false'}"><tr><th>Utenza</th><td><c:out value="${f.user}"/></td></tr></c:if>
<tr><th>Importo</th><td><c:out value="${f.importo}"/></td></tr>
<tr><th>Commissioni</th><td><c:out value="${f.commissioni}"/></td></tr>
<tr><th>Esito</th><td><c:out value="${f.esitoDecode}"/> <c:out value="${f.description_result}"/></td></tr>
<tr><th>Esito Equens</th><td><c:out value="${f.esitoEquensDecode}"/></td></tr>
<tr><th>Esito addebito</th><td><c:out value="${f.esitoAddebitoDecode}"/></td></tr>
<tr><th>Flusso contabile</th><td><c:out value="${f.presenzaFlussoContDecode}"/> <c:out value="${f.dataInvioFlussi}"/></td></tr>
<tr><th>Tipo operativita'</th><td><c:out value="${f.tipoOpDecode}"/></td></tr>
<tr><th>RRN</th><td><c:out value="${f.rrn_pos_addeb}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/msg/listtelepagamenti.do?operation=torna">Torna alla lista</a>
</body></html>
