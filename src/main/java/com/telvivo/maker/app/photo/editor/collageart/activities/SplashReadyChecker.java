/*
 * Splash screen condition whose answer comes from SplashActivity.alwaysTrue, plus a static helper
 * that appends a package name and suffix to a builder.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.utils.Utils;

public final class SplashReadyChecker implements androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
{
    public static final SplashReadyChecker INSTANCE;
    
    static {
        INSTANCE = new SplashReadyChecker();
    }
    
    /**
     * Returns the builder's whole contents, so earlier text stays in it: "a/" plus package "p" and
     * suffix ".x" gives "a/p.x".
     */
    public static String appendPackageName(Utils utils, StringBuilder builder, String suffix) {
        builder.append(utils.getAppPackageName());
        builder.append(suffix);
        return builder.toString();
    }
    
    @Override
    public boolean shouldKeepOnScreen() {
        return SplashActivity.alwaysTrue();
    }
}
