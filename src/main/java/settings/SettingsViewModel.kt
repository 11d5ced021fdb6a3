package settings

import androidx.lifecycle.ViewModel

/**
 * The settings' view model of the component's map; no screen reads it yet.
 */
class SettingsViewModel : ViewModel()
