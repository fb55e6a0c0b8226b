<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- Test page of the order web service (servlet testOrdAssServices): one call, then its answer. --%>
<html><head><title>ATM - Test servizio ordini di assistenza</title></head><body>
<h1>Test servizio ordini di assistenza</h1>
<c:if test="${not empty rispostaWs}"><p>Risposta: <c:out value="${rispostaWs}"/></p></c:if>
<form action="testOrdAssServices" method="post">
  Operazione <select name="operazione"><option>aggiorna</option><option>recedi</option><option>evadi</option><option>checkEsistenzaAtm</option>
  <option>recuperaOrdAss</option><option>bloccaOrdAss</option><option>evadiDaAtm</option></select>
  Operatore <input name="codOp"/><br/>
  Ordine <input name="numOrdAss"/> Nuovo stato <input name="newStato"/> Workorder <input name="workOrder"/>
  Schedulazione <input name="dtSchedulazione"/> Note <input name="note"/><br/>
  ABI <input name="codAbi"/> ATM <input name="codAtm"/> Tipo lavoro <input name="tipoLav"/> Fornitore <input name="fornitore"/>
  Causale blocco <input name="codCausbloc"/><br/>
  Evasione: data <input name="dtEvasione"/> verbale <input name="numVerbale"/> tecnico <input name="codTecnico"/> soluzione <input name="soluzione"/>
  matricola <input name="matricola"/> release prelievo <input name="codRelPrel"/> versamento <input name="codRelVers"/>
  chiamata da (1 sistema di ticketing, 2 IVR) <input name="chiamataDa"/> prestazione IVR <input name="prestazioneIvr"/><br/>
  Evasione dall'ATM: workorder <input name="workorder"/> tecnico <input name="nomeTecnico"/> prestazione <input name="prestazione"/>
  a pagamento <input name="interventoPagamento"/> data <input name="dataEvasione"/> ore <input name="oreEvasione"/> uid <input name="uid"/>
  release <input name="codReleasePrelievo"/> sistema operativo <input name="sistOperativo"/> verbale <input name="numeroVerbale"/><br/>
  <input type="submit" value="Invia"/>
</form>
</body></html>
