<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Ubicazioni</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Ubicazioni</h1>
<html:form action="/conf/listAnStabi">
<input type="hidden" name="operation" value="ricerca"/>
<table>
<tr><td>fUbicazioniConAtm</td><td><html:select property="fUbicazioniConAtm"><html:option value=""></html:option><logic:present name="tipoRicAnStabi"><html:options collection="tipoRicAnStabi" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>atmAbiClienteForm</td><td><html:text property="atmAbiClienteForm"/></td></tr>
<tr><td>codStabiForm</td><td><html:text property="codStabiForm"/></td></tr>
<tr><td>insegnaForm</td><td><html:text property="insegnaForm"/></td></tr>
<tr><td>codCabForm</td><td><html:text property="codCabForm"/></td></tr>
<tr><td>codProvinciaForm</td><td><html:select property="codProvinciaForm"><html:option value=""></html:option><logic:present name="province"><html:options collection="province" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>localita</td><td><html:text property="localita"/></td></tr>
<tr><td>atmTipoUbiForm</td><td><html:select property="atmTipoUbiForm"><html:option value=""></html:option><logic:present name="dropdown_tipo_ubicazione"><html:options collection="dropdown_tipo_ubicazione" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codFilialeForm</td><td><html:text property="codFilialeForm"/></td></tr>
<tr><td>filtroAtmForm</td><td><html:select property="filtroAtmForm"><html:option value=""></html:option><logic:present name="filtroAtmStab"><html:options collection="filtroAtmStab" property="value" labelProperty="label"/></logic:present></html:select></td></tr>
<tr><td>codAtmForm</td><td><html:text property="codAtmForm"/></td></tr>
<tr><td>matrAtmForm</td><td><html:text property="matrAtmForm"/></td></tr>
</table>
<html:submit value="Cerca"/>
</html:form>
<c:if test="${not empty pagination}">
<table border="1">
<c:choose><c:when test="${sessionScope.showUbiSenzaAbi == 'S'}">
<tr><th>Cliente</th><th>Ubicazione</th><th>Insegna</th><th>Indirizzo</th><th>CAB</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id.codCliente}"/></td><td><c:out value="${r.id.codStabi}"/></td><td><c:out value="${r.insegna}"/></td><td><c:out value="${r.indirizzo}"/></td><td><c:out value="${r.codCab}"/></td>
<td><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${r.id.codCliente}_${r.id.codStabi}">Modifica</a>
<a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=cancella&amp;param_id=${r.id.codCliente}_${r.id.codStabi}">Elimina</a></td></tr>
</c:forEach>
</c:when><c:otherwise>
<tr><th>ABI</th><th>ATM</th><th>Matricola</th><th>Cliente</th><th>Ubicazione</th><th></th></tr>
<c:forEach var="r" items="${pagination.results}">
<tr><td><c:out value="${r.id.atmTtAbi}"/></td><td><c:out value="${r.id.atmTtCodAtm}"/></td><td><c:out value="${r.atmTtMatricolaAtm}"/></td><td><c:out value="${r.anStabi.id.codCliente}"/></td><td><c:out value="${r.anStabi.id.codStabi}"/></td>
<td><a href="${pageContext.request.contextPath}/conf/editAnStabi.do?operation=accedi&amp;param_id=${r.anStabi.id.codCliente}_${r.anStabi.id.codStabi}">Modifica</a>
<a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=cancella&amp;param_id=${r.anStabi.id.codCliente}_${r.anStabi.id.codStabi}">Elimina</a></td></tr>
</c:forEach>
</c:otherwise></c:choose>
</table>
Pagina ${pagination.page} di ${pagination.pageCount} (${pagination.recordCount} record)
<c:if test="${pagination.page > 1}"><a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=torna&amp;pageNumber=${pagination.page - 1}">Precedente</a></c:if>
<c:if test="${pagination.page < pagination.pageCount}"><a href="${pageContext.request.contextPath}/conf/listAnStabi.do?operation=torna&amp;pageNumber=${pagination.page + 1}">Successiva</a></c:if>
</c:if>
</body></html>
