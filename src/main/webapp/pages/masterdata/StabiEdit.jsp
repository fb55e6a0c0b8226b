<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Ubicazione</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Ubicazione</h1>
<html:form action="/conf/editAnStabi">
<table>
<html:hidden property="codStabi"/>
<html:hidden property="codCliente"/>
<tr><td>codAbi</td><td><html:text property="codAbi" onchange="sezioniHost()"/></td></tr>
<tr><td>ragSocCliente</td><td><html:text property="ragSocCliente"/></td></tr>
<tr><td>insegna</td><td><html:text property="insegna"/></td></tr>
<tr><td>denomPubbForm</td><td><html:text property="denomPubbForm"/></td></tr>
<tr><td>indirizzo</td><td><html:text property="indirizzo"/></td></tr>
<tr><td>codLocalita</td><td><html:text property="codLocalita"/></td></tr>
<tr><td>codCap</td><td><html:text property="codCap"/></td></tr>
<tr><td>codNazione</td><td><html:select property="codNazione"><html:option value=""></html:option><logic:present name="nazioni"><html:options collection="nazioni" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>prefisso</td><td><html:text property="prefisso"/></td></tr>
<tr><td>nrTelefono</td><td><html:text property="nrTelefono"/></td></tr>
<tr><td>nrFax</td><td><html:text property="nrFax"/></td></tr>
<tr><td>EMail</td><td><html:text property="EMail"/></td></tr>
<tr><td>codFiliale</td><td><html:text property="codFiliale"/></td></tr>
<tr><td>codCab</td><td><html:text property="codCab"/></td></tr>
<tr id="sezCti"><td>codCti</td><td><html:text property="codCti"/></td></tr>
<tr id="sezStabcti"><td>codStabcti</td><td><html:text property="codStabcti"/></td></tr>
<tr><td>atmTipoUbi</td><td><html:select property="atmTipoUbi"><html:option value=""></html:option><logic:present name="dropdown_tipo_ubicazione"><html:options collection="dropdown_tipo_ubicazione" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr id="sezPrimaNotifica"><td>atmTipoPrimaNotifica</td><td><html:select property="atmTipoPrimaNotifica"><html:option value=""></html:option><logic:present name="dropdown_tipo_notifica"><html:options collection="dropdown_tipo_notifica" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmCodAssfor</td><td><html:select property="atmCodAssfor"><html:option value=""></html:option><logic:present name="dropdown_fornitori_vigilanza"><html:options collection="dropdown_fornitori_vigilanza" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmCodContEsternForn</td><td><html:text property="atmCodContEsternForn"/></td></tr>
<tr><td>prefissoContExt</td><td><html:text property="prefissoContExt"/></td></tr>
<tr><td>nrTelefonoContExt</td><td><html:text property="nrTelefonoContExt"/></td></tr>
<tr><td>emailContExt</td><td><html:text property="emailContExt"/></td></tr>
<tr><td>atmCodHost</td><td><html:text property="atmCodHost"/></td></tr>
<tr><td>note</td><td><html:text property="note"/></td></tr>
<tr><td>aperturaDalForm</td><td><html:text property="aperturaDalForm"/></td></tr>
<tr><td>pausaDalForm</td><td><html:text property="pausaDalForm"/></td></tr>
<tr><td>pausaAlForm</td><td><html:text property="pausaAlForm"/></td></tr>
<tr><td>aperturaAlForm</td><td><html:text property="aperturaAlForm"/></td></tr>
<tr><td>FTurno</td><td><html:text property="FTurno"/></td></tr>
<tr><td>FLuM</td><td><html:select property="FLuM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FLuP</td><td><html:select property="FLuP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMaM</td><td><html:select property="FMaM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMaP</td><td><html:select property="FMaP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMeM</td><td><html:select property="FMeM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMeP</td><td><html:select property="FMeP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FGiM</td><td><html:select property="FGiM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FGiP</td><td><html:select property="FGiP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FVeM</td><td><html:select property="FVeM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FVeP</td><td><html:select property="FVeP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FSaM</td><td><html:select property="FSaM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FSaP</td><td><html:select property="FSaP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FDoM</td><td><html:select property="FDoM"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FDoP</td><td><html:select property="FDoP"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FGennaio</td><td><html:select property="FGennaio"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FFebbraio</td><td><html:select property="FFebbraio"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMarzo</td><td><html:select property="FMarzo"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FAprile</td><td><html:select property="FAprile"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FMaggio</td><td><html:select property="FMaggio"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FGiugno</td><td><html:select property="FGiugno"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FLuglio</td><td><html:select property="FLuglio"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FAgosto</td><td><html:select property="FAgosto"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FSettembre</td><td><html:select property="FSettembre"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FOttobre</td><td><html:select property="FOttobre"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FNovembre</td><td><html:select property="FNovembre"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>FDicembre</td><td><html:select property="FDicembre"><html:option value=""></html:option><logic:present name="dropdown_aperto_chiuso"><html:options collection="dropdown_aperto_chiuso" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<%-- CTI and first notification are the bank's choice only on the Nexi host; elsewhere the save sets them. --%>
<script>
function sezioniHost() {
	var x = new XMLHttpRequest();
	x.open("GET", "${pageContext.request.contextPath}/ajax.do?q=getShowSectionsByCodHost&codAbi=" + encodeURIComponent(document.getElementsByName("codAbi")[0].value));
	x.onload = function() {
		var mostra = JSON.parse(x.responseText).showSectionsByCodHost == "S" ? "" : "none";
		["sezCti", "sezStabcti", "sezPrimaNotifica"].forEach(function(id) { document.getElementById(id).style.display = mostra; });
	};
	x.send();
}
sezioniHost();
</script>
<c:if test="${not empty sessionScope.detail_stabi}">
<p><a href="${pageContext.request.contextPath}/conf/editOrariAnStabi.do?operation=accedi&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Orari di apertura</a></p>
<h2>ATM</h2>
<p><a href="${pageContext.request.contextPath}/editAtmTermTest.do?operation=accedi&amp;codAbi=${sessionScope.detail_stabi.anCliente.anProponente.codProponente}&amp;codCliente=${sessionScope.detail_stabi.id.codCliente}&amp;codStabi=${sessionScope.detail_stabi.id.codStabi}">Nuovo ATM</a></p>
<table border="1">
<tr><th>ABI</th><th>ATM</th><th>Matricola</th><th>Stato</th><th></th></tr>
<c:forEach var="t" items="${sessionScope.atm_stabi}">
<tr><td><c:out value="${t.id.atmTtAbi}"/></td><td><c:out value="${t.id.atmTtCodAtm}"/></td><td><c:out value="${t.atmTtMatricolaAtm}"/></td><td><c:out value="${t.atmTtFStato}"/></td>
<td><a href="${pageContext.request.contextPath}/editAtmTermTest.do?operation=accedi&amp;param_id=${t.id.atmTtAbi}_${t.id.atmTtCodAtm}">Scheda ATM</a>
<a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=dettaglio&amp;param_id=${t.id.atmTtAbi}_${t.id.atmTtCodAtm}">Componenti di servizio</a>
<a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=aggiornaMatricola&amp;detail_atmTermTest=${t.id.atmTtAbi}_${t.id.atmTtCodAtm}">Aggiorna matricola</a>
<a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=cancella&amp;detail_atmTermTest=${t.id.atmTtAbi}_${t.id.atmTtCodAtm}&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Elimina ATM</a>
<a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=cancella&amp;forzata=S&amp;detail_atmTermTest=${t.id.atmTtAbi}_${t.id.atmTtCodAtm}&amp;param_id=${sessionScope.detail_stabi.id.codCliente}_${sessionScope.detail_stabi.id.codStabi}">Elimina ATM (forzata)</a></td></tr>
</c:forEach>
</table>
<h2>Contatto esterno e codice agenzia</h2>
<c:set var="fs" value="${requestScope.EditAnStabiForm}"/>
<form action="${pageContext.request.contextPath}/ajax.do" method="get"><input type="hidden" name="q" value="getPrefissoTelefonoMailContattoEsterno"/>
Fornitore <input type="text" name="codFornitoreExt" value="<c:out value='${fs.atmCodContEsternForn}'/>"/> <input type="submit" value="Leggi recapiti"/></form>
<form action="${pageContext.request.contextPath}/ajax.do" method="post"><input type="hidden" name="q" value="setPrefissoTelefonoMailContattoEsterno"/>
Fornitore <input type="text" name="codiceContExt" value="<c:out value='${fs.atmCodContEsternForn}'/>"/> Prefisso <input type="text" name="prefisso"/>
Telefono <input type="text" name="telefono"/> E-mail <input type="text" name="mail"/> <input type="submit" value="Aggiorna recapiti"/></form>
<form action="${pageContext.request.contextPath}/ajax.do" method="get"><input type="hidden" name="q" value="checkCodiceAgenziaDuplicato"/>
<input type="hidden" name="codCliente" value="<c:out value='${fs.codCliente}'/>"/><input type="hidden" name="codStabi" value="<c:out value='${fs.codStabi}'/>"/>
<input type="hidden" name="atmTipoUbi" value="<c:out value='${fs.atmTipoUbi}'/>"/>
Codice agenzia <input type="text" name="codFiliale" value="<c:out value='${fs.codFiliale}'/>"/> <input type="submit" value="Verifica codice agenzia"/></form>
<h2>Referenti</h2>
<p><a href="${pageContext.request.contextPath}/conf/editAnReferente.do?operation=accedi">Nuovo referente</a></p>
<table border="1">
<tr><th>Cognome</th><th>Nome</th><th>E-mail</th><th>Tipo</th><th></th></tr>
<c:forEach var="ref" items="${sessionScope.referenti}">
<tr><td><c:out value="${ref.cognome}"/></td><td><c:out value="${ref.nome}"/></td><td><c:out value="${ref.EMail}"/></td><td><c:out value="${ref.atmRefFTipo}"/></td>
<td><a href="${pageContext.request.contextPath}/conf/editAnReferente.do?operation=accedi&amp;param_id=${ref.progressivo}">Modifica</a>
<a href="${pageContext.request.contextPath}/conf/editAnReferente.do?operation=cancella&amp;param_id=${ref.progressivo}">Elimina</a></td></tr>
</c:forEach>
</table>
</c:if>
<p><a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=torna">Torna alla lista</a></p>
</body></html>
