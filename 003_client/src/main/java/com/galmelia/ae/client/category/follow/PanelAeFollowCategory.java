/*
 * Category list panel on the home entitled-list base. It registers under PanelHomeFollowCategory
 * with the category bundle key, reads rows from the category follow service, and labels each row
 * by its own entitled text or the default one.
 */
package com.galmelia.ae.client.category.follow;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the categories.
 */
public class PanelAeFollowCategory extends PanelHomeFollowEntitled<FollowCategory> {

    public PanelAeFollowCategory() {
        super(PanelHomeEnum.PanelHomeFollowCategory, "category");
    }

    @Override
    protected FollowService<FollowCategory, ?> getFollowService() {
        return CategoryFactory.getFollowCategoryService();
    }

    @Override
    protected String getEntitled(FollowCategory row) {
        // Falls back to getEntitledDefault when entitled is null, empty or only spaces, so "  "
        // shows the default label.
        return row.getEntitled() == null || row.getEntitled().trim().isEmpty() ? row.getEntitledDefault() : row.getEntitled();
    }
}
