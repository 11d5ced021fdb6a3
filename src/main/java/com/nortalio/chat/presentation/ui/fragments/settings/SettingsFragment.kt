/*
 * Runs the settings screen: it shows the stored name, chat language, who-you-like choice and
 * notification state, hides the premium banner, back button and ad row for premium users, and
 * sends taps to navigation, share and email intents, dialogs and a rewarded ad. Most state lives
 * in Prefs rather than in the fragment, and refreshUi re-reads it on every resume so that changes
 * made in dialogs or in system settings appear. The notification switch, permissionLauncher and
 * updateNotificationToggle all read or write the "IS_NOTIFICATION_TURN_ON" flag. isScreenActive
 * keeps switch changes made by code from running the switch listener's side effects.
 */
package com.nortalio.chat.presentation.ui.fragments.settings

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import app.chat.SwitchFunction0
import app.listeners.BackgroundResetTouchListener
import app.listeners.ClearAndShowKeyboardClickListener
import app.listeners.ClearButtonVisibilityWatcher
import app.listeners.GalleryActionClickListener
import app.listeners.LanguageSelectClick
import language.LanguageAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SaveGenderClickListener
import app.listeners.SaveNameClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.chat.ChatViewModel
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentSettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zipoapps.premiumhelper.PremiumHelper
import app.di2.AppComponent
import java.util.Locale
import javax.inject.Inject
import settings.SettingsViewModel
import app.chat2.SharedState
import utils.AdManager
import app.notifications.NotificationCounter
import app.notifications.Prefs
import utils.onBackPressed

/**
 * The binding is inflated through FragmentSettingsBinding::inflate, which is handed to
 * BaseFragment; every binding access below goes through it.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var preferences: NotificationCounter

    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { refreshUi() }

    private val injector: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    /**
     * Obtained through the app component's factory; on this screen it is used only for singOut
     * from the sign-out dialogs.
     */
    val settingsViewModel: ChatViewModel by viewModels { injector.appFactory() }

    private val notificationViewModel: SettingsViewModel by viewModels { injector.notificationFactory() }

    /**
     * Holds whichever sign-out dialog is open, either the feedback-row one or the debug title one,
     * and is cleared by each dialog's dismiss listener.
     */
    private var dialog: AlertDialog? = null
    /**
     * While false, the notification switch listener returns at once, so setting isChecked from
     * code does not write prefs or open dialogs.
     */
    private var isScreenActive: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so adManager and the other @Inject fields are
        // filled before any later lifecycle callback or click handler reads them.
        injector.injectSettings(this)
        super.onAttach(context)
    }

    private var pendingRequestCode: Int = 0

    /**
     * Registered in a field initializer, so it exists while the fragment is being constructed; the
     * Activity Result API needs registration before the fragment reaches STARTED.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On grant, both the on-flag and the "taken" flag become true, and the switch is
                // forced on to match.
                Prefs.store.putBoolean2("IS_NOTIFICATION_TURN_ON", true)
                Prefs.store.putBoolean2(Prefs.SharedPrefConst.NOTIFICATION_TAKEN, true)
                binding.notificationSwitch.isChecked = true
            } else {
                // On denial, the system will not show the request again on its own terms, so the
                // user is offered a shortcut to this app's notification settings page instead.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.notification_permission)
                    .setMessage(R.string.in_app_notification_permission)
                    .setPositiveButton(R.string.button_go_to_settings) { _, _ ->
                        val intent = Intent(
                            android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        ).apply {
                            putExtra(
                                android.provider.Settings.EXTRA_APP_PACKAGE,
                                requireContext().packageName
                            )
                        }
                        startActivity(intent)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                // The "taken" flag is set whether or not permission was granted, so the prompt
                // counts as answered either way.
                Prefs.store.putBoolean2(Prefs.SharedPrefConst.NOTIFICATION_TAKEN, true)
            }
        }

    override fun onPause() {
        super.onPause()
        isScreenActive = false
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs before isScreenActive turns true, so the switch state applied by
        // updateNotificationToggle after a pause (for example after a visit to system settings)
        // skips the listener's side effects.
        refreshUi()
        isScreenActive = true
    }

    /**
     * Reads everything fresh from Prefs and does not cache it; it is safe to call repeatedly and
     * is called on each resume.
     */
    fun refreshUi() {
        binding.apply {
            nameText.text = Prefs.store.getUserData().name
            // Falls back to the device language named in English when no chat language is stored;
            // a device set to de_DE would show "German".
            languageText.text =
                (Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null)
                    ?: Locale.getDefault().getDisplayLanguage(Locale.US))
            likeText.text = Prefs.store.getGenderData().userLike
            updateNotificationToggle()

            // Premium state comes from either SharedState.isReady or an active purchase; in either
            // case the upsell and ad views are hidden and the title switches to the premium title,
            // which onViewCreated does not do.
            if (SharedState.isReady || PremiumHelper.getInstance().hasActivePurchase()) {
                premiumBanner.visibility = View.GONE
                backButton.visibility = View.GONE
                adContainer.visibility = View.GONE
                titleText.setText(R.string.settings_title_premium)
            }
        }
    }

    /**
     * Works out the switch state from the permission and the stored flag, and on Android 13+ it
     * also writes the flag back when permission has been revoked.
     */
    fun updateNotificationToggle() {
        val isAppPermissionGranted =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // On API 33+, a missing POST_NOTIFICATIONS grant overrides the stored flag: the
                // flag is reset to false and the switch shows off, even if the user had enabled it
                // before.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Prefs.store.putBoolean2("IS_NOTIFICATION_TURN_ON", false)
                    false
                } else Prefs.store.readBoolean("IS_NOTIFICATION_TURN_ON")
            } else {
                // Below API 33 notifications need no runtime permission, so the stored flag alone
                // decides.
                Prefs.store.readBoolean("IS_NOTIFICATION_TURN_ON")
            }
        binding.notificationSwitch.isChecked = isAppPermissionGranted
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here as well as in onResume because the first onResume follows onViewCreated and
        // listeners are attached below.
        isScreenActive = true

        val titleText = getString(R.string.settings_title)
        val paint = binding.gradientTitle.paint
        val width = paint.measureText(titleText)
        // The gradient runs from the top-left corner to (width of the measured title, text size).
        // With null positions the colours of gradient_title_colors are spaced evenly, and CLAMP
        // repeats the end colours past those bounds.
        val gradient = LinearGradient(
            0f,
            0f,
            width,
            binding.gradientTitle.textSize,
            resources.getIntArray(R.array.gradient_title_colors),
            null,
            Shader.TileMode.CLAMP
        )
        // The first two branches hide the same three views; only when neither premium condition
        // holds does the ad consent check alone decide whether the ad row is hidden.
        if (SharedState.isReady) {
            binding.premiumBanner.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
        } else if (PremiumHelper.getInstance().hasActivePurchase()) {
            binding.premiumBanner.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
        } else if (!PremiumHelper.getInstance().adManager.canRequestAds()) {
            binding.adContainer.visibility = View.GONE
        }

        binding.gradientTitle.paint.shader = gradient

        binding.premiumBanner.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsToPremiumFragment()
            )
        }
        binding.actionButton.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsToWebViewFragment(
                    getString(R.string.privacy_policy_url)
                )
            )
        }
        binding.backButton.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsToMainFragment()
            )
        }

        // Sets the switch before its listener is attached at the end of this method, so this first
        // assignment cannot trigger the listener.
        updateNotificationToggle()

        // Back navigation leaves the settings screen
        onBackPressed(this) { findNavController().popBackStack() }

        binding.contactRow.setOnClickListener {
            // A bare "mailto:" URI with ACTION_SENDTO limits the chooser to email apps; no
            // recipient or subject is filled in.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            startActivity(Intent.createChooser(intent, getString(R.string.contact_us)))
        }

        binding.policyRow.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsToWebViewFragment(
                    getString(R.string.privacy_policy_url)
                )
            )
        }

        binding.shareButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                )
            }
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.button_share_text_app)
                )
            )
        }

        binding.nameRow.setOnClickListener {
            showNameDialog()
        }

        binding.languageRow.setOnClickListener {
            showLanguageDialog()
        }

        // The row holding likeText opens the who-you-like dialog.
        (binding.likeText.parent as View).setOnClickListener { showUserLikeDialog() }

        binding.feedbackRow.setOnClickListener {
            // The click can arrive after the fragment has left its host, and requireContext would
            // throw then, so the handler returns early.
            if (!isAdded || isDetached || context == null) return@setOnClickListener
            dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.txt_user_exit)
                .setPositiveButton(getString(R.string.dialog_btn_ok_sign_out)) { _, _ ->
                    settingsViewModel.singOut()
                }
                .setNegativeButton(getString(R.string.dialog_btn_cancel), null)
                .create()
            // Clearing the field on dismiss stops it from keeping a dismissed dialog alive.
            dialog?.setOnDismissListener { dialog = null }
            dialog?.show()
        }

        binding.adContainer.setOnClickListener {
            // A completed rewarded ad sets VOICE_MINUTES to 3 outright rather than adding to it;
            // showing and closing the ad do nothing here.
            adManager.showRewardedAd(
                requireActivity(),
                onReward = {
                    Prefs.store.putInt(Prefs.SharedPrefConst.VOICE_MINUTES, 3)
                },
                onAdShowed = {
                },
                onAdClosed = {
                })
        }

        binding.titleText.setOnClickListener {
            // Only debug builds respond to this tap, with a second sign-out dialog under the admin
            // title.
            if (com.nortalio.chat.BuildConfig.DEBUG) {
                dialog = MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.txt_admin)
                    .setPositiveButton(getString(R.string.dialog_btn_ok_sign_out)) { _, _ ->
                        settingsViewModel.singOut()
                    }
                    .setNegativeButton(getString(R.string.dialog_btn_cancel), null)
                    .create()
                dialog?.setOnDismissListener { dialog = null }
                dialog?.show()
            }
        }

        // Stays "-1" if the package lookup throws, so the version row then reads the
        // settings_version label followed by -1.
        var versionName: String? = "-1"
        try {
            versionName =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                    .versionName
        } catch (ignored: Exception) {
        }
        val version = String.format("%s %s", getString(R.string.settings_version), versionName)
        binding.versionText.text = version

        binding.versionText.setOnClickListener {
            // In debug builds a tap on the version row opens the premium screen directly.
            if (com.nortalio.chat.BuildConfig.DEBUG) {
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsToPremiumFragment()
                )
            }
        }

        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isScreenActive) {
                return@setOnCheckedChangeListener
            }
            // Any user change to the switch, on or off, marks the notification prompt as answered.
            Prefs.store.putBoolean2(
                Prefs.SharedPrefConst.NOTIFICATION_TAKEN,
                true
            )
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )) {
                        PackageManager.PERMISSION_GRANTED -> {
                            Prefs.store.putBoolean2("IS_NOTIFICATION_TURN_ON", true)
                        }

                        else -> {
                            // Without a grant the request goes to permissionLauncher, which sets
                            // the flags and the switch once the user answers; until then the
                            // stored flag is left unchanged.
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    Prefs.store.putBoolean2(Prefs.SharedPrefConst.NOTIFICATION_TAKEN, true)
                    Prefs.store.putBoolean2("IS_NOTIFICATION_TURN_ON", true)
                }
            } else {
                // Turning off writes false at once, before the dialog; the dialog only decides
                // what comes next.
                Prefs.store.putBoolean2("IS_NOTIFICATION_TURN_ON", false)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.txt_rnbest_title_turn_off_notification)
                    .setMessage(R.string.txt_rnbest_text_turn_off_notification)
                    .setPositiveButton(
                        R.string.rnbest_turn_off_notification,
                        DialogInterface.OnClickListener { _, _ ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // On API 33+ the positive button opens this app's notification
                                // settings, so the system-level toggle can be turned off too.
                                // Below 33 the button only closes the dialog, and the flag stays
                                // false.
                                Prefs.store.putBoolean2(Prefs.SharedPrefConst.NOTIFICATION_TAKEN, true)
                                val intent = Intent(
                                    android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                ).apply {
                                    putExtra(
                                        android.provider.Settings.EXTRA_APP_PACKAGE,
                                        requireContext().packageName
                                    )
                                }
                                startActivity(intent)
                            }
                        }
                    )
                    .setNegativeButton(
                        R.string.txt_rnbest_cancel,
                        DialogInterface.OnClickListener { _, _ ->
                            Prefs.store.putBoolean2(Prefs.SharedPrefConst.NOTIFICATION_TAKEN, true)
                            // Checking the switch again sends the listener back through the
                            // turn-on path, which writes true or asks for permission, so
                            // cancelling restores the earlier state.
                            binding.notificationSwitch.isChecked = true
                        }
                    ).show()
            }
        }
    }

    // The name dialog: the body of app/callbacks/ActionThunk kind 3 (out of the build with its foreign branches).
    private fun showNameDialog() {
        val activity = requireActivity()
        val dialogView = activity.layoutInflater.inflate(R.layout.change_name_dialog, null)
        val alertDialog = android.app.AlertDialog.Builder(activity, R.style.RoundedDialogTheme).setView(dialogView).create()
        // With cancelling turned off, back presses and outside taps leave the dialog open; only
        // the close, cancel and save buttons wire up exits.
        alertDialog.setCancelable(false)
        val editText = dialogView.findViewById<EditText>(R.id.editTextChangeName)
        val clearButton = dialogView.findViewById<ImageButton>(R.id.clear_button)
        // The stored name is set before the text watcher is added, so the watcher does not see it,
        // and the clear button's first visibility is set by hand a few lines below.
        editText.setText(Prefs.store.getUserData().name)
        editText.addTextChangedListener(ClearButtonVisibilityWatcher(clearButton))
        editText.setOnTouchListener(BackgroundResetTouchListener(editText))
        clearButton.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
        clearButton.setOnClickListener(ClearAndShowKeyboardClickListener(editText, activity))
        dialogView.findViewById<View>(R.id.change_name_close_button).setOnClickListener(GalleryActionClickListener(alertDialog, 0))
        dialogView.findViewById<View>(R.id.cancel_button).setOnClickListener(GalleryActionClickListener(alertDialog, 0))
        dialogView.findViewById<View>(R.id.save_change_button)
            .setOnClickListener(SaveNameClickListener(editText, SwitchFunction0(this, 4), alertDialog))
        alertDialog.show()
    }

    // The who-you-like dialog: the body of app/chat/MultiFunction0 kind 5 (out of the build with its foreign branches).
    private fun showUserLikeDialog() {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_update_preferences, null)
        val builder = android.app.AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog).setView(view).create()
        builder.setCancelable(false)
        view.findViewById<View>(R.id.closePreferences).setOnClickListener(GalleryActionClickListener(builder, 0))
        view.findViewById<View>(R.id.cancelText).setOnClickListener(GalleryActionClickListener(builder, 0))
        // The radio group, the dialog view, a null argument, a SwitchFunction0 with this fragment
        // and 4, and the dialog are all handed to the save listener.
        view.findViewById<View>(R.id.saveButton).setOnClickListener(
            SaveGenderClickListener(view.findViewById(R.id.rgLike), view, null, SwitchFunction0(this, 4), builder)
        )
        // Preselects the radio button that matches the stored choice exactly; any other value,
        // including a different case, leaves none checked.
        when (Prefs.store.getGenderData().userLike) {
            "All" -> view.findViewById<RadioButton>(R.id.rbAll).isChecked = true
            "Boys" -> view.findViewById<RadioButton>(R.id.rbBoys).isChecked = true
            "Girls" -> view.findViewById<RadioButton>(R.id.rbGirls).isChecked = true
        }
        builder.show()
    }

    // The language dialog: LanguageSelectClick stores the checked language (or the device language) as CHAT_LANGUAGE.
    private fun showLanguageDialog() {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_select_language, null)
        val dialog = android.app.AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog).setView(view).create()
        dialog.setCancelable(false)
        // Every installed locale is mapped to its English language name, blanks are dropped, and
        // duplicates are removed before sorting. en_US and en_GB, for example, both add "English"
        // only once.
        val languages = Locale.getAvailableLocales().map { it.getDisplayLanguage(Locale.US) }.filter { it.isNotEmpty() }.distinct().sorted()
        val adapter = LanguageAdapter()
        // indexOf gives -1 when nothing is stored or the stored name is not in the list, so the
        // dialog then opens with no row selected even though refreshUi shows the device language.
        adapter.selectedPosition = languages.indexOf(Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null))
        adapter.submitList(languages)
        view.findViewById<RecyclerView>(R.id.languageList).adapter = adapter
        view.findViewById<View>(R.id.closeLanguage).setOnClickListener(GalleryActionClickListener(dialog, 0))
        view.findViewById<View>(R.id.cancelText).setOnClickListener(GalleryActionClickListener(dialog, 0))
        view.findViewById<View>(R.id.saveButton).setOnClickListener(LanguageSelectClick(adapter, SwitchFunction0(this, 4), dialog))
        dialog.show()
    }
}
