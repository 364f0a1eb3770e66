package com.galmelia.home.service.theme;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.theme.FollowTheme;

/**
 * Recherche des {@link FollowTheme}.
 */
public interface FollowThemeDao extends FollowDao<FollowTheme> {

}
