package com.galmelia.sarl.client.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.AmountImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;
import com.galmelia.sarl.service.immobilization.ImmobilizationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImmobilizationTest {

    private static ImmobilizationLife computers;
    private static Product computer;
    private static Product printer;
    private static CurrentImmobilization office;

    @BeforeClass
    public static void start() throws Exception {
        Server.start("immobilization");
        computers = ImmobilizationFactory.getFollowImmobilizationLifeService().get(ImmobilizationFactory
            .getFollowImmobilizationLifeService().search(null, "informatique", AccessModeType.EMPTY, Locale.FRENCH).get(0));
        computer = Server.insert(Product.class, "insert into Product (id, entitled, brand) values (?, 'Portable', 'Dell')");
        printer = Server.insert(Product.class, "insert into Product (id, entitled, brand) values (?, 'Imprimante', 'HP')");
        office = Server.insert(CurrentImmobilization.class, "insert into CurrentImmobilization (id, entitled) values (?, 'Bureau')");
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void verifyChecksTheLifeAgainstItsRange() throws Exception {
        Immobilization immobilization = immobilization(computer, 2024, 3000);
        immobilization.setLife(6d);
        List<MessageKey> errors = ImmobilizationFactory.getImmobilizationService().verify(immobilization);
        assertEquals(1, errors.size());
        assertEquals("error.life", errors.get(0).getKey());
        assertEquals("3", errors.get(0).getArgs().get(MessageKey.ArgsType.MIN));
        assertEquals("5", errors.get(0).getArgs().get(MessageKey.ArgsType.MAX));

        immobilization.setLife(5d);
        assertTrue(ImmobilizationFactory.getImmobilizationService().verify(immobilization).isEmpty());

        immobilization.setProduct(null);
        immobilization.setCost(0d);
        assertEquals("[error.cost, error.product]", keys(ImmobilizationFactory.getImmobilizationService().verify(immobilization)));
    }

    @Test
    public void addUpdateAndRemoveRewriteTheDepreciationJournal() throws Exception {
        ImmobilizationService service = ImmobilizationFactory.getImmobilizationService();
        Immobilization immobilization = (Immobilization) service.add(immobilization(computer, 2024, 3000)).getResult();
        Long id = immobilization.getId();
        assertEquals(3, Server.count("select count(*) from JournalImmo where idImmo = ?1", id));
        assertEquals(3000, journalTotal(id), 0.01);

        immobilization.setCost(6000d);
        immobilization.setImmobilizationType(ImmobilizationType.DEGRESSIVE);
        immobilization.setCoef(1.25d);
        service.update(immobilization);
        assertEquals(6000, service.get(id).getCost(), 0);
        assertEquals(3, Server.count("select count(*) from JournalImmo where idImmo = ?1", id));
        assertEquals(6000, journalTotal(id), 0.01);

        service.remove(immobilization);
        assertEquals(0, Server.count("select count(*) from JournalImmo where idImmo = ?1", id));
        assertEquals(0, Server.count("select count(*) from Immobilization where id = ?1", id));
    }

    @Test
    public void theListFiltersByProductCurrentImmobilizationAndPeriodWithTheCostTotal() throws Exception {
        Immobilization first = immobilization(computer, 2020, 1000);
        first.setCurrentImmobilization(office);
        ImmobilizationFactory.getImmobilizationService().add(first);
        ImmobilizationFactory.getImmobilizationService().add(immobilization(printer, 2024, 400));
        try {
            assertList(2, 1400, null, null, null);
            assertList(1, 1000, computer, null, null);
            assertList(1, 1000, null, office, null);
            assertList(1, 400, printer, null, new Period(date(2025, 6, 1), date(2027, 1, 1)));
            assertList(0, 0, computer, null, new Period(date(2025, 6, 1), date(2027, 1, 1)));
            List<FollowImmobilization> list = assertList(1, 1000, null, null, new Period(date(2021, 1, 1), date(2021, 12, 31)));
            assertEquals("Portable", list.get(0).getProductEntitled());
            assertEquals("Dell", list.get(0).getProductBrand());
        } finally {
            for (FollowImmobilization follow : ImmobilizationFactory.getFollowImmobilizationService().search(null, null, null, null)) {
                ImmobilizationFactory.getFollowImmobilizationService().remove(follow);
            }
        }
        assertFalse(Server.count("select count(*) from Immobilization") > 0);
    }

    private List<FollowImmobilization> assertList(int rows, double total, Product product,
        CurrentImmobilization currentImmobilization, Period period) throws Exception {
        List<FollowImmobilization> list = ImmobilizationFactory.getFollowImmobilizationService()
            .search(null, product, currentImmobilization, period);
        assertEquals(rows, list.size());
        assertEquals(total, ((AmountImmobilization) ((PaginableList<FollowImmobilization>) list).getAmount()).getAmount(), 0);
        return list;
    }

    private double journalTotal(Long id) {
        return Server.inDatabase(session -> (Double) session
            .createQuery("select sum(amount) from JournalImmo where idImmo = ?1").setParameter(1, id).uniqueResult());
    }

    private static String keys(List<MessageKey> errors) {
        List<String> keys = new ArrayList<String>();
        for (MessageKey error : errors) {
            keys.add(error.getKey());
        }
        return keys.toString();
    }

    private static Immobilization immobilization(Product product, int year, double cost) {
        Immobilization immobilization = new Immobilization();
        immobilization.setProduct(product);
        immobilization.setImmobilizationLife(computers);
        immobilization.setDatePurchased(date(year, 1, 1));
        immobilization.setDateUse(date(year, 1, 1));
        immobilization.setDateFrom(date(year, 1, 1));
        immobilization.setDateTo(date(year + 2, 12, 31));
        immobilization.setDateEncloseExercice(date(year, 12, 31));
        immobilization.setCost(cost);
        immobilization.setLife(3d);
        immobilization.setRate(33.33d);
        return immobilization;
    }

    static Date date(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }
}
