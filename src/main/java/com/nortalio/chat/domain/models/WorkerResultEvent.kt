/*
 * Pairs a character id with a Long date value as one immutable record.
 */
package com.nortalio.chat.domain.models

data class WorkerResultEvent(
    val character_id: Int,
    val date: Long
)
