<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>ATM - Blocco ordine di assistenza</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Blocco ordine di assistenza <c:out value="${EditAtmOrdAssBloccoForm.numeroOrdineForm}"/></h1>
<p><a href="listAtmOrdineAssistenza.do?operation=torna">Torna alla lista</a></p>
<p>ATM <c:out value="${EditAtmOrdAssBloccoForm.codAbiForm}"/>-<c:out value="${EditAtmOrdAssBloccoForm.codAtmForm}"/>
<c:out value="${EditAtmOrdAssBloccoForm.ragSocClienteForm}"/> <c:out value="${EditAtmOrdAssBloccoForm.descrTipoLavoroForm}"/>
Workorder <c:out value="${EditAtmOrdAssBloccoForm.workorderForm}"/>
Blocco attuale <c:out value="${EditAtmOrdAssBloccoForm.descrBloccoOrdineForm}"/> dal <c:out value="${EditAtmOrdAssBloccoForm.dtBloccoForm}"/></p>
<html:form action="/editAtmOrdAssBlocco" method="post">
  <input type="hidden" name="operation" value="conferma"/><html:hidden property="numeroOrdineForm"/>
  Causale di blocco <html:select property="codBloccoOrdineForm"><html:optionsCollection name="statiBloccoOrdAss"/></html:select><br/>
  Note <html:textarea property="noteBloccoForm"/><br/>
  <html:submit value="Conferma"/>
</html:form>
</body></html>
