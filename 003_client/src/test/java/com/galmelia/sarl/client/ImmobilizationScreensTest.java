/*
 * Drives the immobilization life and immobilization screens end to end against a server started
 * once for the class. start seeds a profile, two products, a current immobilization and an
 * immobilization expenditure of 1200, then launches the client. The tests run in name order and
 * build on each other: a checks the life form and list by itself, and b creates the immobilization
 * that c filters, opens in both plans and removes. Helpers run Swing work on the event thread
 * through onEdt and poll with waitFor until screens and lists catch up.
 */
package com.galmelia.sarl.client;

import static com.galmelia.sarl.client.LaunchSwingTest.*;
import static com.galmelia.sarl.client.services.Server.date;
import static org.junit.Assert.assertEquals;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.entity.Period;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.model.ModelAccessModeType;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.sarl.client.immobilization.immobilization.follow.list.PanelSarlFollowImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.model.ModelImmobilizationPartType;
import com.galmelia.sarl.client.immobilization.immobilization.model.ModelImmobilizationType;
import com.galmelia.sarl.client.services.Server;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationPartType;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;
import com.galmelia.sarl.entity.profile.SarlProfile;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JLabel;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The immobilization life and immobilization screens, opened through the factory against a server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ImmobilizationScreensTest {

    /**
     * Kept for test c, which filters the immobilization list by each of these three objects.
     */
    private static Product computer;
    private static Product printer;
    private static CurrentImmobilization office;

    @BeforeClass
    public static void start() throws Exception {
        Server.start("screens");
        SarlProfile profile = Server.profile("Atelier", date(2024, 1, 1));
        // The first exercise ends on 31 December 2024, which is also where the first line of each
        // plan checked in test c ends.
        profile.setDateFirstExercice(date(2024, 12, 31));
        profile.setCapital(1000d);
        computer = new Product();
        computer.setEntitled("Portable");
        // Only the computer has a brand, so the form shows "Portable Dell" for it.
        computer.setBrand("Dell");
        computer = (Product) ProductFactory.getProductService().add(computer).getResult();
        printer = new Product();
        printer.setEntitled("Imprimante");
        // No immobilization is ever made for the printer, so filtering on it empties the list in
        // test c.
        printer = (Product) ProductFactory.getProductService().add(printer).getResult();
        office = new CurrentImmobilization();
        office.setEntitled("Bureau");
        office = (CurrentImmobilization) CurrentImmobilizationFactory.getCurrentImmobilizationService().add(office).getResult();
        Expenditure expenditure = new Expenditure();
        expenditure.setDateExpenditure(date(2024, 3, 15));
        expenditure.setNumberInvoice("F-12");
        ExpenditureDetail detail = new ExpenditureDetail();
        // The detail takes the first Nature found in the database. Its amount and the expenditure
        // date come back in test b as the form's cost of 1200 and use date of 15/03/2024.
        detail.setNature(Server.inDatabase(s -> s.createQuery("from Nature", Nature.class).setMaxResults(1).uniqueResult()));
        detail.setAmountTotal(1200d);
        detail.setVatType(VatType.IMMO);
        expenditure.getExpenditureDetails().add(detail);
        ExpenditureFactory.getExpenditureService().add(expenditure);
        launch(profile);
        // After launch, the profile is also set on the sarl factory on the event thread, before
        // any test runs.
        EventQueue.invokeAndWait(() -> PanelSarlFactory.getInstance().setProfile(profile));
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aLivesAreAddedEditedListedAndRemoved() throws Exception {
        AbstractPanel form = show(PanelSarlEnum.PanelSarlImmobilizationLife);
        onEdt(() -> {
            text(form, "immobilization.life").setText("x");
            return button(form, "save");
        }).doClick(0);
        // Saving with only a non-numeric life produces two errors. The wait ends once the
        // designation error appears, and then both labels are checked.
        waitFor(() -> !choice(form, "designation").getjLabelError().getText().isEmpty());
        assertEquals(message("error.obligatory.size"), choice(form, "designation").getjLabelError().getText());
        assertEquals(message("error.obligatory.number"), choice(form, "immobilization.life").getjLabelError().getText());

        save(form, "designation", "Drones", "immobilization.life", "4");
        PanelCoreFollow<?> list = waitShowing(PanelSarlEnum.PanelSarlFollowImmobilizationLife);
        rows(list, 0);
        // The new life shows only under ELEMENT_ENTER. EMPTY then gives 9 rows and ELEMENT_BASE 8,
        // so the seed holds 8 base lives and the added one makes the ninth.
        mode(list, AccessModeType.ELEMENT_ENTER);
        rows(list, 1);
        assertEquals("Drones", cell(list, 0, 1));
        mode(list, AccessModeType.EMPTY);
        rows(list, 9);
        mode(list, AccessModeType.ELEMENT_BASE);
        rows(list, 8);
        // The text filter combines with the mode: "drone" gives no row under ELEMENT_BASE and one
        // under EMPTY.
        onEdt(() -> {
            text(list, "designation").setText("drone");
            list.updateList();
            return null;
        });
        rows(list, 0);
        mode(list, AccessModeType.EMPTY);
        rows(list, 1);

        // Double-clicking row 0 reopens the saved life in its form with 4. Saving 6 returns to the
        // list, where column 3, the last year, must read 6 before the row is removed.
        doubleClick(list, 0);
        assertEquals("4", text(form, "immobilization.life").getText());
        save(form, "immobilization.life", "6");
        waitShowing(PanelSarlEnum.PanelSarlFollowImmobilizationLife);
        mode(list, AccessModeType.ELEMENT_ENTER);
        waitFor(() -> "6".equals(cell(list, 0, 3)));
        remove(list, 0);
        rows(list, 0);
        assertEquals(0, Server.count("select count(*) from ImmobilizationLife where yearTo = 6"));
    }

    @Test
    public void bAnImmobilizationIsComputedSavedAndEdited() throws Exception {
        AbstractPanel form = show(PanelSarlEnum.PanelSarlImmobilization);
        // pick chooses in each linked list by the text of its column 1. Taking the life whose text
        // contains "omput" fills life.corriged with 3.
        pick(form, "possession", PanelAeEnum.PanelAeFollowProduct, "Portable");
        assertEquals("Portable Dell", text(form, "possession").getText());
        pick(form, "life", PanelSarlEnum.PanelSarlFollowImmobilizationLife, "omput");
        assertEquals("3", text(form, "life.corriged").getText());
        // The part type is switched to current immobilization to pick Bureau, then back to
        // immobilization before the invoice is picked.
        combo(form, ModelImmobilizationPartType.getInstance().getString(ImmobilizationPartType.CURRENT_IMMOBILIZATION));
        pick(form, "current.immobilization", PanelHomeEnum.PanelHomeFollowCurrentImmobilization, "Bureau");
        assertEquals("Bureau", text(form, "current.immobilization").getText());
        combo(form, ModelImmobilizationPartType.getInstance().getString(ImmobilizationPartType.IMMOBILIZATION));
        // Every row contains "", so pick takes the last row listed; with one seeded detail, that
        // is the 1200 invoice.
        pick(form, "invoice", PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization, "");
        assertEquals("F-12", text(form, "invoice").getText());
        assertEquals("1200", text(form, "cost").getText());
        assertEquals("15/03/2024", text(form, "use.the").getText());

        // With a linear life of 3, the rate is 100 / 3 = 33.33. The end is the use date 15/03/2024
        // plus 3 years less one day, 14/03/2027.
        combo(form, ModelImmobilizationType.getInstance().getString(ImmobilizationType.LINEAR));
        assertEquals("33.33", text(form, "rate").getText());
        assertEquals("14/03/2027", text(form, "end").getText());
        onEdt(() -> {
            text(form, "purchased.the").setText("01/04/2024");
            text(form, "purchased.the").postActionEvent();
            // setText fires no key events, so jTextFieldKeyReleased is called by hand to make the
            // form recompute from the new life.
            text(form, "life.corriged").setText("4");
            ((PanelCoreChoiceTextField) choice(form, "life.corriged")).jTextFieldKeyReleased();
            return null;
        });
        // The use date follows the new purchase date. A life of 4 gives rate 100 / 4 = 25, and the
        // end becomes 01/04/2024 plus 4 years less a day, 31/03/2028.
        assertEquals("01/04/2024", text(form, "use.the").getText());
        assertEquals("[25, 31/03/2028]", fields(form, "rate", "end"));
        // Degressive, the rate becomes 31.25, which is 25 × 1.25, and the end moves to the close
        // of the 2027 exercise.
        combo(form, ModelImmobilizationType.getInstance().getString(ImmobilizationType.DEGRESSIVE));
        assertEquals("[31.25, 31/12/2027]", fields(form, "rate", "end"));
        // A life of 6 is refused with the range message and the form stays shown; saving again
        // with 4 goes through.
        save(form, "life.corriged", "6");
        waitFor(() -> !choice(form, "life.corriged").getjLabelError().getText().isEmpty());
        assertEquals("The life must be from 3 to 5 years.", choice(form, "life.corriged").getjLabelError().getText());
        save(form, "life.corriged", "4");
        PanelCoreFollow<?> list = waitShowing(PanelSarlEnum.PanelSarlFollowImmobilization);
        rows(list, 1);
        amount(list, 1200);
        // Four journal entries match the four lines of the degressive plan checked in test c.
        assertEquals(4, Server.count("select count(*) from JournalImmo"));

        doubleClick(list, 0);
        assertEquals("Portable Dell", text(form, "possession").getText());
        assertEquals("4", text(form, "life.corriged").getText());
        // the dates saved are kept over the invoice's
        assertEquals("[01/04/2024, 01/04/2024]", fields(form, "purchased.the", "use.the"));
        // Raising the cost to 1500 keeps one row. The journal sum then equals the new cost rather
        // than 1200 + 1500 = 2700, so the entries are replaced, not added to.
        save(form, "cost", "1500");
        waitShowing(PanelSarlEnum.PanelSarlFollowImmobilization);
        rows(list, 1);
        amount(list, 1500);
        // The sum is compared with a tolerance of 0.01.
        assertEquals(1500, Server.inDatabase(session -> session.createQuery("select sum(amount) from JournalImmo", Double.class).uniqueResult()), 0.01);
    }

    @Test
    public void cTheListNarrowsShowsThePlansAndRemoves() throws Exception {
        PanelSarlFollowImmobilization list = (PanelSarlFollowImmobilization) show(PanelSarlEnum.PanelSarlFollowImmobilization);
        rows(list, 1);
        onEdt(() -> {
            // setObject narrows the list: the printer has no immobilization, so the rows and the
            // total both drop to zero.
            list.setObject(printer);
            return null;
        });
        rows(list, 0);
        amount(list, 0);
        onEdt(() -> {
            list.setObject(computer);
            return null;
        });
        rows(list, 1);
        // A 2030 period hides the 2024 immobilization; setting 2024 brings it back with its 1500
        // total.
        period(list, 2030);
        rows(list, 0);
        period(list, 2024);
        rows(list, 1);
        amount(list, 1500);
        onEdt(() -> {
            list.setObject(office);
            return null;
        });
        rows(list, 0);
        onEdt(() -> {
            // The cast picks the CurrentImmobilization overload, since a bare null would be
            // ambiguous; passing null clears that filter and the row returns.
            list.setObject((CurrentImmobilization) null);
            return null;
        });
        rows(list, 1);

        doubleClick(list, 0);
        AbstractPanel form = PanelCoreFactory.getInstance().getPanelNoReset(PanelSarlEnum.PanelSarlImmobilization);
        onEdt(() -> button(form, "amortization.plan")).doClick(0);
        PanelCoreFollow<?> plan = waitShowing(PanelSarlEnum.PanelSarlFollowDegressiveImmobilization);
        rows(plan, 4);
        // First degressive line: 1500 × 31.25% = 468.75 for a year, × 270 / 360 = 351.56. The
        // cumulated amount is the same, and 1500 − 351.56 = 1,148.44 remains.
        assertEquals("[01/04/2024 - 31/12/2024, 270, 351.56, 351.56, 1,148.44]", row(plan, 0, 1, 8, 9, 10, 11));
        // The last degressive line brings the cumulated depreciation to the full 1,500.00 and
        // leaves 0.00.
        assertEquals("[01/01/2027 - 31/12/2027, 360, 382.81, 1,500.00, 0.00]", row(plan, 3, 1, 8, 9, 10, 11));
        onEdt(() -> {
            PanelCoreFactory.getInstance().getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlImmobilization);
            return null;
        });
        // Switching the form to linear without saving is enough for the plan button to open the
        // linear plan.
        combo(form, ModelImmobilizationType.getInstance().getString(ImmobilizationType.LINEAR));
        onEdt(() -> button(form, "amortization.plan")).doClick(0);
        plan = waitShowing(PanelSarlEnum.PanelSarlFollowLinearImmobilization);
        rows(plan, 5);
        // Linear year: 1500 × 25% = 375, so the first 270 days give 375 × 270 / 360 = 281.25 and
        // leave 1,218.75.
        assertEquals("[01/04/2024 - 31/12/2024, 270, 281.25, 281.25, 1,218.75]", row(plan, 0, 1, 5, 6, 7, 8));
        // The fifth line covers the 90 days up to 31/03/2028: 375 × 90 / 360 = 93.75.
        assertEquals("[01/01/2028 - 31/03/2028, 90, 93.75, 1,500.00, 0.00]", row(plan, 4, 1, 5, 6, 7, 8));

        // a new form keeps no product or life of the one shown before
        AbstractPanel fresh = show(PanelSarlEnum.PanelSarlImmobilization);
        // Saved empty, a fresh form reports error.select on both the product and the life
        // choosers.
        onEdt(() -> button(fresh, "save")).doClick(0);
        waitFor(() -> !choice(fresh, "life.corriged").getjLabelError().getText().isEmpty());
        assertEquals(message("error.select"), choice(fresh, "possession").getjLabelError().getText());
        assertEquals(message("error.select"), choice(fresh, "life").getjLabelError().getText());

        rows((PanelCoreFollow<?>) show(PanelSarlEnum.PanelSarlFollowImmobilizationLife), 1);
        // A 2030 period empties the list; showing the list again brings the row back, so show
        // resets the period.
        period(list, 2030);
        rows(list, 0);
        show(PanelSarlEnum.PanelSarlFollowImmobilization);
        rows(list, 1);
        // Removing the immobilization also removes all of its journal entries.
        remove(list, 0);
        rows(list, 0);
        assertEquals(0, Server.count("select count(*) from JournalImmo"));
    }

    private static PanelCoreFollow<?> waitShowing(PanelCoreInterfaceEnum panel) throws Exception {
        // The panel is looked up on the event thread and then awaited by identity, so this returns
        // only once that exact instance is the one showing.
        AbstractPanel expected = onEdt(() -> PanelCoreFactory.getInstance().getPanelNoReset(panel));
        waitFor(() -> showing() == expected);
        return (PanelCoreFollow<?>) expected;
    }

    /** Fills the fields given as key, text pairs, then saves. */
    private static void save(AbstractPanel form, String... fields) throws Exception {
        onEdt(() -> {
            // Arguments alternate key and text, so they must come in pairs; an odd count would
            // read past the end.
            for (int i = 0; i < fields.length; i += 2) {
                text(form, fields[i]).setText(fields[i + 1]);
            }
            button(form, "save").doClick(0);
            return null;
        });
    }

    /** Opens the list of a chooser of the form, ticks the row whose second column holds the text and hands it back. */
    private static void pick(AbstractPanel form, String chooser, PanelCoreInterfaceEnum panel, String row) throws Exception {
        onEdt(() -> {
            choice(form, chooser).getjButtonTitle().doClick(0);
            return null;
        });
        PanelCoreFollow<?> list = waitShowing(panel);
        // The life list is switched to EMPTY first, so that lives of every mode are listed.
        if (panel == PanelSarlEnum.PanelSarlFollowImmobilizationLife) {
            mode(list, AccessModeType.EMPTY);
        }
        AtomicReference<Integer> index = new AtomicReference<Integer>();
        // The scan keeps the last matching row, and waitFor repeats it until some row matches,
        // which covers a list still loading.
        waitFor(() -> onEdt(() -> {
            for (int i = 0; i < list.getTable().getRowCount(); i++) {
                if (String.valueOf(list.getTable().getValueAt(i, 1)).contains(row)) {
                    index.set(i);
                }
            }
            return index.get() != null;
        }));
        onEdt(() -> {
            // Ticking column 0 through the model marks the row, and the list's select button hands
            // it back to the form.
            list.getTable().getModel().setValueAt(true, index.get(), 0);
            button(list, "select").doClick(0);
            return null;
        });
        // Returns only after the form is showing again.
        waitFor(() -> showing() == form);
    }

    private static void period(PanelCoreFollow<?> list, int year) throws Exception {
        onEdt(() -> {
            // The enum chooses which period chooser is set; the period is always a full calendar
            // year.
            list.getPanelPeriod(PanelSarlEnum.PanelSarlFollowImmobilization).setPeriod(new Period(date(year, 1, 1), date(year, 12, 31)));
            return null;
        });
    }

    private static void mode(Container list, AccessModeType mode) throws Exception {
        // The mode is chosen by its label in the combo.
        combo(list, ModelAccessModeType.getInstance().getString(mode));
    }

    private static Object cell(PanelCoreFollow<?> list, int row, int column) throws Exception {
        // A row past the end gives null instead of throwing, so waitFor can poll a list that is
        // still loading.
        return onEdt(() -> row < list.getTable().getRowCount() ? list.getTable().getValueAt(row, column) : null);
    }

    private static String fields(Container form, String... keys) {
        List<String> texts = new ArrayList<String>();
        for (String key : keys) {
            texts.add(text(form, key).getText());
        }
        // List.toString joins the texts, for example "[25, 31/03/2028]".
        return texts.toString();
    }

    private static String row(PanelCoreFollow<?> list, int row, int... columns) throws Exception {
        List<Object> cells = new ArrayList<Object>();
        for (int column : columns) {
            cells.add(cell(list, row, column));
        }
        return cells.toString();
    }

    private static void amount(PanelCoreFollow<?> list, double total) throws Exception {
        // The total is formatted like the list's amounts, so 1500 becomes 1,500.00, and the wait
        // ends when any label shows exactly that text.
        String text = ToolsClient.getInstance().formatDoubleAmount(total);
        waitFor(() -> onEdt(() -> find(list, JLabel.class, l -> text.equals(l.getText())) != null));
    }
}
