/*
 * Exposes the premium screen's UI state stream and event flow, which PremiumUiDelegate collects
 * and dispatches.
 */
package app.premium2

import bf.X_2
import kotlinx.coroutines.flow.Flow
import premium.ui.PremiumUiEvent
import premium.ui.PremiumUiState

/**
 * [PremiumUiDelegate] типизирован от данного интерфейса.
 */
interface StateOwner<SS: Any> {

    val state: X_2<PremiumUiState<SS>>
    val events: Flow<PremiumUiEvent>

}
