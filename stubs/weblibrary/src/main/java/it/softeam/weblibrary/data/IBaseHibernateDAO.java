/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: the type of the project's base DAO.
 */
package it.softeam.weblibrary.data;

import org.hibernate.Session;

/**
 * A DAO working on the thread's Hibernate session.
 */
public interface IBaseHibernateDAO {

	Session getSession();
}
