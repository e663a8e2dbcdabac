/*
 * Walks the lipothymy case from its first video to the final page. Every clip and picture the case
 * loads is written under 1_lipotimia before the activity opens. After open, each call to
 * checkConsciousness, playThenTapNext, playToEnd or drag must match the step the activity is on,
 * so this sequence has to change whenever the case's flow changes.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.view.MotionEvent;

import com.galvetra.primerosauxiliosfaciles.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LipothymyActivityTest extends CaseWalk {

    private static final String FOLDER = "1_lipotimia";

    private LipothymyActivity_ lipothymy;

    /**
     * Sends a single-pointer touch at x 100 and the given y, with both times at 0; a down followed
     * by moves with smaller y is an upward drag.
     */
    private void drag(int action, int y) {
        lipothymy.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void theCaseIsWalkedFromItsFirstVideoToTheFinalPage() throws Exception {
        // Each entry is stored with its own path as its bytes and plays for Expansion.DURATION.
        Expansion.write(Expansion.in(FOLDER, "mareo_caida_auxilio_1.mp4", "mareo_caida_auxilio_transicion.mp4",
                "comprobar_consciencia_1.mp4", "comprobar_consciencia_loop.mp4",
                "comprobar_consciencia_final.mp4", "comprobar_respiracion1_1.mp4",
                "comprobar_respiracion2_1.mp4", "comprobar_respiracion3.mp4", "aflojar_ropa.mp4",
                "levantar_piernas_1.mp4", "levantar_piernas_2.mp4", "posicion_seguridad_1.mp4",
                "posicion_seguridad_2.mp4", "posicion_seguridad_3.mp4", "posicion_seguridad_4.mp4",
                "posicion_seguridad_final.mp4", "recuperacion1.mp4", "mareo_caida_auxilio_img_1.jpg",
                "comprobar_conscienci_img_final.jpg", "comprobar_consciencia_shake.jpg",
                "comprobar_respiracion1_img.jpg", "aflojar_ropa_img.jpg", "levantar_piernas_img1.jpg",
                "levantar_piernas_img2.jpg", "levantar_piernas_img3.jpg", "levantar_piernas_img4.jpg",
                "posicion_seguridad_img_1.jpg", "posicion_seguridad_img_2.jpg", "posicion_seguridad_img_3.jpg",
                "posicion_seguridad_img_4.jpg", "posicion_seguridad_img_final.jpg"));
        lipothymy = open(LipothymyActivity_.class, AppConstants.CASES[0]);
        checkConsciousness(lipothymy);
        playThenTapNext(lipothymy);
        playToEnd(lipothymy);
        playToEnd(lipothymy);
        playThenTapNext(lipothymy);
        playToEnd(lipothymy);
        // From y 800, the move to 720 is an 80 px upward drag: the step stays at 9 and the image
        // shows a frame. The move to 600 continues the drag to 200 px before the next clip is
        // played out.
        drag(MotionEvent.ACTION_DOWN, 800);
        drag(MotionEvent.ACTION_MOVE, 720);
        assertEquals("an 80 px drag only shows a frame", 9, lipothymy.step);
        assertEquals(android.view.View.VISIBLE, lipothymy.image.getVisibility());
        assertTrue(lipothymy.image.getDrawable() != null);
        drag(MotionEvent.ACTION_MOVE, 600);
        playToEnd(lipothymy);
        // Clips 11 to 14 each end with a Next tap; the loop variable only counts them.
        for (int video = 11; video <= 14; video++)
            playThenTapNext(lipothymy);
        playToEnd(lipothymy);
        playToEnd(lipothymy);
        // After the last two clips, the case starts the final page and finishes itself.
        assertEquals(FinalWebViewActivity_.class.getName(),
                shadowOf(lipothymy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lipothymy.isFinishing());
    }
}
