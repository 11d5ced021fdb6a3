/*
 * Declares access to created girls records. It has blocking calls to read, insert, upsert, update
 * and delete them, and Flow streams for observing girls alone or with their messages. Suspending
 * calls cover a one-off fetch and setting a girl's liked state.
 */
package app.cache

import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import kotlinx.coroutines.flow.Flow

interface CreatedGirlsDao {

    fun getAllGirls(): List<GirlDbo>

    fun getGirl(id: Int): GirlDbo?

    fun findGirl(id: Int): GirlDbo

    fun insertGirl(girl: GirlDbo)

    fun upsertGirl(girl: GirlDbo)

    fun updateGirl(girl: GirlDbo)

    fun updateGirl(
        id: Int, name: String, age: Int, gender: UserLikeEnum, relationship: String,
        description: List<String>?, imageUrl: String, tags: String, prompt: String, priority: Int
    )

    fun existsGirl(girlId: Int): Boolean

    fun clearGirls()

    fun deleteGirl(girl: GirlDbo)

    fun deleteAllGirls()

    fun updateNotificationStatus(id: Int, notificationStatus: String)

    fun observeGirls(): Flow<List<GirlWithMessagesDbo>>

    fun observeAllGirls(): Flow<List<GirlDbo>>

    suspend fun fetchGirls(): List<GirlWithMessagesDbo>

    suspend fun updateLikedState(girl: LikedState, id: Int)
}
