/*
 * Declares the Room database over seven entity tables and hands out one shared instance of it
 * through a lock-guarded provider. Callers reach data through the six abstract DAO accessors. On
 * first use the provider builds the file main.db and registers hand-written migrations that carry
 * the schema from version 3 up to 11 one step at a time. A version with no chain of steps to 11,
 * such as 1 or 2, is wiped and recreated by the destructive fallback, and its rows are lost.
 */
package com.nortalio.chat.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.CharacterWidgetDao
import app.cache.ChatHistoryDao
import app.cache.CreatedGirlsDao
import app.cache.FreeMessagesDao
import app.cache.OpenImagesDao
import app.cache.OpenTomorrowGalleryDao
import app.chat.dbo.CharacterFreeMessageDbo
import app.chat.dbo.ChatHistoryItemDbo
import app.chat.dbo.GirlDbo
import app.chat.dbo.OpenCharactersDbo
import app.chat.dbo.OpenImagesDbo
import app.chat.dbo.OpenTomorrowGalleryDbo
import app.chat.dbo.WidgetCharacterDbo
import app.database.Converters

/**
 * The version here must equal the target of the last migration, which is 11. If it is raised
 * without a matching Migration, existing installs fall through to the destructive fallback.
 */
@Database(
   version = 11, entities = [
    OpenImagesDbo::class, CharacterFreeMessageDbo::class,
    OpenCharactersDbo::class, WidgetCharacterDbo::class,
    ChatHistoryItemDbo::class, GirlDbo::class,
    OpenTomorrowGalleryDbo::class
]
)
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun getChatDao(): OpenImagesDao
    abstract fun getWidgetDao(): OpenTomorrowGalleryDao
    abstract fun getGalleryDao(): CharacterWidgetDao
    abstract fun getFreeMessagesDao(): FreeMessagesDao
    abstract fun getRewardDao(): ChatHistoryDao
    abstract fun getUserDao(): CreatedGirlsDao

    class DatabaseProvider {
        companion object {

            /**
             * Cached singleton. It is read and written only inside synchronized(lock), so a second
             * caller waits and then sees the instance the first caller built.
             */
            private var instance: AppDatabase? = null
            private val lock = Any()

            /**
             * Returns the cached database and builds it only on the first call. For example, two
             * threads calling at once both get the same object, because the null check and the
             * assignment happen under one lock.
             */
            fun getDatabase(context: Context): AppDatabase =
                synchronized(lock) {
                    instance ?: run {
                        val builder = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "main.db"
                        ).apply {
                            // Lets DAO calls run on the main thread without Room's thread check
                            // throwing an exception.
                            allowMainThreadQueries()
                            // Room chains these by their start and end versions. A version-5 file
                            // runs 5→6, then 6→7, and so on up to 11 in order, so every step must
                            // exist for an upgrade to keep its data.
                            addMigrations(
                                MIGRATION_3_4,
                                MIGRATION_4_5,
                                MIGRATION_5_6,
                                MIGRATION_6_7,
                                MIGRATION_7_8,
                                MIGRATION_8_9,
                                MIGRATION_9_10,
                                MIGRATION_10_11
                            )
                            // When no chain of registered migrations leads from the file's version
                            // to 11, Room drops all tables and recreates them empty instead of
                            // failing.
                            fallbackToDestructiveMigration()
                        }

                        // The instance is stored only after build returns, so a build that throws
                        // leaves the cache null and the next call tries again.
                        builder.build().also { db ->
                            instance = db
                        }
                    }
                }

            /**
             * Adds three flag columns to chat_history. SQLite's ADD COLUMN needs a DEFAULT for a
             * NOT NULL column, so each existing row gets 0 in all three.
             */
            private val MIGRATION_3_4 = object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `blurImagePosition` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `defaultBlurPosition` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isSelfie` INTEGER NOT NULL DEFAULT 0")
                }
            }

            private val MIGRATION_4_5 = object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite cannot add a primary key or foreign key to an existing table, so
                    // chat_history is rebuilt: create the new shape, copy the rows, drop the old
                    // table and rename the new one. The new table ties each message to
                    // created_girls(id) with ON DELETE CASCADE, so deleting a character deletes
                    // its messages.
                    database.execSQL(
                        """
                CREATE TABLE IF NOT EXISTS chat_history_new (
                    characterId INTEGER NOT NULL, 
                    date INTEGER NOT NULL, 
                    message TEXT NOT NULL, 
                    sendByUser INTEGER NOT NULL, 
                    isIncludeImage INTEGER NOT NULL, 
                    imageUrl TEXT NOT NULL, 
                    blurImagePosition INTEGER NOT NULL,
                    defaultBlurPosition INTEGER NOT NULL,
                    isSelfie INTEGER NOT NULL, 
                    isRead INTEGER NOT NULL DEFAULT 1,
                    PRIMARY KEY(date), 
                    FOREIGN KEY(characterId) REFERENCES created_girls(id) 
                        ON DELETE CASCADE ON UPDATE NO ACTION
                )
                """.trimIndent()
                    )

                    // isRead is left out of the column list, so every copied message takes its
                    // DEFAULT of 1 and counts as read. The old date values must be distinct,
                    // because date becomes the primary key and a repeated value makes this INSERT
                    // fail.
                    database.execSQL(
                        """
                INSERT INTO chat_history_new (
                    characterId, date, message, sendByUser, 
                    isIncludeImage, imageUrl, blurImagePosition, defaultBlurPosition, isSelfie
                ) 
                SELECT 
                    characterId, date, message, sendByUser, 
                    isIncludeImage, imageUrl, blurImagePosition, defaultBlurPosition, isSelfie
                FROM chat_history
                """.trimIndent()
                    )

                    database.execSQL("DROP TABLE chat_history")
                    database.execSQL("ALTER TABLE chat_history_new RENAME TO chat_history")
                }
            }

            private val MIGRATION_5_6 = object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isModeratedMessage` INTEGER NOT NULL DEFAULT 0")
                }
            }

            /**
             * Adds character profile columns. description is the only nullable one, so old rows
             * get NULL there, age and peppers get 0, and prompt and tags get an empty string.
             */
            private val MIGRATION_6_7 = object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `age` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `prompt` TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `description` TEXT")
                    database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `tags` TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `peppers` INTEGER NOT NULL DEFAULT 0")
                }
            }

            val MIGRATION_7_8 = object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Rebuilds created_girls with the same columns but without the DEFAULT clauses
                    // added in version 7; description stays the only nullable column.
                    database.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS `created_girls_new` (
                        `id` INTEGER NOT NULL, 
                        `avatarUrl` TEXT NOT NULL, 
                        `imageUrl` TEXT NOT NULL, 
                        `beachGallery` INTEGER NOT NULL, 
                        `name` TEXT NOT NULL, 
                        `age` INTEGER NOT NULL, 
                        `peppers` INTEGER NOT NULL, 
                        `tags` TEXT NOT NULL, 
                        `prompt` TEXT NOT NULL, 
                        `description` TEXT, 
                        `relationship` INTEGER NOT NULL, 
                        `mood` INTEGER NOT NULL, 
                        `behavior` INTEGER NOT NULL, 
                        `mindSet` INTEGER NOT NULL, 
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                    )


                    // Columns are named explicitly on both sides, so the copy does not depend on
                    // the physical column order of the old table.
                    database.execSQL(
                        """
                    INSERT INTO `created_girls_new` (`id`, `avatarUrl`, `imageUrl`, `beachGallery`, `name`, `age`, `peppers`, `tags`, `prompt`, `description`, `relationship`, `mood`, `behavior`, `mindSet`)
                    SELECT `id`, `avatarUrl`, `imageUrl`, `beachGallery`, `name`, `age`, `peppers`, `tags`, `prompt`, CAST(`description` AS TEXT), `relationship`, `mood`, `behavior`, `mindSet`
                    FROM `created_girls`
                """.trimIndent()
                    )

                    database.execSQL("DROP TABLE `created_girls`")

                    database.execSQL("ALTER TABLE `created_girls_new` RENAME TO `created_girls`")
                }
            }

            /**
             * Rewrites both tables. When characters are copied, the old relationship value feeds
             * the new gender column (MALE becomes BOYS, FEMALE becomes GIRLS, anything else
             * becomes ALL), and relationship itself resets to Friend. timeWhenLiked takes the
             * System.currentTimeMillis() value spliced into the SQL text, so every existing
             * character gets the same timestamp: the moment the migration ran.
             */
            val MIGRATION_8_9 = object : Migration(8, 9) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // foreign_keys is set off before created_girls, the table that chat_history
                    // references, is dropped and replaced. It is set back on once the rename is
                    // done.
                    database.execSQL("PRAGMA foreign_keys=off;")

                    // The new created_girls drops avatarUrl, mood, behavior and mindSet and turns
                    // relationship from INTEGER into TEXT. It also makes id AUTOINCREMENT and adds
                    // liking, gender, premium, online and notification columns with defaults.
                    database.execSQL(
                        """
             CREATE TABLE IF NOT EXISTS `created_girls_temp` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        `imageUrl` TEXT NOT NULL,
        `beachGallery` INTEGER NOT NULL,
        `name` TEXT NOT NULL,
        `age` INTEGER NOT NULL DEFAULT 21,
        `peppers` INTEGER NOT NULL DEFAULT 0,
        `tags` TEXT NOT NULL DEFAULT '',
        `prompt` TEXT NOT NULL DEFAULT '',
        `description` TEXT DEFAULT '[""]',
        `relationship` TEXT NOT NULL DEFAULT 'Friend',
        `priority` INTEGER NOT NULL DEFAULT 0,
        `timeWhenLiked` INTEGER NOT NULL DEFAULT 0,
        `gender` TEXT NOT NULL DEFAULT 'ALL',
        `likedStateFromUser` TEXT NOT NULL DEFAULT 'UNKNOWN',
        `likedStateFromCharacter` TEXT NOT NULL DEFAULT 'UNKNOWN',
        `isPremium` INTEGER NOT NULL DEFAULT 0,
        `isOnline` INTEGER NOT NULL DEFAULT 1,
        `chatPhotosMap` TEXT,
        `notificationStatus` TEXT NOT NULL DEFAULT 'DEFAULT'
    )
                    """.trimIndent()
                    )

                    // Existing characters are marked as liked at the time of the migration
                    database.execSQL(
                        """
    INSERT INTO `created_girls_temp` 
    (`id`, `imageUrl`, `beachGallery`, `name`, `age`, `peppers`, `tags`, `prompt`, `description`, `relationship`, `priority`, `timeWhenLiked`, `gender`, `likedStateFromUser`, `likedStateFromCharacter`, `isPremium`, `isOnline`, `chatPhotosMap`, `notificationStatus`)
    SELECT 
    `id`, `imageUrl`, `beachGallery`, `name`, `age`, `peppers`, `tags`, `prompt`, `description`, 
    'Friend' AS `relationship`,
    1 AS `priority`,
    ${System.currentTimeMillis()} AS `timeWhenLiked`,
    CASE 
        WHEN `relationship` = 'MALE' THEN 'BOYS'
        WHEN `relationship` = 'FEMALE' THEN 'GIRLS'
        ELSE 'ALL'
    END AS `gender`,
    'LIKED' AS `likedStateFromUser`,
    'LIKED' AS `likedStateFromCharacter`,
    0 AS `isPremium`,
    1 AS `isOnline`,
    '' AS `chatPhotosMap`,
    'DEFAULT' AS `notificationStatus`
    FROM `created_girls`
                        """
                    )

                    database.execSQL("DROP TABLE `created_girls`")

                    database.execSQL("ALTER TABLE `created_girls_temp` RENAME TO `created_girls`")
                    database.execSQL("PRAGMA foreign_keys=on;")
                    // chat_history is rebuilt too: imageUrl is renamed to imageUrlChat, and the
                    // foreign key against created_girls is declared again with ON DELETE CASCADE.
                    // Every other column carries over under its own name.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `chat_history_new` " +
                                "(`date` INTEGER NOT NULL, `imageUrlChat` TEXT NOT NULL, `blurImagePosition` INTEGER NOT NULL, `isIncludeImage` INTEGER NOT NULL, `sendByUser` INTEGER NOT NULL, `defaultBlurPosition` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `message` TEXT NOT NULL, `characterId` INTEGER NOT NULL, `isSelfie` INTEGER NOT NULL, `isModeratedMessage` INTEGER NOT NULL, PRIMARY KEY(`date`), " +
                                "FOREIGN KEY(`characterId`) REFERENCES `created_girls`(`id`) ON DELETE CASCADE)"
                    )

                    // The SELECT puts the old imageUrl into the imageUrlChat slot. The two column
                    // lists are matched by position, so their orders must stay aligned.
                    database.execSQL(
                        "INSERT INTO chat_history_new " +
                                "(date, imageUrlChat, blurImagePosition, isIncludeImage, sendByUser, defaultBlurPosition, isRead, message, characterId, isSelfie, isModeratedMessage) " +
                                "SELECT date, imageUrl, blurImagePosition, isIncludeImage, sendByUser, defaultBlurPosition, isRead, message, characterId, isSelfie, isModeratedMessage FROM chat_history"
                    )
                    database.execSQL("DROP TABLE IF EXISTS chat_history")
                    database.execSQL("ALTER TABLE chat_history_new RENAME TO chat_history")
                }
            }

            private val MIGRATION_9_10 = object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing messages get an empty onboardingMessage.
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `onboardingMessage` TEXT NOT NULL DEFAULT ''")
                }
            }

            private val MIGRATION_10_11 = object : Migration(10, 11) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // isLiked is added without NOT NULL or DEFAULT, so every existing message
                    // reads it as NULL.
                    database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isLiked` INTEGER")
                }
            }
        }
    }
}
