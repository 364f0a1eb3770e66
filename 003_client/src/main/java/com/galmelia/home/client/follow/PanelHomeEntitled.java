/*
 * Provides a base add form for reference elements, consisting of a single designation field. Each
 * form keeps its own panel key and the key of its list. The navigation getters return these two
 * keys: the list after a successful save, the form itself otherwise. Subclasses supply the field
 * transfer and the persistence service.
 */
package com.galmelia.home.client.follow;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;

/**
 * The add form of a reference element: its designation, then its list.
 */
public abstract class PanelHomeEntitled<T> extends PanelCorePersist<T> {

    /**
     * Key of this form; its name also serves as the title's bundle key.
     */
    private final PanelCoreInterfaceEnum panelEnum;
    /**
     * The list panel used as the second link, the panel after a successful save, and the follow
     * panel.
     */
    private final PanelCoreInterfaceEnum panelFollow;
    protected final PanelCoreChoiceTextField designation = new PanelCoreChoiceTextField(
            MessageFactory.getMessageService().getBundleStructure("designation"));

    public PanelHomeEntitled(PanelCoreInterfaceEnum panelEnum, PanelCoreInterfaceEnum panelFollow) {
        super(true, false);
        this.panelEnum = panelEnum;
        this.panelFollow = panelFollow;
        // The layout holds only the bordered designation field.
        init(null, new PanelCoreGridBagLayout().addCmpBorder(designation));
    }

    @Override
    public void reset() {
        // Leaves update mode and clears the field, so the next save creates a new element.
        setUpdateMode(false);
        designation.reset();
    }

    @Override
    public String getTitle() {
        // For the key PanelHomeCurrentImmobilization, the title is the bundle text of
        // "PanelHomeCurrentImmobilization", or that name itself when the bundle lacks it.
        return MessageFactory.getMessageService().getBundleStructure(panelEnum.name());
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return panelFollow;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return panelEnum;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return panelFollow;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return panelEnum;
    }

    @Override
    public AbstractModel getModelLinkStage() {
        // No model is linked to this form.
        return null;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return panelFollow;
    }
}
