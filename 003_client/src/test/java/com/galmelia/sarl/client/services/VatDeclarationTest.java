package com.galmelia.sarl.client.services;

import static com.galmelia.sarl.client.services.Server.date;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.sarl.client.services.vatdeclaration.VatDeclarationFactory;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;
import com.galmelia.sarl.service.vatdeclaration.VatDeclarationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VatDeclarationTest {

    private static final DeclarationVatType FIRST_YEAR = DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR;
    private static final Period YEAR_2024 = new Period(date(2024, 1, 1), date(2024, 12, 31));

    @BeforeClass
    public static void start() throws Exception {
        Server.start("vat");
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void declarationsLockCountAndList() throws Exception {
        VatDeclarationService service = VatDeclarationFactory.getVatDeclarationService();
        VatDeclaration firstHalf = declaration(FIRST_YEAR, date(2024, 1, 1), date(2024, 6, 30));
        firstHalf.setDownPayment(300d);
        firstHalf.setDownPaymentPaid(300d);

        // the setup declaration comes first
        assertNull(service.getSetupVatDeclaration());
        assertEquals("[error.no.setup.vat]", keys(service.verify(firstHalf)));
        VatDeclaration setup = declaration(DeclarationVatType.EMPTY, date(2023, 1, 1), date(2023, 12, 31));
        setup.setSetup(true);
        setup.setReport(100d);
        assertEquals("[]", keys(service.verify(setup)));
        setup = add(setup);
        assertEquals(setup.getId(), service.getSetupVatDeclaration().getId());

        // each new declaration locks the others
        assertEquals("[]", keys(service.verify(firstHalf)));
        firstHalf = add(firstHalf);
        assertTrue(service.get(setup.getId()).isLock());
        assertEquals("[error.vat.declaration.lock]", keys(service.verify(service.get(setup.getId()))));
        VatDeclaration secondHalf = declaration(FIRST_YEAR, date(2024, 7, 1), date(2024, 12, 31));
        secondHalf.setDownPayment(400d);
        secondHalf.setDownPaymentPaid(200d);
        secondHalf = add(secondHalf);
        VatDeclaration yearly = declaration(DeclarationVatType.VAT_SIMPLIFIED_REAL_YEARLY, date(2024, 1, 1), date(2024, 12, 31));
        yearly.setVatToPaid(1000d);
        yearly.setReport(50d);
        yearly.setCredit(30d);
        yearly = add(yearly);
        assertTrue(service.get(secondHalf.getId()).isLock());
        assertFalse(service.get(yearly.getId()).isLock());

        // the sums
        assertAmount(service.getCalculLastVatDeclaration(yearly.getId()), 400, 200, 0, 0);
        assertAmount(service.getCalculLastVatDeclaration(null), 0, 0, 1000, 50);
        assertAmount(service.getCalculDownPaymentVatDeclaration(YEAR_2024, yearly.getId()), 700, 500, 0, 0);
        assertAmount(service.getCalculLastSimplifiedRealYearlyVatDeclaration(), 0, 0, 1000, 50);

        // the down payments of a period, and the setup declaration when it lies in it
        assertEquals(ids(firstHalf, secondHalf), ids(service.getDownPaymentVatDeclaration(YEAR_2024)));
        assertEquals(ids(setup, firstHalf, secondHalf),
            ids(service.getDownPaymentVatDeclaration(new Period(date(2023, 1, 1), date(2024, 12, 31)))));

        // the list leaves the setup declaration out and filters by type and overlapping period
        List<FollowVatDeclaration> all = search(null, null);
        assertEquals(3, all.size());
        AmountVatDeclaration total = (AmountVatDeclaration) ((PaginableList<FollowVatDeclaration>) all).getAmount();
        assertAmount(total, 700, 500, 1000, 50);
        assertEquals(30, total.getCredit(), 0);
        assertEquals(2, search(FIRST_YEAR, null).size());
        assertEquals(3, search(DeclarationVatType.EMPTY, YEAR_2024).size());
        assertEquals(2, search(null, new Period(date(2024, 7, 1), date(2024, 9, 30))).size());
        List<FollowVatDeclaration> none = search(FIRST_YEAR, new Period(date(2022, 1, 1), date(2022, 12, 31)));
        assertEquals(0, none.size());
        assertAmount((AmountVatDeclaration) ((PaginableList<FollowVatDeclaration>) none).getAmount(), 0, 0, 0, 0);

        // a locked declaration stays; removing the newest unlocks the one before it
        service.remove(firstHalf);
        assertEquals(3, search(null, null).size());
        for (FollowVatDeclaration follow : all) {
            if (follow.getId().equals(yearly.getId())) {
                VatDeclarationFactory.getFollowVatDeclarationService().remove(follow);
            }
        }
        assertNull(service.get(yearly.getId()));
        assertFalse(service.get(secondHalf.getId()).isLock());
        assertEquals(secondHalf.getId(), service.getLastVatDeclaration().getId());
    }

    private List<FollowVatDeclaration> search(DeclarationVatType type, Period period) throws Exception {
        return VatDeclarationFactory.getFollowVatDeclarationService().search(null, type, period);
    }

    private VatDeclaration add(VatDeclaration declaration) throws Exception {
        return (VatDeclaration) VatDeclarationFactory.getVatDeclarationService().add(declaration).getResult();
    }

    private void assertAmount(AmountVatDeclaration amount, double downPayment, double downPaymentPaid, double vatToPaid,
        double report) {
        assertEquals(downPayment, amount.getDownPayment(), 0);
        assertEquals(downPaymentPaid, amount.getDownPaymentPaid(), 0);
        assertEquals(vatToPaid, amount.getVatToPaid(), 0);
        assertEquals(report, amount.getReport(), 0);
    }

    private static String ids(VatDeclaration... declarations) {
        List<Long> ids = new ArrayList<Long>();
        for (VatDeclaration declaration : declarations) {
            ids.add(declaration.getId());
        }
        return ids.toString();
    }

    private static String ids(List<VatDeclaration> declarations) {
        return ids(declarations.toArray(new VatDeclaration[0]));
    }

    private static String keys(List<MessageKey> errors) {
        List<String> keys = new ArrayList<String>();
        for (MessageKey error : errors) {
            keys.add(error.getKey());
        }
        return keys.toString();
    }

    private static VatDeclaration declaration(DeclarationVatType type, java.util.Date from, java.util.Date to) {
        VatDeclaration declaration = new VatDeclaration();
        declaration.setDeclarationVatType(type);
        declaration.setDateFrom(from);
        declaration.setDateTo(to);
        declaration.setDateExpirie(to);
        declaration.setRate(20d);
        return declaration;
    }
}
