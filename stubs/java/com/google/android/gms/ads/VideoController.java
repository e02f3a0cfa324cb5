// Plain stand-in for AdMob (an ad service), with no network, in this project's own code.
package com.google.android.gms.ads;

/** Holds the video callbacks of a banner; no video ever plays here. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Kept but never called, unlike AdMob, which calls onVideoEnd when a video finishes.
        this.callbacks = callbacks;
    }

    /** Video events; onVideoEnd does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
