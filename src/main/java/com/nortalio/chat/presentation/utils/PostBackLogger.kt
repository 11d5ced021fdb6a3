/*
 * Reports install and paid-subscription conversions for a click id to a postback endpoint over
 * Retrofit, and records outcomes and referrer URLs in Firestore. retrieveReferrerUrl resolves the
 * click id from memory, then from SharedPreferences, then from the Install Referrer service, whose
 * listener receives this instance. retrieveSubUrl always queries the service and passes the payout
 * along. Calls are enqueued asynchronously with PostbackCallback, and most failures are swallowed
 * or only logged.
 */
package com.nortalio.chat.presentation.utils

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.firestore.FirebaseFirestore
import logging.ErrorLogger
import app.notifications.Prefs as Preferences
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
class PostBackLogger(private val context: Context) {

    var clickId: String? = null

    /**
     * Writes a document with url and exception to postback_result; the add task is not awaited,
     * and any exception thrown here is dropped.
     */
    private fun logPostback(
        url: String? = null,
        exception: String? = null
    ) {
        try {
            val db = FirebaseFirestore.getInstance()
            val data = mapOf(
                "url" to url,
                "exception" to exception
            )

            db.collection("postback_result")
                .add(data)
        } catch (e: Exception) {
        }
    }

    /**
     * The url is interpolated into a string, so a null url is stored as the text "null", while a
     * null result stays null.
     */
    fun logUrl(
        result: String?,
        url: String?
    ) {
        try {
            val db = FirebaseFirestore.getInstance()
            val data = mapOf(
                "result" to result,
                "url" to "$url"
            )

            db.collection("referrer_urls")
                .add(data)
        } catch (e: Exception) {
        }
    }

    /**
     * Built once per instance, when the object is constructed. The setting postback.base points it
     * elsewhere.
     */
    private val retrofitApi = Retrofit.Builder()
        .baseUrl(System.getProperty("postback.base") ?: "http://203.0.113.10/")
        .build()
        .create(PostbackApi::class.java)

    /**
     * Both calls send cnv_id and cnv_status as query parameters on index.php; the paid one also
     * sends payout, so ("abc", 4.99) adds payout=4.99 with cnv_status=paid.
     */
    interface PostbackApi {
        @GET("index.php?")
        fun trackConversion(
            @Query("cnv_id") clickId: String,
            @Query("cnv_status") status: String
        ): Call<Unit>

        @GET("index.php?")
        fun trackPaidConversion(
            @Query("cnv_id") clickId: String,
            @Query("payout") payout: Double,
            @Query("cnv_status") status: String
        ): Call<Unit>
    }

    private fun postback(
        call: Call<Unit>
    ) {
        // enqueue returns at once, so only exceptions raised while enqueueing reach the catch,
        // which records the message in Firestore and logcat.
        try {
            call.enqueue(
                PostbackCallback(this, 3)
            )
        } catch (
            e: Exception
        ) {
            logPostback(
                exception = e.message
            )
            Log.d("tag_postback", e.message.toString())
        }
    }

    fun postbackInstall(
        clickId: String
    ) {
        try {
            postback(
                retrofitApi.trackConversion(
                    clickId, "install"
                )
            )
        } catch (e: Exception) {
        }
        // Logged whether or not the call was built and enqueued.
        Log.d("tag_postback", "postbackInstall: work")
    }

    fun postbackSubscription(
        clickId: String,
        payout: Double
    ) {
        try {
            postback(
                retrofitApi.trackPaidConversion(
                    clickId, payout, "paid"
                )
            )
        } catch (e: Exception) {
        }
        Log.d("tag_postback", "postbackSubscription: work")
    }

    fun retrieveReferrerUrl() {
        if (
            clickId != null
        ) {
            Log.d("tag_postback1", "retrieveReferrerUrl: work")
            return
        }
        // Reached only when no click id is held in memory; a saved id is cached in clickId, and
        // then no referrer connection is made.
        val preferences = Preferences.sharedPreferences
        val savedClickId = preferences.getString("KEY_REFERRER_CLICK_ID", null)
        if (savedClickId != null) {
            clickId = savedClickId
            Log.d("tag_postback2", "retrieveReferrerUrl: work")
            return
        }
        try {
            // Connection results are delivered to ReferrerListener asynchronously.
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(
                ReferrerListener(referrerClient, this, 0)
            )
        } catch (
            e: Exception
        ) {
            ErrorLogger.logException(e, "tag_referrer")
        }
    }

    fun retrieveSubUrl(
        payout: Double
    ) {
        try {
            // Unlike retrieveReferrerUrl there is no cache check, so every call opens a new
            // referrer connection.
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(
                SubReferrerListener(referrerClient, this, payout)
            )
        } catch (
            e: Exception
        ) {
            ErrorLogger.logException(e, "tag_referrer")
        }
    }

}
