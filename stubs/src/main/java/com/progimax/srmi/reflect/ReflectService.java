package com.progimax.srmi.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the progimax remote-call library's service registry: a service is registered
 * under each interface it implements, and the server's endpoint invokes a method of a registered
 * interface by reflection.
 */
public class ReflectService {

	private final Map<String, Object> services = new ConcurrentHashMap<String, Object>();

	/**
	 * A later service registered under the same interface replaces the earlier one.
	 */
	public void addService(Object service) throws ReflectException {
		if (service == null) {
			throw new ReflectException("no service");
		}
		for (Class<?> type = service.getClass(); type != null; type = type.getSuperclass()) {
			for (Class<?> serviceInterface : type.getInterfaces()) {
				services.put(serviceInterface.getName(), service);
			}
		}
	}

	public Object invoke(String serviceInterface, String methodName, Class<?>[] parameterTypes, Object[] args)
			throws ReflectException, InvocationTargetException {
		Object service = services.get(serviceInterface);
		if (service == null) {
			throw new ReflectException("no service for " + serviceInterface);
		}
		try {
			Method method = service.getClass().getClassLoader().loadClass(serviceInterface)
					.getMethod(methodName, parameterTypes);
			return method.invoke(service, args);
		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException ex) {
			throw new ReflectException(ex.toString());
		}
	}
}
