// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Options for
// native ad requests.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Unlike the SDK, this defines no ADCHOICES_ or NATIVE_MEDIA_ASPECT_RATIO_ constants and no
 * getters, so the stored options are never read.
 */
public final class NativeAdOptions {
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
        this.mediaAspectRatio = builder.mediaAspectRatio;
    }

    public static final class Builder {
        private boolean requestMultipleImages;
        private int adChoicesPlacement = 1;
        private VideoOptions videoOptions;
        private boolean requestCustomMuteThisAd;
        private int mediaAspectRatio;

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requested) {
            this.requestCustomMuteThisAd = requested;
            return this;
        }

        public Builder setMediaAspectRatio(int aspectRatio) {
            this.mediaAspectRatio = aspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
