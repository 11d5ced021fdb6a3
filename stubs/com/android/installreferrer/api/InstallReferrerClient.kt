// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer, not served). There is no
// Play Store here: the referrer is the setting `install.referrer` (a system property). With it set the connection
// answers OK and getInstallReferrer() gives it; without it the answer is FEATURE_NOT_SUPPORTED, as on a device with no
// Play Store. The listener is called on the main thread, as the library does.
package com.android.installreferrer.api

import android.content.Context
import android.os.Handler
import android.os.Looper

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails internal constructor(val installReferrer: String)

class InstallReferrerClient private constructor() {

    object InstallReferrerResponse {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2
        const val DEVELOPER_ERROR = 3
    }

    class Builder internal constructor() {
        fun build() = InstallReferrerClient()
    }

    private var connected = false

    fun startConnection(listener: InstallReferrerStateListener) {
        connected = System.getProperty("install.referrer") != null
        val code = if (connected) InstallReferrerResponse.OK else InstallReferrerResponse.FEATURE_NOT_SUPPORTED
        Handler(Looper.getMainLooper()).post { listener.onInstallReferrerSetupFinished(code) }
    }

    fun getInstallReferrer(): ReferrerDetails {
        check(connected) { "Service not connected. Please start a connection before using the service." }
        return ReferrerDetails(System.getProperty("install.referrer")!!)
    }

    fun endConnection() {
        connected = false
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
