/*
 * Tests the rcp seniors case. Before each test, every entry under 3_parada_cardiorrespiratoria is
 * written, including the button images named with the default language, and the case opens as
 * CASES[1]. The tests cover the rhythm exercise and the final page, resuming after recreation,
 * releasing the old media player on a new surface, and ignoring taps before the exercise.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.media.MediaPlayer;
import android.view.View;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.listeners.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCPSeniorsActivityTest extends CaseWalk {

    private RCPSeniorsActivity_ rcp;

    @Before
    public void openTheCase() throws Exception {
        // The button pictures carry the locale's language in their names, so the entries are built
        // with the same value the activity uses.
        String language = Locale.getDefault().getLanguage();
        Expansion.write(Expansion.in("3_parada_cardiorrespiratoria", "mareo_caida_auxilio_1.mp4",
                "mareo_caida_auxilio_transicion.mp4", "comprobar_consciencia_1.mp4", "comprobar_consciencia_loop.mp4",
                "comprobar_consciencia_final.mp4", "rcp_no_respira.mp4", "rcp_no_respira_112.mp4",
                "rcp_desabrochar_ropa_torso.mp4", "rcp_masaje_cardiaco_1.mp4", "rcp_masaje_cardiaco_2.mp4",
                "rcp_masaje_cardiaco_3.mp4", "rcp_masaje_cardiaco_4.mp4", "rcp_masaje_cardiaco_final.mp4",
                "mareo_caida_auxilio_img_1.jpg", "comprobar_conscienci_img_final.jpg", "comprobar_consciencia_shake.jpg",
                "rcp_desabrochar_ropa_torso_img.jpg", "rcp_masaje_cardiaco_1_img.jpg", "rcp_masaje_cardiaco_2_img.jpg",
                "rcp_masaje_cardiaco_3_img.jpg", "desactivado.jpg", "rcp_music_guitar.wav", "activado_" + language + ".png",
                "desactivado_" + language + ".png", "pulsado_" + language + ".png"));
        rcp = open(RCPSeniorsActivity_.class, AppConstants.CASES[1]);
    }

    @Test
    public void theRhythmExerciseEndsAfterTwelveCountedTapsAndOpensTheFinalPage() throws Exception {
        // The shared opening comes first, then two plain clips, four clips (7 to 10) that each end
        // with Next, and the clip before the exercise.
        checkConsciousness(rcp);
        playToEnd(rcp);
        playToEnd(rcp);
        for (int video = 7; video <= 10; video++)
            playThenTapNext(rcp);
        playToEnd(rcp);

        // "reproductor" holds the guitar track, which must be playing when the exercise starts.
        MediaPlayer guitar = ReflectionHelpers.getField(rcp, "reproductor");
        assertTrue(guitar.isPlaying());
        // Waits in real time in 50 ms steps, draining the looper each time, for at most 40 tries
        // (about 2 s) until the button blinks visible.
        for (int wait = 0; rcp.imgUnactivated.getVisibility() != View.VISIBLE && wait < 40; wait++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("the button blinks", View.VISIBLE, rcp.imgUnactivated.getVisibility());
        // Pausing and resuming the activity must leave the music playing.
        controller.pause().resume();
        assertTrue("the music goes on after a pause", guitar.isPlaying());
        // Twelve taps, 200 ms apart in real time, leave the step at 11; one more tap and a clip
        // then lead to the final page.
        for (int tap = 1; tap <= 12; tap++) {
            rcp.image.performClick();
            Thread.sleep(200);
        }
        assertEquals(11, rcp.step);
        rcp.image.performClick();
        playToEnd(rcp);
        assertEquals(FinalWebViewActivity_.class.getName(),
                shadowOf(rcp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedCaseGoesOnFromTheStepItWasAt() {
        playToEnd(rcp);
        playToEnd(rcp);
        // recreate destroys the activity and returns a new instance, so rcp must be replaced
        // before any further use.
        rcp = (RCPSeniorsActivity_) controller.recreate().get();
        playToEnd(rcp);
        // After recreation the case is still at step 2 and waits there for a shake, even after
        // another clip has played.
        assertEquals("the shake step waits for its shake", 2, rcp.step);
    }

    @Test
    public void aNewSurfaceReleasesThePlayerOfTheOldOne() {
        VideoPlayer player = ReflectionHelpers.getField(rcp, "player");
        // Sending surfaceCreated twice must move the first MediaPlayer to END, which means it was
        // released.
        player.surfaceCreated(rcp.video.getHolder());
        MediaPlayer first = ReflectionHelpers.getField(player, "mediaPlayer");
        player.surfaceCreated(rcp.video.getHolder());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void tapsBeforeTheExerciseAreIgnored() throws Exception {
        // A tap, a 60 ms real pause and a drained looper before the exercise must leave the
        // pressed image gone.
        rcp.image.performClick();
        Thread.sleep(60);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, rcp.imgPressed.getVisibility());
    }
}
