/*
 * Holds one step of a case: the video to play, optional start and end image ids, the action the
 * step waits for, a listener and whether it is the final step. The constructors set only the video
 * path and the last flag; the action, images and listener stay null until their setters are
 * called.
 */
package com.galvetra.primerosauxiliosfaciles.models;

public class StepCase {

    /**
     * Kinds of user action a step can be set to wait for.
     */
    public enum StepAction {
        PLAY,
        SHAKE,
        TOUCH
    };

    public interface ActionListener {
        void onWaitAction();
        void onFinishAction();
    }

    private StepAction action;
    private String videoPath;
    private String startImage;
    private String endImage;
    private ActionListener listener;
    private boolean last;

    /**
     * A step built from a video path alone is not marked as last.
     */
    public StepCase(String videoPath) {
        this(videoPath, false);
    }

    public StepCase(String videoPath, boolean last) {
        super();
        this.videoPath = videoPath;
        this.last = last;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getStartImageID() {
        return startImage;
    }

    public void setStartImageID(String startImage) {
        this.startImage = startImage;
    }

    public String getEndImageID() {
        return endImage;
    }

    public void setEndImageID(String endImage) {
        this.endImage = endImage;
    }

    public StepAction getAction() {
        return action;
    }

    public void setAction(StepAction action) {
        this.action = action;
    }

    public ActionListener getListener() {
        return listener;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
