package relationship

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.relationship.RelationshipFragment
import models.RelationshipViewModel

/**
 * The relationship screen's taps: kind 0 continue (with a relationship chosen, the screen closes and the choice stays
 * in the flow's view model), kind 1 back, kind 2 the action icon (the paywall).
 */
class RelationshipClickListener(private val fragment: RelationshipFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)[RelationshipViewModel::class.java]
                if (viewModel.selected.value != null) fragment.findNavController().popBackStack()
            }
            1 -> fragment.findNavController().popBackStack()
            else -> (fragment.requireActivity() as MainActivity).openPremium()
        }
    }
}
