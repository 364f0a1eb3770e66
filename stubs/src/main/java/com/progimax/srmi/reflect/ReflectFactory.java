package com.progimax.srmi.reflect;

/**
 * Stands in for the progimax remote-call library's factory: it holds the one reflect service of
 * the server.
 */
public class ReflectFactory {

	private static final ReflectService theReflectService = new ReflectService();

	public static ReflectService getReflectService() {
		return theReflectService;
	}
}
