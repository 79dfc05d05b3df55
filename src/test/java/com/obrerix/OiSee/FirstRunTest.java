package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Test;

/** Job 1 (start and first-run agreement) and job 2 (policy pages). */
public class FirstRunTest extends OiSeeTestBase {
    @Test
    public void firstInstallShowsAgreementAndOkOpensSearch() {
        firstActivity first = start(firstActivity.class);
        assertEquals(View.VISIBLE, first.binding.InfoAert.getVisibility());
        assertTrue(first.binding.textView3.getText().toString().contains("《OiSee User Privacy Policy》"));
        assertFalse(app.getSharedPreferences("OiSee-$202", 0).contains("bFirstInstall"));

        click(first.binding.alartOk);
        assertFalse(app.getSharedPreferences("OiSee-$202", 0).getBoolean("bFirstInstall", true));
        follow(first, splashActivity.class);

        // A later start goes straight to the search.
        firstActivity again = start(firstActivity.class);
        assertEquals(View.GONE, again.binding.InfoAert.getVisibility());
        follow(again, splashActivity.class);
    }
}
