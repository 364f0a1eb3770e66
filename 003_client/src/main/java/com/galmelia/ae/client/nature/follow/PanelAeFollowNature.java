/*
 * Nature list panel on the home entitled-list base. It registers under PanelHomeFollowNature with
 * the nature bundle key, reads rows from the nature follow service, and labels each row by its
 * entitled text or the default one.
 */
package com.galmelia.ae.client.nature.follow;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the natures.
 */
public class PanelAeFollowNature extends PanelHomeFollowEntitled<FollowNature> {

    public PanelAeFollowNature() {
        super(PanelHomeEnum.PanelHomeFollowNature, "nature");
    }

    @Override
    protected FollowService<FollowNature, ?> getFollowService() {
        return NatureFactory.getFollowNatureService();
    }

    @Override
    protected String getEntitled(FollowNature row) {
        // Blank or null entitled text, such as "  ", falls back to getEntitledDefault.
        return row.getEntitled() == null || row.getEntitled().trim().isEmpty() ? row.getEntitledDefault() : row.getEntitled();
    }
}
