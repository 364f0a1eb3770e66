/*
 * Starts the client with no profile and walks through it in name order: the profile gate, profile
 * entry in two steps, the menu tiles, a refused activation, and the copy and paste popup and menu
 * bar. Each test goes on from the screen and data the one before it left, including the profile
 * saved in b. The static helpers, which InvoiceScreensTest also uses, run every Swing call on the
 * event dispatch thread through onEdt and run. They locate components with find, a depth-first
 * search of the component tree that matches labels by their resource bundle text, and they wait
 * for asynchronous screen changes with waitFor.
 */
package com.galmelia.sarl.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreCopyPaste;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.menu.PanelSarlMenu;
import com.galmelia.sarl.client.panelutil.MenuBarSarl;
import com.galmelia.sarl.client.profile.PanelSarlProfile1;
import com.galmelia.sarl.client.profile.PanelSarlProfile2;
import com.galmelia.sarl.client.scoreboard.bdd.menu.PanelSarlBddMenu;
import com.galmelia.sarl.client.scoreboard.configuration.activation.PanelSarlActivation;
import com.galmelia.sarl.client.scoreboard.journalentries.menu.PanelSarlJournalEntriesMenu;
import com.galmelia.sarl.client.scoreboard.menu.PanelSarlScoreboardMenu;
import com.galmelia.sarl.client.services.Server;
import com.galmelia.sarl.client.services.profile.SarlProfileFactory;
import com.galmelia.sarl.client.vatdeclaration.menu.PanelSarlVatDeclarationMenu;
import com.galmelia.sarl.entity.profile.SarlProfile;
import com.progimax.licence.LicenceService;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The client, run from LaunchSwing against a server, in order: no profile yet, the
 * profile, the menus, the activation, the copy/paste popup.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchSwingTest {

    @BeforeClass
    public static void start() throws Exception {
        Server.start("client");
        // Launching with null saves no profile, so the client has to open on the profile screen.
        launch(null);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aStartWithoutProfileShowsTheProfile() throws Exception {
        assertTrue(onEdt(() -> PanelCoreFactory.getInstance().getFrameCoreSwing().isVisible()));
        assertTrue(PanelCoreFactory.getInstance() instanceof PanelSarlFactory);
        assertTrue(PanelCoreFactory.getInstance().getMenuBarCore() instanceof MenuBarSarl);
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        waitFor(() -> showing() instanceof PanelSarlProfile1);
        // The profile message is read only after the panel has finished loading, since the message
        // can only be relied on once loading ends.
        waitFor(() -> !showing().isLoad());
        assertEquals(message("message.profile"),
                PanelCoreFactory.getInstance().getPanel().getMessage());
        // Without a saved profile, a request for another panel still leaves the first profile
        // panel showing.
        show(PanelHomeEnum.PanelHomeScoreboardMenu);
        assertTrue(showing() instanceof PanelSarlProfile1);
    }

    @Test
    public void bProfileSavedInTwoSteps() throws Exception {
        AbstractPanel profile1 = showing();
        waitFor(() -> !profile1.isLoad());
        onEdt(() -> {
            // A two-letter name fails the size rule, so Next stays on the first step and shows the
            // error under the name field.
            text(profile1, "name").setText("AB");
            ((PanelCoreChoicePeriod) choice(profile1, "date.create")).setDate(new Date());
            text(profile1, "city").setText("Lyon");
            button(profile1, "next").doClick(0);
            return null;
        });
        PanelCoreChoice denomination = choice(profile1, "name");
        waitFor(() -> !denomination.getjLabelError().getText().isEmpty());
        assertEquals(message("error.obligatory.size"),
                denomination.getjLabelError().getText());
        assertTrue(showing() instanceof PanelSarlProfile1);

        onEdt(() -> {
            text(profile1, "name").setText("Ateliers Martin");
            ((PanelCoreChoiceComboBox) choice(profile1, "legal.form")).getjComboBox().setSelectedIndex(2);
            button(profile1, "next").doClick(0);
            return null;
        });
        waitFor(() -> showing() instanceof PanelSarlProfile2);
        AbstractPanel profile2 = showing();
        onEdt(() -> {
            ((PanelCoreChoicePeriod) choice(profile2, "date.first.exercice")).setDate(new Date());
            ((PanelCoreChoicePeriod) choice(profile2, "date.first.invoice")).setDate(new Date());
            text(profile2, "capital").setText("7500");
            button(profile2, "save").doClick(0);
            return null;
        });
        // Saving the second step leads to the main menu, and by then the profile is stored with
        // the values typed in.
        waitFor(() -> showing() instanceof PanelSarlMenu);
        assertEquals("Ateliers Martin", SarlProfileFactory.getSarlProfileService().getProfile().getDenomination());
        assertEquals(7500, SarlProfileFactory.getSarlProfileService().getProfile().getCapital(), 0);
        assertEquals("Ateliers Martin", PanelCoreFactory.getInstance().getPanel().getjLabelInfoUser().getText());

        show(PanelHomeEnum.PanelHomeProfile);
        // The fields of the first-step panel object captured above are read again after the
        // profile panel is reopened.
        waitFor(() -> "Ateliers Martin".equals(text(profile1, "name").getText()));
        assertEquals("Lyon", text(profile1, "city").getText());
        assertEquals(MessageFactory.getMessageService().getBundleStructure("legal.form.7"),
                ((PanelCoreChoiceComboBox) choice(profile1, "legal.form")).getjComboBox().getSelectedItem());
    }

    @Test
    public void cEachMenuOpensFromItsTile() throws Exception {
        show(PanelCoreEnum.PanelMenu);
        click(tile(showing(), "my.scoreboard"));
        assertTrue(showing() instanceof PanelSarlScoreboardMenu);
        // The treasury tile is expected to leave the scoreboard menu showing.
        click(tile(showing(), "treasury"));
        assertTrue(showing() instanceof PanelSarlScoreboardMenu);
        click(tile(showing(), "journal.entries"));
        assertTrue(showing() instanceof PanelSarlJournalEntriesMenu);
        // On the journal entries menu the VAT journal tile starts disabled while the bank journal
        // tile is enabled.
        assertFalse(tile(showing(), "journal.vat").getjButton().isEnabled());
        assertTrue(tile(showing(), "journal.bank").getjButton().isEnabled());
        show(PanelHomeEnum.PanelHomeScoreboardMenu);
        click(tile(showing(), "bdd"));
        assertTrue(showing() instanceof PanelSarlBddMenu);
        assertFalse(tile(showing(), "vat").getjButton().isEnabled());
        String[][] tiles = {{"expenditures", "PanelSarlExpenditureMenu"}, {"my.taxes", "PanelSarlTaxeMenu"},
            {"vat.declaration", "PanelSarlVatDeclarationMenu"}};
        for (String[] menu : tiles) {
            show(PanelCoreEnum.PanelMenu);
            click(tile(showing(), menu[0]));
            // The panel is compared by simple class name, so the classes of these menus need no
            // import.
            assertEquals(menu[1], showing().getClass().getSimpleName());
        }
    }

    @Test
    public void dActivationIsRefusedAndTheMenusStayUnpaid() throws Exception {
        AbstractPanel activation = show(PanelHomeEnum.PanelHomeActivation);
        assertTrue(activation instanceof PanelSarlActivation);
        // The activation panel fills in the company name asynchronously, so the key is entered
        // only once that name appears.
        waitFor(() -> "Ateliers Martin".equals(text(activation, "name").getText()));
        onEdt(() -> {
            text(activation, "licence.key").setText("0000-1111-2222");
            button(activation, "activate").doClick(0);
            return null;
        });
        // The error text must equal the licence service's REFUSED value itself, not a bundle text.
        assertEquals(LicenceService.REFUSED, choice(activation, "licence.key").getjLabelError().getText());
        show(PanelSarlEnum.PanelSarlVatDeclarationMenu);
        assertTrue(showing() instanceof PanelSarlVatDeclarationMenu);
        // After the refused key, the setup and declared VAT tiles are still disabled.
        assertFalse(tile(showing(), "setup.vat").getjButton().isEnabled());
        assertFalse(tile(showing(), "declarated.vat").getjButton().isEnabled());
    }

    @Test
    public void eCopyPastePopupAndMenuBar() throws Exception {
        show(PanelHomeEnum.PanelHomeProfile);
        JTextField from = text(showing(), "city");
        JTextField to = text(showing(), "country");
        onEdt(() -> {
            from.setText("Villeurbanne");
            // The whole text is selected so that Copy takes all of it.
            from.selectAll();
            PanelCoreCopyPaste popup = PanelCoreFactory.getInstance().getPanelCoreCopyPaste(from);
            popup.show(from, 0, 0);
            popup.getjMenuItemCopy().doClick(0);
            // The target is emptied first, so the assertion proves that the text came from the
            // paste.
            to.setText("");
            popup.show(to, 0, 0);
            popup.getjMenuItemPaste().doClick(0);
            return null;
        });
        assertEquals("Villeurbanne", to.getText());
        onEdt(() -> {
            MenuBarSarl menuBar = (MenuBarSarl) PanelCoreFactory.getInstance().getMenuBarCore();
            for (int i = 0; i < menuBar.getjMenu().getItemCount(); i++) {
                // Menu items are matched by their bundle text, and every item with that text is
                // clicked.
                if (menuBar.getjMenu().getItem(i).getText().equals(bundle("PanelMenu"))) {
                    menuBar.getjMenu().getItem(i).doClick(0);
                }
            }
            return null;
        });
        assertTrue(showing() instanceof PanelSarlMenu);
    }

    /** Saves the profile, if any, then starts the client from a fresh factory. */
    static void launch(SarlProfile profile) throws Exception {
        if (profile != null) {
            SarlProfileFactory.getSarlProfileService().add(profile);
        }
        // The factory is reset so that a later test class in the same JVM does not reuse the
        // panels built for an earlier one.
        PanelSarlFactory.getInstance().resetPanelFactory();
        LaunchSwing.main(new String[0]);
        // The empty task waits until the events that main queued have run.
        EventQueue.invokeAndWait(() -> { });
    }

    static String bundle(String key) {
        return MessageFactory.getMessageService().getBundleStructure(key);
    }

    static String message(String key) {
        return MessageFactory.getMessageService().getBundleMessage(key);
    }

    static AbstractPanel showing() throws Exception {
        return onEdt(() -> PanelCoreFactory.getInstance().getPanel().getPanelShowing());
    }

    /**
     * The panel returned is whatever is showing after the request, which can differ from the one
     * asked for, as the profile gate in test a shows.
     */
    static AbstractPanel show(PanelCoreInterfaceEnum panel) throws Exception {
        return onEdt(() -> {
            PanelCoreFactory.getInstance().getPanel().addPanel(panel);
            return PanelCoreFactory.getInstance().getPanel().getPanelShowing();
        });
    }

    private static void click(PanelCoreButtonTitleMenu tile) throws Exception {
        onEdt(() -> {
            tile.getjButton().doClick(0);
            return null;
        });
    }

    private static PanelCoreButtonTitleMenu tile(Container panel, String key) {
        // Tiles are matched by their button text, so a tile whose bundle text changes is no longer
        // found.
        return find(panel, PanelCoreButtonTitleMenu.class, c -> c.getjButton().getText().equals(bundle(key)));
    }

    static PanelCoreChoice choice(Container panel, String key) {
        return find(panel, PanelCoreChoice.class, c -> c.getjButtonTitle().getText().equals(bundle(key)));
    }

    static JTextField text(Container panel, String key) {
        // Returns the first text field inside the choice that has that title; a missing choice
        // makes find fail with a NullPointerException.
        return find(choice(panel, key), JTextField.class, t -> true);
    }

    static AbstractButton button(Container panel, String key) {
        // Only showing buttons count, because panels that are not visible can hold buttons with
        // the same text.
        return find(panel, AbstractButton.class, c -> c.isShowing() && bundle(key).equals(c.getText()));
    }

    /**
     * Depth-first, in child order: a matching container is returned before its children are
     * searched, and null comes back when nothing matches.
     */
    static <T> T find(Container container, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && test.test(type.cast(component))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the item in the combo of the panel that holds it. */
    static void combo(Container panel, Object item) throws Exception {
        // Picks the first combo whose model contains the item; the model must be a
        // DefaultComboBoxModel or the cast fails.
        run(() -> find(panel, JComboBox.class, c -> ((DefaultComboBoxModel<?>) c.getModel()).getIndexOf(item) >= 0)
                .setSelectedItem(item));
    }

    static void rows(PanelCoreFollow<?> list, int count) throws Exception {
        // The row count is read on the EDT each time, and the wait fails after the time limit of
        // waitFor.
        waitFor(() -> onEdt(() -> list.getTable().getRowCount()) == count);
    }

    static void doubleClick(PanelCoreFollow<?> list, int row) throws Exception {
        run(() -> {
            JTable table = list.getTable();
            Rectangle cell = table.getCellRect(row, 1, true);
            // A MOUSE_CLICKED event with a click count of 2 is sent just inside the cell's corner
            // in column 1, and the event carries no button.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1, cell.y + 1, 2, false));
        });
    }

    /** Ticks the rows, removes them and confirms. */
    static void remove(PanelCoreFollow<?> list, int... rows) throws Exception {
        AbstractButton remove = onEdt(() -> {
            for (int row : rows) {
                // Column 0 holds the tick of each row and is set through the model, not by
                // clicking.
                list.getTable().getModel().setValueAt(true, row, 0);
            }
            return button(list, "remove");
        });
        // The click is queued with invokeLater because the confirmation dialog is modal and would
        // block an invokeAndWait until it closes.
        EventQueue.invokeLater(() -> remove.doClick(0));
        // The Yes text comes from the look and feel, so the button is found in the current
        // language.
        String yes = UIManager.getString("OptionPane.yesButtonText");
        AtomicReference<AbstractButton> button = new AtomicReference<AbstractButton>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // Any showing dialog is searched for the button, and the last one found is
                    // kept.
                    button.set(find(window, AbstractButton.class, b -> yes.equals(b.getText())));
                }
            }
            return button.get() != null;
        });
        run(() -> button.get().doClick(0));
    }

    static void run(Runnable work) throws Exception {
        onEdt(() -> {
            work.run();
            return null;
        });
    }

    /**
     * Has to be called from a thread other than the EDT, because invokeAndWait refuses to run on
     * the dispatch thread; a checked or runtime exception thrown by the work is passed back to the
     * caller.
     */
    static <T> T onEdt(Callable<T> work) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        EventQueue.invokeAndWait(() -> {
            try {
                // An Error such as a failed assertion is not caught here, so invokeAndWait reports
                // it as an InvocationTargetException.
                result.set(work.call());
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds and the condition is polled every 50 ms; conditions run on
        // the calling thread, so the ones that read Swing use onEdt themselves.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        // The event that made it true may still be filling the screen.
        EventQueue.invokeAndWait(() -> { });
    }
}
