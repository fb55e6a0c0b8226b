<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Risorsa</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Risorsa</h1>
<form action="${pageContext.request.contextPath}/conf/editAnRisorsa.do" method="get"><input type="hidden" name="operation" value="accedi"/>
Apri la risorsa con codice <input type="text" name="param_id"/> <input type="submit" value="Apri"/></form>
<html:form action="/conf/editAnRisorsa">
<table>
<input type="hidden" name="sol_risorsa" value="<c:out value='${requestScope.sol_risorsa}'/>"/>
<tr><td>codRisorsa</td><td><html:text property="codRisorsa"/></td></tr>
<tr><td>FCodAutomatico</td><td><html:text property="FCodAutomatico"/></td></tr>
<tr><td>descr</td><td><html:text property="descr"/></td></tr>
<tr><td>descRisorsa</td><td><html:text property="descRisorsa"/></td></tr>
<tr><td>dtDisattivazione</td><td><html:text property="dtDisattivazione"/></td></tr>
<tr><td>codSol</td><td><html:select property="codSol"><html:option value=""></html:option><logic:present name="soluzioni"><html:options collection="soluzioni" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codSolFat</td><td><html:select property="codSolFat"><html:option value=""></html:option><logic:present name="soluzioni_fat"><html:options collection="soluzioni_fat" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codCostruttore</td><td><html:select property="codCostruttore"><html:option value=""></html:option><logic:present name="costruttori"><html:options collection="costruttori" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FHwmicro</td><td><html:select property="FHwmicro"><html:option value=""></html:option><logic:present name="FHwmicro"><html:options collection="FHwmicro" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmTouchScreen</td><td><html:select property="atmTouchScreen"><html:option value=""></html:option><logic:present name="atmTouchScreen"><html:options collection="atmTouchScreen" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmSchedaAudio</td><td><html:select property="atmSchedaAudio"><html:option value=""></html:option><logic:present name="atmTouchScreen"><html:options collection="atmTouchScreen" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmStampGiorn</td><td><html:select property="atmStampGiorn"><html:option value=""></html:option><logic:present name="atmTouchScreen"><html:options collection="atmTouchScreen" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<c:if test="${not empty sessionScope.detail_risorsa}"><p><a href="${pageContext.request.contextPath}/conf/editAnRisrel.do?operation=accedi&amp;param_id=<c:out value='${sessionScope.detail_risorsa.codRisorsa}'/>">Release abbinate</a></p></c:if>
</body></html>
