/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: the end of the Hibernate session of a request.
 */
package it.softeam.weblibrary.data;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Closes the thread's Hibernate session when a request ends, whatever served it (an action and
 * its page, the SOAP services, a servlet), so that the next request on the thread reads the
 * database afresh.
 */
public class HibernateSessionFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		try {
			chain.doFilter(request, response);
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	public void destroy() {
	}
}
