<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="it.keyclient.atm.security.Utente, it.keyclient.atm.config.FunzioniTable, it.keyclient.atm.dataaccess.generated.AtmFunzioni, it.softeam.weblibrary.security.IPermessi, it.softeam.weblibrary.config.Config, java.util.*" %>
<%
	// The home page lists the functions the user's profile allows that have a path, labelled from
	// the menu labels file.
	Utente utente = (Utente) session.getAttribute("UTENTE");
	if (utente == null) {
		response.sendRedirect(request.getContextPath() + "/login.jsp");
		return;
	}
	Config labels = (Config) application.getAttribute("menu_labels");
	TreeMap<String, String> menu = new TreeMap<String, String>();
	for (IPermessi p : utente.getAbilitazioni()) {
		AtmFunzioni f = FunzioniTable.tryGet(p.getFunzione().toUpperCase());
		if (f != null && f.getPercorso() != null && f.getPercorso().startsWith("/")) {
			menu.put(labels.getLabel(f.getCodFunzione()), request.getContextPath() + f.getPercorso());
		}
	}
	request.setAttribute("menu", menu);
%>
<html><head><title>ATM - Menu</title></head><body>
<%@ include file="/pages/header.jspf" %>
<h1>Funzioni</h1>
<ul>
<c:forEach var="voce" items="${menu}">
  <li><a href="<c:out value='${voce.value}'/>"><c:out value="${voce.key}"/></a></li>
</c:forEach>
</ul>
</body></html>
