// Stand-in for PremiumHelper's banner ad view (com.zipoapps.ads.banner), not served: no ad SDK loads a banner, so the
// view shows nothing and takes no room.
package com.zipoapps.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        visibility = GONE
    }
}
