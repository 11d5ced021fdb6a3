/*
 * Holds two Int values, an emoji resource id and a label resource id.
 */
package com.nortalio.chat.domain.models

data class LanveVikModel(
    val emojiRes: Int,
    val labelRes: Int
)
