package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;
import com.google.android.play.core.review.ReviewInfo;

import r0.r_2;

import w7.c_2;

/**
 * Kind 0 routes insets to PurchaseActivity. Kinds 1 and 2 both use the SettingActivity handler, so
 * settingInsets and defaultInsets behave the same.
 */
public final class WindowInsetsListener implements c_2, r_2 {
    public final int kind;
    public static final WindowInsetsListener purchaseInsets = new WindowInsetsListener(0);
    public static final WindowInsetsListener settingInsets = new WindowInsetsListener(1);
    public static final WindowInsetsListener defaultInsets = new WindowInsetsListener(2);

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final r0.k0 a(View view, r0.k0 insets) {
        switch (this.kind) {
            case 0:
                return PurchaseActivity.applyInsetsPadding(view, insets);
            default:
                return SettingActivity.applyInsetsNoBottomPadding(view, insets);
        }
    }

    @Override
    public final void b(Object obj) {
        BaseActivity.ignoreReviewInfo((ReviewInfo) obj);
    }
}
