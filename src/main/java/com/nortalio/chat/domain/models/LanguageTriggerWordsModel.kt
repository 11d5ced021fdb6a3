/*
 * Pairs a language with its words, held as a single string.
 */
package com.nortalio.chat.domain.models

data class LanguageTriggerWordsModel(
    val language: String,
    val words: String
)
