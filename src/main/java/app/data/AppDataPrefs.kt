/*
 * Holds the app's private SharedPreferences file, opened from the Application context at
 * construction.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AppDataPrefs(application: Application) {

    val prefs: SharedPreferences =
        application.getSharedPreferences("application_data_prefs", Context.MODE_PRIVATE)

}
