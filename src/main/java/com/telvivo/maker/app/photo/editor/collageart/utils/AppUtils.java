/*
 * Small static helpers: one reads a string resource through the application companion's context,
 * failing with the given message if the result is null; the other returns a one-element iterator
 * over an Android coroutine exception pre-handler.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils;

import android.content.Context;

import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class AppUtils {

    public static String getAppString(MyApplication.Companion companion, int resId, String expression) {
        Context context = companion.getContext();
        Objects.requireNonNull(context);
        String string = context.getString(resId);
        Objects.requireNonNull(string, expression);
        return string;
    }

    public static Iterator getExceptionHandlerIterator() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure building the handler is rethrown as ServiceConfigurationError with the
            // original as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
