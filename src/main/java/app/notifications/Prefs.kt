package app.notifications

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.nortalio.chat.App
import com.nortalio.chat.domain.models.GenderData
import com.nortalio.chat.domain.models.UserDataModel
import com.nortalio.chat.domain.models.UserLevelModel
import com.google.gson.Gson
import com.google.gson.n_2

object Prefs {

	private val sharedPrefs: SharedPreferences =
		App.instance.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)

	object PrefsStore {

		// Boolean methods
		fun putBoolean2(key: String, value: Boolean) {
			// apply updates the in-memory values at once and writes to disk asynchronously.
			sharedPrefs.edit().putBoolean(key, value).apply()
		}

		// Missing keys read as false.
		fun readBoolean(key: String): Boolean =
			sharedPrefs.getBoolean(key, false)

		fun putString2(key: String, value: String) {
			sharedPrefs.edit().putString(key, value).apply()
		}

		// Returns a default UserDataModel when nothing is stored or when parsing throws n_2.
		fun getUserData(): UserDataModel {
			val userJsonString = sharedPrefs.getString("USER_DATA", null)
			return if (userJsonString != null) {
				try {
					Gson().b(UserDataModel::class.java, userJsonString)
				} catch (e: n_2) {
					UserDataModel()
				}
			} else {
				UserDataModel()
			}
		}

		fun saveUserData(userLevel: UserDataModel) {
			sharedPrefs.edit {
				PrefsWriter.putJson(this, "USER_DATA", userLevel)
			}
		}

		fun saveUserLevel(userLevel: UserLevelModel) {
			sharedPrefs.edit {
				PrefsWriter.putJson(this, "USER_LEVEL_KEY", userLevel)
			}
		}

		// Returns a default GenderData when nothing is stored or when parsing throws n_2.
		fun getGenderData(): GenderData {
			val genderJsonString = sharedPrefs.getString("GENDER_DATA", null)
			return if (genderJsonString != null) {
				try {
					Gson().b(GenderData::class.java, genderJsonString)
				} catch (e: n_2) {
					GenderData()
				}
			} else {
				GenderData()
			}
		}
	}
}
