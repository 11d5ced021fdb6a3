/*
 * Stores app settings in one private SharedPreferences file named sharedPreferences. PrefsStore
 * does the reads and writes, and the Prefs members and alias properties only forward to it, so
 * every caller reaches the same file. Simple values are written with apply, which updates memory
 * at once and writes to disk in the background. Model objects go through PrefsWriter as Gson JSON
 * and are parsed back by getUserData and getGenderData.
 */
package app.notifications

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.nortalio.chat.App
import com.nortalio.chat.domain.models.GenderData
import com.nortalio.chat.domain.models.UserDataModel
import com.nortalio.chat.domain.models.UserLevelModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object Prefs {

	/**
	 * Initialised on first access to Prefs, so App.instance must exist by then.
	 */
	val sharedPrefs: SharedPreferences =
		App.instance.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)

	// The other names callers use for the same preferences and the same PrefsStore calls.
	val preferences: SharedPreferences get() = sharedPrefs
	val sharedPreferences: SharedPreferences get() = sharedPrefs
	val sharedPref: SharedPreferences get() = sharedPrefs
	val store: PrefsStore get() = PrefsStore
	/**
	 * Each read parses the stored JSON into a new model, so changes to the returned object are
	 * kept only after saveUserData.
	 */
	val user: UserDataModel get() = PrefsStore.getUserData()

	fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean2(key, value)
	fun putBoolean2(key: String, value: Boolean) = PrefsStore.putBoolean2(key, value)
	fun getBoolean(key: String): Boolean = PrefsStore.readBoolean(key)
	fun readBoolean(key: String): Boolean = PrefsStore.readBoolean(key)
	fun putString(key: String, value: String) = PrefsStore.putString2(key, value)
	fun getUserData(): UserDataModel = PrefsStore.getUserData()
	fun saveUserData(user: UserDataModel) = PrefsStore.saveUserData(user)
	fun saveUserLevel(userLevel: UserLevelModel) = PrefsStore.saveUserLevel(userLevel)
	fun getGenderData(): GenderData = PrefsStore.getGenderData()

	object SharedPrefConst {
		const val NOTIFICATION_TAKEN = "NOTIFICATION_TAKEN"
		const val VOICE_MINUTES = "VOICE_MINUTES"
	}

	object PrefsWriter {
		// Stores the value as Gson JSON, the form getUserData and getGenderData read back.
		fun putJson(editor: SharedPreferences.Editor, key: String, value: Any) {
			editor.putString(key, Gson().toJson(value))
		}
	}

	object PrefsStore {

		val preferences: SharedPreferences get() = sharedPrefs

		fun getBoolean(key: String): Boolean = readBoolean(key)

		fun putString(key: String, value: String) = putString2(key, value)

		fun putInt(key: String, value: Int) {
			sharedPrefs.edit().putInt(key, value).apply()
		}

		// Boolean methods
		fun putBoolean2(key: String, value: Boolean) {
			sharedPrefs.edit().putBoolean(key, value).apply()
		}

		/**
		 * An absent key reads as false, so IS_NOTIFICATION_TURN_ON stays off until it is written.
		 */
		fun readBoolean(key: String): Boolean =
			sharedPrefs.getBoolean(key, false)

		fun putString2(key: String, value: String) {
			sharedPrefs.edit().putString(key, value).apply()
		}

		// Returns a default UserDataModel when nothing is stored or when parsing throws JsonSyntaxException.
		fun getUserData(): UserDataModel {
			val userJsonString = sharedPrefs.getString("USER_DATA", null)
			return if (userJsonString != null) {
				try {
					Gson().fromJson(userJsonString, UserDataModel::class.java)
				} catch (e: JsonSyntaxException) {
					UserDataModel()
				}
			} else {
				UserDataModel()
			}
		}

		/**
		 * edit { } applies on completion, so the new JSON replaces any previous USER_DATA value in
		 * one write.
		 */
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

		/**
		 * NotificationIcons reads this only on its first use, so a new value does not change the
		 * icons it already built.
		 */
		fun setGenderData(genderData: GenderData) {
			sharedPrefs.edit {
				PrefsWriter.putJson(this, "GENDER_DATA", genderData)
			}
		}

		// Returns a default GenderData when nothing is stored or when parsing throws JsonSyntaxException.
		fun getGenderData(): GenderData {
			val genderJsonString = sharedPrefs.getString("GENDER_DATA", null)
			return if (genderJsonString != null) {
				try {
					Gson().fromJson(genderJsonString, GenderData::class.java)
				} catch (e: JsonSyntaxException) {
					GenderData()
				}
			} else {
				GenderData()
			}
		}
	}
}

// The editor call SaveGenderClickListener uses for the same Gson JSON write.
fun SharedPreferences.Editor.putObject(key: String, value: Any) = Prefs.PrefsWriter.putJson(this, key, value)
