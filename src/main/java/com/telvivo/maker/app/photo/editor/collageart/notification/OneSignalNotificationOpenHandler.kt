/*
 * Turns a notification tap into a launch of SplashActivity from the Application context, copying
 * the payload's screen value into the Intent.
 */
package com.telvivo.maker.app.photo.editor.collageart.notification

import android.app.Application
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.telvivo.maker.app.photo.editor.collageart.activities.SplashActivity

/** Opens the app from a tapped notification; its "screen" data (for example "pro") goes to Splash. */
class OneSignalNotificationOpenHandler(private val application: Application) :
    OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val intent = Intent(application, SplashActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP drops
        // activities above an existing Splash in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // optString returns an empty string for a missing key, so whenever additional data exists
        // the extra is set; without any data no extra is added.
        result.notification.additionalData?.optString("screen")?.let { intent.putExtra("screen", it) }
        application.startActivity(intent)
    }
}
