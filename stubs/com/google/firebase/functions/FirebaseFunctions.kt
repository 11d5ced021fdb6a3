// Stand-in for Firebase Functions callables (not served): call(data) POSTs {"data": …} with OkHttp to
// <system property firebase.functions.url>/<name> and answers the response's "result"; with no URL set the call fails.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HttpsCallableResult internal constructor(val data: Any?)

class HttpsCallableReference internal constructor(private val url: String?) {
    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        executor.execute {
            try {
                val target = url ?: throw IllegalStateException("firebase.functions.url is not set")
                val body = JSONObject().put("data", JSONObject.wrap(data)).toString()
                    .toRequestBody("application/json".toMediaType())
                client.newCall(Request.Builder().url(target).post(body).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val text = response.body?.string().orEmpty()
                    source.setResult(HttpsCallableResult(if (text.isBlank()) null else JSONObject(text).opt("result")))
                }
            } catch (e: Exception) {
                // Failures keep their own exception type, where Firebase wraps them in
                // FirebaseFunctionsException.
                source.setException(e)
            }
        }
        return source.task
    }

    private companion object {
        val client = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
    }
}

class FirebaseFunctions private constructor() {
    /**
     * The region is ignored and the URL is the firebase.functions.url setting plus the name, where
     * Firebase builds it from the region and the project.
     */
    fun getHttpsCallable(name: String) =
        HttpsCallableReference(System.getProperty("firebase.functions.url")?.trimEnd('/')?.plus("/$name"))

    companion object {
        /** One client for every region: the setting names the endpoint. */
        @JvmStatic
        fun getInstance(region: String): FirebaseFunctions = FirebaseFunctions()
    }
}
