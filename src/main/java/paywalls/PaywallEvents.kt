package paywalls

/** The paywalls' analytics events. */
enum class PaywallEvents(val eventName: String) {
    FIRST("onb_first_paywall_shown"),
    SECOND("onb_first_paywall_video_shown"),
}
