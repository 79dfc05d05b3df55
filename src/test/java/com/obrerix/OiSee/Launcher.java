/*
 * Runs one Robolectric test that starts the app the way the system would and prints the visible
 * text of the first screen. The launch intent comes from the package manager, its activity class
 * is loaded by name and taken through setup, and print then walks the view tree from the decor
 * view down.
 */
package com.obrerix.OiSee;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediastore.MediaStoreStandIn;

/**
 * Starts the app in its host, Robolectric: MyApp, then the manifest's launcher activity as Android
 * does, and prints the text that the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered under the "media" authority before any activity runs, so the
        // app's media queries reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("== " + cls.getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A view that is not VISIBLE hides its whole subtree, and an empty TextView prints
        // nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
