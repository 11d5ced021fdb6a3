package app.work

import android.content.Context

/**
 * Migration step for the shown version range; it only sets a reschedule flag and changes no
 * schema.
 */
class RescheduleMigration(
    val context: Context,
    startVersion: Int,
    endVersion: Int
) : G3.a_2(startVersion, endVersion) {

    override fun a(db: N3.b_2) {
        // From version 10 on the flag goes to the database, before that to the shared preferences.
        if (b >= 10) {
            db.k0(arrayOf<Any>("reschedule_needed", 1))
        } else {
            // apply() writes asynchronously, so the flag may reach disk after this method returns.
            context.getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("reschedule_needed", true)
                .apply()
        }
    }
}
