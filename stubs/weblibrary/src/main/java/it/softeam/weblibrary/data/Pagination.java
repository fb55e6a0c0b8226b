/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: one page of search results.
 */
package it.softeam.weblibrary.data;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;

/**
 * A page of results: the page number (from 1), the page size, the total rows, the number of
 * pages and the rows of this page, plus the action that pages through them. A query is paged in
 * the database (applyFilter); a list already in memory is paged with SetSubResults.
 */
public class Pagination {

	private String action;

	private int page = 1;

	private int pageSize;

	private int recordCount;

	private int pageCount;

	private List results;

	private List allResults;

	public Pagination() {
	}

	public Pagination(String action, int page, int pageSize) {
		this.action = action;
		this.page = page;
		this.pageSize = pageSize;
	}

	/**
	 * Counts the rows of the query with a count query built from its text, bound to params, then
	 * reads the rows of the current page. A page past the last one shows the last one.
	 */
	public void applyFilter(Query query, Session session, List<Object> params) {
		Long count = null;
		String countHql = countQuery(query.getQueryString());
		if (countHql != null) {
			Query countQuery = session.createQuery(countHql);
			for (int i = 0; i < params.size(); i++) {
				countQuery.setParameter(i, params.get(i));
			}
			count = (Long) countQuery.uniqueResult();
		}
		recordCount = count != null ? count.intValue() : scrollCount(query);
		readPage(query);
	}

	/** Pages a query whose values are already bound; the rows are counted by scrolling them. */
	public void applyFilter(Query query) {
		recordCount = scrollCount(query);
		readPage(query);
	}

	/**
	 * Takes the whole list, already counted in recordCount, and keeps the rows of the current
	 * page.
	 */
	public void SetSubResults(List all) {
		allResults = all;
		results = slice(all);
	}

	public void calcolaNumeroPagine() {
		pageCount = (recordCount + pageSize - 1) / pageSize;
	}

	/** Moves a page number past the last page (or below the first) back into range. */
	public void fixAfterLastPage() {
		int fixed = Math.max(1, Math.min(page, pageCount));
		if (fixed != page) {
			page = fixed;
			if (allResults != null) {
				results = slice(allResults);
			}
		}
	}

	private void readPage(Query query) {
		calcolaNumeroPagine();
		fixAfterLastPage();
		query.setFirstResult((page - 1) * pageSize);
		query.setMaxResults(pageSize);
		results = query.list();
	}

	private List slice(List all) {
		if (all == null) {
			return null;
		}
		int from = Math.min(Math.max(page - 1, 0) * pageSize, all.size());
		return new ArrayList(all.subList(from, Math.min(from + pageSize, all.size())));
	}

	private static int scrollCount(Query query) {
		ScrollableResults rows = query.scroll(ScrollMode.SCROLL_INSENSITIVE);
		try {
			return rows.last() ? rows.getRowNumber() + 1 : 0;
		} finally {
			rows.close();
		}
	}

	/**
	 * "select count(*) from ..." for the query without its order by, or null where a count of
	 * that form would not count the rows (distinct, group by) or is refused (join fetch).
	 */
	static String countQuery(String hql) {
		String text = hql.trim().replaceAll("[\\t\\r\\n]", " ");
		String lower = text.toLowerCase();
		int order = topLevelIndex(lower, " order by ");
		if (order >= 0) {
			text = text.substring(0, order);
			lower = lower.substring(0, order);
		}
		if (topLevelIndex(lower, " group by ") >= 0 || lower.contains(" fetch ")) {
			return null;
		}
		if (lower.startsWith("from ")) {
			return "select count(*) " + text;
		}
		int from = topLevelIndex(lower, " from ");
		if (!lower.startsWith("select ") || from < 0 || lower.substring(7, from).trim().startsWith("distinct")) {
			return null;
		}
		return "select count(*)" + text.substring(from);
	}

	/** Last index of word outside parentheses and quotes, or -1. */
	private static int topLevelIndex(String text, String word) {
		int depth = 0;
		boolean quoted = false;
		int found = -1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && text.startsWith(word, i)) {
				found = i;
			}
		}
		return found;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public List getResults() {
		return results;
	}

	public void setResults(List results) {
		this.results = results;
	}
}
