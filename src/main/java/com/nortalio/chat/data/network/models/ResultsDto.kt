/*
 * Holds one result entry with a nullable flagged value. Its categories and category_scores objects
 * default to new no-argument instances, not to null.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

data class ResultsDto(
    @SerializedName("flagged") var flagged: Boolean? = null,
    @SerializedName("categories") var categories: CategoriesDto? = CategoriesDto(),
    @SerializedName("category_scores") var categoryScores: CategoryScores? = CategoryScores()
)
