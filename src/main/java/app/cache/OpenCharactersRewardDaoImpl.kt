/*
 * Builds, during construction, an insert-or-replace adapter for open_characters_from_reward rows
 * that binds an entity's id and date.
 */
package app.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.chat.dbo.OpenCharactersDbo
import app.database.Converters

public class OpenCharactersRewardDaoImpl(database: RoomDatabase) : OpenCharactersFromRewardDao {
    public val converters: Converters = Converters()

    init {
        object : EntityInsertAdapter<OpenCharactersDbo>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `open_characters_from_reward` (`id`,`date`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: OpenCharactersDbo) {
                statement.bindLong(1, entity.id.toLong())
                // The date goes through converters.dateToTimestamp; a null timestamp is bound as
                // SQL NULL, and any other value as a long.
                val _tmpDate: Long? = converters.dateToTimestamp(entity.date)
                if (_tmpDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpDate)
                }
            }
        }
    }
}
