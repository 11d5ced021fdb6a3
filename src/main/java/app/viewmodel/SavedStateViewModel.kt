/*
 * A PremiumViewModel built from the application and a saved state handle, adding nothing of its
 * own.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import premium.ui.PremiumViewModel

class SavedStateViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : PremiumViewModel(application, savedStateHandle)
