package app.database

import C3.C_2
import I.q_2
import I3.j_2
import app.work.M_2
import com.nortalio.chat.data.database.AppDatabase_Impl

/**
 * Passes schema version 11 and two identity hashes to C_2; the first must stay equal to the hash
 * written into room_master_table in a.
 */
internal class AppDatabaseOpenCallback(
  val database: AppDatabase_Impl,
) : C_2(11, "43448a971560bd762c2963d945a45137", "9e025b70f7783ec06709d7d8b629da72") {
  /**
   * Creates every table on a fresh database. chat_history names created_girls in its foreign key
   * before that table exists; SQLite accepts this because references are only checked when rows
   * change.
   */
  public override fun a(connection: M3.a_2) {
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `opened_images_from_reward` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL)")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `character_free_messages` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `freeMessages` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `open_characters_from_reward` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `character_widget` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `isTrending` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `about` TEXT NOT NULL, `firstMessage` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `requestIdentifier` TEXT NOT NULL, `priority` INTEGER NOT NULL, `draft` INTEGER NOT NULL, `freeMessages` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // date is the sole primary key, so two messages with the same date value collide even when
    // they belong to different characters. Deleting a created_girls row also deletes its messages.
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `chat_history` (`characterId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `sendByUser` INTEGER NOT NULL, `isIncludeImage` INTEGER NOT NULL, `imageUrlChat` TEXT NOT NULL, `blurImagePosition` INTEGER NOT NULL, `defaultBlurPosition` INTEGER NOT NULL, `isSelfie` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isModeratedMessage` INTEGER NOT NULL, `onboardingMessage` TEXT NOT NULL, `isLiked` INTEGER, PRIMARY KEY(`date`), FOREIGN KEY(`characterId`) REFERENCES `created_girls`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `created_girls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `beachGallery` INTEGER NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `peppers` INTEGER NOT NULL, `tags` TEXT NOT NULL, `prompt` TEXT NOT NULL, `description` TEXT, `relationship` TEXT NOT NULL, `priority` INTEGER NOT NULL, `timeWhenLiked` INTEGER NOT NULL, `gender` TEXT NOT NULL, `likedStateFromUser` TEXT NOT NULL, `likedStateFromCharacter` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `chatPhotosMap` TEXT, `notificationStatus` TEXT NOT NULL)")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS `open_tomorrow_gallery` (`id` INTEGER NOT NULL, `idWithCategory` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    q_2.i(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // This hash must match the first hash given to C_2 above; change both together whenever the
    // schema changes.
    q_2.i(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43448a971560bd762c2963d945a45137')")
  }

  /**
   * Drops every entity table but keeps room_master_table. chat_history goes before created_girls,
   * so dropping the parent has no child rows left to cascade into.
   */
  public override fun b(connection: M3.a_2) {
    q_2.i(connection, "DROP TABLE IF EXISTS `opened_images_from_reward`")
    q_2.i(connection, "DROP TABLE IF EXISTS `character_free_messages`")
    q_2.i(connection, "DROP TABLE IF EXISTS `open_characters_from_reward`")
    q_2.i(connection, "DROP TABLE IF EXISTS `character_widget`")
    q_2.i(connection, "DROP TABLE IF EXISTS `chat_history`")
    q_2.i(connection, "DROP TABLE IF EXISTS `created_girls`")
    q_2.i(connection, "DROP TABLE IF EXISTS `open_tomorrow_gallery`")
  }

  public override fun c(connection: M3.a_2) {
  }

  public override fun d(connection: M3.a_2) {
    q_2.i(connection, "PRAGMA foreign_keys = ON")
    database.s(connection)
  }

  public override fun e(connection: M3.a_2) {
  }

  public override fun f(connection: M3.a_2) {
    M_2.k(connection)
  }

  /**
   * Checks the live schema table by table against the expected shape. The first mismatch returns
   * false with both forms in the message; true with a null message comes back only when all seven
   * tables match.
   */
  public override fun g(connection: M3.a_2): C_2.a_2 {
    val _columnsOpenedImagesFromReward: MutableMap<String, j_2.a_2> = mutableMapOf()
    // The first argument is the column's position in the primary key: 1 for the key column, 0
    // elsewhere. The fifth is true for NOT NULL columns and must mirror the CREATE statements in
    // a.
    _columnsOpenedImagesFromReward.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsOpenedImagesFromReward.put("imageUrl", j_2.a_2(0, "imageUrl", "TEXT", null, true, 1))
    val _foreignKeysOpenedImagesFromReward: MutableSet<j_2.c_2> = mutableSetOf()
    // No table here declares indices, so these sets always stay empty.
    val _indicesOpenedImagesFromReward: MutableSet<Nothing> = mutableSetOf()
    val _infoOpenedImagesFromReward: j_2 = j_2("opened_images_from_reward",
        _columnsOpenedImagesFromReward, _foreignKeysOpenedImagesFromReward,
        _indicesOpenedImagesFromReward)
    val _existingOpenedImagesFromReward: j_2 = j_2.b_2.a(connection,
        "opened_images_from_reward")
    // Compares the expected info with what the connection reports; on mismatch the message names
    // the table, its entity class and both forms.
    if (!_infoOpenedImagesFromReward.equals(_existingOpenedImagesFromReward)) {
      return C_2.a_2(false,
          """
              |opened_images_from_reward(com.nortalio.chat.data.database.entinies.OpenImagesDbo).
              | Expected:
              |""".trimMargin() + _infoOpenedImagesFromReward + """

              | Found:
              |""".trimMargin() + _existingOpenedImagesFromReward)
    }
    val _columnsCharacterFreeMessages: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsCharacterFreeMessages.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsCharacterFreeMessages.put("date", j_2.a_2(0, "date", "INTEGER", null, true, 1))
    _columnsCharacterFreeMessages.put("freeMessages", j_2.a_2(0, "freeMessages", "INTEGER", null,
        true, 1))
    val _foreignKeysCharacterFreeMessages: MutableSet<j_2.c_2> = mutableSetOf()
    val _indicesCharacterFreeMessages: MutableSet<Nothing> = mutableSetOf()
    val _infoCharacterFreeMessages: j_2 = j_2("character_free_messages",
        _columnsCharacterFreeMessages, _foreignKeysCharacterFreeMessages,
        _indicesCharacterFreeMessages)
    val _existingCharacterFreeMessages: j_2 = j_2.b_2.a(connection,
        "character_free_messages")
    if (!_infoCharacterFreeMessages.equals(_existingCharacterFreeMessages)) {
      return C_2.a_2(false,
          """
              |character_free_messages(com.nortalio.chat.data.database.entinies.CharacterFreeMessageDbo).
              | Expected:
              |""".trimMargin() + _infoCharacterFreeMessages + """

              | Found:
              |""".trimMargin() + _existingCharacterFreeMessages)
    }
    val _columnsOpenCharactersFromReward: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsOpenCharactersFromReward.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsOpenCharactersFromReward.put("date", j_2.a_2(0, "date", "INTEGER", null, true, 1))
    val _foreignKeysOpenCharactersFromReward: MutableSet<j_2.c_2> = mutableSetOf()
    val _indicesOpenCharactersFromReward: MutableSet<Nothing> = mutableSetOf()
    val _infoOpenCharactersFromReward: j_2 = j_2("open_characters_from_reward",
        _columnsOpenCharactersFromReward, _foreignKeysOpenCharactersFromReward,
        _indicesOpenCharactersFromReward)
    val _existingOpenCharactersFromReward: j_2 = j_2.b_2.a(connection,
        "open_characters_from_reward")
    if (!_infoOpenCharactersFromReward.equals(_existingOpenCharactersFromReward)) {
      return C_2.a_2(false,
          """
              |open_characters_from_reward(com.nortalio.chat.data.database.entinies.OpenCharactersDbo).
              | Expected:
              |""".trimMargin() + _infoOpenCharactersFromReward + """

              | Found:
              |""".trimMargin() + _existingOpenCharactersFromReward)
    }
    val _columnsCharacterWidget: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsCharacterWidget.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("date", j_2.a_2(0, "date", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("name", j_2.a_2(0, "name", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("description", j_2.a_2(0, "description", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("type", j_2.a_2(0, "type", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("isTrending", j_2.a_2(0, "isTrending", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("avatarUrl", j_2.a_2(0, "avatarUrl", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("imageUrl", j_2.a_2(0, "imageUrl", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("about", j_2.a_2(0, "about", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("firstMessage", j_2.a_2(0, "firstMessage", "TEXT", null, true, 1))
    _columnsCharacterWidget.put("isNew", j_2.a_2(0, "isNew", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("requestIdentifier", j_2.a_2(0, "requestIdentifier", "TEXT", null,
        true, 1))
    _columnsCharacterWidget.put("priority", j_2.a_2(0, "priority", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("draft", j_2.a_2(0, "draft", "INTEGER", null, true, 1))
    _columnsCharacterWidget.put("freeMessages", j_2.a_2(0, "freeMessages", "INTEGER", null, true,
        1))
    _columnsCharacterWidget.put("widgetId", j_2.a_2(0, "widgetId", "INTEGER", null, true, 1))
    val _foreignKeysCharacterWidget: MutableSet<j_2.c_2> = mutableSetOf()
    val _indicesCharacterWidget: MutableSet<Nothing> = mutableSetOf()
    val _infoCharacterWidget: j_2 = j_2("character_widget", _columnsCharacterWidget,
        _foreignKeysCharacterWidget, _indicesCharacterWidget)
    val _existingCharacterWidget: j_2 = j_2.b_2.a(connection, "character_widget")
    if (!_infoCharacterWidget.equals(_existingCharacterWidget)) {
      return C_2.a_2(false,
          """
              |character_widget(com.nortalio.chat.data.database.entinies.WidgetCharacterDbo).
              | Expected:
              |""".trimMargin() + _infoCharacterWidget + """

              | Found:
              |""".trimMargin() + _existingCharacterWidget)
    }
    val _columnsChatHistory: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsChatHistory.put("characterId", j_2.a_2(0, "characterId", "INTEGER", null, true, 1))
    // date, not characterId, carries the key position here, matching PRIMARY KEY(`date`) in the
    // CREATE statement.
    _columnsChatHistory.put("date", j_2.a_2(1, "date", "INTEGER", null, true, 1))
    _columnsChatHistory.put("message", j_2.a_2(0, "message", "TEXT", null, true, 1))
    _columnsChatHistory.put("sendByUser", j_2.a_2(0, "sendByUser", "INTEGER", null, true, 1))
    _columnsChatHistory.put("isIncludeImage", j_2.a_2(0, "isIncludeImage", "INTEGER", null, true,
        1))
    _columnsChatHistory.put("imageUrlChat", j_2.a_2(0, "imageUrlChat", "TEXT", null, true, 1))
    _columnsChatHistory.put("blurImagePosition", j_2.a_2(0, "blurImagePosition", "INTEGER", null,
        true, 1))
    _columnsChatHistory.put("defaultBlurPosition", j_2.a_2(0, "defaultBlurPosition", "INTEGER",
        null, true, 1))
    _columnsChatHistory.put("isSelfie", j_2.a_2(0, "isSelfie", "INTEGER", null, true, 1))
    _columnsChatHistory.put("isRead", j_2.a_2(0, "isRead", "INTEGER", null, true, 1))
    _columnsChatHistory.put("isModeratedMessage", j_2.a_2(0, "isModeratedMessage", "INTEGER", null,
        true, 1))
    _columnsChatHistory.put("onboardingMessage", j_2.a_2(0, "onboardingMessage", "TEXT", null,
        true, 1))
    // isLiked is the only nullable column in chat_history, matching its CREATE statement, which
    // has no NOT NULL for it.
    _columnsChatHistory.put("isLiked", j_2.a_2(0, "isLiked", "INTEGER", null, false, 1))
    val _foreignKeysChatHistory: MutableSet<j_2.c_2> = mutableSetOf()
    // The second and third values match ON DELETE CASCADE and ON UPDATE NO ACTION in the CREATE
    // statement; characterId maps to created_girls.id.
    _foreignKeysChatHistory.add(j_2.c_2("created_girls", "CASCADE", "NO ACTION",
        listOf("characterId"), listOf("id")))
    val _indicesChatHistory: MutableSet<Nothing> = mutableSetOf()
    val _infoChatHistory: j_2 = j_2("chat_history", _columnsChatHistory,
        _foreignKeysChatHistory, _indicesChatHistory)
    val _existingChatHistory: j_2 = j_2.b_2.a(connection, "chat_history")
    if (!_infoChatHistory.equals(_existingChatHistory)) {
      return C_2.a_2(false,
          """
              |chat_history(com.nortalio.chat.data.database.entinies.ChatHistoryItemDbo).
              | Expected:
              |""".trimMargin() + _infoChatHistory + """

              | Found:
              |""".trimMargin() + _existingChatHistory)
    }
    val _columnsCreatedGirls: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsCreatedGirls.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("imageUrl", j_2.a_2(0, "imageUrl", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("beachGallery", j_2.a_2(0, "beachGallery", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("name", j_2.a_2(0, "name", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("age", j_2.a_2(0, "age", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("peppers", j_2.a_2(0, "peppers", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("tags", j_2.a_2(0, "tags", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("prompt", j_2.a_2(0, "prompt", "TEXT", null, true, 1))
    // description and chatPhotosMap are the only nullable created_girls columns, matching the
    // CREATE statement; every other column is NOT NULL.
    _columnsCreatedGirls.put("description", j_2.a_2(0, "description", "TEXT", null, false, 1))
    _columnsCreatedGirls.put("relationship", j_2.a_2(0, "relationship", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("priority", j_2.a_2(0, "priority", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("timeWhenLiked", j_2.a_2(0, "timeWhenLiked", "INTEGER", null, true,
        1))
    _columnsCreatedGirls.put("gender", j_2.a_2(0, "gender", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("likedStateFromUser", j_2.a_2(0, "likedStateFromUser", "TEXT", null,
        true, 1))
    _columnsCreatedGirls.put("likedStateFromCharacter",
        j_2.a_2(0, "likedStateFromCharacter", "TEXT", null, true, 1))
    _columnsCreatedGirls.put("isPremium", j_2.a_2(0, "isPremium", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("isOnline", j_2.a_2(0, "isOnline", "INTEGER", null, true, 1))
    _columnsCreatedGirls.put("chatPhotosMap", j_2.a_2(0, "chatPhotosMap", "TEXT", null, false, 1))
    _columnsCreatedGirls.put("notificationStatus", j_2.a_2(0, "notificationStatus", "TEXT", null,
        true, 1))
    val _foreignKeysCreatedGirls: MutableSet<j_2.c_2> = mutableSetOf()
    val _indicesCreatedGirls: MutableSet<Nothing> = mutableSetOf()
    val _infoCreatedGirls: j_2 = j_2("created_girls", _columnsCreatedGirls,
        _foreignKeysCreatedGirls, _indicesCreatedGirls)
    val _existingCreatedGirls: j_2 = j_2.b_2.a(connection, "created_girls")
    if (!_infoCreatedGirls.equals(_existingCreatedGirls)) {
      return C_2.a_2(false,
          """
              |created_girls(com.nortalio.chat.data.database.entinies.GirlDbo).
              | Expected:
              |""".trimMargin() + _infoCreatedGirls + """

              | Found:
              |""".trimMargin() + _existingCreatedGirls)
    }
    val _columnsOpenTomorrowGallery: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsOpenTomorrowGallery.put("id", j_2.a_2(1, "id", "INTEGER", null, true, 1))
    _columnsOpenTomorrowGallery.put("idWithCategory", j_2.a_2(0, "idWithCategory", "TEXT", null,
        true, 1))
    _columnsOpenTomorrowGallery.put("date", j_2.a_2(0, "date", "INTEGER", null, true, 1))
    val _foreignKeysOpenTomorrowGallery: MutableSet<j_2.c_2> = mutableSetOf()
    val _indicesOpenTomorrowGallery: MutableSet<Nothing> = mutableSetOf()
    val _infoOpenTomorrowGallery: j_2 = j_2("open_tomorrow_gallery",
        _columnsOpenTomorrowGallery, _foreignKeysOpenTomorrowGallery,
        _indicesOpenTomorrowGallery)
    val _existingOpenTomorrowGallery: j_2 = j_2.b_2.a(connection,
        "open_tomorrow_gallery")
    if (!_infoOpenTomorrowGallery.equals(_existingOpenTomorrowGallery)) {
      return C_2.a_2(false,
          """
              |open_tomorrow_gallery(com.nortalio.chat.data.database.entinies.OpenTomorrowGalleryDbo).
              | Expected:
              |""".trimMargin() + _infoOpenTomorrowGallery + """

              | Found:
              |""".trimMargin() + _existingOpenTomorrowGallery)
    }
    return C_2.a_2(true, null)
  }
}
