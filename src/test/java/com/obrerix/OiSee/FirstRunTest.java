/*
 * Tests the first start and settings. firstActivity shows the agreement until OK stores
 * bFirstInstall false in the "OiSee-$202" preferences and opens splashActivity, while cancel
 * closes it and stores nothing. The agreement's two links open PrivacyPolicyActivity on their web
 * assets. MyApp settings survive a save and a read, and the button sound plays through MyApp's
 * soundPool.
 */
package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** Start and first-run agreement, policy pages, and settings and sounds. */
public class FirstRunTest extends OiSeeTestBase {
    @Test
    public void firstInstallShowsAgreementAndOkOpensSearch() {
        firstActivity first = start(firstActivity.class);
        assertEquals(View.VISIBLE, first.binding.InfoAert.getVisibility());
        assertEquals(first.getString(R.string.info_First), first.binding.textView3.getText().toString());

        click(first.binding.alartOk);
        // The flag is read with a default of true, so false proves that OK wrote it.
        assertFalse(app.getSharedPreferences("OiSee-$202", 0).getBoolean("bFirstInstall", true));
        follow(first, splashActivity.class);

        // A later start goes straight to the search.
        firstActivity again = start(firstActivity.class);
        // Once the flag is stored, the agreement is gone and the search opens directly.
        assertEquals(View.GONE, again.binding.InfoAert.getVisibility());
        follow(again, splashActivity.class);
    }

    @Test
    public void cancelClosesTheAgreement() {
        firstActivity first = start(firstActivity.class);
        click(first.binding.alartCancel);
        assertTrue(first.isFinishing());
        // Still true: cancel writes nothing.
        assertTrue(app.getSharedPreferences("OiSee-$202", 0).getBoolean("bFirstInstall", true));
    }

    private String openLink(firstActivity first, int n, String asset) throws Exception {
        Spanned text = (Spanned) first.binding.textView3.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[n].onClick(first.binding.textView3);
        PrivacyPolicyActivity page = follow(first, PrivacyPolicyActivity.class).get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web/" + asset, shadowOf(web).getLastLoadedUrl());
        click(page.findViewById(R.id.btn_back));
        assertTrue(page.isFinishing());
        try (InputStream in = app.getAssets().open("web/" + asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eachLinkOpensItsOwnPage() throws Exception {
        firstActivity first = start(firstActivity.class);
        // The agreement's link stands first in info_First, the privacy policy's second.
        assertTrue(openLink(first, 0, "User.html").contains("<title>《OiSee User Service Agreement》"));
        assertTrue(openLink(first, 1, "QA_day.html").contains("<title>《OiSee User Privacy Policy》"));
    }

    @Test
    public void settingsRoundTripAndButtonsSound() throws Exception {
        // The saved values are overwritten and then read back. After the read, bFirstInstall is
        // also false.
        MyApp.bLeft = true;
        MyApp.nResulotionSet = 3;
        MyApp.F_SaveSetting();
        MyApp.bLeft = false;
        MyApp.nResulotionSet = 0;
        MyApp.F_ReadSetting();
        assertTrue(MyApp.bLeft);
        assertEquals(3, MyApp.nResulotionSet);
        assertFalse(MyApp.bFirstInstall);

        MyApp.PlayBtnVoice();
        // soundPool is a private static field, so it is read by reflection with a null receiver.
        Field pool = MyApp.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.button46));
    }
}
