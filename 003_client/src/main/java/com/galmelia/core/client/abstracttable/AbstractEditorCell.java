package com.galmelia.core.client.abstracttable;

import com.galmelia.core.client.panelutil.PanelCoreFollow;

/**
 * What a double click on a row of a list does; the table builds it with the list.
 */
public abstract class AbstractEditorCell<T> {

    private final PanelCoreFollow<T> panelCoreFollow;

    public AbstractEditorCell(PanelCoreFollow<T> panelCoreFollow) {
        this.panelCoreFollow = panelCoreFollow;
    }

    public PanelCoreFollow<T> getPanelCoreFollow() {
        return panelCoreFollow;
    }

    /**
     * Opens the row for editing.
     */
    public abstract void edit(T row);
}
