/*
 * Builds the ordered list of video steps for a fainting case and hands it to the base class
 * through setSteps, which owns playback from then on. Each StepCase names a video and, where set,
 * the still images shown before and after it, plus an action type and a listener. One step is a
 * drag gesture. When it waits for input, the touch listener measures how far the finger has moved
 * up from where it went down. It swaps through four leg-raising frames and finishes the step once
 * the drag passes 150 pixels.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.view.MotionEvent;
import android.view.View;

import com.googlecode.androidannotations.annotations.AfterInject;
import com.googlecode.androidannotations.annotations.EActivity;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.StepCase;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.lipothymy_activity)
public class LipothymyActivity extends AbstractCaseActivity implements View.OnTouchListener {

    /**
     * Holds the activity itself, because inside the anonymous listener below `this` would be the
     * listener, not the View.OnTouchListener this class implements.
     */
    private LipothymyActivity that = this;

    /**
     * Set only while the leg-raising step waits for input. onTouch ignores every event while it is
     * false, so the gesture works only during that step.
     */
    private boolean imgTouchable;
    /**
     * Raw screen Y of the last ACTION_DOWN, used as the origin for the upward drag. ACTION_UP
     * resets it to -1.
     */
    private int touchY;

    @AfterInject
    void loadCases() {
        // Order matters: the base class receives the list as built, so each step's start image
        // should match the end image of the step before it.
        List<StepCase> steps = new ArrayList<StepCase>();
        // Comprobar conciencia
        StepCase case0 = new StepCase(
                this.getPathMp4("mareo_caida_auxilio_1"));
        case0.setEndImageID(getPathJpg("mareo_caida_auxilio_img_1"));
        steps.add(case0);
        StepCase case1 = new StepCase(
                this.getPathMp4("mareo_caida_auxilio_transicion"));
        case1.setStartImageID(getPathJpg("mareo_caida_auxilio_img_1"));
        case1.setEndImageID(getPathJpg("comprobar_conscienci_img_final"));
        steps.add(case1);
        StepCase case11 = new StepCase(
                this.getPathMp4("comprobar_consciencia_1"));
        case11.setStartImageID(getPathJpg("comprobar_conscienci_img_final"));
        case11.setEndImageID(getPathJpg("comprobar_consciencia_shake"));
        case11.setAction(StepCase.StepAction.SHAKE);
        case11.setListener(getShakeActionListener());
        steps.add(case11);
        StepCase case12 = new StepCase(
                this.getPathMp4("comprobar_consciencia_loop"));
        case12.setStartImageID(getPathJpg("comprobar_consciencia_shake"));
        // The shake loop starts and ends on the same frame as the end of the step before it and
        // the start of the step after it, so the picture stays the same across those three steps.
        case12.setEndImageID(getPathJpg("comprobar_consciencia_shake"));
        case12.setAction(StepCase.StepAction.SHAKE);
        case12.setListener(getShakeActionListener());
        steps.add(case12);

        StepCase case13 = new StepCase(
                this.getPathMp4("comprobar_consciencia_final"));
        case13.setStartImageID(getPathJpg("comprobar_consciencia_shake"));
        case13.setEndImageID(getPathJpg("comprobar_conscienci_img_final"));
        case13.setAction(StepCase.StepAction.PLAY);
        case13.setListener(getPlayActionListener());
        steps.add(case13);

        // comprobar respiracion
        StepCase case2 = new StepCase(
                this.getPathMp4("comprobar_respiracion1_1"));
        case2.setEndImageID(getPathJpg("comprobar_respiracion1_img"));
        case2.setAction(StepCase.StepAction.PLAY);
        case2.setListener(getPlayActionListener());
        steps.add(case2);
        StepCase case21 = new StepCase(
                this.getPathMp4("comprobar_respiracion2_1"));
        // This step and the next set no image, action or listener.
        steps.add(case21);
        StepCase case3 = new StepCase(
                this.getPathMp4("comprobar_respiracion3"));
        steps.add(case3);
        // Recuperación
        StepCase case4 = new StepCase(this.getPathMp4("aflojar_ropa"));
        case4.setEndImageID(getPathJpg("aflojar_ropa_img"));
        case4.setAction(StepCase.StepAction.PLAY);
        case4.setListener(getPlayActionListener());
        steps.add(case4);
        StepCase case5 = new StepCase(getPathMp4("levantar_piernas_1"));
        case5.setEndImageID(getPathJpg("levantar_piernas_img1"));
        case5.setAction(StepCase.StepAction.TOUCH);
        // The drag step. onWaitAction wires the touch handler, and onFinishAction is called from
        // onTouch once the drag is long enough.
        case5.setListener(new StepCase.ActionListener() {

            @Override
            public void onWaitAction() {
                // PINCHABLE
                imgTouchable = true;
                image.setClickable(true);
                // Registers the activity, through that, as the image's touch listener, so onTouch
                // receives the drag.
                image.setOnTouchListener(that);
            }

            @Override
            public void onFinishAction() {
                try {
                    // Waits 700 ms on the calling thread, here the touch thread, before clearing
                    // imgTouchable and moving to the next step's video. Clearing the flag stops
                    // later move events from firing this again.
                    Thread.sleep(700);
                    imgTouchable = false;
                    playVideo(nextStep().getVideoPath());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        steps.add(case5);

        // Only a start image is set, the last leg-raising frame that onTouch shows, so this video
        // begins from the picture the drag ended on.
        StepCase case6 = new StepCase(getPathMp4("levantar_piernas_2"));
        case6.setStartImageID(getPathJpg("levantar_piernas_img4"));
        steps.add(case6);

        // The variable is reused, but each assignment is a new StepCase, so the list still holds
        // separate steps.
        case6 = new StepCase(getPathMp4("posicion_seguridad_1"));
        case6.setEndImageID(getPathJpg("posicion_seguridad_img_1"));
        case6.setAction(StepCase.StepAction.PLAY);
        case6.setListener(getPlayActionListener());
        steps.add(case6);

        case6 = new StepCase(getPathMp4("posicion_seguridad_2"));
        case6.setEndImageID(getPathJpg("posicion_seguridad_img_2"));
        case6.setAction(StepCase.StepAction.PLAY);
        case6.setListener(getPlayActionListener());
        steps.add(case6);
        case6 = new StepCase(getPathMp4("posicion_seguridad_3"));
        case6.setEndImageID(getPathJpg("posicion_seguridad_img_3"));
        case6.setAction(StepCase.StepAction.PLAY);
        case6.setListener(getPlayActionListener());
        steps.add(case6);
        case6 = new StepCase(getPathMp4("posicion_seguridad_4"));
        case6.setEndImageID(getPathJpg("posicion_seguridad_img_4"));
        case6.setAction(StepCase.StepAction.PLAY);
        case6.setListener(getPlayActionListener());
        steps.add(case6);
        case6 = new StepCase(getPathMp4("posicion_seguridad_final"));
        case6.setEndImageID(getPathJpg("posicion_seguridad_img_final"));
        steps.add(case6);

        StepCase case7 = new StepCase(getPathMp4("recuperacion1"), true);
        steps.add(case7);

        this.setSteps(steps);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imgTouchable) {
            // Raw Y is in screen pixels and grows downward, so moving the finger up makes Y
            // smaller than touchY.
            final int Y = (int) event.getRawY();

            // Masking drops the pointer-index bits that multi-touch events carry, so the cases
            // below match whichever finger caused the event.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchY = Y;
                    break;
                case MotionEvent.ACTION_UP:
                    // After -1, any on-screen Y of 0 or more fails every band below, so moves
                    // without a new ACTION_DOWN change nothing.
                    touchY = -1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int space = 50;
                    // Upward distance picks the frame. With touchY 800, a Y of 620 is below 650
                    // and shows frame 4 and finishes the step. A Y of 680 falls in 650–700 and
                    // shows frame 3, 730 shows frame 2 and 770 shows frame 1. Moves below the
                    // start point show nothing.
                    if (Y < (touchY - 150)) {
                        showImage(getPathJpg("levantar_piernas_img4"));
                        current.getListener().onFinishAction();
                    } else if (Y < (touchY - 100) && Y >= (touchY - 150)) {
                        showImage(getPathJpg("levantar_piernas_img3"));

                    } else if (Y < (touchY - space) && Y >= (touchY - 100)) {
                        showImage(getPathJpg("levantar_piernas_img2"));
                    } else if (Y < (touchY) && Y >= (touchY - space)) {
                        showImage(getPathJpg("levantar_piernas_img1"));
                    }
                    break;
            }
        }
        // Always consumes the event, even when the image is not touchable.
        return true;
    }
}
