package com.nortalio.chat.data.network

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import proxy.ProxyServiceHolder

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

/**
 * RetrofitInstance provides a configured API service to communicate with OpenAI API.
 */
object RetrofitInstance {
    /**
     * Must end with a slash, or Retrofit rejects it. The setting chat.api.base points it elsewhere.
     */
    private val BASE_URL = System.getProperty("chat.api.base") ?: "https://api.openai.com/v1/"

    /**
     * Runs when this object first loads and throws if ProxyServiceHolder has no proxy service yet,
     * so set that up beforehand.
     */
    private val okHttpClient: OkHttpClient = run {
        val proxyService = ProxyServiceHolder.proxyService?.interceptor
            ?: throw IllegalStateException("Proxy service was not initialized!")

        OkHttpClient.Builder()
            .addInterceptor(proxyService)
            // Timeouts in seconds
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .build()

    val connectToApiService: ApiService = retrofit.create(ApiService::class.java)
}
