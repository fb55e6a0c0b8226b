<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Cambio password</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Cambio password</h1>
<html:form action="/pwdChange" method="post">
  <input type="hidden" name="operation" value="conferma"/>
  Password corrente <html:password property="pwdCorrente"/><br/>
  Nuova password <html:password property="pwdNew"/><br/>
  Ripeti la nuova password <html:password property="pwdNewBis"/><br/>
  <html:submit value="Conferma"/>
</html:form>
</body></html>
