package app.ui.text

import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.fragments.onboarding.gender.ChooseGenderFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment

/**
 * Callback whose behaviour is selected by [caseIndex]; [target] is the captured
 * value it acts on.
 */
class FragmentActionLambda(
  private val target: Any?,
  private val caseIndex: Int,
) : (Any?) -> Any? {

  /**
   * Any caseIndex other than 1 or 2 does nothing.
   */
  override fun invoke(arg: Any?): Any? = when (caseIndex) {
    // Back press on the gender screen: navigate up
    1 -> {
      // The cast throws if target is not a ChooseGenderFragment.
      (target as ChooseGenderFragment).findNavController().navigateUp()
      Unit
    }
    // Back press on the role play screen: navigate up
    2 -> {
      (target as RolePlayFragment).findNavController().navigateUp()
      Unit
    }
    // The list-state and symbol-table bodies of other versions are left out (their classes are not here).
    else -> Unit
  }
}
