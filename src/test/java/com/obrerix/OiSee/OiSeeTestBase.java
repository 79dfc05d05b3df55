package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obrerix.joycamera.sdk.CameraStandIn;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreStandIn;

/** Runs the app in Robolectric with the media store stand-in, as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class OiSeeTestBase {
    protected MyApp app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpHost() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        CameraStandIn.connected = true;
        // As the camera search does on its start.
        wifiCamera.naSetApplicationContext(app);
    }

    @After
    public void tearDownHost() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        wifiCamera.naStop();
    }

    /** Creates, starts and resumes an activity as Android does for an intent. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return launch(cls, new Intent(app, cls)).get();
    }

    /** Follows the next activity that {@code from} started, which must be {@code cls}. */
    protected <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Lets ms of time pass in 10 ms steps, running every looper's due tasks at each step. */
    protected void run(long ms) {
        for (long t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (Looper l : ShadowLooper.getAllLoopers()) {
                if (l == Looper.getMainLooper() || l.getThread().isAlive()) {
                    shadowOf(l).idle();
                }
            }
        }
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
