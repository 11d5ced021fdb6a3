/*
 * Reads and writes rows of the Preference table through a database held untyped and cast to B_2 on
 * each call. Writes go through an insert adapter that only the WorkDatabase constructor creates.
 */
package app.support2

import C3.B_2
import C3.F_2
import R6.g_2
import androidx.work.impl.WorkDatabase
import app.work.M_2
import k4.d_2
import k4.e_2
import k4.f_2

class PreferenceDao : e_2 {

    @JvmField
    val database: Any

    @JvmField
    var insertAdapter: Any? = null

    constructor(database: WorkDatabase) {
        this.database = database
        insertAdapter = f_2(database)
    }

    /**
     * Instances built here get no insertAdapter, so only b() is meant for them; a() casts the
     * adapter and needs the other constructor.
     */
    constructor(database: g_2) {
        this.database = database
    }

    override fun a(preference: d_2) {
        val database = this.database as B_2
        database.b()
        database.c()
        // r() sits in finally so it runs even when the insert throws, while v() is reached only
        // when j() returns normally.
        try {
            (insertAdapter as f_2).j(preference)
            database.v()
        } finally {
            database.r()
        }
    }

    override fun b(key: String): Long? {
        val database = this.database as B_2
        // The statement has one bound argument. A missing row and a NULL long_value both come back
        // as null.
        val statement = F_2.f(1, "SELECT long_value FROM Preference where `key`=?")
        statement.Z(1, key)
        database.b()
        val cursor = M_2.z(database, statement, false)
        try {
            return cursor.use { result ->
                if (result.moveToFirst()) {
                    if (result.isNull(0)) null else result.getLong(0)
                } else {
                    null
                }
            }
        } finally {
            // The statement is released in finally, after cursor.use has closed the cursor,
            // whether the query succeeds or throws.
            statement.release()
        }
    }
}
