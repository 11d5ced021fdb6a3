package com.nortalio.chat.presentation.utils

import android.net.Uri
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.notifications.Prefs as Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The click id a tracker link puts in the install referrer (`…&click_id=…`); an organic install has none. */
internal fun clickIdOf(referrer: String): String? = Uri.parse("?$referrer").getQueryParameter("click_id")

/** The postback result (kind 3, the only one PostBackLogger passes): the status or the failure, with the URL called. */
class PostbackCallback(private val logger: PostBackLogger, val kind: Int) : Callback<Unit> {
    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        logger.logUrl(response.code().toString(), call.request().url.toString())
        Log.d("tag_postback", "postback ${response.code()}")
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        logger.logUrl(t.message, call.request().url.toString())
        Log.d("tag_postback", t.message.toString())
    }
}

/** The install postback: reads the referrer once, keeps its click id (memory and prefs) and posts the install. */
class ReferrerListener(
    private val client: InstallReferrerClient,
    private val logger: PostBackLogger,
    val kind: Int
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return logger.logUrl(responseCode.toString(), null)
        val referrer = client.getInstallReferrer().installReferrer
        client.endConnection()
        logger.logUrl("OK", referrer)
        val clickId = clickIdOf(referrer) ?: return
        logger.clickId = clickId
        Preferences.sharedPreferences.edit().putString("KEY_REFERRER_CLICK_ID", clickId).apply()
        logger.postbackInstall(clickId)
    }

    override fun onInstallReferrerServiceDisconnected() {}
}

/** The paid postback: the click id of the install referrer with the subscription's payout. */
class SubReferrerListener(
    private val client: InstallReferrerClient,
    private val logger: PostBackLogger,
    private val payout: Double
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return logger.logUrl(responseCode.toString(), null)
        val referrer = client.getInstallReferrer().installReferrer
        client.endConnection()
        clickIdOf(referrer)?.let { logger.postbackSubscription(it, payout) }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
