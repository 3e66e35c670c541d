/*
 * Receivers of NetworkConfig updates, delivered on the main thread.
 */
package com.telvivo.maker.app.photo.editor.collageart.checkinternet.listener

interface NetworkStateListener {
    fun onNetworkStatusChanged(isConnected: Boolean)

    fun onNetworkSpeedChanged(speed: Int)
}
