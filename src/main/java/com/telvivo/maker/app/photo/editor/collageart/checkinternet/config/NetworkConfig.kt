/*
 * Registers one default-network callback when initNetworkConfig runs and fans its events out to
 * the registered listeners. Both onAvailable and onLost only call notifyListeners, which posts to
 * the main looper and only then asks Utils.isNetworkAvailable for the state. Listeners therefore
 * get the state at delivery time, not the meaning of the event. initNetworkConfig must run before
 * instance is read, or the lateinit access throws.
 */
package com.telvivo.maker.app.photo.editor.collageart.checkinternet.config

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.telvivo.maker.app.photo.editor.collageart.checkinternet.listener.NetworkStateListener
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

/**
 * Watches the default network and tells its listeners, on the main thread, whenever the device
 * goes online or offline.
 */
class NetworkConfig private constructor(private val application: Application) {
    /**
     * Holds each listener at most once, because addNetworkConnectivityListener checks contains
     * first.
     */
    private val listeners = ArrayList<NetworkStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = notifyListeners()

        override fun onLost(network: Network) = notifyListeners()
    }

    private fun notifyListeners() {
        // The callback is invoked on the connectivity manager's own thread; posting moves both the
        // check and the listener calls onto the main thread.
        mainHandler.post {
            val connected = Utils.isNetworkAvailable(application)
            // Iterating a copy lets a listener add or remove listeners from inside its callback
            // without a ConcurrentModificationException.
            for (listener in ArrayList(listeners)) {
                listener.onNetworkStatusChanged(connected)
            }
        }
    }

    fun addNetworkConnectivityListener(listener: NetworkStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeNetworkConnectivityListener(listener: NetworkStateListener) {
        listeners.remove(listener)
    }

    fun removeAllNetworkConnectivityListener() {
        listeners.clear()
    }

    companion object {
        lateinit var instance: NetworkConfig

        fun initNetworkConfig(application: Application) {
            instance = NetworkConfig(application)
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerDefaultNetworkCallback(instance.callback)
        }
    }
}
