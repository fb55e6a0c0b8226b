<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Operazioni Merchant Setup</title></head><body>
<%@ include file="/pages/header.jspf" %>
<fmt:setLocale value="it_IT"/>
<h1>Operazioni Merchant Setup</h1>
<html:form action="/msg/listmerchsetup">
  ABI <html:text property="atmMerchSetupCodAbi"/> Codice ATM <html:text property="atmMerchSetupCodAtm"/>
  Codice host <html:text property="atmMerchSetupCodHost"/> Flusso <html:text property="atmMerchSetupFlusso"/><br/>
  Movimento <html:select property="atmMerchSetupTipoMovimento"><html:optionsCollection name="drop_tipi_movimento_msetup"/></html:select>
  Stato <html:select property="atmMerchSetupStatoRecord"><html:optionsCollection name="drop_stati_movimenti_msetup"/></html:select>
  Esito <html:select property="atmMerchSetupEsito"><html:optionsCollection name="drop_esito_movimenti_msetup"/></html:select><br/>
  Ordina per <html:select property="orderBy"><html:option value="a.atmDataIns">Data inserimento</html:option><html:option value="a.atmTermTest.id.atmTtCodAtm">ATM</html:option></html:select>
  <html:select property="orderDir"><html:option value="asc">crescente</html:option><html:option value="desc">decrescente</html:option></html:select>
  <html:submit property="operation" value="ricerca"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Operazioni: <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/msg/listmerchsetup.do?operation=ricerca&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/msg/listmerchsetup.do?operation=ricerca&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>Id</th><th>ABI</th><th>ATM</th><th>Movimento</th><th>Richiesta</th><th>Inserita</th><th>Inviata</th><th>Esito</th><th></th></tr>
<c:forEach var="op" items="${pagination.results}">
<tr><td><c:out value="${op.atmOpId}"/></td><td><c:out value="${op.atmTermTest.id.atmTtAbi}"/></td><td><c:out value="${op.atmTermTest.id.atmTtCodAtm}"/></td>
<td><c:out value="${op.atmTipoOp}"/></td><td><c:out value="${op.atmChiaveUnivocaReq}"/></td>
<td><fmt:formatDate value="${op.atmDataIns}" pattern="dd/MM/yyyy HH:mm"/></td><td><fmt:formatDate value="${op.atmDataInvio}" pattern="dd/MM/yyyy HH:mm"/></td>
<td><c:out value="${op.atmEsito}"/></td>
<td><a href="${pageContext.request.contextPath}/msg/editmerchsetup.do?param_id=${op.atmOpId}">dettaglio</a>
<c:if test="${op.atmTipoOp == 'RA' && empty op.atmDataReinvio}"><a href="${pageContext.request.contextPath}/msg/listmerchsetup.do?operation=cancella&amp;revocaOpMS=S&amp;param_id=${op.atmOpId}">reinvia revoca</a></c:if></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
