package com.telvivo.maker.app.photo.editor.collageart;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telvivo.maker.app.photo.editor.collageart";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean isInactive = false;
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "1.1.1";
}
