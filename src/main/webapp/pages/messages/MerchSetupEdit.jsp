<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Dettaglio operazione Merchant Setup</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Dettaglio operazione Merchant Setup</h1>
<c:set var="f" value="${EditAtmMerchSetupOperationsForm}"/>
<table border="1">
<tr><th>Id</th><td><c:out value="${f.atmOpId}"/></td></tr>
<tr><th>ABI</th><td><c:out value="${f.atmCodAbi}"/> <c:out value="${f.atmRagioneSociale}"/></td></tr>
<tr><th>ATM</th><td><c:out value="${f.atmCodAtm}"/></td></tr>
<tr><th>Codice host</th><td><c:out value="${f.atmCodHost}"/></td></tr>
<tr><th>Movimento</th><td><c:out value="${f.atmTipoOp}"/></td></tr>
<tr><th>Data inserimento</th><td><c:out value="${f.atmDataIns}"/></td></tr>
<tr><th>Richiesta</th><td><c:out value="${f.atmChiaveUnivocaReq}"/></td></tr>
<tr><th>Flusso inviato</th><td><c:out value="${f.atmNomeFlussoInv}"/> <c:out value="${f.atmDataInvio}"/></td></tr>
<tr><th>Flusso di ritorno</th><td><c:out value="${f.atmNomeFlussoRit}"/> <c:out value="${f.atmDataRitorno}"/></td></tr>
<tr><th>Esito</th><td><c:out value="${f.atmEsito}"/></td></tr>
<tr><th>Errori</th><td><pre><c:out value="${f.atmDescErrore}"/></pre></td></tr>
</table>
<a href="${pageContext.request.contextPath}/msg/listmerchsetup.do?operation=torna">Torna alla lista</a>
</body></html>
