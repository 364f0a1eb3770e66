/*
 * start opens the database and counts users in one short transaction. When there are none, it asks
 * the subclass's Initializer to populate the galmelia users and then the client data. Only
 * afterwards does it register access strategies and services and open the HTTP endpoint. serve
 * deserializes one call array per exchange, hands it to invoke and writes back a flag and a value.
 * invoke wraps the user check, the reflective call and the commit in one transaction of the
 * current thread's session, and clears the SecurityContext user whatever the outcome.
 */
package com.galmelia.as;

import com.galmelia.ae.service.invoicedetail.InvoiceDetailFactory;
import com.galmelia.ae.service.product.ProductFactory;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.DaoService;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.user.User;
import com.galmelia.core.init.Initializer;
import com.galmelia.core.init.PopulateDatabase;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.home.service.category.CategoryFactory;
import com.galmelia.home.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.service.expenditure.ExpenditureFactory;
import com.galmelia.home.service.income.IncomeFactory;
import com.galmelia.home.service.journalvat.JournalVatFactory;
import com.galmelia.home.service.nature.NatureFactory;
import com.galmelia.home.service.nature.NatureStrategy;
import com.galmelia.home.service.subcategory.SubCategoryFactory;
import com.galmelia.home.service.theme.ThemeFactory;
import com.galmelia.home.service.tier.TierFactory;
import com.galmelia.home.service.vat.VatFactory;
import com.progimax.srmi.reflect.ReflectException;
import com.progimax.srmi.reflect.ReflectFactory;
import com.progimax.srmi.reflect.ReflectService;
import com.progimax.util.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Starts the server: opens the database named by the settings, fills it on first start,
 * registers the services and serves their remote calls on the host and port of the settings.
 * Each call runs as the user whose name and password it carries, in one transaction.
 */
public abstract class SrmiInitializer {

	private static final Logger LOG = Logger.getLogger(SrmiInitializer.class.getName());

	/**
	 * Set by start and cleared by stop; null while not serving.
	 */
	private HttpServer server;

	public void start() throws IOException {
		Config config = Config.getDefaultInstance();
		DaoService daoService = DaoFactory.getDaoService();
		// Must come first: every session below, including the user count, comes from the factory
		// this builds.
		daoService.open(config.get("galmelia.database.url"));

		Session session = daoService.getGalmeliaSession();
		Transaction transaction = session.beginTransaction();
		// rowCount comes back as a Long; an empty user table gives 0.
		long users = (Long) session.createCriteria(User.class).setProjection(Projections.rowCount()).uniqueResult();
		transaction.commit();
		// Population runs only when no user exists at all; a database with users but no client
		// data is left as is.
		if (users == 0) {
			PopulateDatabase populateDatabase = getInitilizer().getPopulateDatabase();
			populateDatabase.populateDatabaseGalmelia();
			populateDatabase.populateDatabaseClient();
		}

		// Registration comes after population and before the server starts, so no call can arrive
		// before the strategies and services are in place.
		initServices();

		// The port setting is parsed as an int; a non-numeric value throws NumberFormatException
		// before anything listens. Backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(config.get("galmelia.server.host"),
				Integer.parseInt(config.get("galmelia.server.port"))), 0);
		// No executor is set, so HttpServer runs every exchange on its own dispatcher thread, one
		// at a time; the thread-bound session and SecurityContext rely on that thread.
		server.createContext("/srmi", this::serve);
		server.start();
		LOG.info("serving on " + server.getAddress());
	}

	public void stop() {
		if (server != null) {
			// Delay 0 stops without waiting for exchanges in progress.
			server.stop(0);
			server = null;
		}
		// Closes the session factory even when start failed before the server existed.
		DaoFactory.getDaoService().close();
	}

	/**
	 * Registers the services of the parent layers. Natures, categories, sub-categories and VAT
	 * rates are read under the NatureStrategy: the user's own and the manager's.
	 */
	protected void initServices() {
		// Without these entries the four classes would fall back to DaoService's owner-only
		// strategy.
		DaoService daoService = DaoFactory.getDaoService();
		daoService.addAccessStrategy(Nature.class, new NatureStrategy());
		daoService.addAccessStrategy(Category.class, new NatureStrategy());
		daoService.addAccessStrategy(SubCategory.class, new NatureStrategy());
		daoService.addAccessStrategy(Vat.class, new NatureStrategy());
		// One ReflectException skips the remaining registrations; it is logged and the server
		// still starts.
		try {
			ReflectService reflectService = ReflectFactory.getReflectService();
			reflectService.addService(NatureFactory.getFollowNatureService());
			reflectService.addService(CategoryFactory.getFollowCategoryService());
			reflectService.addService(SubCategoryFactory.getFollowSubCategoryService());
			reflectService.addService(VatFactory.getFollowVatService());
			reflectService.addService(TierFactory.getFollowTierService());
			reflectService.addService(ThemeFactory.getThemeService());
			reflectService.addService(ThemeFactory.getFollowThemeService());
			reflectService.addService(CurrentImmobilizationFactory.getCurrentImmobilizationService());
			reflectService.addService(CurrentImmobilizationFactory.getFollowCurrentImmobilizationService());
			reflectService.addService(ProductFactory.getProductService());
			reflectService.addService(ProductFactory.getFollowProductService());
			reflectService.addService(ExpenditureFactory.getExpenditureService());
			reflectService.addService(IncomeFactory.getIncomeService());
			reflectService.addService(InvoiceDetailFactory.getFollowInvoiceDetailService());
			reflectService.addService(JournalVatFactory.getFollowJournalVatService());
		} catch (ReflectException ex) {
			LOG.log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Supplied by the concrete server; start calls it only on a database with no users.
	 */
	protected abstract Initializer getInitilizer();

	/**
	 * Reads {interface, method, parameter types, arguments, user, password} and writes whether the
	 * call returned, then its result or what it threw.
	 */
	private void serve(HttpExchange exchange) throws IOException {
		// Stays false unless invoke returns, so the client can tell a result from a thrown value.
		boolean returned = false;
		Object value;
		try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
			// A body that is not a six-entry Object[] of these types fails here with a
			// ClassCastException or ArrayIndexOutOfBoundsException, which the last catch logs and
			// sends back.
			Object[] call = (Object[]) in.readObject();
			value = invoke((String) call[0], (String) call[1], (Class<?>[]) call[2], (Object[]) call[3],
					(String) call[4], (String) call[5]);
			returned = true;
		} catch (InvocationTargetException ex) {
			// The service itself threw: its cause is sent unwrapped and not logged.
			value = ex.getCause();
		} catch (Throwable ex) {
			// Any other failure, Errors included, is logged and sent as the value.
			LOG.log(Level.WARNING, null, ex);
			value = ex;
		}
		// The reply is built in memory first so that its exact length can go in the headers.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeBoolean(returned);
			out.writeObject(value);
		} catch (IOException ex) {
			LOG.log(Level.WARNING, null, ex);
			// Writing the value failed, for example because a result is not Serializable. The
			// partial bytes are dropped and replaced by a false flag and an IllegalStateException
			// carrying the value's text.
			bytes.reset();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeBoolean(false);
				out.writeObject(new IllegalStateException(String.valueOf(value)));
			}
		}
		// The status is 200 even for failures; the flag in the body carries the outcome.
		exchange.sendResponseHeaders(200, bytes.size());
		try (OutputStream out = exchange.getResponseBody()) {
			bytes.writeTo(out);
		}
	}

	private Object invoke(String serviceInterface, String methodName, Class<?>[] parameterTypes, Object[] args,
			String userName, String password) throws Exception {
		// The current thread's session. The transaction begun below spans the user lookup, the
		// service call and the commit.
		Session session = DaoFactory.getDaoService().getSession();
		Transaction transaction = session.beginTransaction();
		try {
			// Name and password must both match. No match throws SecurityException; two matching
			// rows make uniqueResult throw. Either way the rollback below runs.
			User user = (User) session.createCriteria(User.class).add(Restrictions.eq("name", userName))
					.add(Restrictions.eq("password", password)).uniqueResult();
			if (user == null) {
				throw new SecurityException("unknown user or password: " + userName);
			}
			// Set before the service runs so that owner restrictions and setOwner see this user;
			// the finally block clears it for the next exchange.
			SecurityContext.setUser(user);
			Object result = ReflectFactory.getReflectService().invoke(serviceInterface, methodName, parameterTypes, args);
			try {
				// Pending changes are flushed at commit, so constraint failures surface here
				// rather than inside the service.
				transaction.commit();
			} catch (PersistenceException ex) {
				// Sent as the services' own failure; only the message crosses, the client has no JDBC driver.
				throw new ErrorException(new PersistenceException(ex.getMessage()));
			}
			return result;
		} catch (Exception | Error ex) {
			// Rolls back only when still active, so a failed lookup or service call leaves nothing
			// persisted.
			if (transaction.isActive()) {
				transaction.rollback();
			}
			// Rethrown unchanged, so serve still sees an InvocationTargetException from the
			// reflective call.
			throw ex;
		} finally {
			SecurityContext.setUser(null);
		}
	}
}
