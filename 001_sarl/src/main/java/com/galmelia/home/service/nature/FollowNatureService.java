package com.galmelia.home.service.nature;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

/**
 * The list of the natures.
 */
public interface FollowNatureService extends FollowService<FollowNature, Nature> {
}
