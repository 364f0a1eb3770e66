/*
 * Drives the invoice screens end to end against a server holding one company profile with a single
 * tier and two current assets. Test a enters an expenditure and an income, then reloads them from
 * the database to check the stored rows. Tests b and c read the same three detail lines back
 * through the asset journal and the VAT journal, checking filters, periods and totals. Test d
 * checks that an incomplete expenditure is refused. The tests run in name order and all after the
 * first depend on its data; Swing access goes through the EDT helpers of LaunchSwingTest.
 */
package com.galmelia.sarl.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galmelia.sarl.client.LaunchSwingTest.*;
import static com.galmelia.sarl.client.services.Server.date;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.entity.Period;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.journalvat.FollowJournalVat;
import com.galmelia.home.entity.journalvat.model.JournalVatType;
import com.galmelia.home.entity.journalvat.model.VatDateType;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.sarl.client.immobilization.immobilization.PanelSarlImmobilization;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelJournalVatType;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelVatDateType;
import com.galmelia.sarl.client.services.Server;
import com.galmelia.sarl.client.services.journalvat.JournalVatFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Expenditures and incomes entered, then the journals that read them, through the panels.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InvoiceScreensTest {

    /**
     * Shared by tests b and c to bring the journals back to the month that holds every entry after
     * another period has emptied them.
     */
    private static Period march = new Period(date(2026, 3, 1), date(2026, 3, 31));
    /**
     * The two asset rows as the follow service returns them, so they can be handed to SetObject
     * panels: immo is attached to the fixed-asset line, other to nothing, so filtering on it
     * leaves no row.
     */
    private static Object immo, other;

    @BeforeClass
    public static void start() throws Exception {
        // The server must run before launch, because launch saves the profile through the client
        // services.
        Server.start("invoice");
        SarlProfile profile = Server.profile("Ateliers Martin", date(2026, 1, 1));
        // The profile's tier is the only tier, so each later search for it with an empty text
        // finds it at index 0.
        profile.setTiers(new Tier());
        profile.getTiers().setTierName("Bureau Vallée");
        // The profile is saved before the client starts, so it opens past the profile screens that
        // LaunchSwingTest fills in by hand.
        launch(profile);
        for (String entitled : new String[]{"Serveur", "Atelier"}) {
            CurrentImmobilization currentImmobilization = new CurrentImmobilization();
            currentImmobilization.setEntitled(entitled);
            CurrentImmobilizationFactory.getCurrentImmobilizationService().add(currentImmobilization);
        }
        // get(0) takes the first match and throws if the search finds nothing.
        immo = CurrentImmobilizationFactory.getFollowCurrentImmobilizationService().search(null, "Serveur").get(0);
        other = CurrentImmobilizationFactory.getFollowCurrentImmobilizationService().search(null, "Atelier").get(0);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aAnExpenditureAndAnIncomeAreEnteredThenReopened() throws Exception {
        // The expenditure gets two detail lines: 100 at 20 %, which becomes 120, and 1000 at 20 %,
        // which becomes 1200.
        AbstractPanel expenditure = show(PanelHomeEnum.PanelHomeExpenditure1);
        onEdt(() -> {
            ((PanelCoreChoicePeriod) choice(expenditure, "date")).setDate(date(2026, 3, 10));
            text(expenditure, "number.invoice").setText("F-100");
            pick(expenditure, TierFactory.getFollowTierService().search(null, "").get(0));
            pick(expenditure, nature("Achats"));
            pick(expenditure, category());
            pick(expenditure, subCategory());
            text(expenditure, "amount.invoice.ht").setText("100");
            pick(expenditure, rate("20"));
            // Add moves the first line into the table so that the form is free for the second
            // line.
            button(expenditure, "add").doClick(0);
            pick(expenditure, nature("Immobilisations"));
            text(expenditure, "amount.invoice.ht").setText("1000");
            pick(expenditure, rate("20"));
            // The panel's first check box has to be ticked before the asset can be picked for this
            // line.
            find(expenditure, JCheckBox.class, c -> true).setSelected(true);
            pick(expenditure, immo);
            button(expenditure, "save").doClick(0);
            return null;
        });
        // Saving leaves the entry panel, so the wait ends once another panel is showing.
        waitFor(() -> showing() != expenditure);
        AbstractPanel income = show(PanelHomeEnum.PanelHomeIncome1);
        onEdt(() -> {
            ((PanelCoreChoicePeriod) choice(income, "date")).setDate(date(2026, 3, 20));
            text(income, "number.invoice").setText("V-1");
            pick(income, nature("Ventes"));
            text(income, "amount.invoice.ht").setText("500");
            pick(income, rate("20"));
            button(income, "save").doClick(0);
            return null;
        });
        waitFor(() -> showing() != income);

        // The latest rows are loaded back by their highest id, so the assertions read what was
        // stored and not what was typed.
        onEdt(() -> {
            PanelHomeFactory.getInstance().getPanelHomeExpenditure1().setField(
                    ExpenditureFactory.getExpenditureService().get(Server.count("select max(id) from Expenditure")));
            PanelHomeFactory.getInstance().getPanelHomeIncome1().setField(
                    IncomeFactory.getIncomeService().get(Server.count("select max(id) from Income")));
            return null;
        });
        assertEquals("F-100", text(expenditure, "number.invoice").getText());
        assertEquals("Bureau Vallée", text(expenditure, "tiers").getText());
        JTable details = find(expenditure, JTable.class, c -> true);
        assertEquals(2, details.getRowCount());
        // Each row is the list form of all its cells; an empty cell shows as nothing between two
        // commas, and the text of the last cell is the linked asset.
        assertEquals("[Purchases, Goods purchased, Raw materials, 100.00, 20 %, 120.00, ]", row(details, 0));
        assertEquals("[Fixed assets, , , 1,000.00, 20 %, 1,200.00, Serveur]", row(details, 1));
        // The income line has no category, subcategory or asset column, and 500 at 20 % gives 600.
        assertEquals("[Sales, , , 500.00, 20 %, 600.00]", row(find(income, JTable.class, c -> true), 0));
    }

    @Test
    public void bTheImmobilizationDetailJournal() throws Exception {
        PanelCoreFollow<?> journal = (PanelCoreFollow<?>) show(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization);
        // Only the fixed-asset line of the expenditure is an asset detail, so one row is expected.
        rows(journal, 1);
        assertEquals("Fixed assets", journal.getTable().getValueAt(0, 4));
        // Filtering on the asset that no line uses gives no row; choosing immo brings the row
        // back.
        run(() -> pick(journal, other));
        rows(journal, 0);
        run(() -> pick(journal, immo));
        rows(journal, 1);
        // A period with no entry empties the journal, and switching back to March restores the
        // row.
        run(() -> journal.getPanelPeriod(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization).setPeriod(
                new Period(date(2026, 4, 1), date(2026, 4, 30))));
        rows(journal, 0);
        run(() -> journal.getPanelPeriod(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization).setPeriod(march));
        rows(journal, 1);
        onEdt(() -> {
            journal.getTable().setRowSelectionInterval(0, 0);
            // With the row selected, this button opens the asset panel, which is filled from the
            // line's invoice.
            button(journal, "PanelSarlImmobilization").doClick(0);
            return null;
        });
        AbstractPanel immobilization = showing();
        assertTrue(immobilization instanceof PanelSarlImmobilization);
        waitFor(() -> "F-100".equals(text(immobilization, "invoice").getText()));

        PanelCoreFollow<?> all = (PanelCoreFollow<?>) show(PanelAeEnum.PanelAeFollowExpenditureDetail);
        // This list holds every expenditure detail, so both lines of the single expenditure
        // appear.
        rows(all, 2);
    }

    @Test
    public void cTheVatJournalWithItsTotalsAndFilters() throws Exception {
        PanelCoreFollow<?> journal = (PanelCoreFollow<?>) show(PanelSarlEnum.PanelSarlFollowJournalVat);
        // The three rows are the two expenditure lines and the income line.
        rows(journal, 3);
        // Totals follow the key order of totals(): sales 500; collected VAT 100, which is 20 % of
        // 500; VAT to pay 0; deductible 20, which is 20 % of 100; VAT on assets 200, which is 20 %
        // of 1000; credit 120, which is 20 + 200 - 100.
        assertEquals("[500.00, 100.00, 0.00, 20.00, 200.00, 120.00]", totals(journal));
        assertEquals(ModelJournalVatType.getInstance().getString(JournalVatType.DEDUCTIBLE), journal.getTable()
                .getValueAt(0, 1));
        // The service is checked directly against the same March period and must give 100, the VAT
        // collected on the income.
        assertEquals(100, JournalVatFactory.getFollowJournalVatService().getAmountJournalVat(march)
                .getVat196VatToPaid(), 0);
        assertEquals(FollowJournalVat.Attribute.TIER, journal.getTable().getAbstractTable().getColumnAttribute(2));
        // Each pair is a filter and the rows it should leave: the tier matches both expenditure
        // lines, the nature, category and subcategory match only the purchase line, and no line
        // uses the 5,5 rate.
        Object[][] filters = {{TierFactory.getFollowTierService().search(null, "").get(0), 2}, {nature("Achats"), 1},
            {category(), 1}, {subCategory(), 1},
            {rate("5,5"), 0}};
        for (Object[] filter : filters) {
            onEdt(() -> {
                // The reset clears the previous filter first, so each count comes from one filter
                // alone.
                journal.reset();
                pick(journal, filter[0]);
                return null;
            });
            rows(journal, (Integer) filter[1]);
        }
        run(() -> journal.reset());
        rows(journal, 3);
        combo(journal, ModelJournalVatType.getInstance().getString(JournalVatType.COLLECTED));
        // With only collected VAT kept, the income's 100 alone makes up the VAT to pay, and the
        // deductible columns drop to zero.
        waitFor(() -> totals(journal).equals("[500.00, 100.00, 100.00, 0.00, 0.00, 0.00]"));
        combo(journal, ModelJournalVatType.getInstance().getString(JournalVatType.DEDUCTIBLE_ON_IMMO));
        // With only VAT deductible on assets kept, the 200 on the fixed-asset line becomes the
        // whole credit.
        waitFor(() -> totals(journal).equals("[0.00, 0.00, 0.00, 0.00, 200.00, 200.00]"));
        // No row is expected once the journal is switched to the cashed date type.
        combo(journal, ModelVatDateType.getInstance().getString(VatDateType.CASHED));
        rows(journal, 0);
        run(() -> journal.reset());
        // The period now starts in mid-March, after the expenditure date and before the income
        // date, so only the income line stays.
        run(() -> journal.getPanelPeriod(PanelSarlEnum.PanelSarlFollowJournalVat).setPeriod(
                new Period(date(2026, 3, 15), date(2026, 3, 31))));
        rows(journal, 1);
    }

    @Test
    public void dAnEntryWithoutItsDateOrItsNatureIsNotSaved() throws Exception {
        AbstractPanel expenditure = show(PanelHomeEnum.PanelHomeExpenditure1);
        // The count is taken before the attempt, so the last assertion shows that no row was
        // added.
        long saved = Server.count("select count(*) from Expenditure");
        onEdt(() -> {
            text(expenditure, "amount.invoice.ht").setText("10");
            button(expenditure, "save").doClick(0);
            return null;
        });
        // The wait is on the nature error label because the date error and the nature error are
        // both checked only after this.
        waitFor(() -> !choice(expenditure, "nature").getjLabelError().getText().isEmpty());
        assertEquals(bundle("error.date"), choice(expenditure, "date").getjLabelError().getText());
        assertEquals(bundle("error.select"), choice(expenditure, "nature").getjLabelError().getText());
        assertEquals(saved, Server.count("select count(*) from Expenditure"));
    }

    private static Object nature(String entitled) throws Exception {
        // Each lookup below searches by French label and returns the first match; get(0) throws
        // when nothing matches.
        return NatureFactory.getFollowNatureService().search(null, entitled, null, Locale.FRENCH).get(0);
    }

    private static Object category() throws Exception {
        return CategoryFactory.getFollowCategoryService().search(null, "Achats de", null, Locale.FRENCH).get(0);
    }

    private static Object subCategory() throws Exception {
        return SubCategoryFactory.getFollowSubCategoryService().search(null, "Matières", null, Locale.FRENCH).get(0);
    }

    private static Object rate(String rate) throws Exception {
        // The rate is matched by its text, so a decimal rate is written with a comma, as in 5,5.
        return VatFactory.getFollowVatService().search(null, rate, null, Locale.FRENCH).get(0);
    }

    private static String totals(Container panel) throws Exception {
        List<String> totals = new ArrayList<String>();
        // The order of the keys sets the order of the values in the string that the tests compare.
        for (String key : new String[]{"ca", "collected", "vat.to.paid", "deductible", "vat.immobilization", "credit"}) {
            // Each total is read from the component after the caption label in the same parent,
            // and that caption is the bundle text followed by " :".
            totals.add(onEdt(() -> ((JLabel) find(panel, JLabel.class, c -> c.getText().equals(bundle(key) + " :"))
                    .getParent().getComponent(1)).getText()));
        }
        return totals.toString();
    }

    private static String row(JTable table, int row) {
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            // getValueAt returns the values in view column order, so the resulting string follows
            // the order shown on screen.
            values.add(table.getValueAt(row, i));
        }
        return values.toString();
    }

    private static void pick(Object panel, Object row) {
        ((SetObject) panel).setObject(row);
    }
}
