/*
 * Top-level helpers that map the stored gender preference to a target string, read a StateFlow
 * value by blocking, and check a URL with an HTTP HEAD request.
 */
package app.data

import app.notifications.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import com.nortalio.chat.data.utils.UserLikeEnum
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber
import kotlinx.coroutines.runBlocking

/**
 * Compares the stored userLike value against each UserLikeEnum type in turn; a value matching none
 * of them falls back to "women".
 */
fun getTargetGender(): String {
    val userLikeTypeStr = Prefs.PrefsStore.getGenderData().userLike
    return when {
        userLikeTypeStr == UserLikeEnum.BOYS.type -> "men"
        userLikeTypeStr == UserLikeEnum.GIRLS.type -> "women"
        userLikeTypeStr == UserLikeEnum.ALL.type -> "all"
        else -> "women"
    }
}

fun <T> StateFlow<T>.getValueBlockedOrNull(): T? {
    var result: T? = null
    // runBlocking blocks the calling thread until the read finishes. When the replay cache is
    // empty, the result is null and value is never read.
    runBlocking(Dispatchers.Default) {
        result = if (replayCache.isEmpty()) null else value
    }
    return result
}

/**
 * Does blocking network I/O on the calling thread, so it must not run on the main thread; connect
 * and read may each wait up to 10 seconds.
 */
fun urlExists(imageUrl: String): Boolean {
    var connection: HttpURLConnection? = null
    return try {
        connection = URL(imageUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        connection.connect()

        val responseCode = connection.responseCode
        // Redirects count as existing: a 301 gives true, while a 404 or 500 gives false.
        val isExists = responseCode in 200..399

        Timber.tag(::urlExists.name)
            .d("$imageUrl, exists=$isExists")
        isExists
    } catch (e: Exception) {
        // Any failure, such as a malformed URL, a timeout or a non-HTTP connection, returns false
        // instead of throwing.
        false
    } finally {
        connection?.disconnect()
    }
}
