// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

/**
 * Only the web view action carries an argument; the premium, main, edit-name and language actions
 * use ActionOnlyNavDirections with an empty Bundle.
 */
public class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsToWebViewFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settings_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The url is put under "url" as given, and the web view destination must read the same
        // key.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionSettingsToPremiumFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_premiumFragment)
    /**
     * As a data class, two directions built from the same url are equal.
     */
    public fun actionSettingsToWebViewFragment(url: String): NavDirections = ActionSettingsToWebViewFragment(url)
    public fun actionSettingsToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_mainFragment)
    public fun actionSettingsFragmentToEditNameDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_editNameDialog)
    public fun actionSettingsFragmentToLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageFragment)
  }
}
