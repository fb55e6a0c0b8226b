/*
 * Reads and writes AtmAttVerbAcc objects through the Hibernate session from
 * BaseHibernateDAO.getSession(). Each operation logs at debug level, makes one session call, and
 * on a RuntimeException logs it at error level and throws it again unchanged. No method here
 * starts, commits or flushes a transaction, so the caller controls when writes reach the database.
 * The findByX helpers all go through findByProperty with one of the property-name constants.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

/**
 * Data access object (DAO) for domain model class AtmAttVerbAcc.
 * 
 * @see it.keyclient.atm.dataaccess.generated.AtmAttVerbAcc
 */
public class AtmAttVerbAccDAO extends BaseHibernateDAO
{

	/**
	 * One logger shared by every instance, used for both debug traces and error reports.
	 */
	private static final Log log = LogFactory.getLog( AtmAttVerbAccDAO.class );

	// property constants
	public static final String ATM_ATT_VACC_STATO = "atmAttVAccStato";
	/**
	 * These names are pasted into HQL by findByProperty, so each one has to equal a mapped
	 * property of AtmAttVerbAcc.
	 */
	public static final String ATM_ATT_VACC_ID_DIS = "atmAttVAccIdDis";
	public static final String ATM_ATT_VACC_ID_ACC = "atmAttVAccIdAcc";
	public static final String ATM_ATT_VACC_PROPR = "atmAttVAccPropr";
	public static final String ATM_ATT_VACC_ABI = "atmAttVAccAbi";
	public static final String ATM_ATT_VACC_ATM = "atmAttVAccAtm";
	public static final String ATM_ATT_VACC_NUM_RICH = "atmAttVAccNumRich";
	public static final String ATM_ATT_VACC_NUM_RIGA = "atmAttVAccNumRiga";

	public void save( AtmAttVerbAcc transientInstance )
	{
		log.debug( "saving AtmAttVerbAcc instance" );
		try
		{
			// Session.save returns the generated identifier, but it is dropped here, so callers
			// read the id back from the instance.
			getSession().save( transientInstance );
			log.debug( "save successful" );
		}
		catch ( RuntimeException re )
		{
			log.error( "save failed", re );
			throw re;
		}
	}

	public void delete( AtmAttVerbAcc persistentInstance )
	{
		log.debug( "deleting AtmAttVerbAcc instance" );
		try
		{
			getSession().delete( persistentInstance );
			log.debug( "delete successful" );
		}
		catch ( RuntimeException re )
		{
			log.error( "delete failed", re );
			throw re;
		}
	}

	public AtmAttVerbAcc findById( java.lang.Long id )
	{
		log.debug( "getting AtmAttVerbAcc instance with id: " + id );
		try
		{
			// Session.get returns null when no row has this id, and this method passes that null
			// back to the caller. The entity name string has to match the mapped class name.
			AtmAttVerbAcc instance = (AtmAttVerbAcc) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAttVerbAcc", id );
			return instance;
		}
		catch ( RuntimeException re )
		{
			log.error( "get failed", re );
			throw re;
		}
	}

	public List findByExample( AtmAttVerbAcc instance )
	{
		log.debug( "finding AtmAttVerbAcc instance by example" );
		try
		{
			// Hibernate's Example skips null-valued properties, the identifier and associations.
			// Only the simple non-null fields of instance end up as conditions, so an instance
			// with no such fields matches every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAttVerbAcc" ).add(
					Example.create( instance ) ).list();
			log.debug( "find by example successful, result size: " + results.size() );
			return results;
		}
		catch ( RuntimeException re )
		{
			log.error( "find by example failed", re );
			throw re;
		}
	}

	public List findByProperty( String propertyName, Object value )
	{
		log.debug( "finding AtmAttVerbAcc instance with property: " + propertyName
				+ ", value: " + value );
		try
		{
			// propertyName becomes part of the query text and value is bound as a parameter. For
			// example, ATM_ATT_VACC_ABI gives "from AtmAttVerbAcc as model where
			// model.atmAttVAccAbi= ?". A null value never matches under SQL's "=", so the result
			// is empty.
			String queryString = "from AtmAttVerbAcc as model where model." + propertyName
					+ "= ?";
			Query queryObject = getSession().createQuery( queryString );
			// Sets positional parameter index 0, the single "?" in the query.
			queryObject.setParameter( 0, value );
			return queryObject.list();
		}
		catch ( RuntimeException re )
		{
			log.error( "find by property name failed", re );
			throw re;
		}
	}

	/**
	 * Each of these one-line finders passes its argument to findByProperty with a fixed property
	 * name.
	 */
	public List findByAtmAttVAccStato( Object atmAttVAccStato )
	{
		return findByProperty( ATM_ATT_VACC_STATO, atmAttVAccStato );
	}

	public List findByAtmAttVAccIdDis( Object atmAttVAccIdDis )
	{
		return findByProperty( ATM_ATT_VACC_ID_DIS, atmAttVAccIdDis );
	}

	public List findByAtmAttVAccIdAcc( Object atmAttVAccIdAcc )
	{
		return findByProperty( ATM_ATT_VACC_ID_ACC, atmAttVAccIdAcc );
	}

	public List findByAtmAttVAccPropr( Object atmAttVAccPropr )
	{
		return findByProperty( ATM_ATT_VACC_PROPR, atmAttVAccPropr );
	}

	public List findByAtmAttVAccAbi( Object atmAttVAccAbi )
	{
		return findByProperty( ATM_ATT_VACC_ABI, atmAttVAccAbi );
	}

	public List findByAtmAttVAccAtm( Object atmAttVAccAtm )
	{
		return findByProperty( ATM_ATT_VACC_ATM, atmAttVAccAtm );
	}

	public List findByAtmAttVAccNumRich( Object atmAttVAccNumRich )
	{
		return findByProperty( ATM_ATT_VACC_NUM_RICH, atmAttVAccNumRich );
	}

	public List findByAtmAttVAccNumRiga( Object atmAttVAccNumRiga )
	{
		return findByProperty( ATM_ATT_VACC_NUM_RIGA, atmAttVAccNumRiga );
	}

	public List findAll()
	{
		log.debug( "finding all AtmAttVerbAcc instances" );
		try
		{
			// Loads every row at once with no paging.
			String queryString = "from AtmAttVerbAcc";
			Query queryObject = getSession().createQuery( queryString );
			return queryObject.list();
		}
		catch ( RuntimeException re )
		{
			log.error( "find all failed", re );
			throw re;
		}
	}

	public AtmAttVerbAcc merge( AtmAttVerbAcc detachedInstance )
	{
		log.debug( "merging AtmAttVerbAcc instance" );
		try
		{
			// merge copies the state onto the persistent instance and returns that instance. The
			// argument stays detached, so later changes have to be made on the returned object.
			AtmAttVerbAcc result = (AtmAttVerbAcc) getSession().merge( detachedInstance );
			log.debug( "merge successful" );
			return result;
		}
		catch ( RuntimeException re )
		{
			log.error( "merge failed", re );
			throw re;
		}
	}

	public void attachDirty( AtmAttVerbAcc instance )
	{
		log.debug( "attaching dirty AtmAttVerbAcc instance" );
		try
		{
			// saveOrUpdate inserts when the instance looks unsaved and schedules an update
			// otherwise, based on its identifier.
			getSession().saveOrUpdate( instance );
			log.debug( "attach successful" );
		}
		catch ( RuntimeException re )
		{
			log.error( "attach failed", re );
			throw re;
		}
	}

	public void attachClean( AtmAttVerbAcc instance )
	{
		log.debug( "attaching clean AtmAttVerbAcc instance" );
		try
		{
			// LockMode.NONE reattaches the instance without a version check or database lock.
			// Changes made to it while it was detached are not written back.
			getSession().lock( instance, LockMode.NONE );
			log.debug( "attach successful" );
		}
		catch ( RuntimeException re )
		{
			log.error( "attach failed", re );
			throw re;
		}
	}
}
