/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: the base of the DAOs, over the thread's Hibernate session.
 */
package it.softeam.weblibrary.data;

import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.formatters.DecodeFormatter;
import it.softeam.weblibrary.util.list.ArrayListCustom;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Generic persistence on the session of HibernateSessionFactory, HQL queries with positional
 * values, stored procedure calls on the session's connection and drop-down lists built from
 * query results.
 */
public abstract class AbstractHibernateDAO {

	private static Logger log = Logger.getLogger("it.softeam.weblibrary.data");

	/**
	 * @param doBeginTransaction begins the thread's transaction at once (getSession would
	 *            otherwise begin it on first use)
	 */
	public AbstractHibernateDAO(boolean doBeginTransaction) {
		if (doBeginTransaction) {
			HibernateSessionFactory.beginTransaction();
		}
	}

	public Session getSession() {
		return HibernateSessionFactory.getSession();
	}

	/** Stores a new instance; a failure becomes InfrastructureException. */
	public void save(Object instance) throws InfrastructureException {
		try {
			getSession().save(instance);
		} catch (HibernateException e) {
			log.error("Salvataggio fallito", e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	/** Removes the instance; a failure becomes InfrastructureException. */
	public void delete(Object instance) throws InfrastructureException {
		try {
			getSession().delete(instance);
		} catch (HibernateException e) {
			log.error("Cancellazione fallita", e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	/** Stores a new instance or the changes of a known one; a failure becomes InfrastructureException. */
	public void saveOrUpdate(Object instance) throws InfrastructureException {
		try {
			getSession().saveOrUpdate(instance);
		} catch (HibernateException e) {
			log.error("Salvataggio fallito", e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	/** Re-reads the instance from the database. */
	public void refresh(Object instance) {
		getSession().refresh(instance);
	}

	public void evict(Object instance) {
		getSession().evict(instance);
	}

	/** The row with that key, or null; a failure becomes InfrastructureException. */
	public Object findById(Class<?> type, Serializable id) throws InfrastructureException {
		try {
			return getSession().get(type, id);
		} catch (HibernateException e) {
			log.error("Lettura fallita", e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	/** A proxy of the row with that key, read on first use; a failure becomes InfrastructureException. */
	public Object loadById(Class<?> type, Serializable id) throws InfrastructureException {
		try {
			return getSession().load(type, id);
		} catch (HibernateException e) {
			log.error("Lettura fallita", e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	public List find(String hql) throws InfrastructureException {
		return find(hql, (Object[]) null);
	}

	public List find(String hql, Object value) throws InfrastructureException {
		return find(hql, new Object[] { value });
	}

	/** Runs the HQL query with its "?" bound in order; failures become InfrastructureException. */
	public List find(String hql, Object[] values) throws InfrastructureException {
		try {
			Query query = getSession().createQuery(hql);
			for (int i = 0; values != null && i < values.length; i++) {
				query.setParameter(i, values[i]);
			}
			return query.list();
		} catch (HibernateException e) {
			log.error("Query fallita: " + hql, e);
			throw new InfrastructureException(e.getMessage());
		}
	}

	/** The query of the builder, with its values bound. */
	public Query prepareHQL(HQLBuilder builder) {
		Query query = getSession().createQuery(builder.toString());
		List<Object> params = builder.getParams();
		for (int i = 0; i < params.size(); i++) {
			query.setParameter(i, params.get(i));
		}
		return query;
	}

	/** The text to match anywhere in a "like ?" ('*' stands for any characters). */
	public String prepareForLikeSearch(String value) {
		return HQLBuilder.likeValue(value);
	}

	/** "{call name(?, ...)}" with count placeholders, on the session's connection. */
	public CallableStatement getStmtForSPCall(String name, int count) throws SQLException {
		StringBuilder call = new StringBuilder("{call ").append(name).append("(");
		for (int i = 0; i < count; i++) {
			call.append(i == 0 ? "?" : ",?");
		}
		return getSession().connection().prepareCall(call.append(")}").toString());
	}

	public void closeStmt(CallableStatement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				log.error("Chiusura statement fallita", e);
			}
		}
	}

	/** The label that a drop-down list (of LabelValueBean) gives to code. */
	public String decode(String code, Object list) {
		return decode(code, list, null);
	}

	/**
	 * The label that a drop-down list (of LabelValueBean) gives to code, through the formatter
	 * when one is given; the code itself when the list does not hold it.
	 */
	public String decode(String code, Object list, DecodeFormatter formatter) {
		if (code == null) {
			return "";
		}
		for (Iterator it = ((List) list).iterator(); it.hasNext();) {
			LabelValueBean bean = (LabelValueBean) it.next();
			if (code.equals(bean.getValue())) {
				return formatter != null ? formatter.format(bean.getValue(), bean.getLabel()) : bean.getLabel();
			}
		}
		return code;
	}

	/** The options of the DAO's usual drop-down list; each DAO that builds lists gives its own. */
	public DropDownListOptions getDropDownListOptionsDefault() {
		return null;
	}

	/** The options of a list whose first entry is blank; each DAO that builds lists gives its own. */
	public DropDownListOptions getDropDownListOptionsEmpty() {
		return null;
	}

	/** The options of a list with no extra entry; each DAO that builds lists gives its own. */
	public DropDownListOptions getDropDownListNoOptions() {
		return null;
	}

	public ArrayList<LabelValueBean> getDropDownList(List list) {
		return getDropDownList(list, getDropDownListOptionsDefault());
	}

	public ArrayList<LabelValueBean> getDropDownListEmpty(List list) {
		return getDropDownList(list, getDropDownListOptionsEmpty());
	}

	public ArrayList<LabelValueBean> getDropDownListNoOptions(List list) {
		return getDropDownList(list, getDropDownListNoOptions());
	}

	/**
	 * One entry per object, its label and value read through the getters that the options name
	 * ("value - label" when the options ask for the extended description), after the "any" entry
	 * when the options set one.
	 */
	public ArrayList<LabelValueBean> getDropDownList(List list, DropDownListOptions options) {
		ArrayList<LabelValueBean> result = new ArrayList<LabelValueBean>();
		if (options.getOpzioneQualsiasiLabel() != null || options.getOpzioneQualsiasiValue() != null) {
			result.add(new LabelValueBean(nvl(options.getOpzioneQualsiasiLabel()), nvl(options.getOpzioneQualsiasiValue())));
		}
		if (list == null) {
			return result;
		}
		try {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object item = it.next();
				String label = read(item, options.getMetodoLabel());
				String value = read(item, options.getMetodoValue());
				if (options.isDescrizioneEstesa()) {
					label = value + " - " + label;
				}
				result.add(new LabelValueBean(label, value));
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Lista non costruibile con " + options.getMetodoLabel() + "/" + options.getMetodoValue(), e);
		}
		return result;
	}

	public List<LabelValueBean> getYesNoForDropDownList(String opzioneNessuno) {
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			list.add(new LabelValueBean(opzioneNessuno, ""));
		}
		list.add(new LabelValueBean("SI", "S"));
		list.add(new LabelValueBean("NO", "N"));
		return list;
	}

	public List<LabelValueBean> getApertoChiusoForDropDownList(String opzioneNessuno) {
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null) {
			list.add(new LabelValueBean(opzioneNessuno, ""));
		}
		list.add(new LabelValueBean("APERTO", "A"));
		list.add(new LabelValueBean("CHIUSO", "C"));
		list.add(new LabelValueBean("SE NECESSARIO", "S"));
		return list;
	}

	/** The errors that forbid storing newInstance, or null; DAOs with rules override it. */
	public ArrayListCustom validate(Serializable newInstance) {
		return validate(null, newInstance);
	}

	/** The errors that forbid changing oldInstance into newInstance, or null. */
	public ArrayListCustom validate(Serializable oldInstance, Serializable newInstance) {
		return null;
	}

	/** The page of rows matching the search form; each DAO that searches gives its own. */
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		throw new InfrastructureException("Ricerca non prevista da " + getClass().getName());
	}

	private static String read(Object item, String getter) throws Exception {
		Method method = item.getClass().getMethod(getter);
		Object value = method.invoke(item);
		return value != null ? value.toString() : "";
	}

	private static String nvl(String value) {
		return value != null ? value : "";
	}
}
