/*
 * Lists current immobilizations by entitled, filtered by the designation text and by any element
 * handed in. Rows come from the follow service of CurrentImmobilizationFactory. The third link
 * opens the add form.
 */
package com.galmelia.home.client.currentimmobilization.follow.list;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the current immobilizations.
 */
public class PanelHomeFollowCurrentImmobilization extends PanelHomeFollowEntitled<FollowCurrentImmobilization> {

    public PanelHomeFollowCurrentImmobilization() {
        // The key "current.immobilization" serves as both the title and the heading of the
        // entitled column.
        super(PanelHomeEnum.PanelHomeFollowCurrentImmobilization, "current.immobilization");
    }

    @Override
    protected FollowService<FollowCurrentImmobilization, ?> getFollowService() {
        return CurrentImmobilizationFactory.getFollowCurrentImmobilizationService();
    }

    @Override
    protected String getEntitled(FollowCurrentImmobilization row) {
        // Shown trimmed by the parent table, with null shown as an empty string.
        return row.getEntitled();
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        // Opens the add form PanelHomeCurrentImmobilization.
        return PanelHomeEnum.PanelHomeCurrentImmobilization;
    }
}
