<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Soluzione per banca</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Soluzione per banca</h1>
<c:set var="modifica" value="${not empty sessionScope.detail_atmSolRisAbi and (not empty param.id_atmSolRisAbi or not empty param.operation)}"/>
<html:form action="/conf/solrisabiedit">
<input type="hidden" name="operation" value="${modifica ? 'conferma' : 'inserisci'}"/>
<html:hidden property="hiddenId"/>
<table>
  <tr><td>ABI</td><td><html:text property="asraAbi"/></td></tr>
  <tr><td>Soluzione</td><td><html:select property="asraCodSol"><html:optionsCollection name="soluzioni" label="label" value="value"/></html:select></td></tr>
  <tr><td>Costruttore</td><td><html:select property="asraCodCostr"><html:optionsCollection name="costruttori" label="label" value="value"/></html:select></td></tr>
  <tr><td>Risorsa</td><td><html:text property="asraCodRis"/></td></tr>
  <tr><td>Livello sicurezza</td><td><html:select property="asraLivSic"><html:optionsCollection name="livSic" label="label" value="value"/></html:select></td></tr>
  <tr><td>Tipo collegamento</td><td><html:select property="asraModColleg"><html:optionsCollection name="atm_tipo_colleg" label="label" value="value"/></html:select></td></tr>
  <tr><td>Accessori</td><td><c:forEach var="a" items="${sessionScope.atmSolRisAbi_acc}" varStatus="st"><input type="checkbox" name="accCodHidden_${st.index}" value="<c:out value='${a.atmAccCodice}'/>" checked/> <c:out value="${a.atmAccDescr}"/><br/></c:forEach>Nuovo accessorio (codice) <input type="text" name="accCodHidden_nuovo" value=""/></td></tr>
</table>
<html:submit value="Salva"/>
</html:form>
<p><a href="solrisabimgn.do?operation=torna">Torna all'elenco</a></p>
</body></html>
