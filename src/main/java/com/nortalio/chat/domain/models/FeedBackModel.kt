/*
 * Pairs a name with an integer feedback value.
 */
package com.nortalio.chat.domain.models

data class FeedBackModel(
    val name: String,
    val feedBack: Int,
)
