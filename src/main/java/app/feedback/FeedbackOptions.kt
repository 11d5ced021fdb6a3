package app.feedback

import com.nortalio.chat.R

/** What the user liked about a reply (the "like" list of the message feedback sheet). */
val feedbackOptions = listOf(
    R.string.feedback_option_interesting, R.string.feedback_option_romantic,
    R.string.feedback_option_funny, R.string.feedback_option_natural
)

/** Why the user disliked a reply (the chips of the "dislike" form). */
val dislikeReasons = listOf(
    R.string.dislike_reason_boring, R.string.dislike_reason_repetitive,
    R.string.dislike_reason_off_topic, R.string.dislike_reason_not_in_character
)
