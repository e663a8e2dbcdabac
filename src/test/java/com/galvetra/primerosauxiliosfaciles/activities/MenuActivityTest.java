/*
 * Tests the menus reached from the main menu: its looping music and its gallery with locked cases,
 * the manual menu leading through an intro to the final page, the buy button and offline alert,
 * and the intro whose Next opens the case. picture reads the resource id of a menu's shown image.
 * started asserts the class of the next started activity and returns its intent. Because that
 * intent is taken off the queue, each call checks a different start.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static int picture(AbstractMenuActivity menu) {
        return shadowOf(menu.picture.getDrawable()).getCreatedFromResId();
    }

    private static Intent started(android.app.Activity activity, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theMainMenuLoopsItsMusicAndOpensOnlyUnlockedCases() throws Exception {
        // Only the music entry is needed; write also makes every media item last 1000 ms.
        Expansion.write("music_menu.mp3");
        MainActivity_ menu = Robolectric.setupActivity(MainActivity_.class);
        MediaPlayer music = ReflectionHelpers.getField(menu, "reproductor");
        // Idling 1500 ms passes the end of the 1000 ms track, so still playing means the track
        // started again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Expansion.DURATION * 3 / 2));
        assertTrue("the music starts again when it ends", music.isPlaying());

        assertEquals(13, menu.gallery.getAdapter().getCount());
        assertEquals(R.drawable.item_lipothymy_small, picture(menu));
        assertEquals("Lipotimia", menu.txtNameCase.getText().toString());
        // Position 2 is a locked case: the picture becomes item_locked, and tapping it starts
        // nothing.
        menu.gallery.performItemClick(null, 2, 2);
        assertEquals(R.drawable.item_locked, picture(menu));
        assertEquals("Atragantamiento", menu.txtNameCase.getText().toString());
        menu.picture.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Position 1 is unlocked. Tapping its picture opens the intro with the CaseItem in
        // EXTRA_CASE, and that item must name case_rcpSeniors.
        menu.gallery.performItemClick(null, 1, 1);
        assertEquals(R.drawable.item_rcp_seniors, picture(menu));
        menu.picture.performClick();
        CaseItem opened = (CaseItem) started(menu, IntroWebViewActivity_.class).getSerializableExtra(AppConstants.EXTRA_CASE);
        assertEquals(R.string.case_rcpSeniors, opened.getNameId());
    }

    @Test
    public void theManualMenuLeadsFromTheIntroToTheFinalPage() {
        MainActivity_ menu = Robolectric.setupActivity(MainActivity_.class);
        // Both the text and the image open the manual menu. The first start is only checked, and
        // the second is used to build the manual menu.
        menu.findViewById(R.id.txtManual).performClick();
        started(menu, MenuFormacionActivity_.class);
        menu.findViewById(R.id.imgManual).performClick();
        MenuFormacionActivity_ manual = Robolectric.buildActivity(MenuFormacionActivity_.class,
                started(menu, MenuFormacionActivity_.class)).setup().get();
        // The manual menu hides its own manual button and shows the lipothymy manual picture
        // first.
        assertEquals(View.GONE, manual.btnManual.getVisibility());
        assertEquals(R.drawable.item_man_lipothymy, picture(manual));
        manual.picture.performClick();
        IntroWebViewActivity_ intro = Robolectric.buildActivity(IntroWebViewActivity_.class,
                started(manual, IntroWebViewActivity_.class)).setup().get();
        intro.btnNext.performClick();
        started(intro, FinalWebViewActivity_.class);
    }

    @Test
    public void buyOpensTheStoreListingAndTheOfflineButtonHidesTheAlert() {
        MainActivity_ menu = Robolectric.setupActivity(MainActivity_.class);
        menu.findViewById(R.id.btnBuy).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galvetra.primerosauxiliosfaciles", store.getDataString());
        // The alert is made visible by hand so the offline button has something to hide.
        menu.alertMsg.setVisibility(View.VISIBLE);
        menu.findViewById(R.id.btn_offline).performClick();
        assertEquals(View.GONE, menu.alertMsg.getVisibility());
    }

    @Test
    public void theIntroKeepsOnlyNextWhichOpensTheCase() {
        MainActivity_ menu = Robolectric.setupActivity(MainActivity_.class);
        // With the default selection, the picture opens the lipothymy intro.
        menu.picture.performClick();
        IntroWebViewActivity_ intro = Robolectric.buildActivity(IntroWebViewActivity_.class,
                started(menu, IntroWebViewActivity_.class)).setup().get();
        assertEquals("file:///android_asset/html_" + Locale.getDefault().getLanguage() + "/1_lipotimia_INTRO.html",
                shadowOf(intro.webview).getLastLoadedUrl());
        // The intro hides back, share and the bar and keeps only Next, which starts the case and
        // finishes the intro.
        for (View control : new View[] { intro.btnBack, intro.btnShare, intro.bar })
            assertEquals(View.GONE, control.getVisibility());
        assertEquals(View.VISIBLE, intro.btnNext.getVisibility());
        intro.btnNext.performClick();
        started(intro, LipothymyActivity_.class);
        assertTrue(intro.isFinishing());
    }
}
