// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. An empty
// FrameLayout where a native ad's image or video would go.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Has no setMediaContent or setImageScaleType, unlike the SDK.
 */
public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
