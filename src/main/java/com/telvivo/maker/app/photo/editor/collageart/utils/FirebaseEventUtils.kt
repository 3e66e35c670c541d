/*
 * Sends Firebase Analytics events for user actions, each with the device token in its bundle.
 * initFirebaseAnalytics stores the FirebaseAnalytics instance on MyApplication.instance and turns
 * collection on. Every logging method fetches that instance through getFirebaseAnalytics and skips
 * the event while it is null, so events sent before init are dropped. Exceptions thrown while
 * building or logging an event are caught and only printed.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.os.Bundle
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs analytics events through Firebase
 * */
object FirebaseEventUtils {

    /**
     * Log event when user buys an inapp product */
    fun inAppPurchaseEvent(
        eventName: String,
        deviceToken: String,
        itemName: String,
        price: String,
        extraKey: String = "",
        extraValue: String = ""
    ) {
        try {
            // An extra pair is added only when both extraKey and extraValue are non-empty. The
            // value then goes under both level_name and extraKey, e.g. extraKey "pack" with
            // extraValue "gold" adds level_name=gold and pack=gold.
            val bundle = if (extraKey.length > 0 && extraValue.length > 0) Bundle().apply {
                // The device token is stored under both source and android_device_token.
                putString("source", deviceToken)
                putString("android_device_token", deviceToken)
                putString("item_name", itemName)
                putString("price", price)
                putString("level_name", extraValue)
                putString(extraKey, extraValue)
            }
            else Bundle().apply {
                putString("source", deviceToken)
                putString("android_device_token", deviceToken)
                putString("item_name", itemName)
                putString("price", price)
            }
            val firebaseAnalytics = getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initialise Firebase analytics*/
    fun initFirebaseAnalytics() {
        try {
            // Must run before any event method, because otherwise getFirebaseAnalytics returns
            // null and the events are skipped.
            MyApplication.instance.mFirebaseAnalytics= FirebaseAnalytics.getInstance(
                MyApplication.instance.applicationContext
            )
            val mFirebaseAnalytics = MyApplication.instance.mFirebaseAnalytics
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Log event when user tapped on our other app card */
    fun ourOtherAppEvent(deviceToken: String) {
        try {
            val bundle = Bundle().apply {
                putString("android_device_token", deviceToken)
            }
            val firebaseAnalytics = getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                // The other event names are RateApp and ShareApp, so an analytics query has to
                // match each name exactly as written.
                firebaseAnalytics.logEvent("other_apps", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Log event when user tapped on rate app card*/
    fun rateAppEvent(deviceToken: String) {
        try {
            val bundle = Bundle().apply {
                putString("android_device_token", deviceToken)
            }
            val firebaseAnalytics = getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("RateApp", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a ShareApp event whose bundle carries only the device token.
     */
    fun shareAppEvent(deviceToken: String) {
        try {
            val bundle = Bundle().apply {
                putString("android_device_token", deviceToken)
            }
            val firebaseAnalytics = getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("ShareApp", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get FirebaseAnalytics instance
     * */
    fun getFirebaseAnalytics(): FirebaseAnalytics? {
        // Returns the field set by initFirebaseAnalytics. It is null until that method has run, or
        // if creating the instance threw.
        return MyApplication.instance.mFirebaseAnalytics
    }
}
