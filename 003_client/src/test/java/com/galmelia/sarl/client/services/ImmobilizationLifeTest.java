/*
 * Checks the immobilization-life services on a running test server as different users. Each test
 * that adds a life removes it again, since the first test's counts assume only the seeded lives
 * plus its own. Logins are switched back to the first user in finally blocks so a failed assertion
 * does not leave later tests on another account.
 */
package com.galmelia.sarl.client.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.language.LanguageEntity1;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImmobilizationLifeTest {

    @BeforeClass
    public static void start() throws Exception {
        Server.start("life");
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void anotherUserSeesOnlyTheManagersLives() throws Exception {
        ImmobilizationLife life = (ImmobilizationLife) ImmobilizationFactory.getImmobilizationLifeService()
            .add(life("Drones", 2, 4)).getResult();
        // Nine lives: the eight that the second user also sees, plus the one just added by the
        // first user.
        assertEquals(9, search().size());
        Server.login("dev2");
        try {
            // The life just added belongs to the first user, so the second user sees one fewer.
            assertEquals(8, search().size());
        } finally {
            Server.login("dev1");
        }
        // Removing the life restores the seeded count for the other tests.
        ImmobilizationFactory.getImmobilizationLifeService().remove(life);
    }

    @Test
    public void aManagersLifeKeepsItsChangeableFlag() throws Exception {
        // The manager logs in with an explicit password, unlike the test users.
        Server.login("manager", "MANAGER_PASSWORD");
        try {
            ImmobilizationLife life = (ImmobilizationLife) ImmobilizationFactory.getImmobilizationLifeService()
                .add(life("Serres", 10, 15)).getResult();
            // Reads the life back from the service so the flag checked is the stored one, not the
            // one on the local object.
            assertFalse(ImmobilizationFactory.getImmobilizationLifeService().get(life.getId()).isChangeable());
            ImmobilizationFactory.getImmobilizationLifeService().remove(life);
        } finally {
            Server.login("dev1");
        }
    }

    @Test
    public void theLivesInUseSortOnTheLifeColumns() throws Exception {
        // Both sort columns run the same search, so a failing sort on either one breaks the test.
        for (FollowImmobilizationLife.Attribute attribute : new FollowImmobilizationLife.Attribute[]{
                FollowImmobilizationLife.Attribute.DESIGNATION, FollowImmobilizationLife.Attribute.YEAR_FROM}) {
            Paginator paginator = new Paginator();
            paginator.setAttribute(attribute);
            // The ELEMENT_USE search returns no rows in either case.
            assertEquals(0, ImmobilizationFactory.getFollowImmobilizationLifeService()
                .search(paginator, "", AccessModeType.ELEMENT_USE, Locale.FRENCH).size());
        }
    }

    private List<FollowImmobilizationLife> search() throws Exception {
        return ImmobilizationFactory.getFollowImmobilizationLifeService().search(null, "", AccessModeType.EMPTY, Locale.FRENCH);
    }

    /**
     * Package-visible builder; the designation text goes into a LanguageEntity1 because the life
     * stores it there.
     */
    static ImmobilizationLife life(String designation, double yearFrom, double yearTo) {
        ImmobilizationLife life = new ImmobilizationLife();
        life.setDesignation(new LanguageEntity1());
        life.getDesignation().setEntitled(designation);
        life.setYearFrom(yearFrom);
        life.setYearTo(yearTo);
        return life;
    }
}
