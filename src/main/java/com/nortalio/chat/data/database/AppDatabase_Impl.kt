/*
 * Concrete subclass of AppDatabase that supplies Room's open delegate, invalidation tracker, table
 * clearing and converter requirements. It backs each DAO accessor with a lazily created
 * implementation. Each DAO is built on first access, and the same object is returned on every
 * later call. The tracker and clearAllTables name the same seven tables in the same order.
 */
package com.nortalio.chat.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.cache.CharacterWidgetDao
import app.cache.CharacterWidgetDaoImpl
import app.cache.ChatHistoryDao
import app.cache.ChatHistoryDaoImpl
import app.cache.CreatedGirlsDao
import app.cache.GirlDaoImpl
import app.cache.FreeMessagesDao
import app.cache.FreeMessagesDaoImpl
import app.cache.OpenCharactersFromRewardDao
import app.cache.OpenCharactersRewardDaoImpl
import app.cache.OpenImagesDao
import app.cache.PlaceholderRewardDao
import app.cache.OpenTomorrowGalleryDao
import app.cache.OpenTomorrowGalleryDao_Impl
import app.database.AppDatabaseOpenCallback
import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Unlike the other DAOs, this one is built without a reference to the database.
   */
  private val chatDao: Lazy<OpenImagesDao> = lazy {
    PlaceholderRewardDao()
  }

  private val widgetDao: Lazy<OpenTomorrowGalleryDao> = lazy {
    OpenTomorrowGalleryDao_Impl(this)
  }

  private val galleryDao: Lazy<CharacterWidgetDao> = lazy {
    CharacterWidgetDaoImpl(this)
  }

  private val freeMessagesDao: Lazy<FreeMessagesDao> = lazy {
    FreeMessagesDaoImpl(this)
  }

  private val rewardDao: Lazy<ChatHistoryDao> = lazy {
    ChatHistoryDaoImpl(this)
  }

  private val userDao: Lazy<CreatedGirlsDao> = lazy {
    GirlDaoImpl(this)
  }

  // Created but not exposed through any accessor.
  private val openCharactersFromRewardDao: Lazy<OpenCharactersFromRewardDao> = lazy {
    OpenCharactersRewardDaoImpl(this)
  }

  /**
   * Room calls this when it opens the database; the returned delegate is given this instance.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return AppDatabaseOpenCallback(this)
  }

  /**
   * No shadow tables or views are mapped, so observers are notified by table name alone. A table
   * missing from this list is never reported as changed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(
        this,
        shadowTablesMap,
        viewTables,
        "opened_images_from_reward",
        "character_free_messages",
        "open_characters_from_reward",
        "character_widget",
        "chat_history",
        "created_girls",
        "open_tomorrow_gallery",
    )
  }

  /**
   * The true flag tells Room the schema has foreign keys, such as the one AppDatabase's migrations
   * give chat_history to created_girls. All seven tables are emptied, but their schema stays.
   */
  public override fun clearAllTables() {
    super.performClear(true, "opened_images_from_reward", "character_free_messages",
        "open_characters_from_reward", "character_widget", "chat_history", "created_girls",
        "open_tomorrow_gallery")
  }

  // The open delegate is a class of its own, so it reaches the protected initializer through this.
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * There are no auto-migrations, so every version step depends on the Migration objects that the
   * provider in AppDatabase registers.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    return mutableListOf(
    )
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  protected override
      /**
       * Each DAO, including OpenCharactersFromRewardDao, maps to an empty list, so none of them
       * asks Room for a type converter instance.
       */
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    val value__OpenImagesDao = emptyList<KClass<*>>()
    typeConvertersMap[OpenImagesDao::class] = value__OpenImagesDao
    val value__FreeMessagesDao = emptyList<KClass<*>>()
    typeConvertersMap[FreeMessagesDao::class] = value__FreeMessagesDao
    val value__CharacterWidgetDao = emptyList<KClass<*>>()
    typeConvertersMap[CharacterWidgetDao::class] = value__CharacterWidgetDao
    val value__ChatHistoryDao = emptyList<KClass<*>>()
    typeConvertersMap[ChatHistoryDao::class] = value__ChatHistoryDao
    val value__CreatedGirlsDao = emptyList<KClass<*>>()
    typeConvertersMap[CreatedGirlsDao::class] = value__CreatedGirlsDao
    val value__OpenCharactersFromRewardDao = emptyList<KClass<*>>()
    typeConvertersMap[OpenCharactersFromRewardDao::class] = value__OpenCharactersFromRewardDao
    val value__OpenTomorrowGalleryDao = emptyList<KClass<*>>()
    typeConvertersMap[OpenTomorrowGalleryDao::class] = value__OpenTomorrowGalleryDao
    return typeConvertersMap
  }

  /**
   * Accessors return the lazy values, so repeated calls share one DAO per type.
   */
  public override fun getChatDao(): OpenImagesDao = chatDao.value

  public override fun getWidgetDao(): OpenTomorrowGalleryDao = widgetDao.value

  public override fun getGalleryDao(): CharacterWidgetDao = galleryDao.value

  public override fun getFreeMessagesDao(): FreeMessagesDao = freeMessagesDao.value

  public override fun getRewardDao(): ChatHistoryDao = rewardDao.value

  public override fun getUserDao(): CreatedGirlsDao = userDao.value
}
