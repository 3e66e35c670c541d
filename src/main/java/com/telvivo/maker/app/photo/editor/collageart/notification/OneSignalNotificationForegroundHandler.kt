/*
 * Answers OneSignal's in-foreground callback by handing back the same notification unchanged, so
 * it is shown as usual.
 */
package com.telvivo.maker.app.photo.editor.collageart.notification

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

/** Shows a notification that arrives while the app is in the foreground. */
class OneSignalNotificationForegroundHandler : OneSignal.OSNotificationWillShowInForegroundHandler {
    override fun notificationWillShowInForeground(event: OSNotificationReceivedEvent) {
        event.complete(event.notification)
    }
}
