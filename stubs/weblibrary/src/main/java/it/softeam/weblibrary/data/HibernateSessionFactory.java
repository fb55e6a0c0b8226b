/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: one Hibernate 3 session per thread, with its transaction.
 */
package it.softeam.weblibrary.data;

import it.softeam.weblibrary.BusinessException;

import java.io.File;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Builds the SessionFactory from hibernate.cfg.xml in the directory given by setConfigFileDir
 * and hands out one session per thread. getSession begins a transaction when none is active;
 * the request ends with closeSession.
 */
public class HibernateSessionFactory {

	private static Logger logger = Logger.getLogger("it.softeam.weblibrary.data");

	private static final String CONFIG_FILE = "hibernate.cfg.xml";

	private static final ThreadLocal<Session> threadSession = new ThreadLocal<Session>();

	private static String configFileDir = null;

	private static SessionFactory sessionFactory = null;

	private HibernateSessionFactory() {
	}

	public static void setConfigFileDir(String dir) {
		configFileDir = dir;
	}

	/**
	 * Reads the configuration again and replaces the factory; the old one is closed.
	 */
	public static synchronized void rebuildSessionFactory() {
		File file = new File(configFileDir, CONFIG_FILE);
		SessionFactory old = sessionFactory;
		sessionFactory = new Configuration().configure(file).buildSessionFactory();
		if (old != null) {
			old.close();
		}
		logger.info("SessionFactory costruita da " + file.getPath());
	}

	private static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			rebuildSessionFactory();
		}
		return sessionFactory;
	}

	/**
	 * The session of this thread, opened on first use, with an active transaction.
	 */
	public static Session getSession() throws HibernateException {
		Session session = threadSession.get();
		if (session == null || !session.isOpen()) {
			session = getSessionFactory().openSession();
			threadSession.set(session);
		}
		if (!session.getTransaction().isActive()) {
			session.beginTransaction();
		}
		return session;
	}

	public static void beginTransaction() {
		getSession();
	}

	/**
	 * Commits the active transaction, if any. A failed commit is rolled back and reported as a
	 * BusinessException.
	 */
	public static void commitTransaction() throws BusinessException {
		Session session = threadSession.get();
		if (session != null && session.isOpen()) {
			Transaction tx = session.getTransaction();
			if (tx.isActive()) {
				try {
					tx.commit();
				} catch (HibernateException e) {
					logger.error("Commit fallito", e);
					rollbackTransaction();
					throw new BusinessException("Salvataggio non riuscito: " + e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Rolls back the active transaction, if any; does nothing otherwise.
	 */
	public static void rollbackTransaction() {
		Session session = threadSession.get();
		if (session != null && session.isOpen()) {
			Transaction tx = session.getTransaction();
			if (tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e) {
					logger.error("Rollback fallito", e);
				}
			}
		}
	}

	/**
	 * Rolls back; with closeSession the session, whose state no longer matches the database, is
	 * closed as well, and the next getSession opens a new one.
	 */
	public static void rollbackTransaction(boolean closeSession) {
		rollbackTransaction();
		if (closeSession) {
			closeSession();
		}
	}

	/**
	 * Rolls back what is not committed, closes the session and forgets it.
	 */
	public static void closeSession() {
		Session session = threadSession.get();
		threadSession.set(null);
		if (session != null && session.isOpen()) {
			try {
				if (session.getTransaction().isActive()) {
					session.getTransaction().rollback();
				}
			} catch (HibernateException e) {
				logger.error("Rollback fallito", e);
			} finally {
				session.close();
			}
		}
	}
}
