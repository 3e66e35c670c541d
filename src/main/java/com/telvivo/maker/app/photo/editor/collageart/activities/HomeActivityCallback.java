package com.telvivo.maker.app.photo.editor.collageart.activities;

import w7.d_2;

/**
 * Stateless. Both instances forward the task to the same HomeActivity method and behave
 * identically.
 */
public final class HomeActivityCallback implements w7.a_2, a4.a_2
{
    public static final HomeActivityCallback ALTERNATE_INSTANCE;
    public static final HomeActivityCallback INSTANCE;
    
    static {
        INSTANCE = new HomeActivityCallback();
        ALTERNATE_INSTANCE = new HomeActivityCallback();
    }
    
    @Override
    public final void b(final d_2 task) {
        HomeActivity.onUpdateResultIgnored(task);
    }
}
