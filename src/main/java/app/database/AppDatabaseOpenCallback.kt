/*
 * Defines the SQLite schema for seven tables and plugs it into Room's open sequence through
 * RoomOpenDelegate. createAllTables builds the tables, and dropAllTables removes them. On every
 * open, onOpen turns on foreign-key enforcement for the connection and then passes that connection
 * to the database's invalidation tracker. onPreMigrate clears FTS sync triggers before migrations.
 * onValidateSchema compares each table's live shape against an expected TableInfo built by hand
 * and stops at the first mismatch. The CREATE statements and the expected column lists describe
 * the same schema twice, so they must be changed together or validation fails on open.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.nortalio.chat.data.database.AppDatabase_Impl

/**
 * Passes schema version 11 and two identity hashes to RoomOpenDelegate; the first must stay equal to the hash
 * written into room_master_table in createAllTables.
 */
internal class AppDatabaseOpenCallback(
  val database: AppDatabase_Impl,
) : RoomOpenDelegate(11, "43448a971560bd762c2963d945a45137", "9e46c80671e24218b3af1866737a56d8") {
  /**
   * IF NOT EXISTS keeps this from failing on a table that is already there. Each statement must
   * agree, column for column, with the expected TableInfo built in onValidateSchema, including
   * type, NOT NULL and primary-key column.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so an id freed by a
    // delete is not given to a new row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `opened_images_from_reward` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL)")
    // Without AUTOINCREMENT, id is a plain primary key. Inserting a second row with id 3 collides
    // with the existing row for 3 instead of adding another one.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `character_free_messages` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `freeMessages` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `open_characters_from_reward` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // All 16 columns are NOT NULL, so every insert must supply a value for each of them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `character_widget` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `isTrending` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `about` TEXT NOT NULL, `firstMessage` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `requestIdentifier` TEXT NOT NULL, `priority` INTEGER NOT NULL, `draft` INTEGER NOT NULL, `freeMessages` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_history` (`characterId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `sendByUser` INTEGER NOT NULL, `isIncludeImage` INTEGER NOT NULL, `imageUrlChat` TEXT NOT NULL, `blurImagePosition` INTEGER NOT NULL, `defaultBlurPosition` INTEGER NOT NULL, `isSelfie` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isModeratedMessage` INTEGER NOT NULL, `onboardingMessage` TEXT NOT NULL, `isLiked` INTEGER, PRIMARY KEY(`date`), FOREIGN KEY(`characterId`) REFERENCES `created_girls`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // id is AUTOINCREMENT, so each created_girls row keeps an id that no earlier, deleted row
    // used, and chat_history rows point at that id through characterId.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `created_girls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `beachGallery` INTEGER NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `peppers` INTEGER NOT NULL, `tags` TEXT NOT NULL, `prompt` TEXT NOT NULL, `description` TEXT, `relationship` TEXT NOT NULL, `priority` INTEGER NOT NULL, `timeWhenLiked` INTEGER NOT NULL, `gender` TEXT NOT NULL, `likedStateFromUser` TEXT NOT NULL, `likedStateFromCharacter` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `chatPhotosMap` TEXT, `notificationStatus` TEXT NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `open_tomorrow_gallery` (`id` INTEGER NOT NULL, `idWithCategory` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // Room keeps its identity hash in this table. The fixed id 42 lets INSERT OR REPLACE overwrite
    // one row instead of adding more.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // This hash must match the first hash given to RoomOpenDelegate above; change both together whenever the
    // schema changes.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43448a971560bd762c2963d945a45137')")
  }

  /**
   * Drops the seven entity tables but leaves room_master_table in place. chat_history is dropped
   * before created_girls, its parent, so with foreign keys on there are no child rows left for a
   * cascade when the parent goes.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `opened_images_from_reward`")
    connection.execSQL("DROP TABLE IF EXISTS `character_free_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `open_characters_from_reward`")
    connection.execSQL("DROP TABLE IF EXISTS `character_widget`")
    connection.execSQL("DROP TABLE IF EXISTS `chat_history`")
    connection.execSQL("DROP TABLE IF EXISTS `created_girls`")
    connection.execSQL("DROP TABLE IF EXISTS `open_tomorrow_gallery`")
  }

  /**
   * Nothing is seeded here, so a new database starts with all seven tables empty.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    database.initInvalidationTracker(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Clears Room's FTS sync triggers before any migration step runs. None of the seven tables here
   * is an FTS table.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Checks the tables in the same order as createAllTables and returns on the first mismatch, so
   * one failing table hides any later ones. Example: a database whose chat_history lacks isLiked
   * reads back twelve columns against thirteen expected; equals fails, and the result is false
   * with both shapes in the message.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Column maps are keyed by column name, so the order of the put calls does not affect the
    // comparison.
    val _columnsOpenedImagesFromReward: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The fourth argument is the column's position in the primary key: 1 for the key column, 0
    // elsewhere. The third is true for NOT NULL columns and must mirror the CREATE statements in
    // createAllTables.
    _columnsOpenedImagesFromReward.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOpenedImagesFromReward.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Only chat_history declares a foreign key, so this set, like the one for every other table,
    // stays empty.
    val _foreignKeysOpenedImagesFromReward: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // No table here declares indices, so these sets always stay empty.
    val _indicesOpenedImagesFromReward: MutableSet<Nothing> = mutableSetOf()
    // The expected name must be the real table name, because TableInfo.read below looks the table
    // up by that name and equals compares names too.
    val _infoOpenedImagesFromReward: TableInfo = TableInfo("opened_images_from_reward",
        _columnsOpenedImagesFromReward, _foreignKeysOpenedImagesFromReward,
        _indicesOpenedImagesFromReward)
    // Reads the table's live columns, foreign keys and indices from the open connection. A table
    // that does not exist reads back with no columns and so never equals the expected info.
    val _existingOpenedImagesFromReward: TableInfo = TableInfo.read(connection,
        "opened_images_from_reward")
    // A difference in any column's type, nullability or primary-key position, or in the foreign
    // keys, makes equals false.
    if (!_infoOpenedImagesFromReward.equals(_existingOpenedImagesFromReward)) {
      // trimMargin strips everything up to each leading '|', so the message reads as the table and
      // its entity class, then "Expected:" and "Found:", each followed by a printed TableInfo.
      return RoomOpenDelegate.ValidationResult(false,
          """
              |opened_images_from_reward(com.nortalio.chat.data.database.entinies.OpenImagesDbo).
              | Expected:
              |""".trimMargin() + _infoOpenedImagesFromReward + """

              | Found:
              |""".trimMargin() + _existingOpenedImagesFromReward)
    }
    // From here on, each table repeats the same four steps: build the column map, build the
    // expected TableInfo, read the live one and compare them.
    val _columnsCharacterFreeMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCharacterFreeMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterFreeMessages.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterFreeMessages.put("freeMessages", TableInfo.Column("freeMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCharacterFreeMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCharacterFreeMessages: MutableSet<Nothing> = mutableSetOf()
    val _infoCharacterFreeMessages: TableInfo = TableInfo("character_free_messages",
        _columnsCharacterFreeMessages, _foreignKeysCharacterFreeMessages,
        _indicesCharacterFreeMessages)
    val _existingCharacterFreeMessages: TableInfo = TableInfo.read(connection,
        "character_free_messages")
    if (!_infoCharacterFreeMessages.equals(_existingCharacterFreeMessages)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |character_free_messages(com.nortalio.chat.data.database.entinies.CharacterFreeMessageDbo).
              | Expected:
              |""".trimMargin() + _infoCharacterFreeMessages + """

              | Found:
              |""".trimMargin() + _existingCharacterFreeMessages)
    }
    val _columnsOpenCharactersFromReward: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsOpenCharactersFromReward.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOpenCharactersFromReward.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysOpenCharactersFromReward: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesOpenCharactersFromReward: MutableSet<Nothing> = mutableSetOf()
    val _infoOpenCharactersFromReward: TableInfo = TableInfo("open_characters_from_reward",
        _columnsOpenCharactersFromReward, _foreignKeysOpenCharactersFromReward,
        _indicesOpenCharactersFromReward)
    val _existingOpenCharactersFromReward: TableInfo = TableInfo.read(connection,
        "open_characters_from_reward")
    if (!_infoOpenCharactersFromReward.equals(_existingOpenCharactersFromReward)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |open_characters_from_reward(com.nortalio.chat.data.database.entinies.OpenCharactersDbo).
              | Expected:
              |""".trimMargin() + _infoOpenCharactersFromReward + """

              | Found:
              |""".trimMargin() + _existingOpenCharactersFromReward)
    }
    // The sixteen entries must list exactly the sixteen columns of the CREATE statement. A missing
    // or extra entry makes equals fail even when the database itself is correct.
    val _columnsCharacterWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCharacterWidget.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("isTrending", TableInfo.Column("isTrending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("about", TableInfo.Column("about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("firstMessage", TableInfo.Column("firstMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("requestIdentifier", TableInfo.Column("requestIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("draft", TableInfo.Column("draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("freeMessages", TableInfo.Column("freeMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCharacterWidget.put("widgetId", TableInfo.Column("widgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCharacterWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCharacterWidget: MutableSet<Nothing> = mutableSetOf()
    val _infoCharacterWidget: TableInfo = TableInfo("character_widget", _columnsCharacterWidget,
        _foreignKeysCharacterWidget, _indicesCharacterWidget)
    val _existingCharacterWidget: TableInfo = TableInfo.read(connection, "character_widget")
    if (!_infoCharacterWidget.equals(_existingCharacterWidget)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |character_widget(com.nortalio.chat.data.database.entinies.WidgetCharacterDbo).
              | Expected:
              |""".trimMargin() + _infoCharacterWidget + """

              | Found:
              |""".trimMargin() + _existingCharacterWidget)
    }
    // Unlike in the other tables, key position 1 goes to date rather than to the first column,
    // mirroring PRIMARY KEY(date) in createAllTables.
    val _columnsChatHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsChatHistory.put("characterId", TableInfo.Column("characterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("date", TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("sendByUser", TableInfo.Column("sendByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("isIncludeImage", TableInfo.Column("isIncludeImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("imageUrlChat", TableInfo.Column("imageUrlChat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("blurImagePosition", TableInfo.Column("blurImagePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("defaultBlurPosition", TableInfo.Column("defaultBlurPosition", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("isSelfie", TableInfo.Column("isSelfie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("isModeratedMessage", TableInfo.Column("isModeratedMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChatHistory.put("onboardingMessage", TableInfo.Column("onboardingMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // isLiked is the only nullable column of chat_history, so notNull is false here. Marking it
    // true would fail against a table created by createAllTables.
    _columnsChatHistory.put("isLiked", TableInfo.Column("isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysChatHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The arguments are, in order: referenced table, on-delete action, on-update action, local
    // columns, referenced columns. Swapping CASCADE and NO ACTION would no longer match the key
    // SQLite reports. Example: deleting the created_girls row with id 5 removes every chat_history
    // row whose characterId is 5.
    _foreignKeysChatHistory.add(TableInfo.ForeignKey("created_girls", "CASCADE", "NO ACTION",
        listOf("characterId"), listOf("id")))
    val _indicesChatHistory: MutableSet<Nothing> = mutableSetOf()
    val _infoChatHistory: TableInfo = TableInfo("chat_history", _columnsChatHistory,
        _foreignKeysChatHistory, _indicesChatHistory)
    val _existingChatHistory: TableInfo = TableInfo.read(connection, "chat_history")
    if (!_infoChatHistory.equals(_existingChatHistory)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |chat_history(com.nortalio.chat.data.database.entinies.ChatHistoryItemDbo).
              | Expected:
              |""".trimMargin() + _infoChatHistory + """

              | Found:
              |""".trimMargin() + _existingChatHistory)
    }
    // Nineteen columns are expected, with notNull false only for description and chatPhotosMap, as
    // in the CREATE statement.
    val _columnsCreatedGirls: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCreatedGirls.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("beachGallery", TableInfo.Column("beachGallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("age", TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("peppers", TableInfo.Column("peppers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("prompt", TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("relationship", TableInfo.Column("relationship", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("timeWhenLiked", TableInfo.Column("timeWhenLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("likedStateFromUser", TableInfo.Column("likedStateFromUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("likedStateFromCharacter",
        TableInfo.Column("likedStateFromCharacter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("isOnline", TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("chatPhotosMap", TableInfo.Column("chatPhotosMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCreatedGirls.put("notificationStatus", TableInfo.Column("notificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCreatedGirls: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCreatedGirls: MutableSet<Nothing> = mutableSetOf()
    val _infoCreatedGirls: TableInfo = TableInfo("created_girls", _columnsCreatedGirls,
        _foreignKeysCreatedGirls, _indicesCreatedGirls)
    val _existingCreatedGirls: TableInfo = TableInfo.read(connection, "created_girls")
    if (!_infoCreatedGirls.equals(_existingCreatedGirls)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |created_girls(com.nortalio.chat.data.database.entinies.GirlDbo).
              | Expected:
              |""".trimMargin() + _infoCreatedGirls + """

              | Found:
              |""".trimMargin() + _existingCreatedGirls)
    }
    // Only id is unique here. idWithCategory has no index or constraint, so two rows may hold the
    // same text.
    val _columnsOpenTomorrowGallery: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsOpenTomorrowGallery.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOpenTomorrowGallery.put("idWithCategory", TableInfo.Column("idWithCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOpenTomorrowGallery.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysOpenTomorrowGallery: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesOpenTomorrowGallery: MutableSet<Nothing> = mutableSetOf()
    val _infoOpenTomorrowGallery: TableInfo = TableInfo("open_tomorrow_gallery",
        _columnsOpenTomorrowGallery, _foreignKeysOpenTomorrowGallery,
        _indicesOpenTomorrowGallery)
    val _existingOpenTomorrowGallery: TableInfo = TableInfo.read(connection,
        "open_tomorrow_gallery")
    if (!_infoOpenTomorrowGallery.equals(_existingOpenTomorrowGallery)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |open_tomorrow_gallery(com.nortalio.chat.data.database.entinies.OpenTomorrowGalleryDbo).
              | Expected:
              |""".trimMargin() + _infoOpenTomorrowGallery + """

              | Found:
              |""".trimMargin() + _existingOpenTomorrowGallery)
    }
    // Reached only when all seven tables matched; the null message means there is no error to
    // report.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
