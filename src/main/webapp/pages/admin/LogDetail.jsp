<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - File di log</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>File di log</h1>
<p>Nome: <bean:write name="EditLogForm" property="nome"/></p>
<p>Dimensione (byte): <bean:write name="EditLogForm" property="dimensione"/></p>
<p>Ultima modifica: <bean:write name="EditLogForm" property="dataModifica"/></p>
<a href="editLogContenuto.do?nome=<bean:write name='EditLogForm' property='nome'/>">Apri</a> |
<a href="listLog.do?operation=accedi">Elenco dei file</a>
</body></html>
