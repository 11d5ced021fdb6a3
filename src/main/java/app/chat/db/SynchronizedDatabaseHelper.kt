/*
 * Implements the open-helper and database-callback interfaces, but the init block throws
 * NullPointerException, so construction never completes. Every member throws except delegate,
 * which returns null. Because close is marked @Synchronized, it locks on the instance.
 */
package app.chat.db

import app.callbacks.DatabaseCallbacks
import sqlite.SupportSQLiteDatabase
import sqlite.SupportSQLiteOpenHelper

class SynchronizedDatabaseHelper : SupportSQLiteOpenHelper, DatabaseCallbacks {
    override val databaseName: String?
        get() = throw NullPointerException()
    override val delegate: SupportSQLiteOpenHelper?
        get() = null
    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    init {
        throw NullPointerException()
    }
}
