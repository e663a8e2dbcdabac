/*
 * Drives a case activity through its steps under Robolectric, acting as the device's video
 * surface, clock and accelerometer. open must be called first: it registers the accelerometer with
 * the shadow sensor manager before building the activity, and it keeps the controller for
 * subclasses that pause or recreate. playToEnd drains the main looper, fires the surface callbacks
 * by hand when nothing plays, then advances the clock by Expansion.DURATION so the current clip
 * ends. playThenTapNext, checkConsciousness and shake build on it, so the media written by
 * Expansion.write must already give every clip that duration.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.galvetra.primerosauxiliosfaciles.listeners.VideoPlayer;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: plays the device's part for a case screen: the video surface, the clock and the
 * accelerometer.
 */
abstract class CaseWalk {

    /**
     * shake sends its readings for this same sensor instance, which open registers with the sensor
     * manager.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    ActivityController<? extends AbstractCaseActivity> controller;

    <T extends AbstractCaseActivity> T open(Class<T> type, CaseItem item) {
        Context context = RuntimeEnvironment.getApplication();
        // sensors is only set here, so shake fails with a NullPointerException if open has not
        // run.
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        // setup takes the activity through create, start and resume, and the intent comes from the
        // case item so the activity receives its case.
        controller = Robolectric.buildActivity(type, item.getIntent(context)).setup();
        return type.cast(controller.get());
    }

    /** The shown video plays to its end; a VideoView shown again first gets its surface. */
    static void playToEnd(AbstractCaseActivity activity) {
        shadowOf(getMainLooper()).idle();
        // Reads the private field by its name, so renaming "player" breaks every walk.
        VideoPlayer player = ReflectionHelpers.getField(activity, "player");
        // When nothing is playing, the player is still waiting for its surface, so surfaceCreated
        // is sent to every registered callback.
        if (!player.isPlaying()) {
            SurfaceHolder holder = activity.video.getHolder();
            // The loop runs over a copy, so a callback that changes the holder's list does not
            // disturb it.
            for (SurfaceHolder.Callback callback : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()))
                callback.surfaceCreated(holder);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("a video plays", player.isPlaying());
        // Advancing exactly DURATION (1000 ms) lets the playing clip reach its end and run its
        // completion handling.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Expansion.DURATION));
    }

    static void playThenTapNext(AbstractCaseActivity activity) {
        playToEnd(activity);
        activity.btnNext.performClick();
    }

    /** The opening steps that both cases share: the fall, then checking consciousness by shaking. */
    void checkConsciousness(AbstractCaseActivity activity) throws InterruptedException {
        // Each call must match the step the activity is on: three clips play without input, a
        // shake, one more clip, a second shake, then a clip that ends with Next.
        playToEnd(activity);
        playToEnd(activity);
        playToEnd(activity);
        shake();
        playToEnd(activity);
        shake();
        playThenTapNext(activity);
    }

    /** Two readings 150 ms apart that differ enough to be a shake. */
    void shake() throws InterruptedException {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, 9 }).build());
        // Thread.sleep passes real time between the two readings; the looper clock is not moved.
        Thread.sleep(150);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 60, 60, 9 }).build());
    }
}
