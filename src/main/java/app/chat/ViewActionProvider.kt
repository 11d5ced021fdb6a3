/*
 * A function object whose invoke runs one action chosen by kind on target, casting target to the
 * type that kind needs. Kinds 0 and 1 carry out UI actions and return Unit. Kinds 2 and 3 return a
 * fragment's factory, kind 4 builds a coroutine context, and any other kind reads Source state
 * data. A target of the wrong type for its kind throws ClassCastException.
 */
package app.chat

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.chooseyourgoal.ChooseYourGoalFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.personalizedpartner.PersonalizedPartnerFragment
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import scope.Holder
import source.Source

class ViewActionProvider(private val target: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val requireActivity = (target as ChatFragment).requireActivity()
                // Opens the premium offering with the placement "chat_screen".
                PremiumHelper.getInstance().showPremiumOffering(requireActivity, "chat_screen")
                return Unit
            }

            1 -> {
                val chooseYourGoalFragment = target as ChooseYourGoalFragment
                // With no goal items a short warning toast is shown, since 0 is
                // Toast.LENGTH_SHORT; otherwise the app navigates to the personalized partner
                // screen.
                if (chooseYourGoalFragment.adapter.items.isEmpty()) {
                    Toast.makeText(
                        chooseYourGoalFragment.requireContext(),
                        chooseYourGoalFragment.getString(R.string.warn_select_your_goal),
                        0
                    ).show()
                } else {
                    chooseYourGoalFragment.findNavController().navigate(
                        R.id.action_chooseYourGoalFragment_to_personalizedPartnerFragment,
                        null,
                        null
                    )
                }
                return Unit
            }

            2 -> {
                return (target as GenerateAiFragment).factory
            }

            3 -> {
                return (target as PersonalizedPartnerFragment).factory
            }

            4 -> {
                val holder = target as Holder
                // SupervisorJob keeps one child's failure from cancelling its siblings, and the
                // empty handler swallows uncaught exceptions. A holder named "io" gives the name
                // "io-context".
                return (SupervisorJob() + CoroutineExceptionHandler { _, _ -> }) +
                    holder.dispatcher +
                    CoroutineName(holder.name + "-context")
            }

            else -> {
                // This branch handles every other kind, including negative values.
                return (target as Source).state.data
            }
        }
    }
}
