/*
 * Cell editor for the immobilization list. Editing a row loads the full immobilization behind it
 * from the remote follow service, puts it into the immobilization form, then shows that form. If
 * loading fails with ErrorException, an "error.get" message is shown and the form is neither
 * filled nor opened.
 */
package com.galmelia.sarl.client.immobilization.immobilization.follow.table;

import com.galmelia.core.client.abstracttable.AbstractEditorCell;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;

/**
 * Opens the immobilization of the row in its form.
 */
public class PanelEditorCellFollowImmobilization extends AbstractEditorCell<FollowImmobilization> {

    public PanelEditorCellFollowImmobilization(PanelCoreFollow<FollowImmobilization> panelCoreFollow) {
        super(panelCoreFollow);
    }

    @Override
    public void edit(FollowImmobilization row) {
        try {
            PanelSarlFactory.getInstance().getPanelSarlImmobilization().setField(
                    ImmobilizationFactory.getFollowImmobilizationService().get(row));
            // Shown only after setField, so the form opens with the loaded values.
            PanelSarlFactory.getInstance().getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlImmobilization);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get",
                    PanelEditorCellFollowImmobilization.class, ex);
        }
    }
}
