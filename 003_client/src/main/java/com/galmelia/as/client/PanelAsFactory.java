package com.galmelia.as.client;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.core.client.PanelCoreFactory;

/**
 * Panel factory of the as level; setInstanceAs registers the one instance every level answers.
 */
public abstract class PanelAsFactory extends PanelAeFactory {

    /**
     * Fails with a ClassCastException when the registered instance is not a PanelAsFactory.
     */
    public static PanelAsFactory getInstance() {
        return (PanelAsFactory) PanelCoreFactory.getInstance();
    }

    protected static void setInstanceAs(PanelAsFactory panelAsFactory) {
        // After this call, getInstance at every level returns this object without going through
        // reflection.
        setInstanceCore(panelAsFactory);
    }

    /**
     * @return the name of the company once its profile is saved
     */
    @Override
    public String getInfoUser() {
        // Falls back to the core text while there is no AsProfile or its denomination is still
        // null.
        if (getProfile() instanceof AsProfile && ((AsProfile) getProfile()).getDenomination() != null) {
            return ((AsProfile) getProfile()).getDenomination();
        }
        return super.getInfoUser();
    }
}
