/*
 * Closed set of swipe screen states. Only Loaded, Error and LimitReached carry data: the
 * characters, an optional message, and when the limit lifts.
 */
package com.nortalio.chat.presentation.ui.fragments.swipe_characters

import com.nortalio.chat.domain.models.NewGirlModel

sealed class SwipingState {
    object InitialState : SwipingState()
    object LoadingState : SwipingState()
    data class Loaded(val characters: List<NewGirlModel>) : SwipingState()

    data class Error(val message: String? = null) : SwipingState()
    data class LimitReached(val millisWhenUnlock: Long) : SwipingState()
    object EmptyState : SwipingState()
}
