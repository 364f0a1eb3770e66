/*
 * Fills two databases in two separate transactions: the galmelia session gets the manager, the
 * anonymous user and, in DEV mode, three developer accounts, and the client session gets the
 * category, VAT and life reference data. A failure in either is logged and rolled back instead of
 * thrown.
 */
package com.galmelia.sarl.init;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.user.User;
import com.galmelia.core.init.DefaultPopulateDatabase;
import com.progimax.util.Config;

import java.util.logging.Level;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Seeds the galmelia database with users and the client database with reference data. Each runs in
 * its own transaction.
 */
public class ProdPopulateDatabase extends DefaultPopulateDatabase {

    /**
     * Set only by populateDatabaseGalmelia, so populateDatabaseClient must run after it; otherwise
     * every seeded row gets a null owner.
     */
    private Long idManager;

    public void populateDatabaseGalmelia() {

        // Both users are built before the transaction and outside the try, so an exception here is
        // not caught by this method.
        User manager = createManager("manager", "MANAGER_PASSWORD");

        User anonymous = createAnonymous("anonymous", "anonymous");

        Transaction transaction = null;
        try {
            LOG.fine("creating Accounts and Users...");
            Session session = DaoFactory.getDaoService().getGalmeliaSession();
            transaction = session.beginTransaction();
            // save returns the generated identifier; keeping it lets createAccess and the client
            // initializers give ownership to the manager.
            idManager = (Long) session.save(manager);

            if (Config.getDefaultInstance().get("galmelia.mode").equals("DEV")) {
                // Runs for i = 1, 2, 3, giving dev1, dev2 and dev3, each name also used as
                // password, client key and mail.
                for (int i = 1; i < 4; i++) {
                    String name = "dev" + i;
                    Account accountDev = createAccount(name);
                    User dev = createAdmin(name, name);

                    accountDev.getClient().setClientKey(name);
                    accountDev.getClient().setMail(name);

                    addAccount(accountDev, dev);
                }
            }

            // Called after idManager is set, so the anonymous user is owned by the manager.
            anonymous.setAccess(createAccess());
            session.save(anonymous);

            transaction.commit();
        } catch (Throwable ex) {
            if (transaction != null) {
                transaction.rollback();
            }
            LOG.log(Level.SEVERE, null, ex);
        }
    }

    public void populateDatabaseClient() {
        Transaction transaction = null;
        try {
            LOG.fine("popuplating client database...");
            Session session = DaoFactory.getDaoService().getSession();

            transaction = session.beginTransaction();

            LOG.fine("adding category...");
            // The three initializers share one session and transaction, so a failure in any of
            // them rolls back the data of all three.
            new CategoryInitializer(session, idManager).start();
            LOG.fine("adding vat...");
            new VatInitializer(session, idManager).start();
            LOG.fine("adding life...");
            new LifeInitializer(session, idManager).start();

            transaction.commit();
        } catch (Throwable ex) {
            if (transaction != null) {
                transaction.rollback();
            }
            LOG.log(Level.SEVERE, null, ex);
        }
    }

    private Access createAccess() {
        Access access = new Access();
        access.setIdOwner(idManager);
        return access;
    }

}
