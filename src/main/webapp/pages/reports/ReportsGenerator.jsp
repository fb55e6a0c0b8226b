<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Report</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1><c:out value="${sessionScope.reportGeneratorReportBean.reportLabel}"/></h1>
<p><c:out value="${sessionScope.reportGeneratorReportBean.reportDesc}"/></p>
<form method="post" action="${pageContext.request.contextPath}/reports/reportsGenerator.do">
  <input type="hidden" name="operation" value="conferma"/>
  <input type="hidden" name="tipologiaReport" value="<c:out value='${ReportsGeneratorForm.tipologiaReport}'/>"/>
  ${sessionScope.reportGeneratorHtml}
  <button type="submit">Genera report CSV</button>
</form>
<c:if test="${sessionScope.UTENTE.admin}">
<p>Vista del database forzata (amministratore): <input id="vista" size="30"/>
<button type="button" onclick="var x = new XMLHttpRequest(); x.open('GET', '${pageContext.request.contextPath}/ajax.do?q=settaVistaForzataReportGenerator&amp;forcedView=' + encodeURIComponent(document.getElementById('vista').value)); x.send();">Imposta</button></p>
</c:if>
</body></html>
