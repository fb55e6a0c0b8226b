/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A properties file loaded from a path: the system settings and the menu labels, which the views
 * read by key through getLabel (the servlet context attribute "menu_labels").
 */
public class Config {

	private final Properties properties = new Properties();

	public Config(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			properties.load(in);
		} finally {
			in.close();
		}
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * The label stored under the key, or the key itself when the file has none.
	 */
	public String getLabel(String key) {
		return properties.getProperty(key, key);
	}
}
