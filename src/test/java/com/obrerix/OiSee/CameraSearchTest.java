/*
 * Tests the camera search, the no-camera screen and the background rule. splashActivity gets 1.5 s
 * with CameraStandIn.connected true or false and must start PlayActivity or NoCameraActivity. The
 * later tests show which screen stops count as the app going to the background.
 */
package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.obrerix.joycamera.sdk.CameraStandIn;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Camera search, the no-camera screen and going to the background. */
public class CameraSearchTest extends OiSeeTestBase {
    @Test
    public void searchOpensThePreviewWhenTheCameraAnswers() {
        splashActivity search = start(splashActivity.class);
        run(1500);
        follow(search, PlayActivity.class);
    }

    @Test
    public void searchOpensTheNoCameraScreenWhenUnplugged() {
        // With connected false, the search finds no camera.
        CameraStandIn.connected = false;
        splashActivity search = start(splashActivity.class);
        run(1500);
        follow(search, NoCameraActivity.class);
    }

    @Test
    public void noCameraScreenOffersWifiBrowseAndPolicies() {
        NoCameraActivity none = start(NoCameraActivity.class);
        click(none.findViewById(R.id.but_brow));
        follow(none, BrowSelectActivity.class);
        click(none.findViewById(R.id.but_Privacy));
        follow(none, PrivacyPolicyActivity.class);
        // bPrivacyPolicy picks the page: it is true after the privacy button and false after the
        // user button.
        assertTrue(MyApp.bPrivacyPolicy);
        click(none.findViewById(R.id.but_User));
        follow(none, PrivacyPolicyActivity.class);
        assertFalse(MyApp.bPrivacyPolicy);

        // The wifi button opens the system wifi settings and finishes the no-camera screen.
        click(none.findViewById(R.id.but_wifi));
        Intent wifi = shadowOf(none).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
        assertTrue(none.isFinishing());
    }

    @Test
    public void goingToTheBackgroundClosesScreensAndStopsTheCamera() {
        ActivityController<BrowSelectActivity> browse = launch(BrowSelectActivity.class, new Intent());
        ActivityController<PlayActivity> play = launch(PlayActivity.class, new Intent());
        // bOpen is true while the preview is running.
        assertTrue(play.get().bOpen);
        // Stopping browse alone does not finish it. It finishes, and the preview's bOpen goes
        // false, only once the preview is stopped too.
        browse.pause().stop();
        assertFalse(browse.get().isFinishing());
        play.pause().stop();
        assertTrue(browse.get().isFinishing());
        assertFalse(play.get().bOpen);
    }

    @Test
    public void theSystemWifiPageIsNotTheBackground() {
        ActivityController<BrowSelectActivity> browse = launch(BrowSelectActivity.class, new Intent());
        ActivityController<NoCameraActivity> none = launch(NoCameraActivity.class, new Intent());
        browse.pause().stop();
        // After the wifi button, stopping the last screen does not count as going to the
        // background, so browse stays open.
        click(none.get().findViewById(R.id.but_wifi));
        none.pause().stop();
        assertFalse(browse.get().isFinishing());
    }
}
