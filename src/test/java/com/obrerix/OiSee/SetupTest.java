/*
 * Tests the settings screen that the preview's setup button opens. Before each test, openSettings
 * keeps both the preview and the settings activity, and finds the dialog's message view. Each test
 * works one control and checks its result in the shared preferences, in the preview's toolbar
 * layout, in the camera's Wi-Fi name and password, or in whether both screens are finishing.
 * assertMessage follows every action: it checks that action's dialog text, then presses OK, so the
 * next action can show its own message.
 */
package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrerix.joycamera.sdk.wifiCamera;

import org.junit.Before;
import org.junit.Test;

/** The settings screen, opened from the preview. */
public class SetupTest extends OiSeeTestBase {
    /**
     * Kept after the settings screen opens, because some tests check its toolbar and whether it is
     * finishing.
     */
    private PlayActivity play;
    private SetupActivity setup;
    /**
     * The settings screen's dialog text, which assertMessage reads.
     */
    private TextView message;

    @Before
    public void openSettings() {
        play = start(PlayActivity.class);
        run(100);
        click(play.findViewById(R.id.but_setup));
        setup = follow(play, SetupActivity.class).get();
        run(100);
        message = setup.findViewById(R.id.msagex);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file name must match the one the app writes to, or every
     * read below gets its default.
     */
    private SharedPreferences settings() {
        return app.getSharedPreferences("OiSee-$202", 0);
    }

    /**
     * Requires the dialog to be visible with exactly this text, then presses its OK button; in the
     * reboot test, that press is what confirms the reboot.
     */
    private void assertMessage(int id) {
        assertEquals(setup.getString(id), message.getText().toString());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.DeleteAert).getVisibility());
        click(setup.findViewById(R.id.alart_ok));
    }

    @Test
    public void resolutionIsSavedWithItsMessage() {
        ((Spinner) setup.findViewById(R.id.spinner_resolution)).setSelection(3);
        run(100);
        // The default of -1 makes a missing key fail, rather than pass for some other saved
        // position.
        assertEquals(3, settings().getInt("nResulotionSet", -1));
        assertMessage(R.string.ChangedResulotion);
    }

    @Test
    public void everySideSwitchIsSavedAndMovesThePreviewToolbar() {
        Switch side = setup.findViewById(R.id.sw_side);
        View toolbar = play.findViewById(R.id.toolbar);
        side.setChecked(true);
        // Each default is the opposite of the expected value, so a switch that saves nothing fails
        // the check.
        assertTrue(settings().getBoolean("bLeft", false));
        // A horizontal bias of 0 puts the toolbar at the left edge and 1 at the right; a delta of
        // 0 requires the exact value.
        assertEquals(0f, ((ConstraintLayout.LayoutParams) toolbar.getLayoutParams()).horizontalBias, 0f);
        side.setChecked(false);
        assertFalse(settings().getBoolean("bLeft", true));
        assertEquals(1f, ((ConstraintLayout.LayoutParams) toolbar.getLayoutParams()).horizontalBias, 0f);
    }

    @Test
    public void ssidAndPasswordReachTheCameraAndComeBack() {
        EditText ssid = setup.findViewById(R.id.ssid_text);
        EditText password = setup.findViewById(R.id.passwrod_text);
        ssid.setText("Garden-Cam");
        click(setup.findViewById(R.id.but_changedssid));
        assertMessage(R.string.WiFi_SSID_Is_Changed);
        // Pressing again with unchanged text must report that the name is the same, not change it
        // again.
        click(setup.findViewById(R.id.but_changedssid));
        assertMessage(R.string.Wifi_ssid_is_same);

        password.setText("short");
        click(setup.findViewById(R.id.but_changedpass));
        // "short" has 5 characters and "abcdefgh9" has 9; both give the same message, so a
        // 9-character password is refused just like a 5-character one.
        assertMessage(R.string.Password_len_8);
        password.setText("abcdefgh9");
        click(setup.findViewById(R.id.but_changedpass));
        assertMessage(R.string.Password_len_8);

        // Exactly 8 characters is accepted; a second press with the same text must report that the
        // password is the same.
        password.setText("abcdefgh");
        click(setup.findViewById(R.id.but_changedpass));
        assertMessage(R.string.Password_is_changed);
        click(setup.findViewById(R.id.but_changedpass));
        assertMessage(R.string.The_Passwrod_is_same);

        click(setup.findViewById(R.id.but_resetpassword));
        assertMessage(R.string.Password_Reset);

        // What the camera now holds, as the preview reads it on its return.
        MyApp.sWifiSSid = "";
        MyApp.sPassword = "";
        wifiCamera.naGetWifiSSID();
        wifiCamera.naGetWifiPassword();
        assertEquals("Garden-Cam", MyApp.sWifiSSid);
        // After the reset, the password must read back as "12345678".
        assertEquals("12345678", MyApp.sPassword);
    }

    @Test
    public void rebootAsksFirstThenRestartsTheCameraAndClosesBackToTheSearch() {
        click(setup.findViewById(R.id.but_reboot));
        // Pressing reboot alone must not close the screen; it only asks.
        assertFalse(setup.isFinishing());
        assertMessage(R.string.Are_you_reboot_device);
        // The prompt's OK rebooted the camera: both screens close, back to the search.
        assertTrue(setup.isFinishing());
        assertTrue(play.isFinishing());
    }
}
