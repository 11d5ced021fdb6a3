/*
 * Parameterless function that runs one of several fragment actions chosen by kind. Each branch
 * casts version to the type it expects, so a mismatched kind and fragment throws
 * ClassCastException. Return values differ: most branches return Unit, kind 3 returns the
 * HasToBeFragment's factory, and kinds above 5 return a view looked up by ID. Kind 5 builds a
 * non-cancelable settings dialog, wires its close, text and save controls, preselects a radio
 * button from the stored preference, and shows the dialog.
 */
package app.chat

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.listeners.GalleryActionClickListener
import app.listeners.MiscActionClickListener
import app.listeners.SaveGenderClickListener
import app.listeners.ShowDialogAction
import app.notifications.Prefs
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe.HasToBeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment

class MultiFunction0(val version: J3.d_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = (version as ChatFragment).requireActivity()
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
                Unit
            }

            1 -> {
                // A new observer instance is created on each run, so running this branch twice
                // registers two observers.
                version.lifecycle.addObserver(J3.a_2(version))
                Unit
            }

            2 -> {
                J0.n_2.t(version as ChooseTheCharacterFragment).m(2131362289, null, null)
                Unit
            }

            3 -> {
                (version as HasToBeFragment).factory
            }

            4 -> {
                J0.n_2.t(version as LikeLanveVikFragment).o()
                Unit
            }

            5 -> {
                val fragment = version as SettingsFragment
                val dataManager = ShowDialogAction()
                val onNagNow = fragment.requireActivity()
                // When invoked, SwitchFunction0 with id 4 calls this SettingsFragment's onResume,
                // so the save listener can rerun the fragment's resume logic through it.
                val onClickClose = SwitchFunction0(fragment, 4)
                val inflate =
                    onNagNow.getLayoutInflater().inflate(2131558485, null)
                val builder =
                    AlertDialog.Builder(
                        onNagNow,
                        2132082990
                    ).setView(inflate).create()
                builder.setCancelable(false)
                inflate.findViewById<ImageView>(2131362458)
                    .setOnClickListener(MiscActionClickListener(builder, 0))
                val latitudeField =
                    inflate.findViewById<TextView>(2131362030)
                latitudeField.setOnClickListener(GalleryActionClickListener(builder, 0))
                // The save listener gets the radio group, the inflated root, the dialog action,
                // the resume callback and the dialog itself.
                inflate.findViewById<AppCompatButton>(2131362044)
                    .setOnClickListener(
                        SaveGenderClickListener(
                            inflate.findViewById<RadioGroup>(
                                2131362788
                            ), inflate, dataManager, onClickClose, builder
                        )
                    )
                val girlsRadioButton = inflate.findViewById<RadioButton>(2131362786)
                val boysRadioButton = inflate.findViewById<RadioButton>(2131362783)
                val binding = inflate.findViewById<RadioButton>(2131362782)
                // The stored value sets the initial choice. "All" checks the button in binding,
                // "Boys" checks boysRadioButton and "Girls" checks girlsRadioButton. Matching is
                // case-sensitive, so null, "all" or any other string leaves the buttons as the
                // layout set them.
                val userLike =
                    Prefs.PrefsStore.getGenderData().userLike
                if (userLike != null) {
                    when (userLike) {
                        "All" -> {
                            binding.setChecked(true)
                        }
                        "Boys" -> {
                            boysRadioButton.setChecked(true)
                        }
                        "Girls" -> {
                            girlsRadioButton.setChecked(true)
                        }
                    }
                }
                // The dialog is shown only after every listener and the preselection are in place.
                builder.show()
                Unit
            }

            else -> {
                (version as rb.d_2).findViewById<View>(2131362799)
            }
        }
    }
}
