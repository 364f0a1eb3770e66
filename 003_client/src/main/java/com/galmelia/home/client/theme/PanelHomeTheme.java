/*
 * Theme form built on the shared entitled form. setField copies the theme's label into the
 * designation field, and getField builds a Theme holding only the typed label, which is saved
 * through the remote ThemeService.
 */
package com.galmelia.home.client.theme;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.follow.PanelHomeEntitled;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.entity.theme.Theme;

/**
 * The add form of a theme.
 */
public class PanelHomeTheme extends PanelHomeEntitled<Theme> {

    public PanelHomeTheme() {
        super(PanelHomeEnum.PanelHomeTheme, PanelHomeEnum.PanelHomeFollowTheme);
    }

    @Override
    public void setField(Theme theme) {
        designation.getjTextField().setText(theme.getEntitled());
    }

    @Override
    public Theme getField() {
        // A new object on each call; nothing else from the theme passed to setField is carried
        // over.
        Theme theme = new Theme();
        theme.setEntitled(designation.getjTextField().getText());
        return theme;
    }

    @Override
    public PersistService<Theme> getPersistService() {
        return ThemeFactory.getThemeService();
    }
}
