<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM</title></head><body>
<%@ include file="/pages/header.jspf" %>
</body></html>
