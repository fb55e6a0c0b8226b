<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Fatturazione passiva canoni</title></head><body>
<%@ include file="/pages/header.jspf" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<c:set var="azione" value="${requestScope['org.apache.struts.action.mapping.instance'].path}"/>
<h1>Fatturazione passiva canoni <c:out value="${fn:endsWith(azione, 'Acc') ? 'accessori' : 'ATM'}"/></h1>
<form method="post" action="${pageContext.request.contextPath}${azione}.do">
  <input type="hidden" name="operation" value="conferma"/>
  Mese <select name="meseCompetenza"><c:forEach var="o" items="${dropMesi}"><option value="${o.value}"><c:out value="${o.label}"/></option></c:forEach></select>
  Anno <input name="annoCompetenza" size="4"/>
  Fornitore <select name="fornitoreComp"><c:forEach var="o" items="${fornitori}"><option value="${o.value}"><c:out value="${o.label}"/></option></c:forEach></select>
  <button type="submit">Genera report CSV</button>
</form>
</body></html>
