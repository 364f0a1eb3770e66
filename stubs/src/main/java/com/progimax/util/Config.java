package com.progimax.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Stands in for the settings reader of the outside progimax library: it reads the
 * galmelia.properties resources of the running program, a -Dkey=value system property overriding
 * them.
 */
public class Config {

	public static final String RESOURCE_NAME = "galmelia.properties";

	private static final Config theDefaultInstance = new Config();

	private final Properties properties = new Properties();

	private Config() {
		try {
			Enumeration<URL> resources = Config.class.getClassLoader().getResources(RESOURCE_NAME);
			while (resources.hasMoreElements()) {
				Properties resource = new Properties();
				try (InputStream in = resources.nextElement().openStream()) {
					resource.load(in);
				}
				// The first resource on the class path wins for a key found in several.
				for (String key : resource.stringPropertyNames()) {
					properties.putIfAbsent(key, resource.getProperty(key));
				}
			}
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static Config getDefaultInstance() {
		return theDefaultInstance;
	}

	public String get(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}
}
