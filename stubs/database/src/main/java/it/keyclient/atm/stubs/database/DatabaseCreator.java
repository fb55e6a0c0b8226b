package it.keyclient.atm.stubs.database;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.h2.tools.RunScript;

/**
 * Stand-in for the original Oracle database: H2 in Oracle mode, kept in the folder that the
 * system property (or context parameter) atm.data.dir names. On the first start the folder has no
 * database yet, and this creates it from db/schema.sql and db/data.sql on the class path.
 * hibernate.cfg.xml reaches the same file through ${atm.data.dir}.
 */
public class DatabaseCreator implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		String dir = System.getProperty("atm.data.dir");
		if (dir == null || dir.length() == 0) {
			dir = event.getServletContext().getInitParameter("atm.data.dir");
		}
		dir = new File(dir).getAbsolutePath();
		System.setProperty("atm.data.dir", dir);
		try {
			create(dir);
		} catch (Exception e) {
			throw new IllegalStateException("Creazione database fallita in " + dir, e);
		}
	}

	/** Creates the database in dir unless its file is already there. */
	public static void create(String dir) throws Exception {
		if (new File(dir, "atm.mv.db").exists()) {
			return;
		}
		new File(dir).mkdirs();
		Class.forName("org.h2.Driver");
		Connection conn = DriverManager.getConnection("jdbc:h2:" + dir + "/atm;MODE=Oracle", "sa", "");
		try {
			run(conn, "db/schema.sql");
			run(conn, "db/data.sql");
		} finally {
			conn.close();
		}
	}

	private static void run(Connection conn, String resource) throws Exception {
		Reader reader = new InputStreamReader(
				DatabaseCreator.class.getClassLoader().getResourceAsStream(resource), "UTF-8");
		try {
			RunScript.execute(conn, reader);
		} finally {
			reader.close();
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
