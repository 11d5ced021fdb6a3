/*
 * A Supplier whose invoke runs one action, picked by kind, on target. Target is cast without a
 * check, so a kind paired with the wrong target type throws ClassCastException. Most branches act
 * through navigation or a dialog and return UnitValue.INSTANCE. Kinds 2 and 5 and the fallback
 * branch instead return a value taken from the target. The settings dialog branch wires its views
 * to listener objects and hands a choice holder and callbacks to the save listener, which owns
 * what happens on save.
 */
package app.onboarding

import activities.BaseActivity
import android.app.AlertDialog
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.chat.callbacks.SupplierCallbacks
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe.HasToBeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import common.UnitValue
import dialogs.CancelClickListener
import dialogs.ChoiceHolder
import dialogs.DismissClickListener
import dialogs.SaveClickListener
import functions.Supplier
import navigation.FragmentNavigation
import preferences.AppPreferences
import premium.PremiumResult

/**
 * Kind chooses the branch in invoke, and each kind expects a target of one specific type.
 */
class DeferredAction(val target: Any, val kind: Int) : Supplier {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val owner = target as SavedStateOwner
                // The observer is built with the same owner it is added to.
                owner.lifecycle.addObserver(SavedStateOwnerObserver(owner))
                UnitValue.INSTANCE
            }
            1 -> {
                val chooseTheCharacterFragment = target as ChooseTheCharacterFragment
                // Navigates forward to likeLanveVikFragment with no arguments and no navigation
                // options.
                FragmentNavigation.findNavController(chooseTheCharacterFragment).navigate(R.id.likeLanveVikFragment, null, null)
                UnitValue.INSTANCE
            }
            2 -> {
                val hasToBeFragment = target as HasToBeFragment
                // This branch returns the fragment's factory instead of Unit, so callers must read
                // the result.
                hasToBeFragment.factory
            }
            3 -> {
                val likeLanveVikFragment = target as LikeLanveVikFragment
                // This goes up one step from likeLanveVikFragment.
                FragmentNavigation.findNavController(likeLanveVikFragment).navigateUp()
                UnitValue.INSTANCE
            }
            4 -> {
                // Dialog for choosing which characters the user likes
                val settingsFragment = target as SettingsFragment
                val choiceHolder = ChoiceHolder()
                val activity = settingsFragment.requireActivity()
                // The kind passed here is 4, which matches this branch.
                val callbacks = SupplierCallbacks(settingsFragment, 4)
                // The layout is inflated with a null root. setView then supplies the dialog as its
                // parent.
                val view = activity.layoutInflater.inflate(2131558485, null)
                val dialog = AlertDialog.Builder(activity, 2132082990).setView(view).create()
                // The dialog is not cancelable, so back presses and outside taps do not close it.
                // Only the close, cancel and save listeners below can close it.
                dialog.setCancelable(false)
                val closeButton = view.findViewById<ImageView>(2131362458)
                val saveButton = view.findViewById<AppCompatButton>(2131362044)
                val cancelText = view.findViewById<TextView>(2131362030)
                val radioGroup = view.findViewById<RadioGroup>(2131362788)
                val girlsRadioButton = view.findViewById<RadioButton>(2131362786)
                val boysRadioButton = view.findViewById<RadioButton>(2131362783)
                val allRadioButton = view.findViewById<RadioButton>(2131362782)
                // This preselects the stored choice. Any value other than All, Boys or Girls
                // leaves every button unchecked.
                when (AppPreferences.settings.userLike) {
                    "All" -> {
                        allRadioButton.isChecked = true
                    }
                    "Boys" -> {
                        boysRadioButton.isChecked = true
                    }
                    "Girls" -> {
                        girlsRadioButton.isChecked = true
                    }
                }
                closeButton.setOnClickListener(DismissClickListener(dialog, 0))
                cancelText.setOnClickListener(CancelClickListener(dialog, 0))
                // The save listener gets the group, the view, the holder, the callbacks and the
                // dialog together, so the saved choice is read from the group when save is tapped.
                saveButton.setOnClickListener(SaveClickListener(radioGroup, view, choiceHolder, callbacks, dialog))
                dialog.show()
                UnitValue.INSTANCE
            }
            5 -> {
                val baseActivity = target as BaseActivity
                // Returns the found TextView, or null if the activity has no view with that id.
                baseActivity.findViewById<TextView>(2131363111)
            }
            else -> {
                // Any kind outside 0 to 5 lands here and returns a new PremiumResult.
                val premiumHelper = target as com.zipoapps.premiumhelper.b_2
                PremiumResult(premiumHelper.a, premiumHelper.c)
            }
        }
    }
}
