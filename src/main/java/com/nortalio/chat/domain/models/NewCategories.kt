/*
 * Lists chat categories, each with a name string resource, a premium flag and a tag.
 */
package com.nortalio.chat.domain.models

import com.nortalio.chat.R

enum class NewCategories(val categoryName: Int, val isPremium: Boolean, val tag: String) {
    CATEGORY_CHAT(R.string.categories_navigation_to_chat, false, "c"),
    CATEGORY_CASUAL(R.string.casual_category_text, false, ""),
    CATEGORY_PRIVATE(R.string.privat_category_text, true, "b")
}
