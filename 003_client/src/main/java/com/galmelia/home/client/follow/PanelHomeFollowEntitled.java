/*
 * Provides a base list panel for reference elements, with a designation filter and a two-column
 * table of a selection box and the trimmed entitled. getList asks the subclass's FollowService
 * with criteria holding the filter text, the parent element handed through setObject and the
 * default locale. setObject and reset both change the criteria and then reload the list. Removing
 * a row goes through the same service and reports a failure as a message. Subclasses supply the
 * service, the row text and, where needed, a third link.
 */
package com.galmelia.home.client.follow;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.panelutil.PanelCoreFilterTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.progimax.util.Pair;
import java.util.List;
import java.util.Locale;

/**
 * A reference list shown by its entitled: filtered by a text and by the element it was handed
 * (a nature for the categories, for instance).
 */
public abstract class PanelHomeFollowEntitled<T> extends PanelCoreFollow<T> implements SetObject {

    /**
     * One bundle key serves as both the panel title and the heading of the entitled column.
     */
    private final String titleKey;
    private final PanelCoreFilterTextField designation;
    /**
     * Element that restricts the rows; it is null after reset and is passed to the search
     * unchanged.
     */
    private Object parent;

    public PanelHomeFollowEntitled(PanelCoreInterfaceEnum panelEnum, String titleKey) {
        super(panelEnum);
        this.titleKey = titleKey;
        designation = new PanelCoreFilterTextField(this, MessageFactory.getMessageService().getBundleStructure(
                "designation"));
        init(null, new PanelCoreGridBagLayout(true).addCmp(designation));
    }

    protected abstract FollowService<T, ?> getFollowService();

    /**
     * @return the text shown for the row
     */
    protected abstract String getEntitled(T row);

    @Override
    protected List<T> getList(Paginator paginator) throws ErrorException {
        // The criteria are passed by position: filter text (untrimmed), then parent, then locale.
        return getFollowService().search(paginator, new Object[]{designation.getjTextField().getText(), parent,
            Locale.getDefault()});
    }

    @Override
    protected void initializeTable() {
        // Column 0 holds the selection box and column 1 holds the entitled under the titleKey
        // heading.
        getTable().setModel(new AbstractTable<T>(new Integer[]{0}, new Pair[]{
            new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure(titleKey), false)}) {
            @Override
            protected Object getValueAt(T row, int rowIndex, int columnIndex) {
                // Column 0 is a Boolean from isSelectedRow; the other column shows the entitled
                // trimmed, with null shown as "".
                return columnIndex == 0 ? isSelectedRow(rowIndex) : ToolsClient.getInstance().formatString(
                        getEntitled(row));
            }

            @Override
            public AttributeType getColumnAttribute(int columnIndex) {
                return null;
            }
        });
    }

    @Override
    protected void persistRemoveObject(T row) {
        try {
            getFollowService().remove(row);
        } catch (ErrorException ex) {
            // The failure is logged under the concrete subclass's name and shown with the key
            // "error.remove"; the list is not changed here.
            MessageFactory.getMessageService().showMessageErrorException("error.remove", getClass(), ex);
        }
    }

    /**
     * Keeps the rows of the element handed.
     */
    @Override
    public void setObject(Object object) {
        // The parent is stored before reloading, so the new search already uses it; null removes
        // the restriction.
        parent = object;
        updateList();
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        return new PanelCoreInterfaceEnum[]{};
    }

    @Override
    public void reset() {
        // The resets run between setLoad(true) and setLoad(false), and a single updateList
        // follows, loading rows with an empty filter and no parent.
        setLoad(true);
        designation.reset();
        parent = null;
        resetPanelCoreFollow();
        setLoad(false);
        updateList();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure(titleKey);
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        // The second navigation link leads to the database menu.
        return PanelHomeEnum.PanelHomeBddMenu;
    }

    @Override
    public String getTitleThirdLink() {
        // The third link is titled with the "add" bundle text and styled with
        // BUTTON_SECOND_LINK_ADD.
        return MessageFactory.getMessageService().getBundleStructure("add");
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }
}
