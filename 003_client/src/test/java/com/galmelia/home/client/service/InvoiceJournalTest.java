package com.galmelia.home.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;
import com.galmelia.home.entity.journalvat.model.JournalVatType;
import com.galmelia.home.entity.journalvat.model.VatDateType;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.sarl.client.services.journalvat.JournalVatFactory;
import com.galmelia.sarl.client.services.Server;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class InvoiceJournalTest {

    private static Period march = period(3, 1, 3, 31);
    private static Period spring = period(3, 1, 4, 30);
    private static Nature sales, purchases, assets;
    private static Vat normal, reduced;
    private static Tier tier;
    private static CurrentImmobilization server, other;
    private static Expenditure expenditure;

    @BeforeClass
    public static void start() throws Exception {
        Server.start("journal");
        sales = nature("Ventes");
        purchases = nature("Achats");
        assets = nature("Immobilisations");
        normal = (Vat) VatFactory.getFollowVatService().get(VatFactory.getFollowVatService().search(null, "20", null, Locale.FRENCH).get(0));
        reduced = (Vat) VatFactory.getFollowVatService().get(VatFactory.getFollowVatService().search(null, "5,5", null, Locale.FRENCH).get(0));
        tier = Server.inDatabase(session -> {
            Tier t = new Tier();
            t.setTierName("Bureau Vallée");
            session.save(t);
            return t;
        });
        server = currentImmobilization("Serveur");
        other = currentImmobilization("Atelier");

        expenditure = new Expenditure();
        expenditure.setDateExpenditure(date(3, 10));
        expenditure.setNumberInvoice("F-100");
        expenditure.setTier(tier);
        expenditure.getExpenditureDetails().add(expenditureDetail(purchases, 100, 120, VatType.NORMAL, null));
        expenditure.getExpenditureDetails().add(expenditureDetail(assets, 1000, 1200, VatType.IMMO, server));
        expenditure = (Expenditure) ExpenditureFactory.getExpenditureService().add(expenditure).getResult();
        IncomeFactory.getIncomeService().add(income(3, 20, "V-1", 500, 600, normal));
        IncomeFactory.getIncomeService().add(income(4, 5, "V-2", 200, 211, reduced));
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void invoicesAreSavedWithTheirDetailsAndReadBack() throws Exception {
        Expenditure read = ExpenditureFactory.getExpenditureService().get(expenditure.getId());
        assertEquals("F-100", read.getNumberInvoice());
        assertEquals("Bureau Vallée", read.getTier().getTierName());
        assertEquals(2, read.getExpenditureDetails().size());
        ExpenditureDetail immo = immo(read);
        assertEquals(1200, immo.getAmountTotal(), 0);
        assertEquals(1000, immo.getAmountHt(), 0);
        assertEquals(server.getId(), immo.getCurrentImmobilization().getId());
        assertEquals(20, immo.getVat().getRate(), 0);
        assertEquals(1200, CurrentImmobilizationFactory.getFollowCurrentImmobilizationService()
            .getAmountCurrentImmobilization(server).getAmount(), 0);

        Income income = income(5, 2, "V-3", 10, 12, normal);
        income.getIncomeDetails().addAll(income(5, 2, "", 20, 24, normal).getIncomeDetails());
        income = (Income) IncomeFactory.getIncomeService().add(income).getResult();
        Income incomeRead = IncomeFactory.getIncomeService().get(income.getId());
        assertEquals("V-3", incomeRead.getNumberInvoice());
        assertEquals(2, incomeRead.getIncomeDetails().size());
        // a line taken out of an income is deleted with it, and the income with its lines
        incomeRead.getIncomeDetails().remove(1);
        IncomeFactory.getIncomeService().update(incomeRead);
        incomeRead = IncomeFactory.getIncomeService().get(income.getId());
        assertEquals(1, incomeRead.getIncomeDetails().size());
        assertEquals(sales.getId(), incomeRead.getIncomeDetails().get(0).getNature().getId());
        assertEquals(3, Server.count("select count(*) from IncomeDetail"));
        IncomeFactory.getIncomeService().remove(incomeRead);
        assertNull(IncomeFactory.getIncomeService().get(income.getId()));
        assertEquals(2, Server.count("select count(*) from IncomeDetail"));

        // a line needs its nature, an invoice its date
        Income blank = new Income();
        blank.getIncomeDetails().add(new IncomeDetail());
        assertEquals("[error.date.income, error.nature]", keys(IncomeFactory.getIncomeService().verify(blank)));
    }

    @Test
    public void theInvoiceDetailJournalListsTheImmobilizationsBought() throws Exception {
        List<FollowInvoiceDetail> details = invoiceDetails(null, VatType.IMMO, march);
        assertEquals(1, details.size());
        assertEquals(expenditure.getId(), details.get(0).getIdInvoice());
        assertEquals(immo(expenditure).getId(), details.get(0).getIdDetail());
        assertEquals(200, details.get(0).getAmountVat(), 0);
        assertEquals(immo(expenditure).getId(), InvoiceDetailFactory.getFollowInvoiceDetailService().get(details.get(0)).getId());
        assertEquals(1, invoiceDetails(server, VatType.IMMO, null).size());
        assertEquals(0, invoiceDetails(other, VatType.IMMO, null).size());
        assertEquals(0, invoiceDetails(null, VatType.IMMO, period(4, 1, 4, 30)).size());
        assertEquals(2, invoiceDetails(null, null, null).size());
    }

    @Test
    public void theVatJournalListsTheVatOfIncomesAndExpenditures() throws Exception {
        List<FollowJournalVat> lines = journal(null, null, null, null, spring);
        assertEquals(4, lines.size());
        AmountJournalVat amount = (AmountJournalVat) ((PaginableList<FollowJournalVat>) lines).getAmount();
        assertEquals(700, amount.getCa(), 0.001);
        assertEquals(111, amount.getCollected(), 0.001);
        assertEquals(220, amount.getDeductible(), 0.001);
        assertEquals(200, amount.getImmobilization(), 0.001);
        // sorted by date: the expenditure of March 10, the income of March 20
        assertEquals(JournalVatType.DEDUCTIBLE, lines.get(0).getJournalVatType());
        assertEquals(20, lines.get(0).getDebit(), 0.001);
        assertEquals("Bureau Vallée", lines.get(0).getTier());
        FollowJournalVat collected = lines.get(2);
        assertEquals(JournalVatType.COLLECTED, collected.getJournalVatType());
        assertEquals("V-1", collected.getNumberInvoice());
        assertEquals(100, collected.getCredit(), 0.001);
        assertEquals(20, collected.getVatRate(), 0);

        assertEquals(2, journal(null, null, JournalVatType.COLLECTED, null, spring).size());
        assertEquals(1, journal(null, null, JournalVatType.DEDUCTIBLE_ON_IMMO, null, spring).size());
        assertEquals(1, journal(purchases, null, null, null, spring).size());
        assertEquals(1, journal(null, reduced, null, null, spring).size());
        assertEquals(3, journal(null, null, null, null, march).size());
        assertEquals(0, journal(null, null, null, VatDateType.CASHED, spring).size());

        Paginator paginator = new Paginator();
        paginator.setAttribute(FollowJournalVat.Attribute.AMOUNT_VAT);
        paginator.setAscending(false);
        paginator.setSize(2);
        lines = JournalVatFactory.getFollowJournalVatService().search(paginator, null, null, null, null, null, null,
            null, null, null, Locale.FRENCH, spring);
        assertEquals(2, lines.size());
        assertEquals(JournalVatType.DEDUCTIBLE_ON_IMMO, lines.get(0).getJournalVatType());
        assertEquals(111, ((AmountJournalVat) ((PaginableList<FollowJournalVat>) lines).getAmount()).getCollected(), 0.001);

        // another user keeps his own books
        Server.login("dev2");
        try {
            assertEquals(0, journal(null, null, null, null, spring).size());
        } finally {
            Server.login("dev1");
        }
    }

    @Test
    public void theDeclarationReadsTheVatByRate() throws Exception {
        AmountJournalVat amount = JournalVatFactory.getFollowJournalVatService().getAmountJournalVat(march);
        assertEquals(500, amount.getVat196BaseHt(), 0.001);
        assertEquals(100, amount.getVat196VatToPaid(), 0.001);
        assertEquals(0, amount.getVat55BaseHt(), 0.001);
        amount = JournalVatFactory.getFollowJournalVatService().getAmountJournalVat(spring);
        assertEquals(200, amount.getVat55BaseHt(), 0.001);
        assertEquals(11, amount.getVat55VatToPaid(), 0.001);
        assertEquals(200, amount.getPropertyDeductibleVatToPaid(), 0.001);
        assertEquals(20, amount.getOthersPropertyAndServicesVatToPaid(), 0.001);
    }

    private static List<FollowInvoiceDetail> invoiceDetails(CurrentImmobilization currentImmobilization,
            VatType vatType, Period period) throws Exception {
        return InvoiceDetailFactory.getFollowInvoiceDetailService().search(null, null, null, null, null, null,
            currentImmobilization, null, InvoiceDetailType.EXPENDITURE, vatType, null, Locale.FRENCH, period);
    }

    private static List<FollowJournalVat> journal(Nature nature, Vat vat, JournalVatType type, VatDateType dateType,
            Period period) throws Exception {
        return JournalVatFactory.getFollowJournalVatService().search(null, null, null, nature, null, null, vat, type,
            dateType, null, Locale.FRENCH, period);
    }

    private static ExpenditureDetail immo(Expenditure expenditure) {
        for (ExpenditureDetail detail : expenditure.getExpenditureDetails()) {
            if (detail.getVatType() == VatType.IMMO) {
                return detail;
            }
        }
        return null;
    }

    private static Nature nature(String entitled) throws Exception {
        return (Nature) NatureFactory.getFollowNatureService().get(
            NatureFactory.getFollowNatureService().search(null, entitled, null, Locale.FRENCH).get(0));
    }

    private static CurrentImmobilization currentImmobilization(String entitled) throws Exception {
        CurrentImmobilization currentImmobilization = new CurrentImmobilization();
        currentImmobilization.setEntitled(entitled);
        return (CurrentImmobilization) CurrentImmobilizationFactory.getCurrentImmobilizationService()
            .add(currentImmobilization).getResult();
    }

    private static ExpenditureDetail expenditureDetail(Nature nature, double ht, double total, VatType vatType,
            CurrentImmobilization currentImmobilization) {
        ExpenditureDetail detail = new ExpenditureDetail();
        detail.setNature(nature);
        detail.setAmountHt(ht);
        detail.setAmountTotal(total);
        detail.setVat(normal);
        detail.setVatType(vatType);
        detail.setCurrentImmobilization(currentImmobilization);
        return detail;
    }

    private static Income income(int month, int day, String number, double ht, double total, Vat vat) {
        Income income = new Income();
        income.setDateIncome(date(month, day));
        income.setNumberInvoice(number);
        IncomeDetail detail = new IncomeDetail();
        detail.setNature(sales);
        detail.setAmountHt(ht);
        detail.setAmountTotal(total);
        detail.setVat(vat);
        income.getIncomeDetails().add(detail);
        return income;
    }

    private static String keys(List<MessageKey> messageKeys) {
        StringBuilder keys = new StringBuilder();
        for (MessageKey key : messageKeys) {
            keys.append(keys.length() == 0 ? "" : ", ").append(key.getKey());
        }
        return "[" + keys + "]";
    }

    private static java.util.Date date(int month, int day) {
        return new GregorianCalendar(2026, month - 1, day).getTime();
    }

    private static Period period(int fromMonth, int fromDay, int toMonth, int toDay) {
        return new Period(date(fromMonth, fromDay), date(toMonth, toDay));
    }
}
