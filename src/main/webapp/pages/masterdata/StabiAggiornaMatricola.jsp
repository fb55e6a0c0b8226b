<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Aggiorna matricola ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Aggiorna matricola ATM</h1>
<p>ABI <c:out value="${requestScope.codAbi}"/> ATM <c:out value="${requestScope.codAtm}"/>:
matricola <c:out value="${requestScope.matricolaOld}"/>, risorsa <c:out value="${requestScope.risorsaOld}"/></p>
<form action="${pageContext.request.contextPath}/conf/editAnStabi.do" method="post">
<input type="hidden" name="operation" value="aggiornaMatricola"/><input type="hidden" name="subOp" value="conferma"/>
<input type="hidden" name="detail_atmTermTest" value="<c:out value='${requestScope.codAbi}_${requestScope.codAtm}'/>"/>
Nuova matricola <input type="text" name="matricolaNew" value="<c:out value='${requestScope.matricolaNew}'/>"/>
Usa la matricola se esiste gia' in magazzino <select name="usaMatricolaSeEsiste"><option value="N">N</option><option value="S">S</option></select>
<input type="submit" value="Conferma"/></form>
<p><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Torna all'ubicazione</a></p>
</body></html>
