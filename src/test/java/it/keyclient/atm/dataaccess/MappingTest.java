package it.keyclient.atm.dataaccess;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.PersistentClass;
import org.junit.Test;

import it.keyclient.atm.stubs.database.DatabaseCreator;

/**
 * Every mapping of hibernate.cfg.xml against the database that db/schema.sql creates: the session
 * factory is built with schema validation, and one HQL query runs over every mapped entity.
 */
public class MappingTest {

	@Test
	public void everyMappingValidatesAndQueries() throws Exception {
		File data = Files.createTempDirectory("atm-map").toFile();
		DatabaseCreator.create(data.getAbsolutePath());
		String webAppData = System.getProperty("atm.data.dir");
		System.setProperty("atm.data.dir", data.getAbsolutePath());
		Configuration cfg = new Configuration().configure(new File("src/main/webapp/WEB-INF/config/hibernate.cfg.xml"));
		SessionFactory factory = cfg.buildSessionFactory();
		if (webAppData != null) {
			System.setProperty("atm.data.dir", webAppData);
		}
		Session session = factory.openSession();
		int entities = 0;
		for (Iterator<?> it = cfg.getClassMappings(); it.hasNext(); entities++) {
			PersistentClass pc = (PersistentClass) it.next();
			session.createQuery("from " + pc.getEntityName()).setMaxResults(1).list();
		}
		// the properties that AnTipctiDAO's finders name
		session.createQuery("from AnTipcti where codApplix is null and tipServLoadEsterno is null").list();
		session.close();
		factory.close();
		assertTrue("mapped entities: " + entities, entities >= 97);
	}
}
