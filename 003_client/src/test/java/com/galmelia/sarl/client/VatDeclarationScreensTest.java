/*
 * Checks the VAT setup, the declaration wizard, the declaration list and the viewers of a launched
 * client against a server seeded with two quarters of sales and purchases. The tests run in name
 * order and build on each other: the setup saved first feeds the declarations, the four
 * declarations feed the list's totals and viewers, and removing declarations changes which one
 * stays unlocked. The declare helper goes through the two wizard pages and returns the amounts the
 * second page computed before saving, so each expected string can be checked by hand against the
 * seeded invoices.
 */
package com.galmelia.sarl.client;

import static com.galmelia.sarl.client.LaunchSwingTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.entity.Period;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.sarl.client.services.Server;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.PanelHomeVatDeclaration2;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.follow.list.PanelSarlFollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The VAT setup, declaration wizard, list and viewers, opened through the factory behind the
 * licence check, against a server holding an income and an expenditure a quarter.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VatDeclarationScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        Server.start("vatjobs");
        launch(Server.profile("Ateliers Martin", new Date()));
        // At 20 % the first quarter gives 180 of collected VAT on 900 and 50 of deductible VAT on
        // 250; the second gives 80 collected on 400 and nothing deductible.
        invoices("10/02/2025", 900, 250);
        invoices("10/05/2025", 400, 0);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aSetupComesFirstAndIsShownAgain() throws Exception {
        AbstractPanel first = show(PanelSarlEnum.PanelSarlVatDeclaration1);
        run(() -> button(first, "next").doClick(0));
        // Without a saved setup the wizard refuses to go past its first page and shows this
        // message in the core frame.
        waitFor(() -> message("error.no.setup.vat").equals(PanelCoreFactory.getInstance().getPanel().getMessage()));

        AbstractPanel setup = show(PanelSarlEnum.PanelSarlSetupVat);
        waitFor(() -> !setup.isLoad());
        // The two down payments, 40 and 20, add up to the 60 that the first declaration subtracts.
        run(() -> {
            radio(setup, "simplified").doClick(0);
            date(setup, "date.start.tva", "01/01/2025");
            text(setup, "report.vat").setText("30");
            field(setup, bundle("down.payment.paid") + " 1").setText("40");
            field(setup, bundle("down.payment.paid") + " 2").setText("20");
            button(setup, "save").doClick(0);
        });
        // Saving closes the setup panel, so waiting for another panel to show confirms the save
        // was processed.
        waitFor(() -> showing() != setup);
        show(PanelSarlEnum.PanelSarlSetupVat);
        // Reopening reloads the saved values into the same panel instance, which is polled until
        // the report comes back.
        waitFor(() -> "30".equals(text(setup, "report.vat").getText()));
        assertTrue(radio(setup, "simplified").isSelected());
        assertEquals("20", field(setup, bundle("down.payment.paid") + " 2").getText());
    }

    @Test
    public void bPeriodsAreDeclaredFromTheJournalAndTheEarlierDeclarations() throws Exception {
        // collected 180, deductible 50, less the setup's down payments 60 and report 30
        assertEquals("180 50 900 60 30 40", declare("real", "01/01/2025", "31/03/2025", null));
        // Empty fields leave double spaces: only the collected 80, the turnover 400 and the typed
        // down payment 80 are filled for a down-payment period.
        assertEquals("80  400   80", declare("down.payment", "01/04/2025", "30/06/2025", "80"));
        // collected 260, deductible 50, less the down payments of the year 60 + 80
        assertEquals("260 50 1300 140  70", declare("real.yearly", "01/01/2025", "31/12/2025", null));
        // a quarter of the last yearly VAT 70 and its down payments 140
        assertEquals("     53", declare("down.payment.next.year", "01/01/2026", "31/03/2026", null));

        AbstractPanel setup = show(PanelSarlEnum.PanelSarlSetupVat);
        waitFor(() -> "30".equals(text(setup, "report.vat").getText()));
        // Once declarations exist, saving the setup again is refused with the lock message.
        run(() -> button(setup, "save").doClick(0));
        waitFor(() -> message("error.vat.declaration.lock").equals(PanelCoreFactory.getInstance().getPanel().getMessage()));
    }

    @Test
    public void cTheListTotalsNarrowsOpensAndRemoves() throws Exception {
        PanelCoreFollow<FollowVatDeclaration> list = (PanelCoreFollow<FollowVatDeclaration>) show(
            PanelSarlEnum.PanelSarlFollowVatDeclaration);
        PanelCoreTable<FollowVatDeclaration> table = list.getTable();
        rows(list, 4);
        String totals = labels(list).toString();
        // VAT to pay 243 is 40 + 80 + 70 + 53 over the four declarations; down payments paid 200
        // is 60 + 140.
        for (Object[] total : new Object[][]{{"vat.to.paid", 243}, {"credit", 0}, {"down.payment.paid", 200}}) {
            assertTrue(totals.contains(bundle((String) total[0]) + " :, " + ToolsClient.getInstance().formatDoubleAmount((Integer) total[1])));
        }
        // Only the newest declaration is unlocked.
        assertEquals("[VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR]", unlocked(table));

        open(list, DeclarationVatType.VAT_NORMAL_REAL);
        // Each line reads box, base and VAT: the first quarter's 20 % line is box 08 with base 900
        // and VAT 180.
        assertEquals("08 900 180", line("declaration.vat.196"));
        open(list, DeclarationVatType.VAT_NORMAL_DOWN_PAYMENT);
        assertEquals("  80", line("declaration.down.payment.to.paid"));
        open(list, DeclarationVatType.VAT_SIMPLIFIED_REAL_YEARLY);
        assertEquals("  40", line("declaration.down.payment.1"));
        assertEquals("54  70", line("declaration.vat.to.paid.1"));

        show(PanelSarlEnum.PanelSarlFollowVatDeclaration);
        // Filtering on the normal real type leaves the single first-quarter declaration.
        combo(list, bundle("declaration.real.normal"));
        rows(list, 1);
        onEdt(() -> {
            // Resetting the combo to its first entry clears the type filter, so the row count then
            // depends only on the period.
            find(list, JComboBox.class, c -> true).setSelectedIndex(0);
            list.getPanelPeriod(PanelSarlEnum.PanelSarlFollowVatDeclaration).setPeriod(
                new Period(day("01/04/2025"), day("30/06/2025")));
            return null;
        });
        rows(list, 2);

        // the locked one stays, removing the newest unlocks the one before
        show(PanelSarlEnum.PanelSarlFollowVatDeclaration);
        rows(list, 4);
        remove(list, row(table, DeclarationVatType.VAT_NORMAL_DOWN_PAYMENT),
            row(table, DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR));
        rows(list, 3);
        assertEquals("[VAT_SIMPLIFIED_REAL_YEARLY]", unlocked(table));
    }

    @Test
    public void dTheSimplifiedViewerCarriesTheCreditLessTheRefund() throws Exception {
        VatDeclaration declaration = new VatDeclaration();
        declaration.setVat196VatToPaid(20d);
        declaration.setOthersPropertyAndServicesVatToPaid(200d);
        declaration.setReportOld(30d);
        declaration.setRefund(50d);
        show(PanelSarlEnum.PanelSarlFollowDeclarationSimplified);
        run(() -> PanelSarlFactory.getInstance().getPanelSarlFollowDeclarationSimplified().setVatDeclaration(declaration));
        // The credit to report is the credit 210 less the refund 50, 160.
        assertEquals("29  210", line("declaration.credit.vat"));
        assertEquals("  160", line("declaration.credit.to.report"));
    }

    /**
     * Declares a period of the type; gives the collected, deductible, turnover, down payments
     * paid, previous report and VAT to pay the wizard computed.
     */
    private static String declare(String type, String from, String to, String downPayment) throws Exception {
        // Opening the first page again restarts the wizard for each declaration.
        AbstractPanel first = show(PanelSarlEnum.PanelSarlVatDeclaration1);
        run(() -> {
            radio(first, type).doClick(0);
            button(first, "next").doClick(0);
        });
        waitFor(() -> showing() instanceof PanelHomeVatDeclaration2);
        AbstractPanel second = showing();
        String amounts = onEdt(() -> {
            ((PanelCoreChoicePeriod) choice(second, "expirie")).setDate(day(to));
            date(second, "from", from);
            date(second, "to", to);
            if (downPayment != null) {
                text(second, "down.payment.to.paid").setText(downPayment);
            }
            String shown = "";
            // Fields are read in a fixed order: collected, deductible, turnover, down payments
            // paid, previous report and VAT to pay.
            for (String key : new String[]{"vat.collected", "vat.deductible", "ca", "down.payment.paid", "report.vat", "vat.paid"}) {
                shown += " " + text(second, key).getText();
            }
            button(second, "save").doClick(0);
            // substring(1) drops the leading space added before the first amount.
            return shown.substring(1);
        });
        // Saving returns to the declaration list; waiting for it keeps the next declare from
        // racing the save.
        waitFor(() -> showing() instanceof PanelSarlFollowVatDeclaration);
        return amounts;
    }

    private static void invoices(String date, double income, double expenditure) throws Exception {
        // Picks the first VAT whose French search matches "20"; every seeded line uses it.
        Vat normal = (Vat) VatFactory.getFollowVatService().get(VatFactory.getFollowVatService().search(null, "20", null, Locale.FRENCH).get(0));
        Income in = new Income();
        in.setDateIncome(day(date));
        IncomeDetail detail = new IncomeDetail();
        detail.setNature(nature("Ventes"));
        detail.setAmountHt(income);
        // Totals are HT times 1.2, so the VAT on each line is a fifth of the HT amount, e.g. 900
        // gives 180.
        detail.setAmountTotal(income * 1.2);
        detail.setVat(normal);
        in.getIncomeDetails().add(detail);
        IncomeFactory.getIncomeService().add(in);
        Expenditure out = new Expenditure();
        out.setDateExpenditure(day(date));
        ExpenditureDetail line = new ExpenditureDetail();
        line.setNature(nature("Achats"));
        line.setAmountHt(expenditure);
        line.setAmountTotal(expenditure * 1.2);
        line.setVat(normal);
        // The expenditure line is marked normal so its VAT counts as deductible in the journal.
        line.setVatType(VatType.NORMAL);
        out.getExpenditureDetails().add(line);
        ExpenditureFactory.getExpenditureService().add(out);
    }

    /**
     * Looks natures up by their French label, the seeded "Ventes" and "Achats".
     */
    private static Nature nature(String entitled) throws Exception {
        return (Nature) NatureFactory.getFollowNatureService().get(
            NatureFactory.getFollowNatureService().search(null, entitled, null, Locale.FRENCH).get(0));
    }

    /** Opens the row of the type from the list, as a double click does. */
    private static void open(PanelCoreFollow<FollowVatDeclaration> list, DeclarationVatType type) throws Exception {
        show(PanelSarlEnum.PanelSarlFollowVatDeclaration);
        // Waits for all four declarations before searching, so the row index is found in the full
        // list.
        rows(list, 4);
        doubleClick(list, row(list.getTable(), type));
    }

    /**
     * Returns the index of the first row with that declaration type, scanning from row 0.
     */
    private static int row(PanelCoreTable<FollowVatDeclaration> table, DeclarationVatType type) {
        int row = 0;
        while (table.getAbstractTable().getRow(row).getDeclarationVatType() != type) {
            row++;
        }
        return row;
    }

    /** The box, base and VAT of the line of the viewer shown. */
    private static String line(String key) throws Exception {
        List<String> labels = labels(showing());
        // The three labels following the key's label are the line's box, base and VAT, in layout
        // order.
        int at = labels.indexOf(bundle(key));
        return String.join(" ", labels.subList(at + 1, at + 4));
    }

    private static List<String> labels(Container container) {
        List<String> labels = new ArrayList<String>();
        // ArrayList.add returns true, so the predicate is never true and the search visits every
        // label, collecting their texts in traversal order.
        find(container, JLabel.class, l -> !labels.add(l.getText()));
        return labels;
    }

    /**
     * Gives the types of the unlocked rows in table order, as a list string such as
     * "[VAT_SIMPLIFIED_REAL_YEARLY]".
     */
    private static String unlocked(PanelCoreTable<FollowVatDeclaration> table) {
        List<DeclarationVatType> unlocked = new ArrayList<DeclarationVatType>();
        for (FollowVatDeclaration row : table.getAbstractTable().getRows()) {
            if (!row.isLock()) {
                unlocked.add(row.getDeclarationVatType());
            }
        }
        return unlocked.toString();
    }

    private static JRadioButton radio(Container panel, String key) {
        // Matches a radio button on its translated text.
        return find(panel, JRadioButton.class, r -> r.getText().equals(bundle(key)));
    }

    private static JTextField field(Container panel, String title) {
        // Matches a choice on its title button's exact text, which for the numbered down payments
        // is the translated title followed by a space and the number.
        return ((PanelCoreChoiceTextField) find(panel, PanelCoreChoice.class,
                c -> c.getjButtonTitle().getText().equals(title))).getjTextField();
    }

    private static void date(Container panel, String key, String date) {
        JTextField text = text(panel, key);
        text.setText(date);
        // Posting the action event makes the field handle the date as if Enter were pressed, so
        // listeners that parse it run.
        text.postActionEvent();
    }

    private static Date day(String date) throws Exception {
        // Parses day-first dates such as "31/03/2025".
        return new SimpleDateFormat("dd/MM/yyyy").parse(date);
    }
}
