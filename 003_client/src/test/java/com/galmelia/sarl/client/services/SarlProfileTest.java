/*
 * Checks the SARL profile service on a test server: a user starts with no profile, can add, read
 * and update their own, and a second user still sees none. It also checks that a wrong password is
 * refused and that verify reports one message key per invalid field. Logins always return to the
 * first user in finally blocks.
 */
package com.galmelia.sarl.client.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmelia.core.entity.MessageKey;
import com.galmelia.home.service.profile.ProfileService;
import com.galmelia.sarl.client.services.profile.SarlProfileFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SarlProfileTest {

    @BeforeClass
    public static void start() throws Exception {
        Server.start("profile");
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void theSavedProfileIsTheCallersProfile() throws Exception {
        ProfileService<SarlProfile> service = SarlProfileFactory.getSarlProfileService();
        // The fresh server holds no profile for the first user, so the first test must run before
        // any other test adds one.
        assertNull(service.getProfile());
        SarlProfile profile = profile("Ateliers Martin");
        // An empty list from verify means the profile passes validation before it is added.
        assertEquals(0, service.verify(profile).size());
        service.add(profile);

        SarlProfile saved = service.getProfile();
        assertEquals("Ateliers Martin", saved.getDenomination());
        // The capital is a double, so it is compared with a delta of 0.
        assertEquals(7500, saved.getCapital(), 0);
        saved.setCapital(10000d);
        service.update(saved);
        assertEquals(10000, service.getProfile().getCapital(), 0);
        // The update changed the existing row instead of adding a second one.
        assertEquals(1, Server.count("select count(*) from SarlProfile"));

        Server.login("dev2");
        try {
            // The profile belongs to the first user, so the second user gets null.
            assertNull(service.getProfile());
        } finally {
            Server.login("dev1");
        }
    }

    @Test(expected = SecurityException.class)
    public void aCallWithAWrongPasswordIsRefused() throws Exception {
        // The second argument is the password, here deliberately wrong for this user, so the
        // service call throws SecurityException.
        Server.login("dev1", "dev2");
        try {
            SarlProfileFactory.getSarlProfileService().getProfile();
        } finally {
            Server.login("dev1");
        }
    }

    @Test
    public void verifyGivesOneKeyPerViolatedProperty() throws Exception {
        SarlProfile profile = profile("AB");
        // Clearing the first-exercise date and giving a two-letter denomination makes two
        // properties invalid.
        profile.setDateFirstExercice(null);
        List<String> keys = new ArrayList<String>();
        for (MessageKey key : SarlProfileFactory.getSarlProfileService().verify(profile)) {
            keys.add(key.getKey());
        }
        // The expected string fixes both the keys and their order.
        assertEquals("[error.date.first.exercice, error.denomination]", keys.toString());
    }

    private SarlProfile profile(String denomination) {
        // Capital 7500 is added on top of the server's default profile so the first test can read
        // it back.
        SarlProfile profile = Server.profile(denomination, new Date());
        profile.setCapital(7500d);
        return profile;
    }
}
