/*
 * Stores and reads characters in the created_girls table, together with their chat_history rows,
 * over a RoomDatabase. Most DAO methods wrap their SQL in a block and run it through
 * performBlocking, performSuspending or createFlow, whose flags choose read-only or write access
 * and whether a transaction wraps the work. Three entity adapters built in init bind all nineteen
 * GirlDbo fields for insert-or-replace, insert-or-ignore and update. The converters field is
 * shared with the transaction classes that receive this DAO. fetchChatHistory fills caller-owned
 * lists of messages per character id and splits large key sets.
 */
package app.cache

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.QueryCallable
import app.chat.GirlsWithChatHistoryQuery
import app.chat.dbo.ChatHistoryItemDbo
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import app.database.Converters
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import kotlinx.coroutines.flow.Flow

/**
 * Implements CreatedGirlsDao; every call shares the one database passed in and the adapters
 * created once at construction.
 */
@Suppress("DEPRECATION")
class GirlDaoImpl(val database: RoomDatabase) : CreatedGirlsDao {
    /**
     * Public so FindGirlByIdTransaction and FindGirlOrNullTransaction can read list and map
     * columns through it; the adapters here serialize with its gson.
     */
    public val converters: Converters = Converters()

    /**
     * Used by insertGirl; INSERT OR REPLACE overwrites a row whose key already exists.
     */
    public val insertAdapter: EntityInsertAdapter<GirlDbo>

    /**
     * Used by upsertGirl as its first step; INSERT OR IGNORE skips, without an error, a row whose
     * key already exists.
     */
    public val insertOrIgnoreAdapter: EntityInsertAdapter<GirlDbo>

    /**
     * Used by upsertGirl as its second step to rewrite every column of the row with the entity's
     * id.
     */
    public val updateAdapter: EntityDeleteOrUpdateAdapter<GirlDbo>

    init {
        this.insertAdapter = object : EntityInsertAdapter<GirlDbo>() {
            // nullif(?, 0) binds an id of 0 as NULL and leaves other ids as they are. For example,
            // id 0 is inserted as NULL while id 7 stays 7, so 0 stands for an entity with no id
            // yet.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `created_girls` (`id`,`imageUrl`,`beachGallery`,`name`,`age`,`peppers`,`tags`,`prompt`,`description`,`relationship`,`priority`,`timeWhenLiked`,`gender`,`likedStateFromUser`,`likedStateFromCharacter`,`isPremium`,`isOnline`,`chatPhotosMap`,`notificationStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: GirlDbo) {
                // Parameter numbers follow the column list in createQuery one to one; adding a
                // column means extending both the list and these binds in the same order.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.imageUrl)
                statement.bindLong(3, if (entity.beachGallery) 1L else 0L)
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.age.toLong())
                statement.bindLong(6, entity.peppers.toLong())
                statement.bindText(7, entity.tags)
                statement.bindText(8, entity.prompt)
                // List and map fields are serialized to text with converters.gson, the form the
                // find transactions hand back to the converters on read.
                val _tmp: String? = converters.gson.toJson(entity.description)
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp)
                }
                statement.bindText(10, entity.relationship)
                statement.bindLong(11, entity.priority.toLong())
                statement.bindLong(12, entity.timeWhenLiked)
                // Gender and notification status are bound as enum names, and liked states go
                // through likedStateToString.
                statement.bindText(13, entity.gender.name)
                statement.bindText(14, Converters.Companion.likedStateToString(entity.likedStateFromUser))
                statement.bindText(15, Converters.Companion.likedStateToString(entity.likedStateFromCharacter))
                // Booleans become 1 or 0, matching the non-zero test used when rows are read.
                val _tmp_1: Long = if (entity.isPremium) 1 else 0
                statement.bindLong(16, _tmp_1)
                val _tmp_2: Long = if (entity.isOnline) 1 else 0
                statement.bindLong(17, _tmp_2)
                val _tmp_3: String? = converters.gson.toJson(entity.chatPhotosMap)
                if (_tmp_3 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_3)
                }
                statement.bindText(19, entity.notificationStatus.name)
            }
        }
        this.insertOrIgnoreAdapter = object : EntityInsertAdapter<GirlDbo>() {
            // Same binding as insertAdapter; only the conflict rule differs, and it leaves an
            // existing row untouched.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `created_girls` (`id`,`imageUrl`,`beachGallery`,`name`,`age`,`peppers`,`tags`,`prompt`,`description`,`relationship`,`priority`,`timeWhenLiked`,`gender`,`likedStateFromUser`,`likedStateFromCharacter`,`isPremium`,`isOnline`,`chatPhotosMap`,`notificationStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: GirlDbo) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.imageUrl)
                statement.bindLong(3, if (entity.beachGallery) 1L else 0L)
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.age.toLong())
                statement.bindLong(6, entity.peppers.toLong())
                statement.bindText(7, entity.tags)
                statement.bindText(8, entity.prompt)
                val _tmp: String? = converters.gson.toJson(entity.description)
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp)
                }
                statement.bindText(10, entity.relationship)
                statement.bindLong(11, entity.priority.toLong())
                statement.bindLong(12, entity.timeWhenLiked)
                statement.bindText(13, entity.gender.name)
                statement.bindText(14, Converters.Companion.likedStateToString(entity.likedStateFromUser))
                statement.bindText(15, Converters.Companion.likedStateToString(entity.likedStateFromCharacter))
                val _tmp_1: Long = if (entity.isPremium) 1 else 0
                statement.bindLong(16, _tmp_1)
                val _tmp_2: Long = if (entity.isOnline) 1 else 0
                statement.bindLong(17, _tmp_2)
                val _tmp_3: String? = converters.gson.toJson(entity.chatPhotosMap)
                if (_tmp_3 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_3)
                }
                statement.bindText(19, entity.notificationStatus.name)
            }
        }
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<GirlDbo>() {
            // OR ABORT makes a constraint violation fail the statement; the WHERE id = ? clause
            // adds a twentieth parameter after the nineteen SET values.
            override fun createQuery(): String =
                "UPDATE OR ABORT `created_girls` SET `id` = ?,`imageUrl` = ?,`beachGallery` = ?,`name` = ?,`age` = ?,`peppers` = ?,`tags` = ?,`prompt` = ?,`description` = ?,`relationship` = ?,`priority` = ?,`timeWhenLiked` = ?,`gender` = ?,`likedStateFromUser` = ?,`likedStateFromCharacter` = ?,`isPremium` = ?,`isOnline` = ?,`chatPhotosMap` = ?,`notificationStatus` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: GirlDbo) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.imageUrl)
                statement.bindLong(3, if (entity.beachGallery) 1L else 0L)
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.age.toLong())
                statement.bindLong(6, entity.peppers.toLong())
                statement.bindText(7, entity.tags)
                statement.bindText(8, entity.prompt)
                val _tmp: String? = converters.gson.toJson(entity.description)
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp)
                }
                statement.bindText(10, entity.relationship)
                statement.bindLong(11, entity.priority.toLong())
                statement.bindLong(12, entity.timeWhenLiked)
                statement.bindText(13, entity.gender.name)
                statement.bindText(14, Converters.Companion.likedStateToString(entity.likedStateFromUser))
                statement.bindText(15, Converters.Companion.likedStateToString(entity.likedStateFromCharacter))
                val _tmp_1: Long = if (entity.isPremium) 1 else 0
                statement.bindLong(16, _tmp_1)
                val _tmp_2: Long = if (entity.isOnline) 1 else 0
                statement.bindLong(17, _tmp_2)
                val _tmp_3: String? = converters.gson.toJson(entity.chatPhotosMap)
                if (_tmp_3 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_3)
                }
                statement.bindText(19, entity.notificationStatus.name)
                // The WHERE parameter takes the same id as parameter 1, so the row keeps its id,
                // and an id with no row updates nothing.
                statement.bindLong(20, entity.id.toLong())
            }
        }
    }

    public override fun updateGirl(
        girlId: Int,
        newName: String,
        newAge: Int,
        newGender: UserLikeEnum,
        newRole: String,
        newDescription: List<String>?,
        newBaseGalleryUrl: String,
        newTags: String,
        newPrompt: String,
        newPriority: Int,
    ) {
        // UpdateGirlQuery takes its arguments in its own order, with this DAO third and girlId
        // last, not in this method's parameter order. They are positional, so the Strings and Ints
        // must not be swapped.
        val _functionReference: UpdateGirlQuery =
            UpdateGirlQuery(
                newName,
                newAge,
                this,
                newGender,
                newRole,
                newDescription,
                newBaseGalleryUrl,
                newTags,
                newPrompt,
                newPriority,
                girlId)
        // Flags false, true: a write run inside a transaction, blocking the calling thread until
        // it completes.
        performBlocking(database, false, true, _functionReference)
    }

    public override suspend fun fetchGirls(): List<GirlWithMessagesDbo> {
        val _functionReference: GirlsWithChatHistoryQuery = GirlsWithChatHistoryQuery(this)
        // Read-only and in a transaction, so the characters and their attached chat history are
        // read from one consistent state.
        return performSuspending(database, true, true, _functionReference)
    }

    public override fun observeGirls(): Flow<List<GirlWithMessagesDbo>> {
        val _functionReference: GirlsWithChatHistoryQuery =
            GirlsWithChatHistoryQuery(this)
        // The flow reruns GirlsWithChatHistoryQuery whenever either listed table changes, so new
        // messages as well as character edits cause a new emission.
        return createFlow(database, true, arrayOf("chat_history",
            "created_girls"), _functionReference)
    }

    public override fun updateNotificationStatus(girlId: Int, newStatus: String) {
        val _functionReference: UpdateNotificationStatusQuery =
            UpdateNotificationStatusQuery(newStatus, girlId)
        // newStatus is passed on as a String; this method does no conversion from
        // NotificationStatus.
        performBlocking(database, false, true, _functionReference)
    }

    public override fun clearGirls() {
        // Deletes every row of created_girls in one write transaction.
        performBlocking(database, false, true) { _connection ->
            _connection.prepare("DELETE FROM created_girls").use { it.step() }
        }
    }

    public override fun observeAllGirls(): Flow<List<GirlDbo>> {
        val _functionReference: QueryCallable =
            QueryCallable(this, 5)
        // Only created_girls is observed, so chat_history changes do not cause a new emission
        // here.
        return createFlow(database, false, arrayOf("created_girls"),
            _functionReference)
    }

    public override fun findGirl(girlId: Int): GirlDbo {
        val _functionReference: FindGirlByIdTransaction =
            FindGirlByIdTransaction(girlId, this)
        // Read-only with no transaction. FindGirlByIdTransaction throws when the id has no row, so
        // callers unsure that the row exists should use getGirl.
        return performBlocking(database, true, false, _functionReference) as GirlDbo
    }

    public override fun getGirl(girlId: Int): GirlDbo? {
        val _functionReference: FindGirlOrNullTransaction =
            FindGirlOrNullTransaction(girlId, this)
        // Same read as findGirl, but a missing id returns null.
        return performBlocking(database, true, false, _functionReference) as GirlDbo?
    }

    public override suspend fun updateLikedState(state: LikedState, girlId: Int) {
        val _functionReference: UpdateLikedStateTransaction =
            UpdateLikedStateTransaction(this, state, girlId)
        // Suspends instead of blocking; the transaction writes only likedStateFromUser for girlId.
        performSuspending(database, false, true, _functionReference)
    }

    public override fun getAllGirls(): List<GirlDbo> {
        val _functionReference: QueryCallable = QueryCallable(this, 4)
        // Runs QueryCallable, built with this DAO and 4, as a read-only blocking query with no
        // transaction.
        return performBlocking(database, true, false, _functionReference)
    }

    public override fun existsGirl(girlId: Int): Boolean {
        val _functionReference: GirlExistsQuery =
            GirlExistsQuery(girlId)
        // GirlExistsQuery's result is cast to Boolean, so it must return one.
        return performBlocking(database, true, false, _functionReference) as Boolean
    }

    public override fun upsertGirl(item: GirlDbo) {
        // The row is added when its id is new and overwritten in place otherwise, so its messages
        // stay.
        performBlocking(database, false, true) { _connection ->
            insertOrIgnoreAdapter.insert(_connection, item)
            // For a new id, the update rewrites the just-inserted row with the same values; for an
            // existing id, the ignored insert leaves the work to the update. Both run in one
            // transaction. With id 0, the insert stores NULL as the id while the update finds no
            // row with id 0.
            updateAdapter.handle(_connection, item)
        }
    }

    public override fun insertGirl(item: GirlDbo) {
        // INSERT OR REPLACE removes the conflicting row before inserting, which is the path
        // upsertGirl avoids.
        performBlocking(database, false, true) { _connection ->
            insertAdapter.insert(_connection, item)
        }
    }

    public override fun updateGirl(girl: GirlDbo) {
        // SequencedAction receives 0, this DAO and the entity, and runs as one write transaction.
        performBlocking(database, false, true, SequencedAction(0, this, girl))
    }

    public override fun deleteGirl(item: GirlDbo) {
        // Only item.id is used; other fields of item are ignored, and an id with no row deletes
        // nothing.
        performBlocking(database, false, true) { _connection ->
            _connection.prepare("DELETE FROM created_girls WHERE id = ?").use { _stmt ->
                _stmt.bindLong(1, item.id.toLong())
                _stmt.step()
            }
        }
    }

    public override fun deleteAllGirls() {
        clearGirls()
    }

    /**
     * Adds chat_history rows to the lists in _map, keyed by characterId; keys with no rows keep
     * their lists unchanged. Nothing is returned, and results arrive only through those lists.
     */
    public fun fetchChatHistory(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<ChatHistoryItemDbo>>,
    ) {
        // With no keys there is nothing to fill, so no query is prepared.
        if (_map.isEmpty()) {
            return
        }
        // Larger key sets are processed in chunks of 999 keys by recursion.
        if (_map.size() > 999) {
            val _tmpInnerMap: LongSparseArray<MutableList<ChatHistoryItemDbo>> = LongSparseArray(999)
            var _mapIndex: Int = 0
            var _tmpIndex: Int = 0
            val _limit: Int = _map.size()
            // The inner map holds the same list objects as _map, so rows added during the
            // recursive calls reach the caller. For example, 2500 keys run as three queries of
            // 999, 999 and 502 keys.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fetchChatHistory(_connection, _tmpInnerMap)
                    // Cleared only after the recursive call has finished reading, so each batch
                    // starts empty.
                    _tmpInnerMap.clear()
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                fetchChatHistory(_connection, _tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are listed explicitly, which is why the fixed positions 0 to 12 below are valid;
        // changing this list requires changing those positions.
        _stringBuilder.append("SELECT `characterId`,`date`,`message`,`sendByUser`,`isIncludeImage`,`imageUrlChat`,`blurImagePosition`,`defaultBlurPosition`,`isSelfie`,`isRead`,`isModeratedMessage`,`onboardingMessage`,`isLiked` FROM `chat_history` WHERE `characterId` IN (")
        val _inputSize: Int = _map.size()
        // Adds one ? per key separated by commas, e.g. three keys give ?,?,?.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in map index order, starting at parameter 1.
        for (i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "characterId")
            // If characterId is not found, no rows are read, and the finally block still closes
            // the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfCharacterId: Int = 0
            val _columnIndexOfDate: Int = 1
            val _columnIndexOfMessage: Int = 2
            val _columnIndexOfSendByUser: Int = 3
            val _columnIndexOfIsIncludeImage: Int = 4
            val _columnIndexOfImageUrlChat: Int = 5
            val _columnIndexOfBlurImagePosition: Int = 6
            val _columnIndexOfDefaultBlurPosition: Int = 7
            val _columnIndexOfIsSelfie: Int = 8
            val _columnIndexOfIsRead: Int = 9
            val _columnIndexOfIsModeratedMessage: Int = 10
            val _columnIndexOfOnboardingMessage: Int = 11
            val _columnIndexOfIsLiked: Int = 12
            // The query has no ORDER BY, so messages are appended in whatever order SQLite returns
            // them.
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<ChatHistoryItemDbo>? = _map[_tmpKey]
                // Rows whose key has no list in the map are skipped.
                if (_tmpRelation != null) {
                    val _item_1: ChatHistoryItemDbo
                    val _tmpCharacterId: Long
                    _tmpCharacterId = _stmt.getLong(_columnIndexOfCharacterId)
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpMessage: String
                    _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    val _tmpSendByUser: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfSendByUser).toInt()
                    _tmpSendByUser = _tmp != 0
                    val _tmpIsIncludeImage: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsIncludeImage).toInt()
                    _tmpIsIncludeImage = _tmp_1 != 0
                    val _tmpImageUrlChat: String
                    _tmpImageUrlChat = _stmt.getText(_columnIndexOfImageUrlChat)
                    val _tmpBlurImagePosition: Int
                    _tmpBlurImagePosition = _stmt.getLong(_columnIndexOfBlurImagePosition).toInt()
                    val _tmpDefaultBlurPosition: Int
                    _tmpDefaultBlurPosition = _stmt.getLong(_columnIndexOfDefaultBlurPosition).toInt()
                    val _tmpIsSelfie: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSelfie).toInt()
                    _tmpIsSelfie = _tmp_2 != 0
                    val _tmpIsRead: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                    _tmpIsRead = _tmp_3 != 0
                    val _tmpIsModeratedMessage: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsModeratedMessage).toInt()
                    _tmpIsModeratedMessage = _tmp_4 != 0
                    val _tmpOnboardingMessage: String
                    _tmpOnboardingMessage = _stmt.getText(_columnIndexOfOnboardingMessage)
                    val _tmpIsLiked: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfIsLiked)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsLiked).toInt()
                    }
                    // isLiked has three states: NULL gives null, 0 gives false, and any other
                    // value, such as 1, gives true.
                    _tmpIsLiked = _tmp_5?.let { _tmp_5 != 0 }
                    _item_1 = ChatHistoryItemDbo(_tmpCharacterId,_tmpDate,_tmpMessage,_tmpSendByUser,_tmpIsIncludeImage,_tmpImageUrlChat,_tmpBlurImagePosition,_tmpDefaultBlurPosition,_tmpIsSelfie,_tmpIsRead,_tmpIsModeratedMessage,_tmpOnboardingMessage,_tmpIsLiked)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closed in finally because the statement is not opened with use; this covers the
            // early return and any exception while stepping.
            _stmt.close()
        }
    }
}
