/*
 * Builds dynamic proxies for service interfaces and turns each interface call into one HTTP POST
 * to the "/srmi" path of the address held in the default Config. The proxy handler answers Object
 * methods locally and sends every other method to call. call writes the request as a single
 * serialized array, then reads a flag and a value from the reply. The flag decides whether the
 * value is returned or rethrown. One shared factory is created at class load and handed out by
 * getSrmiServiceFactory.
 */
package com.galmelia.core.client.service.srmi;

import com.progimax.util.Config;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Creates the proxies of the server's services. A call posts {interface, method, parameter types,
 * arguments, user, password} to the server of the settings and returns what the service returned,
 * or throws what it threw.
 */
public class SrmiFactory {

    /**
     * Built eagerly when the class is loaded, so getSrmiServiceFactory needs no null check.
     */
    private static final SrmiFactory theSrmiServiceFactory = new SrmiFactory();

    public static SrmiFactory getSrmiServiceFactory() {
        return theSrmiServiceFactory;
    }

    public Object createService(final Class<?> serviceInterface) {
        return Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // equals, hashCode and toString run on the handler object itself and never
                        // reach the server, so they cost no connection.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(serviceInterface, method, args);
                    }
                });
    }

    private Object call(Class<?> serviceInterface, Method method, Object[] args) throws Throwable {
        // The address, user and password are read on every call, so a changed setting applies from
        // the next call on.
        Config config = Config.getDefaultInstance();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://"
                + config.get("galmelia.client.address") + "/srmi").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the object stream at the end of this block flushes it, so the whole request is
        // written before the reply is read.
        try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
            // The six fields always go in this order, by position; each argument must be
            // serializable or writeObject throws.
            out.writeObject(new Object[] {serviceInterface.getName(), method.getName(), method.getParameterTypes(),
                args, config.get("galmelia.client.user"), config.get("galmelia.client.password")});
        }
        try (ObjectInputStream in = new ObjectInputStream(connection.getInputStream())) {
            // The reply is a boolean, true for a normal return, followed by either the returned
            // value or the thrown Throwable.
            boolean returned = in.readBoolean();
            Object value = in.readObject();
            if (returned) {
                return value;
            }
            throw (Throwable) value;
        } catch (ClassNotFoundException ex) {
            // A reply holding a class the client cannot load surfaces as an IOException.
            throw new IOException(ex);
        }
    }
}
