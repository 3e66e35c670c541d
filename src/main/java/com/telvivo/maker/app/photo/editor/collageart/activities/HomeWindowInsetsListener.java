/*
 * Stateless insets listener that returns whatever HomeActivity.applyWindowInsets returns for the
 * view and insets it receives.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class HomeWindowInsetsListener implements OnApplyWindowInsetsListener
{
    /**
     * The two shared instances carry no fields and behave identically.
     */
    public static final HomeWindowInsetsListener ALTERNATE_INSTANCE;
    public static final HomeWindowInsetsListener INSTANCE;
    
    static {
        INSTANCE = new HomeWindowInsetsListener();
        ALTERNATE_INSTANCE = new HomeWindowInsetsListener();
    }
    
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // The returned value becomes this listener's result.
        return HomeActivity.applyWindowInsets(view, insets);
    }
}
