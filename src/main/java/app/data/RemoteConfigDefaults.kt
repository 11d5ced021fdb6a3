/*
 * Each typed getter reads one key through remote, which keeps a value only when its source is the
 * server, and otherwise falls back to that key's entry in defaults. long, boolean and string apply
 * this fallback for their type, words splits a comma-separated value, and
 * getForegroundMessagesDelay parses JSON with Gson. Every getter call reads the config again, so
 * nothing is cached here. Each key a getter reads needs an entry in defaults whose type matches
 * that getter's cast.
 */
package app.data

import app.config.getConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessagesDelay

/**
 * The app's remote config: the in-app defaults and typed reads. A fetched value is used only when
 * it came from the server; otherwise, or when the config is not available, the default here is.
 */
object RemoteConfigDefaults {

    /**
     * Whole numbers are stored as Long because the fallback casts with as Long; an Int entry here
     * would make that cast throw.
     */
    val defaults: Map<String, Any> = mapOf(
        "NEW_ONBOARDING_TYPE" to 1L,
        "IS_SHOW_EXTRA_ONBOARDING_SCREENS" to false,
        "IS_ONBOARDING_RATE_US" to false,
        // Arguments: name, relationship or description, language, relationship or description.
        "PROMPT_CHAT" to "You are %s, %s. Always answer in %s, in one or two short and warm sentences, " +
            "and never leave your role: %s.",
        "IS_NEW_CREATE_FLOW" to true,
        "GIRL_FREE_MESSAGE_PER_DAY" to 3L,
        "IS_SEND_IMAGE_TO_CHAT" to true,
        "SEND_SELFIE_TO_CHAT" to 1L,
        "DEFAULT_BLUR_IMAGES_TO_SEND" to "1,2,3,4,5",
        "STOP_WORDS_FOR_IMAGE" to "photo, photos, pic, pics, picture, pictures, selfie, selfies, image, images",
        "IS_PREMIUM_TOPIC_ENABLED" to true,
        // 1 categories, 2 sexual score, 3 both, 4 adds TRIGGER_WORDS, 5 adds LANGUAGE_TRIGGER_WORDS
        "ENABLE_SEXUAL_SCORE_LIMIT" to 1L,
        "SEXUAL_SCORE_LIMIT" to 0.3,
        "TRIGGER_WORDS" to "lingerie, undress, bedroom, kiss me, take off",
        "LANGUAGE_TRIGGER_WORDS" to "desnuda, nackt, nue, sesso, seks",
        "COUNT_OF_MESSAGES_BEFORE_RATE" to 4L,
        "FOREGROUND_MESSAGES_DELAY" to """{"startDelay":15,"secondMessage":30,"thirdMessage":60,"finalDelay":90}""",
        // Milliseconds: callers return this default as it is and multiply only a fetched value.
        "BACKGROUND_MESSAGE_NOTIFICATION_DELAY" to 60_000L,
        "SEND_NOTIFICATION_AFTER_MINUTES" to 180L,
        "TIME_BEFORE_SPECIAL_OFFER_START" to 60L,
        "SPECIAL_OFFER_PUSH_SHOW_PER_DAY" to 3L,
        "SPECIAL_OFFER_PUSH_DESIGN" to 1L,
        "IS_SHOW_NOTIFICATION_ON_CHARGE" to true,
        "IS_SHOW_HOT_GALLERY_CATEGORY" to true,
        "IN_DEVELOPMENT_TEXT_AND_OPEN_TOMORROW" to true,
        "PRESENT_LEVEL_TOOLBAR" to 2L,
        "IS_COINS_LOGIC" to true,
        // The swipe character list as JSON; empty: the list shipped in assets/swipe_characters.json.
        "SWIPE_CHARACTER_JSON" to "",
    )

    private fun remote(key: String): FirebaseRemoteConfigValue? = try {
        // A value whose source is a default or static value is dropped, so this map takes
        // precedence over any defaults held by the config itself.
        getConfig().getValue(key).takeIf { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
    } catch (e: IllegalStateException) {
        null
    }

    /**
     * A key missing from defaults makes the null cast throw rather than return a fallback.
     */
    private fun long(key: String): Long = remote(key)?.asLong() ?: defaults[key] as Long

    private fun boolean(key: String): Boolean = remote(key)?.asBoolean() ?: defaults[key] as Boolean

    /**
     * A blank server string counts as missing, so a fetched "  " falls back to the default.
     */
    private fun string(key: String): String =
        remote(key)?.asString()?.takeIf { it.isNotBlank() } ?: defaults[key] as String

    /**
     * Splits on commas and trims each piece, so "a, b ,c" gives [a, b, c]; a trailing comma adds
     * an empty entry.
     */
    private fun words(key: String): List<String> = string(key).split(",").map { it.trim() }

    fun getNewOnboardingType(): Long = long("NEW_ONBOARDING_TYPE")

    /**
     * The JVM name keeps this property's getter from clashing with getNewOnboardingType, which
     * would otherwise have the same signature.
     */
    @get:JvmName("newOnboardingType")
    val newOnboardingType: Long get() = getNewOnboardingType()

    fun isShowExtraOnboardingScreens(): Boolean = boolean("IS_SHOW_EXTRA_ONBOARDING_SCREENS")

    /**
     * Same reason: without it, the property getter and the function isShowExtraOnboardingScreens
     * would share one JVM signature.
     */
    @get:JvmName("showExtraOnboardingScreens")
    val isShowExtraOnboardingScreens: Boolean get() = isShowExtraOnboardingScreens()

    fun isOnboardingRateUs(): Boolean = boolean("IS_ONBOARDING_RATE_US")

    fun getPromptChat(): String = string("PROMPT_CHAT")

    fun isNewCreateFlow(): Boolean = boolean("IS_NEW_CREATE_FLOW")

    fun getGirlFreeMessagePerDay(): Long = long("GIRL_FREE_MESSAGE_PER_DAY")

    fun getSwipeCharacterJson(): String = string("SWIPE_CHARACTER_JSON")

    fun isSendImageToChat(): Boolean = boolean("IS_SEND_IMAGE_TO_CHAT")

    fun getSendSelfieToChat(): Long = long("SEND_SELFIE_TO_CHAT")

    fun isPremiumTopicEnabled(): Boolean = boolean("IS_PREMIUM_TOPIC_ENABLED")

    /**
     * A new Gson parses the value on every call; malformed JSON is not caught here, so the parse
     * exception reaches the caller.
     */
    fun getForegroundMessagesDelay(): ForegroundMessagesDelay =
        Gson().fromJson(string("FOREGROUND_MESSAGES_DELAY"), ForegroundMessagesDelay::class.java)

    /**
     * The list is rebuilt on each access, so a list taken earlier does not change when the config
     * does.
     */
    val triggerWords: List<String> get() = words("TRIGGER_WORDS")

    val languageTriggerWords: List<String> get() = words("LANGUAGE_TRIGGER_WORDS")
}
