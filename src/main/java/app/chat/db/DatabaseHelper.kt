/*
 * Implements both the open-helper and database-callback interfaces without any state. Reading
 * databaseName or writableDatabase, enabling write-ahead logging, or closing all throw
 * NullPointerException, and delegate returns null.
 */
package app.chat.db

import app.callbacks.DatabaseCallbacks
import sqlite.SupportSQLiteDatabase
import sqlite.SupportSQLiteOpenHelper

class DatabaseHelper() : SupportSQLiteOpenHelper, DatabaseCallbacks {
    override val databaseName: String?
        get() = throw NullPointerException()
    override val delegate: SupportSQLiteOpenHelper?
        get() = null
    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }
}
