// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Controls the
// video of a native ad; no ad loads, so there is never video content.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    /**
     * The callbacks are stored but never invoked.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
