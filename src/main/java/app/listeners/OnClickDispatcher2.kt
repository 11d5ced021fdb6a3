package app.listeners

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import cards.CardStackController

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.GenderData
import com.nortalio.chat.presentation.ui.fragments.onboarding.gender.ChooseGenderFragment
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper

import app.notifications.Prefs
import prefs.PrefsExtensions

import selection.SelectableAdapter

import java.util.Locale

/**
 * kind 0 dismisses a dialog and 1 invokes a callback. 3 finishes gender choice, 4 selects
 * ANALYTICS, and 5 toggles selection. Other values fire onActionClick.
 */
class OnClickDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            1 -> (target as Function0<*>?)?.invoke()
            2 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, v)
            3 -> {
                val fragment = target as ChooseGenderFragment
                fragment.prefs
                val sharedPrefs = Prefs.sharedPrefs
                // Marks the gender as chosen before the stored GenderData is read.
                sharedPrefs.edit().putBoolean("IS_GENDER_CHOSEN", true).apply()
                fragment.prefs
                Prefs.sharedPrefs
                val genderData: GenderData = Prefs.PrefsStore.getGenderData()
                // A missing userLike defaults to "Girls" before saving. Otherwise the data is
                // written back unchanged.
                if (genderData.userLike == null) {
                    fragment.prefs
                    val user = genderData.copy(userLike = "Girls")
                    val editor = sharedPrefs.edit()
                    PrefsExtensions.putObject(editor, "GENDER_DATA", user)
                    editor.apply()
                } else {
                    fragment.prefs
                    val editor = sharedPrefs.edit()
                    PrefsExtensions.putObject(editor, "GENDER_DATA", genderData)
                    editor.apply()
                }
                ("pronounce_" + genderData.userPronounce).lowercase(Locale.ROOT)
                Bundle().putInt("item", 1)
                ("interests_" + genderData.userLike).lowercase(Locale.ROOT)
                Bundle().putInt("item", 1)
                // Navigation to chooseNicknameFragment happens after both preference writes are
                // applied.
                J0.n_2.t(fragment)
                    .m(R.id.chooseNicknameFragment, null, null)
            }

            4 -> {
                val screen = target as Xb.i_2
                val current = screen.k
                val analytics = Xb.m_2.ANALYTICS
                // Switches to ANALYTICS and calls c() only when it is not already current,
                // avoiding a repeated refresh.
                if (current != analytics) {
                    screen.k = analytics
                    screen.c()
                }
            }

            5 -> {
                val holder = target as SelectableAdapter.ViewHolder
                val position = holder.adapterPosition
                // -1 is RecyclerView.NO_POSITION, for example while the item is being removed;
                // such clicks are ignored.
                if (position != -1) {
                    val adapter = holder.bindingAdapter as SelectableAdapter
                    val selectedItemPosition = adapter.selectedPositions
                    // Toggles membership, then redraws only that row via notifyItemChanged.
                    if (selectedItemPosition.contains(position)) {
                        selectedItemPosition.remove(position)
                    } else {
                        selectedItemPosition.add(position)
                    }

                    adapter.notifyItemChanged(position)
                }
            }

            else -> (target as CardStackController).onActionClick.invoke()
        }
    }
}
