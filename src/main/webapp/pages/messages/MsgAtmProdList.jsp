<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="it.keyclient.atm.util.EncryptionHelper, it.keyclient.atm.NTTData.services.msgAtm.bean.Operazione, it.keyclient.atm.bl.MsgAtmBL" %>
<html><head><title>ATM - Messaggi ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Messaggi ATM</h1>
<html:form action="/msg/listmsgatmprod">
  ABI capogruppo <html:text property="abiCapogruppoForm"/>
  ABI banca <html:text property="abiClienteForm"/>
  Codice ATM <html:text property="codAtm"/><br/>
  Data da <html:text property="dataDa"/> ora <html:text property="oraDa"/>
  Data a <html:text property="dataA"/> ora <html:text property="oraA"/><br/>
  Numero operazione <html:text property="numOp"/>
  Tipo <html:select property="tipoOp"><html:optionsCollection name="dropdown_msg_atm_tip"/></html:select>
  Sottotipo <html:select property="sottoTipoOp"><html:optionsCollection name="dropdown_msg_atm_sottotip"/></html:select>
  (<a href="${pageContext.request.contextPath}/ajax.do?q=ListMsgAtmProd.getMsgAtmSottoTip&amp;tipoOp=I">sottotipi inquiry</a>)<br/>
  PAN <html:text property="pan"/>
  Esito <html:select property="esitoOp"><html:optionsCollection name="dropdown_msg_atm_esito_op"/></html:select>
  Servizio telepagamento <html:select property="servizioTelepag"><html:optionsCollection name="dropdown_msg_atm_servizi_telepag"/></html:select><br/>
  <html:submit property="operation" value="ricerca"/> <html:submit property="operation" value="esporta"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Operazioni: <c:out value="${pagination.recordCount}"/>, pagina <c:out value="${pagination.page}"/> di <c:out value="${pagination.pageCount}"/>
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/msg/listmsgatmprod.do?operation=ricerca&amp;pageNumber=${pagination.page - 1}">precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/msg/listmsgatmprod.do?operation=ricerca&amp;pageNumber=${pagination.page + 1}">successiva</a></c:if></p>
<table border="1">
<tr><th>Id</th><th>ABI</th><th>ATM</th><th>Data</th><th>Ora</th><th>Tipo</th><th>Numero</th><th>Esito</th><th>Importo</th><th>PAN</th><th></th></tr>
<c:forEach var="op" items="${pagination.results}">
<% Operazione op = (Operazione) pageContext.getAttribute("op"); %>
<tr><td><c:out value="${op.content.id_op}"/></td><td><c:out value="${op.content.cod_abi}"/></td><td><c:out value="${op.content.cod_atm}"/></td>
<td><c:out value="${op.dataOperazione}"/></td><td><c:out value="${op.oraOperazione}"/></td><td><c:out value="${op.content.cod_tip_op}"/></td>
<td><c:out value="${op.content.num_operazione}"/></td><td><c:out value="${op.content.esito_op}"/></td><td><c:out value="${op.content.importo}"/></td>
<td><%= new MsgAtmBL().hide(op.getContent().getPan_2a_traccia()) %>
 <a href="${pageContext.request.contextPath}/ajax.do?q=ListMsgAtmProd.mostraPan&amp;id=<%= EncryptionHelper.encryptAES(op.getContent().getId_op(), true) %>">mostra PAN</a></td>
<td><a href="${pageContext.request.contextPath}/msg/editmsgatmprod.do?param_id=${op.content.id_op}_${op.content.cod_tip_op}">dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
