<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Cliente</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Cliente</h1>
<html:form action="/conf/editAnCliente" enctype="multipart/form-data">
<table>
<html:hidden property="codCliente"/>
<html:hidden property="FWwsMonitoraggioOriginal"/>
<html:hidden property="mappeVariabiliOriginal"/>
<html:hidden property="pinChangeOriginal"/>
<html:hidden property="couponOriginal"/>
<tr><td>atmAbiCliente</td><td><html:text property="atmAbiCliente"/></td></tr>
<tr><td>ragSoc</td><td><html:text property="ragSoc"/></td></tr>
<tr><td>indirizzo</td><td><html:text property="indirizzo"/></td></tr>
<tr><td>codLocalita</td><td><html:text property="codLocalita"/></td></tr>
<tr><td>codCap</td><td><html:text property="codCap"/></td></tr>
<tr><td>codNazione</td><td><html:select property="codNazione"><html:option value=""></html:option><logic:present name="nazioni"><html:options collection="nazioni" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>partitaIva</td><td><html:text property="partitaIva"/></td></tr>
<tr><td>codiceFiscale</td><td><html:text property="codiceFiscale"/></td></tr>
<tr><td>prefisso</td><td><html:text property="prefisso"/></td></tr>
<tr><td>nrTelefono</td><td><html:text property="nrTelefono"/></td></tr>
<tr><td>nrFax</td><td><html:text property="nrFax"/></td></tr>
<tr><td>EMail</td><td><html:text property="EMail"/></td></tr>
<tr><td>emailOrd</td><td><html:text property="emailOrd"/></td></tr>
<tr><td>codcCoge</td><td><html:text property="codcCoge"/></td></tr>
<tr><td>codCab</td><td><html:text property="codCab"/></td></tr>
<tr><td>codCapogruppo</td><td><html:text property="codCapogruppo"/></td></tr>
<tr><td>FWwsMonitoraggio</td><td><html:select property="FWwsMonitoraggio"><html:option value=""></html:option><logic:present name="dropdown_yes_no"><html:options collection="dropdown_yes_no" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmFNetwork</td><td><html:select property="atmFNetwork"><html:option value=""></html:option><logic:present name="dropdown_yes_no_null"><html:options collection="dropdown_yes_no_null" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmKmapsEnable</td><td><html:select property="atmKmapsEnable"><html:option value=""></html:option><logic:present name="dropdown_yes_no_null"><html:options collection="dropdown_yes_no_null" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>nrContratto</td><td><html:text property="nrContratto"/></td></tr>
<tr><td>dtContratto</td><td><html:text property="dtContratto"/></td></tr>
<tr><td>dtArrivo</td><td><html:text property="dtArrivo"/></td></tr>
<tr><td>dtFine</td><td><html:text property="dtFine"/></td></tr>
<tr><td>note</td><td><html:text property="note"/></td></tr>
<c:set var="abi" value="${requestScope.EditAnClienteForm.atmAbiCliente}"/>
<tr><td>Profili</td><td><c:forEach var="p" items="${sessionScope['abi_profili'.concat(abi)]}"><html:multibox property="atmPrFAbilitata"><c:out value="${p.id.atmPrAbiCodProf}"/></html:multibox><c:out value="${p.id.atmPrAbiCodProf}"/> </c:forEach></td></tr>
<tr><td>Carte</td><td><c:forEach var="p" items="${sessionScope['abi_carte'.concat(abi)]}"><html:multibox property="atmCatFAbilitata"><c:out value="${p.id.atmCabiCodCarta}"/></html:multibox><c:out value="${p.id.atmCabiCodCarta}"/> </c:forEach></td></tr>
<tr><td>Applicazioni</td><td><c:forEach var="p" items="${sessionScope['abi_app_micro'.concat(abi)]}"><html:multibox property="atmApplAbiFAbil"><c:out value="${p.id.atmApplAbiCodAppl}"/></html:multibox><c:out value="${p.id.atmApplAbiCodAppl}"/> </c:forEach></td></tr>
<tr><td>allegato</td><td><html:file property="allegato"/> elimina allegato n. <input type="text" name="allegatoCanc"/></td></tr>
</table>
<button type="submit" name="operation" value="inserisci">Inserisci</button>
<button type="submit" name="operation" value="conferma">Salva</button>
</html:form>
<c:if test="${not empty sessionScope.detail_cliente}">
<p><a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=ricerca&amp;fromEditAnCliente=S&amp;fUbicazioniConAtm=N&amp;atmAbiClienteForm=<c:out value='${sessionScope.detail_cliente.anCliente.anProponente.codProponente}'/>">Ubicazioni</a>
<a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;id_cliente=${sessionScope.detail_cliente.anCliente.codCliente}">Nuova ubicazione</a></p>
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
<h2>Componenti di servizio erogate</h2>
<ul><c:forEach var="comp" items="${sessionScope.comp_erogate_cliente}"><li><c:out value="${comp[1].codiceComponente} ${comp[1].descr}"/></li></c:forEach></ul>
<%-- The customer's attachments, read here as on the order page. --%>
<% request.setAttribute("allegati", new it.keyclient.atm.dataaccess.BaseHibernateDAO().find("from AtmAllegato where anCliente.codCliente = ? order by codAllegato",
	((it.keyclient.atm.dataaccess.extended.AnClienteEx) session.getAttribute("detail_cliente")).getAnCliente().getCodCliente())); %>
<h2>Allegati</h2>
<ul><c:forEach var="a" items="${allegati}">
<li><a href="${pageContext.request.contextPath}/conf/editAnCliente.do?operation=mostra&amp;param_id=${a.codAllegato}"><c:out value="${a.nomeFile}"/></a> (n. <c:out value="${a.codAllegato}"/>)</li>
</c:forEach></ul>
</c:if>
<p><a href="${pageContext.request.contextPath}/conf/listAnCliente.do?operation=torna">Torna alla lista</a></p>
</body></html>
