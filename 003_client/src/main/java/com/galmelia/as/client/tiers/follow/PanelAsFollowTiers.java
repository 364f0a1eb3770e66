/*
 * Gives PanelHomeFollowEntitled the tier follow service from TierFactory and a row text built from
 * the tier name and its city.
 */
package com.galmelia.as.client.tiers.follow;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the tiers.
 */
public class PanelAsFollowTiers extends PanelHomeFollowEntitled<FollowTier> {

    public PanelAsFollowTiers() {
        super(PanelHomeEnum.PanelHomeFollowTier, "tiers");
    }

    @Override
    protected FollowService<FollowTier, ?> getFollowService() {
        return TierFactory.getFollowTierService();
    }

    @Override
    protected String getEntitled(FollowTier row) {
        // Name and city are joined by one space; the city passes through formatString but the name
        // does not, so a null name shows as the text null.
        return row.getTierName() + " " + ToolsClient.getInstance().formatString(row.getCity());
    }
}
