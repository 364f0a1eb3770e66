package com.galmelia.home.service.theme;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.theme.Theme;

/**
 * The themes.
 */
public interface ThemeService extends PersistService<Theme> {
}
