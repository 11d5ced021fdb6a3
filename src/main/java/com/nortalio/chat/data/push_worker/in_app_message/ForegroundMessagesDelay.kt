/*
 * Gson-mapped delays, in seconds, for the foreground message chain; the worker picks
 * secondMessage, thirdMessage or finalDelay by attempt number.
 */
package com.nortalio.chat.data.push_worker.in_app_message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForegroundMessagesDelay(
    @SerializedName("startDelay")
    var startDelay: Int = 15,
    @SerializedName("secondMessage")
    var secondMessage: Int = 30,
    @SerializedName("thirdMessage")
    var thirdMessage: Int = 60,
    @SerializedName("finalDelay")
    var finalDelay: Int = 90,
)
