<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html><head><title>ATM - SSO</title></head><body>
<h1>Errore SSO</h1>
<p class="error"><c:out value="${requestScope.ssoAurigaError}"/></p>
</body></html>
