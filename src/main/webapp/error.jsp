<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Errore</title></head><body>
<h1>Operazione non permessa</h1>
<p><a href="${pageContext.request.contextPath}/login.jsp">Accesso</a></p>
</body></html>
