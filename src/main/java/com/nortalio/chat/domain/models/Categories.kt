/*
 * Lists the categories, each with a string resource for its name, VIP and ad-unlock flags, and a
 * short tag; the flags are mutable and shared process-wide.
 */
package com.nortalio.chat.domain.models

import com.nortalio.chat.R

enum class Categories(val categoryName: Int, var isVip: Boolean, var openByAd: Boolean, val tag: String) {
    CATEGORY_MAIN(R.string.category_main, false, false, ""),
    CATEGORY_BEACH(R.string.category_beach, false, true, "b"),
    CATEGORY_HOT(R.string.category_hot, true, false, "h"),
    CATEGORY_ACHIEVEMENTS(R.string.category_achievements, false, false, "l")
}
