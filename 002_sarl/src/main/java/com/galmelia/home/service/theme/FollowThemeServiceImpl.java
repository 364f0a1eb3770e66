/*
 * Binds the generic follow service to themes: its overrides hand the base class a fresh Theme, the
 * shared theme persist service and the theme search DAO. Both are fetched from ThemeFactory on
 * each call.
 */
package com.galmelia.home.service.theme;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.theme.FollowTheme;

/**
 * Implementation du service {@link FollowThemeService}.
 */
public class FollowThemeServiceImpl extends AbstractFollowService<FollowTheme, Theme>
		implements FollowThemeService {

	/**
	 * Package-private, so only classes of this package such as ThemeFactory can create it.
	 */
	FollowThemeServiceImpl() {
		super();
	}

	@Override
	public Theme getInstance() {
		return new Theme();
	}

	@Override
	public PersistService<Theme> getPersistService() {
		return ThemeFactory.getThemeService();
	}

	@Override
	public FollowDao<FollowTheme> getFollowDao() {
		return ThemeFactory.getFollowThemeDao();
	}
}
