/*
 * Tests the final page of a case in three modes: the help page opened from the menu, the lipothymy
 * case's share and back buttons, and the provider bar, whose sign-in results show an overlay
 * picture. lipothymyPage opens the page for the first case. overlayPicture drains the main looper
 * under a time limit, checks that the overlay is shown and returns its image's resource id, so
 * each test compares pictures by id.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Intent;
import android.view.View;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinalWebViewActivityTest {

    /**
     * setup runs the full lifecycle, so the page has loaded its URL before any assertion.
     */
    private FinalWebViewActivity_ page(Intent intent) {
        return Robolectric.buildActivity(FinalWebViewActivity_.class, intent).setup().get();
    }

    private FinalWebViewActivity_ lipothymyPage() {
        // CASES[0] is the lipothymy case, which the loaded URL ending in 1_lipotimia_FINAL.html
        // confirms.
        return page(FinalWebViewActivity_.intent(RuntimeEnvironment.getApplication()).caseItem(AppConstants.CASES[0]).get());
    }

    private int overlayPicture(FinalWebViewActivity_ page) {
        long start = System.nanoTime();
        shadowOf(getMainLooper()).idle();
        // Idling must finish in under 1.5 s of real time, so work posted to the main looper that
        // blocks fails this check.
        assertTrue("showing the overlay does not hold the UI thread", System.nanoTime() - start < 1_500_000_000L);
        assertEquals(View.VISIBLE, page.errorMsg.getVisibility());
        // getCreatedFromResId gives the resource the drawable was made from, so pictures are
        // compared by id rather than by pixels.
        return shadowOf(page.imgError.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHelpPageLoadsItsPageAndHidesTheControls() {
        MainActivity_ menu = Robolectric.setupActivity(MainActivity_.class);
        menu.findViewById(R.id.btnHelp).performClick();
        FinalWebViewActivity_ help = page(shadowOf(menu).getNextStartedActivity());
        // The HTML folder depends on the default locale's language, so the expected URL is built
        // the same way.
        assertEquals("file:///android_asset/html_" + Locale.getDefault().getLanguage() + "/AYUDA_FINAL.html",
                shadowOf(help.webview).getLastLoadedUrl());
        // In help mode all four controls are gone, not just hidden.
        for (View control : new View[] { help.btnBack, help.btnShare, help.bar, help.btnNext })
            assertEquals(View.GONE, control.getVisibility());
    }

    @Test
    public void shareOpensTheChooserAndBackClosesThePage() {
        FinalWebViewActivity_ page = lipothymyPage();
        assertTrue(shadowOf(page.webview).getLastLoadedUrl().endsWith("/1_lipotimia_FINAL.html"));
        page.btnShare.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(page.getString(R.string.shareSubject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the sharedCase string, one space, then the www string.
        assertEquals(page.getString(R.string.sharedCase) + " " + page.getString(R.string.www),
                share.getStringExtra(Intent.EXTRA_TEXT));
        page.btnBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aProviderThatCannotSignInShowsTheOfflineOverlayUntilItIsTapped() {
        FinalWebViewActivity_ page = lipothymyPage();
        // The bar holds two provider buttons; the second one cannot sign in, so tapping it shows
        // the offline picture.
        assertEquals(2, page.bar.getChildCount());
        page.bar.getChildAt(1).performClick();
        assertEquals(R.drawable.offline_msg, overlayPicture(page));
        // Tapping the overlay image hides the whole overlay.
        page.imgError.performClick();
        assertEquals(View.GONE, page.errorMsg.getVisibility());
    }

    @Test
    public void onlyTheSuccessStatusesShowTheSuccessPicture() {
        FinalWebViewActivity_ page = lipothymyPage();
        // Both statuses go through the first button: 201 lies in the 2xx success range and shows
        // shareok_msg, while 403 shows shareerror_msg.
        page.adapter.signInForTest(201);
        page.bar.getChildAt(0).performClick();
        assertEquals(R.drawable.shareok_msg, overlayPicture(page));
        page.adapter.signInForTest(403);
        page.bar.getChildAt(0).performClick();
        assertEquals(R.drawable.shareerror_msg, overlayPicture(page));
    }
}
