/*
 * Routes a view click to one of four actions chosen by kind, casting target to the type that
 * action needs. The gender-choice branch saves preferences, then navigates to the nickname screen.
 */
package app.listeners

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import app.swipe.CharacterAdapter as CardStackController
import androidx.navigation.fragment.findNavController

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.GenderData
import com.nortalio.chat.presentation.ui.fragments.onboarding.gender.ChooseGenderFragment

import app.notifications.Prefs


import java.util.Locale

/**
 * kind 0 dismisses a dialog and 1 invokes a callback. 3 finishes gender choice. Other values
 * fire the adapter's action listener.
 */
class OnClickDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 0, 1 and 3, including 2, falls to the last branch.
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            // A null target makes the click do nothing.
            1 -> (target as Function0<*>?)?.invoke()
            3 -> {
                val fragment = target as ChooseGenderFragment
                val sharedPrefs = Prefs.sharedPrefs
                // apply writes asynchronously, so the flag may reach disk after navigation starts.
                sharedPrefs.edit().putBoolean("IS_GENDER_CHOSEN", true).apply()
                Prefs.sharedPrefs
                val genderData: GenderData = Prefs.PrefsStore.getGenderData()
                // A missing userLike defaults to Girls: stored GenderData with userLike null is
                // saved again as a copy with userLike set to Girls. Any other value is saved
                // unchanged.
                if (genderData.userLike == null) {
                    val user = genderData.copy(userLike = "Girls")
                    val editor = sharedPrefs.edit()
                    Prefs.PrefsWriter.putJson(editor, "GENDER_DATA", user)
                    editor.apply()
                } else {
                    val editor = sharedPrefs.edit()
                    Prefs.PrefsWriter.putJson(editor, "GENDER_DATA", genderData)
                    editor.apply()
                }
                ("pronounce_" + genderData.userPronounce).lowercase(Locale.ROOT)
                Bundle().putInt("item", 1)
                ("interests_" + genderData.userLike).lowercase(Locale.ROOT)
                Bundle().putInt("item", 1)
                // Navigation uses the fragment's NavController with no arguments or options.
                fragment.findNavController()
                    .navigate(R.id.chooseNicknameFragment, null, null)
            }

            else -> (target as CardStackController).onActionListener.invoke()
        }
    }
}
