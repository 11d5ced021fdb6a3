package app.ui.text

import app.navigation.NavControllerUtil
import app.util.Callback
import app.util.MutableListState
import app.util.SymbolTable
import com.nortalio.chat.presentation.ui.fragments.onboarding.gender.ChooseGenderFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment

/**
 * Callback whose behaviour is selected by [caseIndex]; [target] is the captured
 * value it acts on.
 */
class FragmentActionLambda(
  private val target: Any?,
  private val caseIndex: Int,
) : Callback {

  /**
   * Any caseIndex other than 0, 1 or 2 takes the else branch.
   */
  override fun invoke(arg: Any?): Any? = when (caseIndex) {
    // Stores the received list in the captured state, if there is one
    0 -> {
      (target as MutableListState<List<*>?>?)?.setValue(arg as List<*>?)
      Unit
    }
    // Back press on the gender screen: navigate up
    1 -> {
      // The cast throws if target is not a ChooseGenderFragment.
      NavControllerUtil.findNavController(target as ChooseGenderFragment).navigateUp()
      Unit
    }
    // Back press on the role play screen: navigate up
    2 -> {
      NavControllerUtil.findNavController(target as RolePlayFragment).navigateUp()
      Unit
    }
    // Describes the entry at the given index as "name: label"
    else -> {
      // Here arg must be a non-null Int and target a SymbolTable, or the casts throw.
      val index = arg as Int
      val table = target as SymbolTable
      table.nameAt(index) + ": " + table.entryAt(index).label()
    }
  }
}
