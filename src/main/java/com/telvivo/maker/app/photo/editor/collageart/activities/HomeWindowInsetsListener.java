package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import r0.r_2;

/**
 * Both instances forward to the same static method, so ALTERNATE_INSTANCE behaves exactly like
 * INSTANCE.
 */
public final class HomeWindowInsetsListener implements r_2
{
    public static final HomeWindowInsetsListener ALTERNATE_INSTANCE;
    public static final HomeWindowInsetsListener INSTANCE;
    
    static {
        INSTANCE = new HomeWindowInsetsListener();
        ALTERNATE_INSTANCE = new HomeWindowInsetsListener();
    }
    
    @Override
    public final r0.k0 a(final View view, final r0.k0 insets) {
        return HomeActivity.applyWindowInsets(view, insets);
    }
}
