package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The two instances are identical and hold no state: each one is a window insets listener and
 * gives the context's min SDK version (b). Which one is used does not change behaviour.
 */
public final class MinSdkVersionProvider implements OnApplyWindowInsetsListener {
    public static final MinSdkVersionProvider insetsInstance = new MinSdkVersionProvider();
    public static final MinSdkVersionProvider sdkInstance = new MinSdkVersionProvider();

    public final String b(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // When the context has no ApplicationInfo, this returns an empty string rather than null.
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return EditActivity.applyNetworkSnackBarInsets(view, insets);
    }
}
