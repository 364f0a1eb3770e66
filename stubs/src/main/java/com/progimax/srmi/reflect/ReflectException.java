package com.progimax.srmi.reflect;

/**
 * Stands in for the progimax remote-call library's error: a service that cannot be registered or
 * a call that names no registered service.
 */
public class ReflectException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReflectException(String message) {
		super(message);
	}
}
