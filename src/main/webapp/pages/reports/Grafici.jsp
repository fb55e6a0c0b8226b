<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Grafici</title></head><body>
<%@ include file="/pages/header.jspf" %>
<c:set var="azione" value="${requestScope['org.apache.struts.action.mapping.instance'].path}"/>
<h1>Grafici</h1>
<form method="post" action="${pageContext.request.contextPath}${azione}.do">
  <input type="hidden" name="operation" value="conferma"/>
  Statistica <select name="statisticaForm" id="statistica" onchange="ammessi()"><option value=""></option>
  <c:forEach var="o" items="${queriesReport}"><option value="${o.value}" ${o.value == param.statisticaForm ? 'selected' : ''}><c:out value="${o.label}"/></option></c:forEach></select>
  Tipo grafico <select name="tipoGraficoForm" id="tipo"><c:forEach var="o" items="${tipoGrafReport}"><option value="${o.value}" ${o.value == param.tipoGraficoForm ? 'selected' : ''}><c:out value="${o.label}"/></option></c:forEach></select>
  <button type="submit">Mostra</button>
  <button type="button" onclick="location.href='${pageContext.request.contextPath}/ajax.do?q=getChartDataAsCsv&amp;queryStatistica='+statistica.value+'&amp;tipoGrafico='+tipo.value">Esporta CSV</button>
</form>
<div id="grafico"></div>
<script>
// Chart types the statistic allows (ottieniGraficiAmmessi), then its data (prepareChart) drawn as
// a table with one bar per row, proportional to the last column.
function ajax(q, done) {
  var x = new XMLHttpRequest();
  x.onload = function () { done(JSON.parse(x.responseText)); };
  x.open('GET', '${pageContext.request.contextPath}/ajax.do?q=' + q);
  x.send();
}
function ammessi() {
  ajax('ottieniGraficiAmmessi&codStatistica=' + statistica.value, function (r) {
    tipo.innerHTML = '';
    for (var i = 0; i < r.graficiAmmessi.length; i++) tipo.add(new Option(r.graficiAmmessi[i].label, r.graficiAmmessi[i].value));
  });
}
function disegna() {
  if (!statistica.value) return;
  ajax('prepareChart&queryStatistica=' + statistica.value + '&tipoGrafico=' + tipo.value, function (r) {
    if (!r.success) { grafico.textContent = r.message; return; }
    var righe = new Function('return ' + r.data)(), max = 0, h = '<h2>' + r.titoloStatistica + '</h2><table border="1">';
    for (var i = 1; i < righe.length; i++) max = Math.max(max, righe[i][righe[i].length - 1]);
    for (var i = 0; i < righe.length; i++) {
      h += '<tr><td>' + righe[i].join('</td><td>') + '</td><td>' + (i ? '<div style="background:#36c;height:1em;width:' + Math.round(300 * righe[i][righe[i].length - 1] / (max || 1)) + 'px"></div>' : '') + '</td></tr>';
    }
    grafico.innerHTML = h + '</table>';
  });
}
<c:if test="${not empty param.statisticaForm && empty requestScope['org.apache.struts.action.ERROR']}">disegna();</c:if>
</script>
</body></html>
