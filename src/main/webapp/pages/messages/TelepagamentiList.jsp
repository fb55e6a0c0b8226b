<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html><head><title>ATM - Ricariche telefoniche</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Ricariche telefoniche</h1>
<html:form action="/msg/listtelepagamenti">
  ABI <html:text property="abi"/> <c:out value="${ListTelepagamentiForm.abiDescr}"/>
  Canale <html:select property="canale"><html:optionsCollection name="telepag_canali"/></html:select>
  Codice ATM <html:text property="codAtm"/><br/>
  Data da <html:text property="dataDa"/> ora <html:text property="oraDa"/> millesimi <html:text property="millesimiDa"/>
  Data a <html:text property="dataA"/> ora <html:text property="oraA"/><br/>
  Numero operazione <html:text property="numeroOperazione"/>
  Servizio <html:select property="servizio"><html:optionsCollection name="telepag_servizi"/></html:select>
  PAN <html:text property="pan"/> Utenza <html:text property="utenza"/><br/>
  <html:submit property="operation" value="ricerca"/>
</html:form>
<c:if test="${not empty pagination}">
<p>Operazioni: <c:out value="${pagination.recordCount}"/>
<c:if test="${not empty pagination.results}"><c:set var="ultimo" value="${pagination.results[fn:length(pagination.results) - 1].content}"/>
<a href="${pageContext.request.contextPath}/msg/listtelepagamenti.do?operation=ricerca&amp;lastDate=${ultimo.oper_date}&amp;lastHr=${ultimo.oper_hr}&amp;lastMm=${ultimo.oper_mm}">pagina successiva</a></c:if></p>
<table border="1">
<tr><th>Data</th><th>Ora</th><th>ATM</th><th>Servizio</th><th>Canale</th><th>PAN</th><th>Importo</th><th>Commissione</th><th>Esito</th><th>Utenza</th><th></th></tr>
<c:forEach var="tp" items="${pagination.results}">
<tr><td><c:out value="${tp.dataOperazione}"/></td><td><c:out value="${tp.oraOperazione}"/></td><td><c:out value="${tp.content.atm_code}"/></td>
<td><c:out value="${tp.content.service_ric}"/></td><td><c:out value="${tp.content.channel}"/></td><td><c:out value="${tp.content.pan}"/></td>
<td><c:out value="${tp.importo}"/></td><td><c:out value="${tp.commissione}"/></td><td><c:out value="${tp.content.result}"/></td>
<td><a href="${pageContext.request.contextPath}/ajax.do?q=ListTelepagamenti.mostraUtenza&amp;id=${tp.id}">mostra utenza</a></td>
<td><a href="${pageContext.request.contextPath}/msg/edittelepagamenti.do?param_id=${tp.id}">dettaglio</a></td></tr>
</c:forEach>
</table>
</c:if>
</body></html>
