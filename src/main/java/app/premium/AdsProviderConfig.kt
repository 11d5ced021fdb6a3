/*
 * Reads the ads-provider value from remote configuration and maps it to a constant of the enum
 * zb.c_2.a_2. If the remote string matches no constant, it falls back to the key's default. It
 * also keeps one shared instance, which is created on first use and returned by
 * companion.getInstance() after that.
 */
package app.premium

class AdsProviderConfig : PerformanceEventGuard() {
    var loadCount = 0
    var retryCount = 0
    var errorCount = 0

    companion object {
        private var instance: AdsProviderConfig? = null

        val companion = ConfigHolder()

        fun loadAdsProvider(): zb.c_2.a_2 {
            val configuration = com.zipoapps.premiumhelper.b_2.a_2.a().j_4
            val adsProviderKey = vb.d_2.a
            // The result is cast to String, so any other type throws ClassCastException, which the
            // catch below does not handle.
            val remoteAdsProvider = configuration.c(configuration, adsProviderKey.a, adsProviderKey.b) as String
            return try {
                // The value is uppercased before lookup, so a remote "abc" is looked up as "ABC".
                enumValueOf<zb.c_2.a_2>(remoteAdsProvider.uppercase())
            } catch (e: IllegalArgumentException) {
                Yf.a_2.a.b("Invalid remote value for for '${adsProviderKey.a.javaClass.simpleName}': $remoteAdsProvider. Returning key's default value.")
                // If the default also names no constant, this IllegalArgumentException goes out to
                // the caller.
                enumValueOf<zb.c_2.a_2>((adsProviderKey.b as String).uppercase())
            }
        }
    }

    class ConfigHolder {
        fun getInstance(): AdsProviderConfig {
            if (instance == null) {
                instance = AdsProviderConfig()
            }
            return instance!!
        }

    }
}
