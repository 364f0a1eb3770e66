/*
 * Gives PanelHomeFollowEntitled the sub-category follow service from SubCategoryFactory and the
 * text shown for each row; the superclass receives the panel constant PanelHomeFollowSubCategory
 * and the key sub.category.
 */
package com.galmelia.ae.client.subcategory.follow;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the sub-categories.
 */
public class PanelAeFollowSubCategory extends PanelHomeFollowEntitled<FollowSubCategory> {

    public PanelAeFollowSubCategory() {
        super(PanelHomeEnum.PanelHomeFollowSubCategory, "sub.category");
    }

    @Override
    protected FollowService<FollowSubCategory, ?> getFollowService() {
        return SubCategoryFactory.getFollowSubCategoryService();
    }

    @Override
    protected String getEntitled(FollowSubCategory row) {
        // A null, empty or blank entitled falls back to entitledDefault: "  " trims to empty, so
        // the default is shown, while " A " is returned untrimmed.
        return row.getEntitled() == null || row.getEntitled().trim().isEmpty() ? row.getEntitledDefault() : row.getEntitled();
    }
}
