/*
 * Drives the reference-list screens of a launched Swing client against a test server, reading
 * tables and filter fields on the event thread. The tests run in name order and share one client,
 * so each later test starts from the panel the earlier one left showing. The helpers below always
 * look at the panel currently shown by the core factory, so a test first shows a list and then
 * calls them.
 */
package com.galmelia.sarl.client;

import static com.galmelia.sarl.client.LaunchSwingTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFilterTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.sarl.client.services.Server;
import com.galmelia.sarl.entity.profile.SarlProfile;
import java.util.Date;
import javax.swing.JTable;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The reference lists against a server, each opened through the factory behind the licence check.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReferenceListsTest {

    /**
     * The profile's tier gets a name and a city so that the tier list in the second test can show
     * it as "Ateliers Martin Lyon".
     */
    @BeforeClass
    public static void start() throws Exception {
        Server.start("lists");
        SarlProfile profile = Server.profile("Ateliers Martin", new Date());
        profile.setTiers(new Tier());
        profile.getTiers().setTierName("Ateliers Martin");
        profile.getTiers().setAddress(new Address());
        profile.getTiers().getAddress().setCity("Lyon");
        launch(profile);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aSeededListsAreShownAndNarrowed() throws Exception {
        // Each row holds the panel to show, its row count before filtering, the filter text, and
        // the column-1 label of the one row left after filtering.
        Object[][] lists = {{PanelHomeEnum.PanelHomeFollowNature, 9, "sale", "Sales"},
            {PanelHomeEnum.PanelHomeFollowCategory, 12, "insur", "Insurance"},
            {PanelHomeEnum.PanelHomeFollowSubCategory, 12, "export", "Export sales"},
            {PanelHomeEnum.PanelHomeFollowVat, 4, "5.5", "VAT 5.5 % 5.5 %"}};
        for (Object[] list : lists) {
            show((PanelCoreInterfaceEnum) list[0]);
            rows((Integer) list[1]);
            filter((String) list[2]);
            rows(1);
            assertEquals(list[3], cell(0));
        }
        show(PanelHomeEnum.PanelHomeFollowCategory);
        // The nature found by searching "sale" is the one the first loop left as the only "Sales"
        // row; it becomes the owner that narrows the category list.
        Object sales = NatureFactory.getFollowNatureService().get(
                NatureFactory.getFollowNatureService().search(null, "sale", null, null).get(0));
        onEdt(() -> {
            PanelSarlFactory.getInstance().getPanelHomeFollowCategory().setObject(sales);
            return null;
        });
        // Narrowed to that nature, the twelve categories shrink to two, sorted so that "Sales of
        // goods" comes first.
        rows(2);
        assertEquals("Sales of goods", cell(0));
        // The "goods" category is searched under the sales nature, then used to narrow the
        // sub-category list the same way.
        Object goods = CategoryFactory.getFollowCategoryService().get(
                CategoryFactory.getFollowCategoryService().search(null, "goods", sales, null).get(0));
        show(PanelHomeEnum.PanelHomeFollowSubCategory);
        onEdt(() -> {
            PanelSarlFactory.getInstance().getPanelHomeFollowSubCategory().setObject(goods);
            return null;
        });
        rows(2);
    }

    @Test
    public void bAddedElementsAndTheProfilesTierAreListedToTheirOwner() throws Exception {
        // Each row holds the panel, the label expected in the first row, and then the texts typed
        // into its empty fields; a row of length two only checks a listed element, as for the
        // profile's tier.
        Object[][] forms = {{PanelHomeEnum.PanelHomeFollowTheme, "Salon", "Salon"},
            {PanelHomeEnum.PanelHomeFollowCurrentImmobilization, "Atelier", "Atelier"},
            {PanelAeEnum.PanelAeFollowProduct, "Serveur Dell", "Serveur", "Dell"},
            {PanelHomeEnum.PanelHomeFollowTier, "Ateliers Martin Lyon"}};
        for (Object[] form : forms) {
            show((PanelCoreInterfaceEnum) form[0]);
            onEdt(() -> {
                if (form.length > 2) {
                    // The add button belongs to the core frame, not to the list panel, so it is
                    // looked up from the frame.
                    button(PanelCoreFactory.getInstance().getPanel(), "add").doClick(0);
                }
                for (int i = 2; i < form.length; i++) {
                    // Each pass takes the first choice field that is still empty, so the texts
                    // fill the form's fields in the order they appear; "Serveur" and "Dell" thus
                    // come back as "Serveur Dell".
                    find(now(), PanelCoreChoiceTextField.class, c -> c.getjTextField().getText().isEmpty())
                            .getjTextField().setText((String) form[i]);
                }
                if (form.length > 2) {
                    button(now(), "save").doClick(0);
                }
                return null;
            });
            rows(1);
            assertEquals(form[1], cell(0));
            // As the second user the same list, refreshed, must be empty, since the element
            // belongs to the first user.
            Server.login("dev2");
            try {
                onEdt(() -> {
                    ((PanelCoreFollow<?>) now()).updateList();
                    return null;
                });
                rows(0);
            } finally {
                // Switching back inside finally keeps later rows and tests running as the first
                // user even when the empty-list wait fails.
                Server.login("dev1");
            }
        }
    }

    @Test
    public void cSarlEntriesOpenTheirPanelsWithThePickedRow() throws Exception {
        show(PanelHomeEnum.PanelHomeFollowNature);
        filter("sale");
        rows(1);
        onEdt(() -> {
            // Column 0 holds the checkbox that marks the row picked for the entry button.
            table().setValueAt(true, 0, 0);
            button(now(), "PanelSarlFollowJournalVat").doClick(0);
            return null;
        });
        assertTrue(showing() == PanelSarlFactory.getInstance().getPanelSarlFollowJournalVat());
        // The journal panel loads its filter asynchronously, so the nature filter is polled until
        // it shows the picked row.
        waitFor(() -> "Sales".equals(entity(bundle("nature"))));
    }

    @Test
    public void dAListInSelectModeHandsThePickedRowBack() throws Exception {
        // Starts on the VAT journal that the previous test opened; the tiers filter's title button
        // opens the tier list in select mode.
        onEdt(() -> {
            find(now(), PanelCoreFilterEntity.class, c -> c.getjButtonTitle().getText().equals(bundle("tiers")))
                    .getjButtonTitle().doClick(0);
            return null;
        });
        assertTrue(showing() == PanelSarlFactory.getInstance().getPanelHomeFollowTier());
        rows(1);
        onEdt(() -> {
            table().setRowSelectionInterval(0, 0);
            button(now(), "select").doClick(0);
            return null;
        });
        assertTrue(showing() == PanelSarlFactory.getInstance().getPanelSarlFollowJournalVat());
        // Selecting hands the row back to the journal, whose tiers filter then shows only the tier
        // name, without the city.
        waitFor(() -> "Ateliers Martin".equals(entity(bundle("tiers"))));
    }

    /**
     * Finds the filter entity whose title button reads the given text and returns what its text
     * field shows.
     */
    private static String entity(String title) throws Exception {
        return onEdt(() -> find(now(), PanelCoreFilterEntity.class,
                c -> c.getjButtonTitle().getText().equals(title)).getjTextField().getText());
    }

    private static AbstractPanel now() {
        return PanelCoreFactory.getInstance().getPanel().getPanelShowing();
    }

    private static JTable table() {
        return ((PanelCoreFollow<?>) now()).getTable();
    }

    /**
     * Reads column 1 because column 0 is the selection checkbox.
     */
    private static Object cell(int row) throws Exception {
        return onEdt(() -> table().getValueAt(row, 1));
    }

    /**
     * Polls until the shown panel is a list with exactly that many rows; the instanceof check
     * makes the wait keep going while a panel switch is still in progress.
     */
    private static void rows(int count) throws Exception {
        waitFor(() -> onEdt(() -> now() instanceof PanelCoreFollow && table().getRowCount() == count));
    }

    private static void filter(String text) throws Exception {
        onEdt(() -> {
            // The first filter text field found is the list's filter; updateList applies it at
            // once instead of waiting for typing events.
            find(now(), PanelCoreFilterTextField.class, c -> true).getjTextField().setText(text);
            ((PanelCoreFollow<?>) now()).updateList();
            return null;
        });
    }
}
