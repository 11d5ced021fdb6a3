// Stand-in for PremiumHelper's configuration (not served; issue 4 needs only this part): every
// value is the default the caller gives, as with no remote configuration.
package com.zipoapps.premiumhelper

class PremiumHelper private constructor() {

    val configuration: Configuration = Configuration()

    class Configuration {
        fun get(key: String, default: String): String = default
    }

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance(): PremiumHelper = instance
    }
}
