/*
 * Describes one level with counters, xp and rewards; only levelName is required.
 */
package com.nortalio.chat.domain.models

import com.nortalio.chat.R

data class LevelModel(
    val levelId: Int = 0,
    val levelName: String,
    val sendMessageCounter: Int = 0,
    val openBikiniCounter: Int = 0,
    val createChatCounter: Int = 0,
    val xp: Int = 100,
    val award: Int = R.string.character_level_award_default,
    val rubies: Int = 0,
)
