package com.nortalio.chat.data.network.models

import C9.b_2

/**
 * All three fields are nullable. The two nested objects default to fresh instances, while flagged
 * defaults to null.
 */
data class ResultsDto(
    @b_2("flagged") var flagged: Boolean? = null,
    @b_2("categories") var categories: CategoriesDto? = CategoriesDto(),
    @b_2("category_scores") var categoryScores: CategoryScores? = CategoryScores()
)
