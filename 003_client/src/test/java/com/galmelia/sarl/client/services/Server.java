/*
 * Runs the sarl server for a test on an H2 in-memory database named by the caller and on a free
 * loopback port, and gives tests direct access to that database. start passes the database URL,
 * port, client address and login to the server and client as system properties before it builds
 * the server, so it must come before stop and before any database call. login can be called
 * between starts to change the account the client uses, and inDatabase, count, date and profile
 * help tests seed and check rows.
 */
package com.galmelia.sarl.client.services;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.sarl.SrmiInitializer;
import com.galmelia.sarl.entity.profile.SarlProfile;
import com.progimax.util.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * The sarl server of a test: an in-memory database of its own, a free port, the client pointed at it.
 */
public class Server {

    /**
     * Static, so stop can reach the server built by the last start; calling stop before any start
     * throws NullPointerException.
     */
    private static SrmiInitializer server;

    public static void start(String database) throws IOException {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its last connection
        // closes, so a later start with the same name finds the rows left by the earlier one.
        System.setProperty("galmelia.database.url", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
        int port;
        // Port 0 lets the system pick a free port on the loopback address; the socket is closed at
        // once so the server can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("galmelia.server.port", String.valueOf(port));
        // Joins the configured host to the chosen port, so host h and port 51234 give "h:51234".
        System.setProperty("galmelia.client.address", Config.getDefaultInstance().get("galmelia.server.host") + ":" + port);
        // Every start resets the client to dev1, even if an earlier test logged in as another
        // account.
        login("dev1");
        server = new SrmiInitializer();
        server.start();
    }

    public static void stop() {
        server.stop();
    }

    /** The client calls as this dev account from now on. */
    public static void login(String name) {
        // These accounts use their name as their password.
        login(name, name);
    }

    public static void login(String name, String password) {
        System.setProperty("galmelia.client.user", name);
        System.setProperty("galmelia.client.password", password);
    }

    /** Reads or writes the server's database directly, in a transaction of its own. */
    public static <R> R inDatabase(Function<Session, R> work) {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        try {
            R result = work.apply(session);
            transaction.commit();
            return result;
        } catch (RuntimeException ex) {
            // Any RuntimeException from the work undoes its writes and is rethrown, so the test
            // still fails.
            transaction.rollback();
            throw ex;
        }
    }

    public static long count(String hql, Object... parameters) {
        return inDatabase(session -> {
            org.hibernate.query.Query<?> query = session.createQuery(hql);
            for (int i = 0; i < parameters.length; i++) {
                // HQL ordinal parameters start at ?1, so parameters[0] binds to ?1.
                query.setParameter(i + 1, parameters[i]);
            }
            // The query must give one Long row, as count(*) does; any other result type makes the
            // cast fail.
            return (Long) query.uniqueResult();
        });
    }

    public static Date date(int year, int month, int day) {
        // GregorianCalendar counts months from 0, so date(2020, 1, 15) passes month 0, January,
        // and gives midnight in the default time zone.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    /** A profile with its name, created and begun on the day. */
    public static SarlProfile profile(String denomination, Date day) {
        SarlProfile profile = new SarlProfile();
        profile.setDenomination(denomination);
        profile.setDateCreation(day);
        profile.setDateFirstInvoice(day);
        profile.setDateFirstExercice(day);
        return profile;
    }
}
