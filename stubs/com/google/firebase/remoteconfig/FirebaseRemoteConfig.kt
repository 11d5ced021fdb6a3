// Stand-in for Firebase Remote Config (not served): nothing is fetched, so every value is the
// app's in-app default (app.data.RemoteConfigDefaults), with the default source; a key with no
// default is the static value (0, false, ""). Only the members the app calls.
package com.google.firebase.remoteconfig

import app.data.RemoteConfigDefaults

class FirebaseRemoteConfig private constructor() {

    private var defaults: Map<String, Any> = RemoteConfigDefaults.defaults

    /** Replaces the in-app defaults, as the real call does once its task completes. */
    fun setDefaultsAsync(defaults: Map<String, Any>) {
        this.defaults = defaults
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** A value as Remote Config keeps it: text, converted on each read. */
class FirebaseRemoteConfigValue(value: Any?) {

    private val text: String? = value?.toString()

    val source: Int
        get() = if (text == null) FirebaseRemoteConfig.VALUE_SOURCE_STATIC else FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT

    fun asString(): String = text ?: ""

    fun asLong(): Long = text?.let { it.toLongOrNull() ?: throw IllegalArgumentException("[$it] is not a Long") } ?: 0L

    fun asDouble(): Double = text?.let { it.toDoubleOrNull() ?: throw IllegalArgumentException("[$it] is not a Double") } ?: 0.0

    fun asBoolean(): Boolean = when (text?.lowercase()) {
        null -> false
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[$text] is not a Boolean")
    }
}
