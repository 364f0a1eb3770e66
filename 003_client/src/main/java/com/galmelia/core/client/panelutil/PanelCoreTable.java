package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.abstracttable.AbstractEditorCell;
import com.galmelia.core.client.abstracttable.AbstractTable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of a list: a double click opens the row, a click on a header sorts the list on the
 * server.
 */
public class PanelCoreTable<T> extends JTable {

    private AbstractEditorCell<T> editorCell;
    private PanelCoreFollow<T> sortPanel;

    public PanelCoreTable() {
        // The table fills the viewport. A click below the last row gives row -1 and is ignored.
        setFillsViewportHeight(true);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                // Without an editor cell a double click does nothing.
                if (e.getClickCount() == 2 && editorCell != null && row >= 0) {
                    editorCell.edit(getAbstractTable().getRow(row));
                }
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = columnAtPoint(e.getPoint());
                // Sorting is not done locally: a sortable header reads the list again through the
                // panel, only once a panel is bound.
                if (sortPanel != null && column >= 0 && getAbstractTable().isSortable(column)) {
                    sortPanel.sort(getAbstractTable().getColumnAttribute(column));
                }
            }
        });
    }

    /**
     * Installs the model, the editor cell built for the list, and the sort on the list.
     */
    public void initialize(AbstractTable<T> model, Class<?> editorCellClass, Class<T> rowClass,
            PanelCoreFollow<T> panel) {
        setModel(model);
        try {
            // The editor cell class needs a public constructor taking a PanelCoreFollow. Without
            // one, an IllegalArgumentException naming the class is thrown.
            editorCell = (AbstractEditorCell<T>) editorCellClass.getConstructor(PanelCoreFollow.class)
                    .newInstance(panel);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(editorCellClass.getName(), ex);
        }
        // This overload takes the panel, not the boolean of JTable, and binds the header sort to
        // it.
        setAutoCreateRowSorter(panel);
    }

    /**
     * Sorts the list of the panel when a header is clicked.
     */
    public void setAutoCreateRowSorter(PanelCoreFollow<T> panel) {
        this.sortPanel = panel;
    }

    public void setDefaultRowHeight(int height) {
        setRowHeight(height);
    }

    public AbstractTable<T> getAbstractTable() {
        TableModel model = getModel();
        // Null while the model is not an AbstractTable, as before initialize.
        return model instanceof AbstractTable ? (AbstractTable<T>) model : null;
    }
}
