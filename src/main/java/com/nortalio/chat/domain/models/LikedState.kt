/*
 * Maps a string to a like state by its exact enum name.
 */
package com.nortalio.chat.domain.models

enum class LikedState {
    LIKED, DISLIKED, UNKNOWN;

    companion object {
        fun from(state: String): LikedState {
            // Any unmatched name, such as "liked" in lower case, gives UNKNOWN instead of
            // throwing.
            return runCatching { valueOf(state) }
                .getOrNull() ?: UNKNOWN
        }
    }
}
