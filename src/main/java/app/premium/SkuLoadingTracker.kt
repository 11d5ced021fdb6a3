/*
 * Holds the record of the offers load that is in progress. finishLoading stamps its end time and
 * detaches it, then outputs it only when the remote performance flag is on. One shared tracker is
 * reached through companion.getInstance().
 */
package app.premium

import java.util.LinkedList

class SkuLoadingTracker : PerformanceEventGuard() {
    /**
     * Null when no load is being tracked. Code here only clears it and never creates it.
     */
    var currentData : SkuLoadingData? = null
    fun finishLoading(){
        currentData?.offersEndLoadTime = System.currentTimeMillis()
        // currentData is cleared before the guarded block, so a second call does nothing. The
        // captured data is still output, and it is dropped if the flag is off.
        currentData?.let { data ->
            currentData = null
            runIfPerformanceEnabled {
                val logger = Yf.a_2.a
                logger.o("PerformanceTracker")
                logger.a(data.toString())
            }
        }
    }

    companion object {
        private var instance: SkuLoadingTracker? = null
        val companion = TrackerHolder()
    }

    class TrackerHolder {
        fun getInstance(): SkuLoadingTracker {
            if (instance == null) {
                instance = SkuLoadingTracker()
            }
            return instance!!
        }
    }


    /** Loading Details **/

    data class SkuLoadingData(
        var offersStartLoadTime: Long = 0L,
        var offersEndLoadTime: Long = 0L,
        var offersCacheHit: Boolean = false,
        var screenName: String = "",
        var isOneTimeOffer: Boolean = false,
        var updateOffersCacheStart: Long = 0L,
        var updateOffersCacheEnd: Long = 0L,
        val failedSkuList: LinkedList<String> = LinkedList<String>(),
        var cachePrepared: Boolean = false
    ) : ListFormatter()
}
