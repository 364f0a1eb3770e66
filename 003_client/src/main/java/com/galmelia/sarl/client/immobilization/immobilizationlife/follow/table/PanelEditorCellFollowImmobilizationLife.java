/*
 * Handles the edit request for a row of the immobilization life list. A row that isn't changeable
 * only gets the access message. Otherwise the full object is fetched from the service, put into
 * the shared immobilization life form, and that form is added with addPanelNoReset.
 */
package com.galmelia.sarl.client.immobilization.immobilizationlife.follow.table;

import com.galmelia.core.client.abstracttable.AbstractEditorCell;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;

/**
 * Opens the immobilization life of the row in its form, when the user may change it.
 */
public class PanelEditorCellFollowImmobilizationLife extends AbstractEditorCell<FollowImmobilizationLife> {

    public PanelEditorCellFollowImmobilizationLife(PanelCoreFollow<FollowImmobilizationLife> panelCoreFollow) {
        super(panelCoreFollow);
    }

    @Override
    public void edit(FollowImmobilizationLife row) {
        // The guard runs before any service call, so a row whose isChangeable is false is never
        // fetched.
        if (!row.isChangeable()) {
            MessageFactory.getMessageService().showMessage("message.access.type");
            return;
        }
        try {
            // The form receives the fetched object before it is added, so it is already filled
            // when shown.
            PanelSarlFactory.getInstance().getPanelSarlImmobilizationLife().setField(
                    ImmobilizationFactory.getFollowImmobilizationLifeService().get(row));
            PanelSarlFactory.getInstance().getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlImmobilizationLife);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get",
                    PanelEditorCellFollowImmobilizationLife.class, ex);
        }
    }
}
