/*
 * Persist service for themes: it passes Theme.class to the generic base, and its package-private
 * constructor leaves creation to ThemeFactory.
 */
package com.galmelia.home.service.theme;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.theme.Theme;

/**
 * Implementation du service {@link ThemeService}.
 */
public class ThemeServiceImpl extends AbstractPersistService<Theme> implements ThemeService {

	ThemeServiceImpl() {
		super(Theme.class);
	}
}
