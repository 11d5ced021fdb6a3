/*
 * Holds one chat message: its text, sender flag, optional image and blur positions, and mutable
 * read, moderation and like state.
 */
package com.nortalio.chat.domain.models

import java.util.Date

data class MessageModel(
    val time: Long = Date().time,
    var message: String,
    val sentByUser: Boolean,
    val characterAvatar: String? = null,
    val isFinalMessage: Boolean = false,
    val isIncludeImage: Boolean = false,
    val imageUrl: String? = null,
    var blurImagePosition: Int? = null,
    var defaultBlurPosition: Int? = null,
    var isSelfie: Boolean = false,
    var isRead: Boolean = true,
    var isModeratedMessage: Boolean = false,
    var onboardingMessage: String = "",
    var isLiked: Boolean? = null
)
