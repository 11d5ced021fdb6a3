/*
 * Shows a bottom sheet for rating a chat message, with the layout chosen by the feedbackType nav
 * argument. "like" shows a list of options, and "dislike" shows reason chips, a text field and a
 * send button. Dependencies are injected in onAttach, and the view models are built from the
 * injected factory. While the view exists, the shared activity view model's loadingState is true,
 * and onDestroyView resets it to false. Clicking an option or the send button launches a coroutine
 * on lifecycleScope that submits feedback or dismisses the sheet.
 */
package com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.adapters.FeedbackOptionsAdapter
import app.chat.ChatViewModel
import app.di2.AppComponent
import app.feedback.dislikeReasons
import app.feedback.feedbackOptions
import repository.NotificationsRepository
import app.notifications.hideKeyboardPost
import app.notifications.setSafeOnClickListener
import app.onboarding.GenerateAiViewModel
import app.ui.base.BindingBottomSheetFragment
import app.ui.callbacks.ActionSwitch
import app.ui.callbacks.EditTextTouchListener
import app.ui.callbacks.EditorActionListener
import app.ui.callbacks.FakeHintFocusListener
import app.ui.callbacks.KeyboardLayoutListener
import app.ui.callbacks.MessageFeedBackBottomSheetArgs
import app.ui.callbacks.NotificationToggleListener
import com.nortalio.chat.R
import app.databinding.ChipFormBinding as BottomSheetMessageFeedBackBinding
import com.nortalio.chat.App
import kotlinx.coroutines.launch
import common.ViewModelFactory
import app.ui.callbacks.dismissFeedbackSheet
import app.ui.callbacks.submitFeedback
import com.google.android.material.chip.Chip

class MessageFeedBackBottomSheet : BindingBottomSheetFragment<BottomSheetMessageFeedBackBinding>(MessageFeedBackBindingInflater) {
    lateinit var feedbackRepository: NotificationsRepository
    lateinit var factory: ViewModelFactory
    private val appInitializer: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before either view model
        // delegate below first reads it.
        appInitializer.injectMessageFeedBack(this)
        super.onAttach(context)
    }
    val navArgs: MessageFeedBackBottomSheetArgs by navArgs()
    /**
     * The adapter is a field of the fragment, so the list submitted once in onCreate is kept when
     * the view is recreated and the adapter is reattached.
     */
    private val optionsAdapter = FeedbackOptionsAdapter(FeedbackOptionsAdapter.DIFF_CALLBACK).apply {
        selectedPosition = -1
    }

    /**
     * viewModels scopes ChatViewModel to this sheet, while activityViewModels shares
     * GenerateAiViewModel with the host activity.
     */
    val viewModel by viewModels<ChatViewModel> { factory }
    private val sharedViewModel by activityViewModels<GenerateAiViewModel> { factory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionsAdapter.submitList(feedbackOptions)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        sharedViewModel.loadingState.value = false
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().hideKeyboardPost(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.loadingState.value = true


        val inputField = binding.inputField

        val messageList = binding.messageList
        messageList.adapter = optionsAdapter

        val keyboardListener = KeyboardLayoutListener(this)
        val rootView = binding.root
        // The listener is registered on rootView.rootView, the top of the window's hierarchy, so
        // layout passes anywhere in the window reach it.
        rootView.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        val sendButton = binding.sendButton
        val fakeHint = binding.hintView

        val chipGroup = binding.chipGroup

        val counterTitle = binding.counterView
        // Any other feedbackType matches neither branch, which leaves every view with the
        // visibility defined in the layout.
        when (navArgs.feedbackType) {
            "like" -> {
                counterTitle.text = getString(R.string.best_choose)
                messageList.visibility = View.VISIBLE
                chipGroup.visibility = View.GONE
                inputField.visibility = View.GONE
                fakeHint.visibility = View.GONE
                sendButton.visibility = View.GONE
            }
            "dislike" -> {
                messageList.visibility = View.GONE
                chipGroup.visibility = View.VISIBLE
                inputField.visibility = View.VISIBLE
                fakeHint.visibility = View.VISIBLE
                sendButton.visibility = View.VISIBLE
            }
        }

        // One chip is inflated for each entry of dislikeReasons, with each entry used as a string
        // resource id. Chips are added in "like" mode too, where their group is hidden.
        dislikeReasons.forEach { i ->
            val text = getString(i)
            // Inflating with a null parent drops chip_form's root layout params, so addView gives
            // the chip chipGroup's default params.
            val chip = LayoutInflater.from(context).inflate(R.layout.chip_form, null) as Chip
            chip.text = text
            binding.chipGroup.addView(chip)
            chip.setOnCheckedChangeListener(NotificationToggleListener(binding, 0))
        }
        // Set the click listener for the back button
        binding.backButton.setSafeOnClickListener(lifecycleScope, ActionSwitch(this, 0))

        // The click launches a coroutine on lifecycleScope, so dismissFeedbackSheet runs there and
        // is cancelled with the fragment's lifecycle.
        binding.sendButton.setSafeOnClickListener(lifecycleScope) { lifecycleScope.launch { dismissFeedbackSheet(this@MessageFeedBackBottomSheet) } }
        binding.inputField.setOnTouchListener(EditTextTouchListener(binding))

        binding.hintView.setSafeOnClickListener(
            lifecycleScope,
            { EditTextTouchListener(binding).focusInput(requireActivity().window) }
        )
        binding.inputField.onFocusChangeListener = FakeHintFocusListener(binding)
        inputField.setOnEditorActionListener(EditorActionListener(this, binding))
        // The Done action goes to EditorActionListener. Single-line text with horizontal scrolling
        // turned off lets input wrap onto as many as 4 lines.
        inputField.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        inputField.setHorizontallyScrolling(false)
        inputField.maxLines = 4

        // Any option click launches submitFeedback on lifecycleScope with this sheet's binding.
        optionsAdapter.onItemClick = { lifecycleScope.launch { submitFeedback(binding, this@MessageFeedBackBottomSheet) } }
    }
}
