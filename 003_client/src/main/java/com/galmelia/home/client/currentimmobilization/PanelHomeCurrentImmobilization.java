/*
 * Provides the add form of a current immobilization through the generic designation form. setField
 * copies the entity's entitled into the designation field, and getField builds a new entity from
 * the field's text. Saving goes through the service from CurrentImmobilizationFactory.
 */
package com.galmelia.home.client.currentimmobilization;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.follow.PanelHomeEntitled;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;

/**
 * The add form of a current immobilization.
 */
public class PanelHomeCurrentImmobilization extends PanelHomeEntitled<CurrentImmobilization> {

    public PanelHomeCurrentImmobilization() {
        // Passes its own key and the list panel that the form goes to after a successful save.
        super(PanelHomeEnum.PanelHomeCurrentImmobilization, PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
    }

    @Override
    public void setField(CurrentImmobilization currentImmobilization) {
        // The text is copied as it is, without trimming.
        designation.getjTextField().setText(currentImmobilization.getEntitled());
    }

    @Override
    public CurrentImmobilization getField() {
        // A fresh entity holding only the entitled typed in the field.
        CurrentImmobilization currentImmobilization = new CurrentImmobilization();
        currentImmobilization.setEntitled(designation.getjTextField().getText());
        return currentImmobilization;
    }

    @Override
    public PersistService<CurrentImmobilization> getPersistService() {
        return CurrentImmobilizationFactory.getCurrentImmobilizationService();
    }
}
