/*
 * Keeps one profile service for SarlProfile, built when the class first loads and returned to
 * every caller of the static getter.
 */
package com.galmelia.sarl.service.profile;

import com.galmelia.home.service.profile.ProfileService;
import com.galmelia.home.service.profile.ProfileServiceImpl;
import com.galmelia.sarl.entity.profile.SarlProfile;

public class SarlProfileFactory {
	private static ProfileService<SarlProfile> theProfileService = new ProfileServiceImpl<SarlProfile>(SarlProfile.class);

	public static ProfileService<SarlProfile> getSarlProfileService() {
		return theProfileService;
	}
}
