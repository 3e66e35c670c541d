// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. The media of a
// native ad; none is ever loaded.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
