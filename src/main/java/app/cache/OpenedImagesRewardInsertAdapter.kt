/*
 * Binds OpenImagesDbo rows into an insert-or-replace statement for opened_images_from_reward.
 */
package app.cache

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.dbo.OpenImagesDbo

class OpenedImagesRewardInsertAdapter : EntityInsertAdapter<OpenImagesDbo>() {
    /**
     * nullif turns an id of 0 into NULL; other ids are inserted unchanged.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `opened_images_from_reward` (`id`,`imageUrl`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: OpenImagesDbo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.imageUrl)
    }
}
