package models

import androidx.lifecycle.ViewModel
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The relationship step of creating a partner (activity-scoped): the relationships offered and the one chosen.
 * In read-only mode the screen only shows the choice.
 */
class RelationshipViewModel : ViewModel() {

    var readOnly = false

    fun isReadOnly(): Boolean = readOnly

    var options: List<CharacterCreationOptionsModel> = emptyList()

    /** The chosen relationship (an option's relationShip); null while none is chosen. */
    val selected = MutableStateFlow<String?>(null)

    fun select(position: Int) {
        options.forEachIndexed { index, option -> option.selected = index == position }
        selected.value = options[position].relationShip
    }

    fun clearSelection() {
        options.forEach { it.selected = false }
        selected.value = null
    }
}
