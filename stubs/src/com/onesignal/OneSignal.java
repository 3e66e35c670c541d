// Stand-in for the OneSignal push SDK (not served on Maven Central): there is no push service, so
// no notification ever arrives and the device gets no player id; it keeps what the app sets.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public static final class OSNotification {
        private final JSONObject additionalData;

        public OSNotification(JSONObject additionalData) {
            this.additionalData = additionalData;
        }

        public JSONObject getAdditionalData() {
            return additionalData;
        }
    }

    public static final class OSNotificationOpenedResult {
        private final OSNotification notification;

        public OSNotificationOpenedResult(OSNotification notification) {
            this.notification = notification;
        }

        public OSNotification getNotification() {
            return notification;
        }
    }

    public static final class OSNotificationReceivedEvent {
        private final OSNotification notification;

        public OSNotificationReceivedEvent(OSNotification notification) {
            this.notification = notification;
        }

        public OSNotification getNotification() {
            return notification;
        }

        /** Shows the notification (or, with null, drops it); with no push service nothing shows. */
        public void complete(OSNotification notification) {
        }
    }

    public static final class OSDeviceState {
        /** The player id; null as no push service registers this device. */
        public String getUserId() {
            return null;
        }
    }

    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler openedHandler;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;

    private OneSignal() {}

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(
            OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static OSDeviceState getDeviceState() {
        return appContext == null ? null : new OSDeviceState();
    }
}
