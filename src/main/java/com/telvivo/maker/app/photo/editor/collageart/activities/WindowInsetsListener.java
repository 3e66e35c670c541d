/*
 * Acts as both a window insets listener and a success listener for a Play review request. The
 * shared static instances differ only by kind. Insets go to PurchaseActivity.applyInsetsPadding
 * for kind 0 and to SettingActivity.applyInsetsNoBottomPadding otherwise. Each success result goes
 * to BaseActivity.ignoreReviewInfo whatever the kind.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;

public final class WindowInsetsListener implements OnSuccessListener<ReviewInfo>, OnApplyWindowInsetsListener {
    public final int kind;
    public static final WindowInsetsListener purchaseInsets = new WindowInsetsListener(0);
    public static final WindowInsetsListener settingInsets = new WindowInsetsListener(1);
    /**
     * defaultInsets has kind 2, which takes the same default branch as settingInsets, so the two
     * apply insets the same way.
     */
    public static final WindowInsetsListener defaultInsets = new WindowInsetsListener(2);

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 0:
                return PurchaseActivity.applyInsetsPadding(view, insets);
            default:
                return SettingActivity.applyInsetsNoBottomPadding(view, insets);
        }
    }

    @Override
    public final void onSuccess(ReviewInfo obj) {
        // The review result is handed on unchanged, and kind plays no part here.
        BaseActivity.ignoreReviewInfo(obj);
    }
}
