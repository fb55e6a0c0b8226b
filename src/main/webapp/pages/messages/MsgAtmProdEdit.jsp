<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Dettaglio messaggio ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Dettaglio operazione ATM</h1>
<c:set var="f" value="${EditMsgAtmProdForm}"/>
<table border="1">
<tr><th>Id</th><td><c:out value="${f.id}"/></td></tr>
<tr><th>Tipo operazione</th><td><c:out value="${f.cod_tip_op}"/></td></tr>
<tr><th>ABI</th><td><c:out value="${f.cod_abi}"/> <c:out value="${f.ragSoc}"/></td></tr>
<tr><th>Id esecuzione</th><td><c:out value="${f.id_esecuzione}"/></td></tr>
<tr><th>ATM</th><td><c:out value="${f.cod_atm}"/></td></tr>
<tr><th>Numero operazione</th><td><c:out value="${f.num_operazione}"/></td></tr>
<tr><th>Sottotipo</th><td><c:out value="${f.cod_sottotipo}"/></td></tr>
<tr><th>Esito</th><td><c:out value="${f.esito}"/></td></tr>
<tr><th>Note</th><td><c:out value="${f.note}"/></td></tr>
<tr><th>Messaggi ricevuti</th><td><c:out value="${f.cod_mex_ricevuti}"/> <c:out value="${f.mex_ricevuti}"/></td></tr>
<c:choose>
<c:when test="${f.cod_tip_op == 'I'}">
<tr><th>PAN</th><td><c:out value="${f.INQ_pan}"/></td></tr>
<tr><th>Tipo inquiry</th><td><c:out value="${f.INQ_tipo_op}"/></td></tr>
<tr><th>Importo</th><td><c:out value="${f.INQ_importo_e_segno}"/></td></tr>
<tr><th>Esito inquiry</th><td><c:out value="${f.INQ_esito_op}"/></td></tr>
</c:when>
<c:when test="${f.cod_tip_op == 'P'}">
<tr><th>PAN</th><td><c:out value="${f.PREL_pan_2a_traccia}"/></td></tr>
<tr><th>Importo prelevato</th><td><c:out value="${f.PREL_importo_prel}"/></td></tr>
<tr><th>Esito transazione</th><td><c:out value="${f.PREL_esito_transaz}"/></td></tr>
</c:when>
<c:when test="${f.cod_tip_op == 'T'}">
<tr><th>PAN</th><td><c:out value="${f.TEL_pan_2a_traccia}"/></td></tr>
<tr><th>Importo</th><td><c:out value="${f.TEL_importo}"/></td></tr>
<tr><th>Commissione</th><td><c:out value="${f.TEL_importo_comm}"/></td></tr>
</c:when>
<c:when test="${f.cod_tip_op == 'V'}">
<tr><th>PAN</th><td><c:out value="${f.VERS_pan}"/></td></tr>
<tr><th>Importo versato</th><td><c:out value="${f.VERS_importo_versato}"/></td></tr>
<tr><th>Tipo versamento</th><td><c:out value="${f.VERS_tipo_versamento}"/></td></tr>
<tr><th>Esito</th><td><c:out value="${f.VERS_esito_op}"/></td></tr>
</c:when>
</c:choose>
</table>
<a href="${pageContext.request.contextPath}/msg/listmsgatmprod.do?operation=torna">Torna alla lista</a>
</body></html>
