/*
 * Has a chat screen collect the user level flow while started and call onUserLevelUpdated whenever
 * progress within a level or the level number rises above the last recorded state.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

fun ChatFragment.loadUserFlowData() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                userLevelUseCase.repository
                    .getUserLevelFlow().filterNotNull()
                    .collect { uiState ->
                        // Throws if the binding is not set
                        binding


                        // Проверка прогресса внутри уровня
                        if (lastProgressIndex != null && lastProgressIndex!! < uiState.progress.size - 1) {
                            onUserLevelUpdated()
                        }


                        // Обработка повышения уровня
                        if (lastLevel != null && lastLevel!! < uiState.level) {
                            // This can fire in the same emission as the progress check above.
                            onUserLevelUpdated()
                        }
                        // Progress is kept as its last index: a size of 3 stores 2, so a later
                        // size of 4 passes the progress check.
                        lastProgressIndex = uiState.progress.size - 1
                        lastLevel = uiState.level


                    }
            }
        }
    }
}
