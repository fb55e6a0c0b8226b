<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Risorsa/EPP</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Risorsa/EPP</h1>
<html:form action="/conf/editAnRisEpp">
<table>
<tr><td>codRisorsaForm</td><td><html:text property="codRisorsaForm"/></td></tr>
<tr><td>idEppForm</td><td><html:text property="idEppForm"/></td></tr>
<tr><td>codPtsForm</td><td><html:text property="codPtsForm"/></td></tr>
<tr><td>dtInizioForm</td><td><html:text property="dtInizioForm"/></td></tr>
<tr><td>dtFineForm</td><td><html:text property="dtFineForm"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<p><a href="${pageContext.request.contextPath}/conf/risepprelation.do?operation=torna">Torna alla lista</a></p>
</body></html>
