package locale

import java.util.Locale

object LocaleHelper {
    /** The device language's code, e.g. "en", which names the folder of localised paywall images. */
    fun currentLanguage(): String = Locale.getDefault().language
}
