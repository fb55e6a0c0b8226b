<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html><head><title>ATM - Login</title></head><body>
<h1>ATM - Accesso</h1>
<html:messages id="m"><p class="error"><c:out value="${m}"/></p></html:messages>
<c:if test="${not empty sessionScope.pwd_num_try_superate}">
  <p class="error">Numero massimo di tentativi di accesso superato: utente bloccato.</p>
</c:if>
<form action="${pageContext.request.contextPath}/login.do" method="post">
  <input type="hidden" name="operation" value="conferma"/>
  Utente <input type="text" name="username"/>
  Password <input type="password" name="password"/>
  <input type="submit" value="Accedi"/>
</form>
</body></html>
