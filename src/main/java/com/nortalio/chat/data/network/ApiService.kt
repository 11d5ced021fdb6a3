/*
 * Retrofit endpoints for moderation and chat completions, each a suspend POST with a JSON body.
 */
package com.nortalio.chat.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import com.nortalio.chat.data.network.models.ModerationRequest
import com.nortalio.chat.data.network.models.ModerationResponse
import com.nortalio.chat.data.network.models.retrofitopenai.AiRequestBodyDto
import com.nortalio.chat.data.network.models.retrofitopenai.AiResponseDto

interface ApiService {
    /**
     * Returns the decoded body directly, so a non-2xx reply throws instead.
     */
    @Headers("Content-Type: application/json")
    @POST("moderations")
    suspend fun messageModeration(
        @Body
        moderationRequestBody: ModerationRequest,
    ): ModerationResponse

    /**
     * Returns Response so callers inspect status and error body themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("chat/completions")
    suspend fun messageRequest(
        @Body
        aiRequestBodyDto: AiRequestBodyDto,
    ): Response<AiResponseDto>
}
