package com.galmelia.sarl.client.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.home.entity.language.LanguageEntity1;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.persistence.PersistenceException;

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
    public void livesAreAddedUpdatedListedAndRemoved() throws Exception {
        ImmobilizationLife life = (ImmobilizationLife) ImmobilizationFactory.getImmobilizationLifeService()
            .add(life("Drones", 2, 4)).getResult();
        // init: a new life spans one year, and a user's life stays changeable
        life = ImmobilizationFactory.getImmobilizationLifeService().get(life.getId());
        assertEquals(2, life.getYearTo(), 0);
        assertTrue(life.isChangeable());

        life.setYearTo(6d);
        ImmobilizationFactory.getImmobilizationLifeService().update(life);
        assertEquals(6, ImmobilizationFactory.getImmobilizationLifeService().get(life.getId()).getYearTo(), 0);

        // the user's own lives and the manager's fixed ones; the others'; the user's changeable ones
        assertEquals(9, search("", AccessModeType.EMPTY).size());
        assertEquals(8, search(null, AccessModeType.ELEMENT_BASE).size());
        List<FollowImmobilizationLife> entered = search("", AccessModeType.ELEMENT_ENTER);
        assertEquals(1, entered.size());
        assertEquals("Drones", entered.get(0).getDesignationDefault());
        assertEquals(1, search("DRONE", AccessModeType.EMPTY).size());
        List<FollowImmobilizationLife> found = search("informatique", AccessModeType.EMPTY);
        assertEquals(1, found.size());
        assertEquals("Matériel informatique", found.get(0).getDesignation());
        assertEquals(0, search("informatique", AccessModeType.ELEMENT_ENTER).size());

        // the lives that immobilizations use
        assertEquals(0, search("", AccessModeType.ELEMENT_USE).size());
        Product product = Server.insert(Product.class, "insert into Product (id, entitled, brand) values (?, 'Drone', 'Parrot')");
        Immobilization immobilization = (Immobilization) ImmobilizationFactory.getImmobilizationService()
            .add(immobilization(product, life)).getResult();
        List<FollowImmobilizationLife> used = search("", AccessModeType.ELEMENT_USE);
        assertEquals(1, used.size());
        assertEquals(life.getId(), used.get(0).getId());

        // another user sees only the manager's lives
        Server.login("dev2");
        try {
            assertEquals(8, search("", AccessModeType.EMPTY).size());
        } finally {
            Server.login("dev1");
        }

        // a life in use stays
        try {
            ImmobilizationFactory.getFollowImmobilizationLifeService().remove(entered.get(0));
            fail();
        } catch (PersistenceException expected) {
        }
        assertEquals(9, search("", AccessModeType.EMPTY).size());
        ImmobilizationFactory.getImmobilizationService().remove(immobilization);
        ImmobilizationFactory.getFollowImmobilizationLifeService().remove(entered.get(0));
        assertEquals(8, search("", AccessModeType.EMPTY).size());
    }

    @Test
    public void aManagersLifeKeepsItsChangeableFlag() throws Exception {
        Server.login("manager", "MANAGER_PASSWORD");
        try {
            ImmobilizationLife life = (ImmobilizationLife) ImmobilizationFactory.getImmobilizationLifeService()
                .add(life("Serres", 10, 15)).getResult();
            assertFalse(ImmobilizationFactory.getImmobilizationLifeService().get(life.getId()).isChangeable());
            ImmobilizationFactory.getImmobilizationLifeService().remove(life);
        } finally {
            Server.login("dev1");
        }
    }

    @Test
    public void verifyChecksTheYearBounds() throws Exception {
        List<String> keys = new ArrayList<String>();
        for (MessageKey key : ImmobilizationFactory.getImmobilizationLifeService().verify(life("Serres", 0, 31))) {
            keys.add(key.getKey());
        }
        assertEquals("[error.year.from, error.year.to]", keys.toString());
    }

    private List<FollowImmobilizationLife> search(String text, AccessModeType mode) throws Exception {
        return ImmobilizationFactory.getFollowImmobilizationLifeService().search(null, text, mode, Locale.FRENCH);
    }

    static ImmobilizationLife life(String designation, double yearFrom, double yearTo) {
        ImmobilizationLife life = new ImmobilizationLife();
        life.setDesignation(new LanguageEntity1());
        life.getDesignation().setEntitled(designation);
        life.setYearFrom(yearFrom);
        life.setYearTo(yearTo);
        return life;
    }

    static Immobilization immobilization(Product product, ImmobilizationLife life) {
        Immobilization immobilization = new Immobilization();
        immobilization.setProduct(product);
        immobilization.setImmobilizationLife(life);
        Date date = new Date();
        immobilization.setDatePurchased(date);
        immobilization.setDateUse(date);
        immobilization.setDateFrom(date);
        immobilization.setDateTo(date);
        immobilization.setDateEncloseExercice(date);
        immobilization.setCost(1000d);
        immobilization.setLife(2d);
        immobilization.setRate(50d);
        return immobilization;
    }
}
