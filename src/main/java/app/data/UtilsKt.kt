package app.data

import app.notifications.Prefs
import bf.N_2
import com.nortalio.chat.data.utils.UserLikeEnum
import java.net.HttpURLConnection
import java.net.URL
import H0.p
import Ye.Z_2
import Yf.a_2
import kotlinx.coroutines.runBlocking

/**
 * Any userLike value other than the three known types falls back to "women".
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

fun <T> N_2<T>.getValueBlockedOrNull(): T? {
    var result: T? = null
    // runBlocking blocks the calling thread until the read finishes. When b() is empty, the result
    // is null and p() is never called.
    runBlocking(Z_2.a) {
        result = if (b().isEmpty()) null else p()
    }
    return result
}

fun urlExists(imageUrl: String): Boolean {
    return try {
        val connection = URL(imageUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = 10000
        connection.connect()

        val responseCode = connection.responseCode
        // Codes from 200 to 399 count as existing, so a redirect counts as found.
        val isExists = responseCode in 200..399

        a_2.o(::urlExists.name)
            .a("$imageUrl, exists=$isExists")
        isExists
    } catch (e: Exception) {
        false
    }
}
