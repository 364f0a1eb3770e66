/*
 * Gives PanelHomeFollowEntitled the theme follow service from ThemeFactory and each row's entitled
 * as its text, and adds a third link to the PanelHomeTheme panel.
 */
package com.galmelia.ae.client.theme.follow;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the themes.
 */
public class PanelAeFollowTheme extends PanelHomeFollowEntitled<FollowTheme> {

    public PanelAeFollowTheme() {
        super(PanelHomeEnum.PanelHomeFollowTheme, "theme");
    }

    @Override
    protected FollowService<FollowTheme, ?> getFollowService() {
        return ThemeFactory.getFollowThemeService();
    }

    @Override
    protected String getEntitled(FollowTheme row) {
        // Unlike the sub-category list, there is no fallback here: a null or blank entitled is
        // returned as it is.
        return row.getEntitled();
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelHomeEnum.PanelHomeTheme;
    }
}
