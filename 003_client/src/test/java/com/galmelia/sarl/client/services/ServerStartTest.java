/*
 * Checks that a first start of the server fills an empty in-memory database with its users,
 * accounts and CSV rows, and that a restart on the same database adds nothing. Each test starts
 * the server itself, and the @After method stops it.
 */
package com.galmelia.sarl.client.services;

import static org.junit.Assert.assertEquals;

import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class ServerStartTest {

    /**
     * The order matters: the owner check pairs TABLES[2] onward with its expected rows, while
     * counts() covers all seven tables.
     */
    private static final String[] TABLES = {"User", "Account", "Nature", "Category", "SubCategory", "Vat",
        "ImmobilizationLife"};

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void firstStartFillsTheDatabaseAndASecondAddsNothing() throws Exception {
        // The name "start" picks the in-memory database; the restart below reuses it to reopen the
        // same rows.
        Server.start("start");
        // manager, anonymous and, in DEV mode, dev1 to dev3 with their accounts
        assertEquals(5, Server.count("select count(*) from User"));
        assertEquals(3, Server.count("select count(*) from Account"));
        assertEquals(3, Server.count("select count(*) from User where account is not null and name like 'dev%'"));
        // the rows of the CSV files, owned by the manager
        long[] rows = {9, 12, 12, 4, 8};
        for (int i = 0; i < rows.length; i++) {
            // The table name is the assertion message, so a failure names the table whose count is
            // off.
            assertEquals(TABLES[i + 2], rows[i], Server.count("select count(*) from " + TABLES[i + 2]
                + " where access.idOwner = (select id from User where name = 'manager')"));
        }
        // rows carry the section, nature and category of the rows above them
        assertEquals(1, Server.count("select count(*) from SubCategory s where s.locale.entitleden = 'Export sales'"
            + " and s.category.locale.entitleden = 'Sales of goods' and s.category.nature.partType = ?1",
            PartType.INCOME));
        assertEquals(1, Server.count("select count(*) from Vat where rate = 5.5 and entitled.entitledfr = 'TVA 5,5 %'"));
        assertEquals(1, Server.count("select count(*) from ImmobilizationLife where yearFrom = 3 and yearTo = 5"
            + " and designation.entitledfr = 'Matériel informatique'"));
        // the services answer the client
        assertEquals(8, ImmobilizationFactory.getFollowImmobilizationLifeService()
            .search(null, "", AccessModeType.EMPTY, Locale.FRENCH).size());

        // Comparing the Arrays.toString forms makes a failure print all seven counts from before
        // and after the restart.
        long[] before = counts();
        Server.stop();
        // The database survives the stop, so any row a second seeding added would show up in the
        // counts.
        Server.start("start");
        assertEquals(Arrays.toString(before), Arrays.toString(counts()));
    }

    /**
     * Counts each table in TABLES order, each count in its own transaction.
     */
    private long[] counts() {
        long[] counts = new long[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            counts[i] = Server.count("select count(*) from " + TABLES[i]);
        }
        return counts;
    }
}
