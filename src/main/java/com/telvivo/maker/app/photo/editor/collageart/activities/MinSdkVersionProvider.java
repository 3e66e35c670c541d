package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import r0.r_2;

/**
 * The two instances are identical and hold no state, and each one answers both interfaces. Which
 * one is used does not change behaviour.
 */
public final class MinSdkVersionProvider implements j9.f.a_2, r_2 {
    public static final MinSdkVersionProvider insetsInstance = new MinSdkVersionProvider();
    public static final MinSdkVersionProvider sdkInstance = new MinSdkVersionProvider();

    @Override
    public final String b(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // When the context has no ApplicationInfo, this returns an empty string rather than null.
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public final r0.k0 a(View view, r0.k0 insets) {
        return EditActivity.applyNetworkSnackBarInsets(view, insets);
    }
}
