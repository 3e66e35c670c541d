/*
 * Sets up app-wide services when the process starts and answers app-wide questions from stored
 * settings. onCreate saves the singleton and the shared-preferences helper, sets up network checks
 * and the ad helper, then starts a chain of steps. SeparatedTask stores a device identifier and
 * starts analytics, then configures push notifications and, after a delay, starts
 * GetCountryCodeTask. That task stores location fields from an IP lookup and then calls
 * sendInstall, which reports the install once. The update, share and country checks all read one
 * settings object that is parsed lazily from preferences and cached in settingContent.
 */
package com.telvivo.maker.app.photo.editor.collageart.base

import android.content.Context
import android.os.Handler
import android.os.StrictMode

import android.app.Application

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.adnetwork.AdmobUtils
import com.telvivo.maker.app.photo.editor.collageart.checkinternet.config.NetworkConfig
import com.telvivo.maker.app.photo.editor.collageart.classes.SettingContent
import com.telvivo.maker.app.photo.editor.collageart.classes.Shares
import com.telvivo.maker.app.photo.editor.collageart.notification.OneSignalNotificationForegroundHandler
import com.telvivo.maker.app.photo.editor.collageart.notification.OneSignalNotificationOpenHandler
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.AndroidDeviceIdentifier
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.FirebaseEventUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal

import java.util.Locale

import retrofit2.Response

import org.json.JSONObject

import okhttp3.ResponseBody

/**
 * Process-wide Application; other code reaches it through the companion's instance and context,
 * which are only set once onCreate has run.
 */
class MyApplication : Application() {

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    lateinit var storeUserData: StoreUserData; // to store values in shared preferences

    /**
     * Plain flag with no logic in this class; callers set and read it themselves.
     */
    var isSyncInProgress: Boolean = false;

    var admobUtils: AdmobUtils? = null;

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the tasks below and the companion helpers dereference instance.
        instance = this

        context = applicationContext

        // Created before anything else here reads or writes preferences; SeparatedTask later
        // replaces it with a new helper on the same application context.
        storeUserData = StoreUserData(context!!)

        val time = System.currentTimeMillis()
        // Cached in the companion so other code can read this dimension without a Resources
        // lookup.
        dpsize = resources.getDimension(R.dimen.size1)


        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        NetworkConfig.initNetworkConfig(this); //for network check


        // Must exist before onAdmobInitialized runs, because that callback dereferences it with
        // !!.
        admobUtils = AdmobUtils(this);

        // Starts the startup chain; onCreate returns without waiting for it to finish.
        SeparatedTask().execute();
    }


    /**
     * First link of the chain: all its work is in onPreExecute and onPostExecute, and its
     * background step does nothing.
     */
    inner class SeparatedTask : CoroutineAsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()
            storeUserData = StoreUserData(instance!!.applicationContext!!)

            // Stored under ANDROID_DEVICE_TOKEN, which sendInstall later sends as unique_token.
            storeUserData.setString(
                "ANDROID_DEVICE_TOKEN",
                AndroidDeviceIdentifier.getUniqueDeviceIdentifier(instance!!.applicationContext)
            );


            try {
                // Wrapped in try so that an analytics setup failure only prints a stack trace and
                // does not stop the chain.
                FirebaseEventUtils.initFirebaseAnalytics();
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
        }

        override fun doInBackground(vararg voids: Void?): Void? {

            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Push setup comes before the country lookup, so it does not wait on the network.
            setupOneSignal();

            // Waits 6000 ms before looking up the country.
            Handler().postDelayed({
                GetCountryCodeTask().execute()
            }, 6000)

        }
    }

    // get the country of user
    inner class GetCountryCodeTask : CoroutineAsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            try {
                val response: Response<ResponseBody>? =
                    RetrofitHelper().api().dynamicUrl("http://ip-api.com/json").execute();
                // A null response or a failed call is caught below, so no location is stored and
                // sendInstall still runs from onPostExecute.
                if (response!!.isSuccessful()) {
                    val responseBody = response.body()?.string()
                    if (responseBody != null && responseBody.length > 0) {
                        val jsonObject = JSONObject(responseBody)
                        // Only countryCode is tested; if a later key is missing, getString throws
                        // and is caught, and any fields already written stay stored.
                        if (jsonObject.has("countryCode")) {
                            // Stored in lowercase, for example "US" becomes "us"; sendInstall
                            // converts it back to uppercase.
                            storeUserData.setString(
                                Constants.COUNTRY_CODE,
                                jsonObject.getString("countryCode").lowercase(Locale.getDefault())
                            )

                            storeUserData.setString(
                                Constants.COUNTRY_NAME,
                                jsonObject.getString("country")
                            );
                            storeUserData.setString(
                                Constants.STATE_NAME,
                                jsonObject.getString("regionName")
                            );
                            storeUserData.setString(Constants.STATE_CODE, jsonObject.getString("region"))
                            storeUserData.setString(Constants.CITY_NAME, jsonObject.getString("city"))

                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Runs whether or not the lookup succeeded.
            sendInstall()
        }
    }


    // send install api call
    fun sendInstall() {
        try {
            if (!Utils.isNetworkAvailable(this)) return
            val sendStatus = storeUserData.getBoolean("KEY_IS_INSTALL_SEND")
            if (sendStatus) return

            val forgotPasswordGetSet = RetrofitHelper()
            val fieldsMap: HashMap<String, String> = forgotPasswordGetSet.fieldMap
            val deviceToken = storeUserData.getString("ANDROID_DEVICE_TOKEN")!!
            fieldsMap["unique_token"] = deviceToken
            fieldsMap["version"] = Utils.appVersionName
            // Round-trips the stored lowercase code: "us" is sent as "US". Any missing value
            // throws here, is caught at the bottom, and no request is made.
            val countryCode: String = storeUserData.getString(Constants.COUNTRY_CODE)!!.uppercase(Locale.getDefault())
            fieldsMap["country_code"] = countryCode
            val countryName: String = storeUserData.getString(Constants.COUNTRY_NAME)!!
            fieldsMap["country_name"] = countryName

            val callObject = forgotPasswordGetSet.api()
                .getApiData("install", fieldsMap)
            forgotPasswordGetSet.callApi(callObject, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(responseData: Response<ResponseBody>) {
                    try {
                        val responseBody: String = responseData.body()?.string()!!
                        val jsonObject = JSONObject(responseBody)
                        val status = jsonObject.getBoolean("status")
                        // The flag is set only when the server returns status true, so any other
                        // reply or an error leaves it false and a later call tries again.
                        if (status) {
                            storeUserData.setBoolean("KEY_IS_INSTALL_SEND", true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(errorCode: Int, message: String?) {

                }
            })


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Cache behind settingContents; it can be assigned directly, and setting it to null forces the
     * next read to parse again.
     */
    var settingContent: SettingContent? = null

    /**
     * Parses the JSON stored under RESPONSE_EXTRA_CONTENTS on first use and returns the cached
     * object after that. Gson returns null for a null string, so parsing is retried on each read
     * until that key holds data.
     */
    val settingContents: SettingContent?
        get() {
            if (settingContent == null) {
                settingContent = Utils.gson.fromJson<SettingContent>(
                    storeUserData.getString("RESPONSE_EXTRA_CONTENTS"),
                    SettingContent::class.java
                )
            }
            return settingContent
        }


    val shareRateBanner: Shares?
        get() {
            try {
                // Null when there are no settings or no data; any exception is caught and also
                // gives null.
                return settingContents?.data?.shareapp
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * Latest version from settings, or -1 when there are no settings or no updates block. A
     * non-numeric app_ver throws NumberFormatException, which this getter does not catch.
     */
    val appVersion: Int
        get() {
            if (settingContents == null) {
                return -1
            }
            if (settingContents!!.data.updates == null) {
                return -1
            }
            return settingContents!!.data.updates!!.app_ver!!.toInt()
        }

    /**
     * Reads the settingContent field rather than the lazy getter, so it returns false until
     * settingContents has been read at least once.
     */
    fun isCountryExcluded(): Boolean {
        if (settingContent == null) return false
        if (settingContent!!.data.extra == null) return false

        val exclude = settingContent!!.data.extra!!!!.countries ?: return false
        for (e in exclude!!.indices) {
            // Compares without case and after trimming, so a stored "us " matches a code of "US".
            val myCode: String = storeUserData!!.getString(Constants.COUNTRY_CODE)!!.trim()
            if (myCode.equals(exclude[e].code, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * True when the installed version code is lower than the remote app_ver, whatever the force
     * flag; any error counts as no update.
     */
    fun isUpdateAvailable(): Boolean {
        try {
            if (settingContents == null) {
                return false
            }
            if (settingContents!!.data.updates == null) {
                return false
            }
            return compareVersionCode(false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the cached push player id when one is stored. Otherwise it reads the id from the
     * SDK's device state and caches it, and returns "" when there is no id yet or any exception
     * occurs.
     */
    val oneSignalPlayerId: String
        get() {
            try {
                val playerId: String = storeUserData.getString(Constants.ANDROID_ONESIGNAL_PLAYERID)!!
                if (!playerId.isNullOrEmpty()) {
                    return storeUserData.getString(Constants.ANDROID_ONESIGNAL_PLAYERID)!!
                } else {
                    val deviceState = OneSignal.getDeviceState()
                    val userId = deviceState?.userId
                    if (userId != null && userId.isNotEmpty()) {
                        storeUserData.setString(Constants.ANDROID_ONESIGNAL_PLAYERID, userId)
                        return storeUserData.getString(Constants.ANDROID_ONESIGNAL_PLAYERID)!!
                    } else {
                        return ""
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return ""
        }


    /**
     * The app id has to be set right after initWithContext so the SDK can register. Location
     * sharing is turned off, and handlers are attached for taps and for notifications shown in the
     * foreground.
     */
    fun setupOneSignal() {
        try {
            val logLevel = OneSignal.LOG_LEVEL.VERBOSE
            val visualLevel = OneSignal.LOG_LEVEL.NONE
            OneSignal.setLogLevel(logLevel, visualLevel);

            OneSignal.initWithContext(this)
            val verificationService = getString(R.string.one_signal_app_id)
            OneSignal.setAppId(verificationService)
            OneSignal.setLocationShared(false)
            OneSignal.setNotificationOpenedHandler(OneSignalNotificationOpenHandler(
                this
            ))

            OneSignal.setNotificationWillShowInForegroundHandler(OneSignalNotificationForegroundHandler())

            // The device stops receiving notifications while the user has them turned off in
            // system settings.
            OneSignal.unsubscribeWhenNotificationsAreDisabled(true)

            OneSignal.getDeviceState()!!

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the IS_PREMIUM_PURCHASED preference on each access.
     */
    val isPremiumVersion : Boolean get() = storeUserData!!.getBoolean("IS_PREMIUM_PURCHASED");




    /**
     * Same test as isUpdateAvailable, but passes true so that a pending update also resets
     * APP_UPDATE_COUNT to 0.
     */
    fun checkUpdateAvailable(): Boolean {
        try {
            if (settingContents == null) {
                return false
            }
            if (settingContents!!.data.updates == null) {
                return false
            }
            return compareVersionCode(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Example: installed code 12 and app_ver "15" give 12 < 15, so true; equal or higher codes
     * give false. Callers must first make sure settings and the updates block exist, because the
     * !! chain throws otherwise.
     */
    fun compareVersionCode(checkForForceUpdate: Boolean): Boolean {
        val versionCode = Utils.appVersionCode
        val latestVersionCode: Int =
            settingContents!!.data.updates!!.app_ver!!.toInt()
        if (versionCode < latestVersionCode) {
            if (checkForForceUpdate) {
                storeUserData.setInt("APP_UPDATE_COUNT", 0)
            }
            return true
        }
        return false
    }

    fun checkForForceUpdate(): Boolean {
        try {
            if (settingContents == null) {
                return false
            }
            if (settingContents!!.data.updates == null) {
                return false
            }
            // Only force == 1 counts; any other value falls through to false.
            if (settingContents!!.data.updates!!.force == 1) {
                return compareVersionCode(false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun checkForNormalUpdate(): Boolean {
        try {
            if (settingContents == null) {
                return false
            }
            if (settingContents!!.data.updates == null) {
                return false
            }
            // Only force == 0 counts here, so a value such as 2 makes both this check and
            // checkForForceUpdate return false.
            if (settingContents!!.data.updates!!.force == 0) {
                return compareVersionCode(false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Update link from settings, or null when there are no settings or no updates block.
     */
    fun checkLink(): String? {
        try {
            if (settingContents == null) {
                return null
            }
            if (settingContents!!.data.updates == null) {
                return null
            }
            return settingContents!!.data.updates!!.link
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Drops every registered connectivity listener; components have to register again to get
        // network callbacks after this.
        NetworkConfig.instance.removeAllNetworkConnectivityListener();
    }

    companion object {
        var dpsize = 0f
        /**
         * Plain mutable globals with no logic in this class.
         */
        var diynum = 13
        var isOnepic = "isOnepic?"
        var isdiy = "isdiy?"
        /**
         * lateinit: reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var instance : MyApplication
        @JvmStatic var context: Context? = null

        /**
         * Preloads the full-screen video ad after ad initialization; it needs admobUtils, which
         * onCreate creates.
         */
        @JvmStatic
        fun onAdmobInitialized(application: MyApplication, status: InitializationStatus) {
            // pre load full screen video ad
            application.admobUtils!!.loadVideoAd(application.getString(R.string.admob_full_id));
        }
    }


    /**
     * Runs during construction, before onCreate, so the native library is loaded before any
     * startup code runs.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * Sets the request configuration before MobileAds.initialize, so it covers every request from
     * then on. Nothing in this class calls this method, so ad initialization starts only when
     * other code calls it.
     */
    fun admobInit() {
        try {
            val testDeviceIds: MutableList<String?> = ArrayList()
            val testDevices = listOf("D8F518E314A343D2668CC562D4BB3559");
            testDeviceIds.clear();
            testDeviceIds.addAll(testDevices)
            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this, ApplicationCallback(this))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
