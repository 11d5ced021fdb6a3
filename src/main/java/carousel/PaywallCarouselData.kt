package carousel

import com.nortalio.chat.R

/** The pictures the second onboarding paywalls' carousel runs through. */
object PaywallCarouselData {
    val items: List<Int> = listOf(
        R.drawable.paywall_girl_1_1,
        R.drawable.paywall_all_1_1,
        R.drawable.paywall_man_1_1,
        R.drawable.paywall_girl_3_2,
        R.drawable.paywall_all_3_2,
        R.drawable.paywall_man_3_2,
    )
}
