<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- Test page of the host call (SynchHostAction.conferma): the area sent to ATM_HOST_URL_T, then the answer. --%>
<html><head><title>ATM - Test chiamata host</title></head><body>
<h1>Test chiamata host</h1>
<c:if test="${not empty esito}"><p>Esito: <c:out value="${esito}"/></p></c:if>
<c:if test="${not empty errore}"><p class="error">Errore: <c:out value="${errore}"/></p></c:if>
<form action="${pageContext.request.contextPath}/synchHost.do" method="post">
  <input type="hidden" name="operation" value="conferma"/>
  Area <input name="area" size="80"/> <input type="submit" value="Invia"/>
</form>
</body></html>
