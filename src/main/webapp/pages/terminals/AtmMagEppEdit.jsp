<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Magazzino EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Magazzino EPP</h1>
<html:form action="/editAtmMagEpp" method="post">
<table>
<tr><td>atmMagEppMatricola</td><td><html:text property="atmMagEppMatricola"/></td></tr>
<tr><td>atmMagEppModelloDesc</td><td><html:text property="atmMagEppModelloDesc"/></td></tr>
<tr><td>atmMagEppPts</td><td><html:text property="atmMagEppPts"/></td></tr>
<tr><td>atmMagEppMatricolaAtm</td><td><html:text property="atmMagEppMatricolaAtm"/></td></tr>
<tr><td>atmMagEppStatoDesc</td><td><html:text property="atmMagEppStatoDesc"/></td></tr>
<tr><td>atmMagEppId</td><td><html:text property="atmMagEppId"/></td></tr>
</table>
</html:form>
<p><a href="${pageContext.request.contextPath}/listAtmMagEpp.do?operation=torna">Torna alla lista</a></p></body></html>
