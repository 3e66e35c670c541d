/*
 * Prefers the system's ANDROID_ID; without one it generates a UUID once and keeps it through
 * StoreUserData under a fixed key so later calls agree.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object AndroidDeviceIdentifier {
    /** The device's ANDROID_ID, or a random id kept in the app's preferences when it has none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueDeviceIdentifier(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val storeUserData = StoreUserData(context)
        var deviceId = storeUserData.getString("GENERATED_DEVICE_ID")
        // Null and empty both count as unset, so the first call stores a UUID and later calls read
        // it back while the preference lasts.
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            storeUserData.setString("GENERATED_DEVICE_ID", deviceId)
        }
        return deviceId
    }
}
