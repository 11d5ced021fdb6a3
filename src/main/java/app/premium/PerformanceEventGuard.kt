package app.premium

open class PerformanceEventGuard {
    companion object {
        /**
         * Checks if event sending is enabled via remote config.
         * If enabled, executes the provided block.
         */

        fun runIfPerformanceEnabled(block : () -> Unit){
            val configuration = com.zipoapps.premiumhelper.b_2.a_2.a().j_4
            if (configuration.get(vb.d_2.f0)) {
                block.invoke()
            }
        }
    }
}
