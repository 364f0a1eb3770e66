/*
 * List panel that shows a server-side paged table with filters, totals, action buttons and a page
 * navigator. updateList runs getList in a worker with the shared Paginator, and showList fills the
 * table, the totals and the page controls. The header sort and the previous and next buttons
 * change the Paginator and read again, and a counter drops replies that have been overtaken. Each
 * time the panel is shown, its period panel and action buttons are rebuilt, and the buttons hand
 * the chosen row to another panel or remove the ticked rows. Select mode lasts only until the
 * panel is hidden.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A list: its filters, a table filled page by page from getList, its totals, the removal of
 * the ticked rows, and the panels a row can be handed to. In select mode, the row picked goes
 * back to the panel that opened the list.
 */
public abstract class PanelCoreFollow<T> extends AbstractPanel {

    /**
     * Key passed to the factory to fetch this list's period panel when the panel is shown.
     */
    private final PanelCoreInterfaceEnum panelEnum;
    private final boolean periodShown;
    private final boolean removeShown;
    private final PanelCoreTable<T> table = new PanelCoreTable<T>();
    private final Paginator paginator = new Paginator();
    /**
     * Combos that resetPanelCoreFollow sets back to their first item.
     */
    private final List<JComboBox> filterAll = new ArrayList<JComboBox>();
    private final JPanel jPanelPeriod = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel jPanelAmounts = new JPanel();
    private final JPanel jPanelPaginator = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private final JPanel jPanelActions = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JLabel jLabelPage = new JLabel();
    private final JButton jButtonPrevious = new JButton("<");
    private final JButton jButtonNext = new JButton(">");
    /**
     * Built once by initAmounts from getTitleAmounts, so titles returned later are not picked up.
     */
    private JLabel[] amounts;
    /**
     * Panel waiting for a picked row; when set, the action bar holds only the select button, and
     * hiding the panel clears it.
     */
    private PanelCoreInterfaceEnum selectMode;
    /**
     * Counts reads started; each worker keeps its own number and shows its reply only if no later
     * read has begun.
     */
    private int request;

    /**
     * Defaults: no period panel and a remove button; the three-argument constructor builds
     * everything.
     */
    public PanelCoreFollow(PanelCoreInterfaceEnum panelEnum) {
        this(panelEnum, false);
    }

    public PanelCoreFollow(PanelCoreInterfaceEnum panelEnum, boolean periodShown) {
        this(panelEnum, periodShown, true);
    }

    public PanelCoreFollow(PanelCoreInterfaceEnum panelEnum, boolean periodShown, boolean removeShown) {
        this.panelEnum = panelEnum;
        this.periodShown = periodShown;
        this.removeShown = removeShown;
        setLayout(new BorderLayout());
        jPanelPeriod.setOpaque(false);
        jPanelAmounts.setOpaque(false);
        jPanelPaginator.setOpaque(false);
        jPanelActions.setOpaque(false);
        jButtonPrevious.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_PREVIOUS));
        jButtonNext.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_PAGINATOR_NEXT));
        jButtonPrevious.addActionListener(e -> page(-1));
        jButtonNext.addActionListener(e -> page(1));
        jPanelPaginator.add(jButtonPrevious);
        jPanelPaginator.add(jLabelPage);
        jPanelPaginator.add(jButtonNext);
        JPanel center = new JPanel(new BorderLayout());
        center.setOpaque(false);
        center.add(jPanelPeriod, BorderLayout.NORTH);
        JScrollPane jScrollPane = new JScrollPane(table);
        // Preferred size for the scroll pane that holds the table; the layout may still resize it.
        jScrollPane.setPreferredSize(new java.awt.Dimension(900, 360));
        center.add(jScrollPane, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.setOpaque(false);
        south.add(jPanelAmounts, BorderLayout.NORTH);
        south.add(jPanelPaginator, BorderLayout.CENTER);
        south.add(jPanelActions, BorderLayout.SOUTH);
        center.add(south, BorderLayout.SOUTH);
        add(center, BorderLayout.CENTER);
    }

    /**
     * @return one page of the list for the filters shown
     */
    protected abstract List<T> getList(Paginator paginator) throws ErrorException;

    /**
     * Installs the table model into getTable().
     */
    protected abstract void initializeTable();

    /**
     * @return the panels a row can be handed to (may be null)
     */
    public abstract PanelCoreInterfaceEnum[] getSelect();

    /**
     * Called once per ticked row by removeSelected; the default removes nothing, though the list
     * is still read again afterwards.
     */
    protected void persistRemoveObject(T row) {
    }

    /**
     * Returning false makes removeSelected delete without the confirmation dialog.
     */
    protected boolean confirmDeleteMessage() {
        return true;
    }

    public String[] getTitleAmounts() {
        return new String[]{};
    }

    /**
     * Row count for the grid of totals; initAmounts raises zero or less to 1.
     */
    public int nbLignTitles() {
        return 1;
    }

    /**
     * Shows the totals of the list.
     */
    protected void calculateAmounts(PaginableList<T> list) {
        // Only the first total is filled, and only when the list carries an amount and at least
        // one title exists.
        if (list.getAmount() != null && getTitleAmounts().length > 0) {
            setAmount(0, list.getAmount().getAmount(), null);
        }
    }

    /**
     * Shows total number index, in the colour of the constant when one is given.
     */
    protected void setAmount(int index, Double value, LafConstant laf) {
        // Builds the labels on first use, so a total can be set before the panel has been shown.
        initAmounts();
        // An index with no title is ignored, so a subclass may set more totals than it has titles.
        if (index < amounts.length) {
            // A null value shows as 0 in the client's amount format.
            amounts[index].setText(ToolsClient.getInstance().formatDoubleAmount(value == null ? 0 : value));
            if (laf != null) {
                amounts[index].setForeground(PanelCoreChoice.getColor(laf));
            }
        }
    }

    private void initAmounts() {
        if (amounts == null) {
            String[] titles = getTitleAmounts();
            amounts = new JLabel[titles.length];
            // GridLayout rejects zero rows together with zero columns, so at least one row is
            // kept; columns grow with the number of titles.
            int rows = Math.max(1, nbLignTitles());
            jPanelAmounts.setLayout(new GridLayout(rows, 0, 8, 2));
            for (int i = 0; i < titles.length; i++) {
                amounts[i] = new JLabel();
                JPanel cell = new JPanel(new FlowLayout(FlowLayout.LEFT));
                cell.setOpaque(false);
                cell.add(new JLabel(titles[i] + " :"));
                cell.add(amounts[i]);
                jPanelAmounts.add(cell);
            }
        }
    }

    public PanelCoreTable<T> getTable() {
        return table;
    }

    /**
     * Registers a combo filter that shows all rows when its first item is selected.
     */
    protected void addFilterAll(JComboBox jComboBox) {
        filterAll.add(jComboBox);
    }

    protected void setVisiblePaginator(boolean visible) {
        jPanelPaginator.setVisible(visible);
    }

    public PanelCorePeriod getPanelPeriod(PanelCoreInterfaceEnum panel) {
        return PanelCoreFactory.getInstance().getPanelCorePeriod(panel);
    }

    /**
     * Opens the list so that the row picked goes back to the caller through setObject.
     */
    public void setSelectMode(PanelCoreInterfaceEnum caller) {
        this.selectMode = caller;
    }

    /**
     * Back to the first page, sorted as given.
     */
    protected void resetPanelCoreFollow() {
        // Returns to the first page with no sort attribute, ascending, but does not read the list;
        // callers call updateList when they need a read.
        paginator.setFirst(0);
        paginator.setAttribute(null);
        paginator.setAscending(true);
        for (JComboBox jComboBox : filterAll) {
            if (jComboBox.getItemCount() > 0) {
                jComboBox.setSelectedIndex(0);
            }
        }
    }

    void sort(AttributeType attribute) {
        // A new attribute sorts ascending, and the same attribute again flips the order: with
        // attribute A unset, clicks on A give ascending, descending, then ascending.
        paginator.setAscending(attribute != paginator.getAttribute() || !paginator.isAscending());
        paginator.setAttribute(attribute);
        // A new sort starts back on the first page.
        paginator.setFirst(0);
        updateList();
    }

    private void page(int step) {
        // Moves by one page size and never below 0: with size 20, first 20 and step -1 gives 0,
        // and first 0 and step -1 stays 0.
        paginator.setFirst(Math.max(0, paginator.getFirst() + step * paginator.getSize()));
        updateList();
    }

    @Override
    public void update() {
        updateList();
    }

    /**
     * Reads the page of the list again, unless the panel is loading its filters; only the last
     * page asked is shown.
     */
    public void updateList() {
        // While the panel loads its filters, their change events would each start a read, so they
        // are ignored.
        if (isLoad()) {
            return;
        }
        // The model is installed on the first read, so getTable holds one before getList's rows
        // arrive.
        if (table.getAbstractTable() == null) {
            initializeTable();
        }
        // Taken before the worker starts, so a slower earlier reply sees a larger request and is
        // dropped.
        final int asked = ++request;
        new GalmeliaSwingWorker<List<T>, Object>() {
            @Override
            protected List<T> doInBackground() throws Exception {
                // The Paginator is read by the worker while it runs, so changes made before it
                // finishes may be seen by this read.
                return getList(paginator);
            }

            @Override
            protected void done() {
                if (asked != request) {
                    return;
                }
                try {
                    // getSafe rethrows a failure of getList as ErrorException, which is reported
                    // as an error message and leaves the table unchanged.
                    showList(getSafe());
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.get", PanelCoreFollow.class,
                            ex);
                }
            }
        }.execute();
    }

    private void showList(List<T> list) {
        // Without a model the rows are skipped, but the page controls are still updated.
        if (table.getAbstractTable() != null) {
            table.getAbstractTable().setRows(list);
        }
        if (list instanceof PaginableList) {
            calculateAmounts((PaginableList<T>) list);
        }
        // Previous is enabled only after the first page.
        jButtonPrevious.setEnabled(paginator.getFirst() > 0);
        // Next is enabled only when the page came back full, so a last page of exactly the page
        // size still enables Next, and the following page shows empty.
        jButtonNext.setEnabled(list != null && list.size() >= paginator.getSize());
        // Page number from the offset: first 40 with size 20 shows 3.
        jLabelPage.setText(String.valueOf(paginator.getFirst() / paginator.getSize() + 1));
    }

    @Override
    public void setPanelShowing(boolean showing) {
        super.setPanelShowing(showing);
        // Rebuilt on every showing, so the period panel and the buttons match the current select
        // mode.
        if (showing) {
            initAmounts();
            if (periodShown) {
                // Clears any earlier period panel so only the one for panelEnum is shown.
                jPanelPeriod.removeAll();
                jPanelPeriod.add(getPanelPeriod(panelEnum));
            }
            initActions();
        } else {
            // Hiding ends select mode, so the next plain opening shows the normal actions.
            selectMode = null;
        }
    }

    private void initActions() {
        jPanelActions.removeAll();
        // In select mode only the select button is shown; the hand-to buttons and remove are left
        // out.
        if (selectMode != null) {
            // The caller is copied because selectMode is cleared when the panel is hidden.
            final PanelCoreInterfaceEnum caller = selectMode;
            JButton jButton = new JButton(MessageFactory.getMessageService().getBundleStructure("select"));
            jButton.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_SAVE));
            jButton.addActionListener(e -> handTo(caller, true));
            jPanelActions.add(jButton);
        } else {
            PanelCoreInterfaceEnum[] select = getSelect();
            // A null result from getSelect simply adds no hand-to buttons.
            for (int i = 0; select != null && i < select.length; i++) {
                final PanelCoreInterfaceEnum panel = select[i];
                JButton jButton = new JButton(MessageFactory.getMessageService().getBundleStructure(panel.name()));
                jButton.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_CHOICE));
                jButton.addActionListener(e -> handTo(panel, false));
                jPanelActions.add(jButton);
            }
            if (removeShown) {
                JButton jButton = new JButton(MessageFactory.getMessageService().getBundleStructure("remove"));
                jButton.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_MESSAGE_YES));
                jButton.addActionListener(e -> removeSelected());
                jPanelActions.add(jButton);
            }
        }
        // The bar's contents changed after layout, so it is laid out again.
        jPanelActions.revalidate();
    }

    /**
     * @return the row ticked, or the row of the table selection
     */
    public T getSelectedRow() {
        if (table.getAbstractTable() == null) {
            return null;
        }
        // The first ticked row wins over the highlighted row.
        List<T> ticked = table.getAbstractTable().getSelectedRows();
        if (!ticked.isEmpty()) {
            return ticked.get(0);
        }
        int row = table.getSelectedRow();
        // The view row is turned into a model row before the lookup; with no highlight, null is
        // returned.
        return row < 0 ? null : table.getAbstractTable().getRow(table.convertRowIndexToModel(row));
    }

    /**
     * Hands the row to the panel, then shows it; back from select mode, as the panel was left.
     */
    private void handTo(PanelCoreInterfaceEnum panelEnum, boolean back) {
        T row = getSelectedRow();
        if (row == null) {
            MessageFactory.getMessageService().showMessage("error.select");
            return;
        }
        // The target panel is fetched before it is shown, and setObject receives the row after it
        // is shown.
        AbstractPanel panel = PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
        // Going back to the caller uses addPanelNoReset, so the caller's form keeps its values;
        // handing a row on uses addPanel.
        if (back) {
            PanelCoreFactory.getInstance().getPanel().addPanelNoReset(panelEnum);
        } else {
            PanelCoreFactory.getInstance().getPanel().addPanel(panelEnum);
        }
        // Targets that do not implement SetObject are shown without the row.
        if (panel instanceof SetObject) {
            ((SetObject) panel).setObject(row);
        }
    }

    private void removeSelected() {
        // Only ticked rows count here; a row that is just highlighted is not removed.
        List<T> rows = table.getAbstractTable() == null ? new ArrayList<T>()
                : table.getAbstractTable().getSelectedRows();
        if (rows.isEmpty()) {
            MessageFactory.getMessageService().showMessage("error.select");
            return;
        }
        // The dialog is skipped when confirmDeleteMessage is false; a refusal stops before
        // anything is removed.
        if (confirmDeleteMessage() && !DialogConfirmDelete.show(PanelCoreFactory.getInstance().getFrameCoreSwing(),
                MessageFactory.getMessageService().getBundleMessage("message.confirm.remove"),
                MessageFactory.getMessageService().getBundleMessage("title.message.confirm.mac"))) {
            return;
        }
        // Rows are removed one by one through the hook, and a failure thrown by it stops the rest.
        for (T row : rows) {
            persistRemoveObject(row);
        }
        // Read again so the removed rows leave the table and the page controls are recomputed.
        updateList();
    }
}
