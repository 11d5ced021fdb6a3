/*
 * Declares the interface an analytics backend implements: optional setup through initialize, then
 * reporting of events, events with properties, revenue, the user id and user properties.
 */
package app.analytics

import android.app.Application
import app.analytics.events.AnalyticsEvent
import media.extractor.CollectionUtils
import java.util.HashMap

/**
 * Base class for analytics trackers.
 */
abstract class AnalyticsTracker {

    /**
     * Does nothing by default, so a tracker that needs no setup need not override it.
     */
    open fun initialize(application: Application, debug: Boolean) {}
    abstract fun trackEvent(eventName: AnalyticsEvent)
    abstract fun trackEventWithProperties(eventName: String, properties: HashMap<*, *>)
    abstract fun setUserId(userId: String)
    abstract fun setUserProperty(key: String, value: String)
    abstract fun trackRevenue(event: AnalyticsEvent)

    companion object {
        // A static field for Java callers that lists three property names.
        @JvmField
        val excludedProperties: List<String> = CollectionUtils.asList("isForegroundSession", "days_since_install", "occurrence")
    }
}
