package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * The app's event logger: screens and paywalls log a named event with its parameters, handed on to PremiumHelper's
 * analytics.
 */
class EventLogger private constructor() {

    fun logEvent(params: Bundle, name: String) {
        PremiumHelper.getInstance().analytics.logEvent(name, params)
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance
    }
}

/** The parameters of an event with one value, e.g. ("item", 1). */
fun createParams(key: String, value: Any?): Bundle = bundleOf(key to value)
