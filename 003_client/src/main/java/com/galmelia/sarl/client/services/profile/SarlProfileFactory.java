/*
 * Lazily creates and caches one SRMI proxy for ProfileService typed to SarlProfile.
 */
package com.galmelia.sarl.client.services.profile;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.profile.ProfileService;
import com.galmelia.sarl.entity.profile.SarlProfile;

public class SarlProfileFactory {
 
    /** ProfileService service. */
    private static ProfileService<SarlProfile> theSarlProfileService;

    public static ProfileService<SarlProfile> getSarlProfileService() {
        if (theSarlProfileService == null) {
        	// Generics are erased at runtime, so this cast checks only ProfileService; the
        	// SarlProfile type argument is not verified.
        	theSarlProfileService = (ProfileService<SarlProfile>) SrmiFactory.getSrmiServiceFactory().createService(ProfileService.class);
        }
        return theSarlProfileService;
    }

}
