/*
 * Collects selected from the activity-scoped RelationshipViewModel and redraws the relationship
 * rows on each emission.
 */
package relationship

import androidx.lifecycle.ViewModelProvider
import com.nortalio.chat.presentation.ui.fragments.relationship.RelationshipFragment
import kotlinx.coroutines.CoroutineScope
import models.RelationshipViewModel
import kotlin.coroutines.Continuation

/** Redraws the relationship rows as the choice changes. */
class RelationshipUpdatesJob(private val fragment: RelationshipFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)[RelationshipViewModel::class.java]
        // The emitted value is ignored; every row is rebound, so both the newly checked row and
        // the previously checked row update.
        viewModel.selected.collect {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
