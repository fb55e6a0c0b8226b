<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Richiesta accessorio</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Richiesta accessorio</h1>
<html:form action="/editAtmRichiesteAcc">
<table>
<tr><td>atmRicAccAbi</td><td><html:text property="atmRicAccAbi"/></td></tr>
<tr><td>atmRicAccAtm</td><td><html:text property="atmRicAccAtm"/></td></tr>
<tr><td>atmRicAccNumero</td><td><html:text property="atmRicAccNumero"/></td></tr>
<tr><td>atmRicAccRiga</td><td><html:text property="atmRicAccRiga"/></td></tr>
<tr><td>atmRicAccPropr</td><td><html:text property="atmRicAccPropr"/></td></tr>
<tr><td>atmAccCodice</td><td><html:text property="atmAccCodice"/></td></tr>
<tr><td>atmAccDescr</td><td><html:text property="atmAccDescr"/></td></tr>
<tr><td>fromCrudRich</td><td><html:text property="fromCrudRich"/></td></tr>
<tr><td>atmAccFornAcquisto</td><td><html:text property="atmAccFornAcquisto"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
<button type="submit" name="operation" value="cancella">Elimina</button>
<c:if test="${not empty EditAtmRichiesteAccForm.atmRicAccRiga}"><input type="hidden" name="param_id" value="${EditAtmRichiesteAccForm.atmRicAccAbi}_${EditAtmRichiesteAccForm.atmRicAccAtm}_${EditAtmRichiesteAccForm.atmRicAccNumero}_${EditAtmRichiesteAccForm.atmRicAccRiga}"/></c:if>

</html:form>

</body></html>
