/*
 * Runs one chat screen. onViewCreated reads the character from the navigation arguments, gives it
 * to ChatViewModel, builds the MessageAdapter and starts collecting messagesState. handleChatState
 * then turns each ChatUiState into adapter updates, send-button and status-text changes, and
 * scrolls to the end. The send button calls sendMessage, and isMessagePending blocks repeat sends
 * until a result state clears it. Premium status, from chatViewModel.isPremium and PremiumHelper,
 * decides which buttons show and whether taps open content or a purchase flow through the
 * activity-scoped MainViewModel. The fragment also sets MainActivity's chatListener, isSplashShown
 * and isRateDialogShown.
 */
package com.nortalio.chat.presentation.ui.fragments.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.chat.callbacks.BackAfterSubscribedState
import app.chat.callbacks.BlurredMessage
import app.chat.ChatFragmentArgs
import app.chat.callbacks.ChatStatus
import app.chat.callbacks.ChatUiState
import app.chat.ChatViewModel
import app.chat.ImageClickListener
import app.chat.callbacks.DownloadingMessagesState
import app.chat.callbacks.InitialChatState
import app.chat.callbacks.MessageAdapter
import app.chat.callbacks.MessageListError
import app.chat.callbacks.NormalMessagesState
import app.chat.callbacks.ReachLimitMessagesState
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentChatBinding
import databinding.VideoMessageBinding
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import com.bumptech.glide.Glide
import com.zipoapps.premiumhelper.PremiumHelper
import app.data.RemoteConfigDefaults
import com.nortalio.chat.App
import app.listeners.ErrorDialogs as PermissionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import main.MainViewModel
import app.chat2.SharedState as PremiumState
import app.chat2.ReviewUiListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.notifications.Prefs as AppPreferences
import app.notifications.NotificationCounter as PermissionHelper
import common.ViewModelFactory
import utils.hideBottomNavigation
import utils.setOnBackPressed
import app.notifications.setSafeOnClickListener as setSafeClickListener
import app.notifications.toFullImageUrl
import javax.inject.Inject

/**
 * BaseFragment receives FragmentChatBinding::inflate and exposes the inflated views as binding,
 * which every handler below reads.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate) {
    /** Told the keyboard's height by MainActivity, to keep the input above it. */
    fun interface ChatListener {
        /**
         * Called with the keyboard height in the same units as view heights; onViewCreated binds
         * it to keepInputAboveKeyboard.
         */
        fun onKeyboardHeight(height: Int)
    }

    /**
     * chatViewModel is created lazily by a delegate whose factory is dialogHelper, so injection in
     * onAttach must come before the first use of the view model in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // injectChat fills both @Inject fields below; injectorLazy is resolved here for the first
        // time, so the activity must already be attached.
        injectorLazy.injectChat(this)
    }
    /**
     * Factory passed to the viewModels delegate for chatViewModel.
     */
    @Inject
    lateinit var dialogHelper: ViewModelFactory
    /**
     * Its prefs hold CustomDialogCount, which limits how often the notification dialog in
     * onViewCreated appears.
     */
    @Inject
    lateinit var permissionHelper: PermissionHelper


    /**
     * Assigned from navArgs in onViewCreated; onResume, onDestroyView and the state handlers read
     * it, and as a lateinit it throws if read earlier.
     */
    lateinit var newGirlModel: NewGirlModel
    /**
     * Casts the application to App to reach its appComponent, and resolves on first access.
     */
    private val injectorLazy by lazy {
        (requireActivity().application as App).appComponent
    }

    /**
     * chatViewModel lives as long as this fragment, while sharedViewModel is shared with the
     * activity and outlives it.
     */
    val chatViewModel: ChatViewModel by viewModels { dialogHelper }
    val sharedViewModel: MainViewModel by activityViewModels()
    /**
     * Its character argument is the only source of the chat's character.
     */
    val navArgs by navArgs<ChatFragmentArgs>()
    /**
     * Built in onViewCreated; onResume and onStop iterate its boundHolders, so both rely on
     * onViewCreated having run first.
     */
    lateinit var adapter: MessageAdapter
    /**
     * Set true by the send button and set false again by the Initial, Error, Normal, Blurred and
     * BackAfterSubscribed states. Downloading and ReachLimit leave it as it is, so no second
     * message can be sent while a reply is loading.
     */
    var isMessagePending = false

    /**
     * Returns the current binding; handleChatState passes it as the onLoaded callback to
     * loadCharacterMessages.
     */
    fun refreshView(): FragmentChatBinding {
        val binding = binding
        return binding
    }


    /**
     * Hides the keyboard at once, then runs onHidden after 100 ms so the keyboard has closed
     * before navigation. Because the delay runs in lifecycleScope, onHidden is dropped if the
     * fragment is destroyed first.
     */
    fun hideKeyboardThen(onHidden: () -> Unit) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        lifecycleScope.launch {
            delay(100)
            onHidden()
        }
    }

    /**
     * A null NetworkInfo, meaning no active network, makes the comparison false rather than
     * throwing.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Pads the root's bottom by the part of the keyboard that overlaps it. For example, the root
     * top at y=100 with height 1800 ends at 1900; a 2000-high window leaves 100 below it, so a 700
     * keyboard gives padding 600. A height of 0 goes negative and is clamped to 0, which removes
     * the padding. The method returns early once the view is gone.
     */
    fun keepInputAboveKeyboard(dispatchedHeight: Int) {
        val root = view ?: return
        val rootLocation = IntArray(2)
        root.getLocationInWindow(rootLocation)
        val rootBottom = rootLocation[1] + root.height
        val distanceToKeyboard = root.rootView.height - rootBottom
        val padding = (dispatchedHeight - distanceToKeyboard).coerceAtLeast(0)
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, padding)
    }

    /**
     * When true and the user is premium at view creation, messagesState is forced to
     * BackAfterSubscribedState; that state's handler resets it.
     */
    var returnedFromSubscribe: Boolean = false

    /**
     * The 50 ms delay lets a just-submitted list lay out first. MainScope is a new scope that does
     * not follow the fragment lifecycle.
     */
    fun scrollToEnd() {
        MainScope().launch {
            delay(50)
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.itemCount
            val total = adapter.itemCount
            // Compares the adapter count with the layout manager's item count, and scrolls only
            // when the adapter has no more items than the layout manager knows.
            if (total in 0..lastVisible) {
                try {
                    // If scrolling past the end throws, the catch retries with the last real
                    // index, total - 1, but only when the list is not empty.
                    binding.recyclerView.smoothScrollToPosition(total + 1)
                } catch (e: Exception) {
                    if (total > 0) {
                        binding.recyclerView.smoothScrollToPosition(total - 1)
                    }
                }
            }
        }

    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. A grant records IS_NOTIFICATION_TURN_ON; a denial leaves the
     * flag unchanged.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            AppPreferences.putBoolean("IS_NOTIFICATION_TURN_ON", true)
        }
    }

    fun checkMainActivity(){
        when(val activity = requireActivity()) {
            is MainActivity -> {
            }
        }
    }

    /**
     * Callers set the send button for TYPING and ONLINE. OFFLINE changes the view only for
     * non-premium users: it disables sending, shows the offline text and tints the indicator,
     * while premium users keep the previous status.
     */
    fun updateStatusText(status: ChatStatus) = with(binding) {
        val statusTextView = statusText

        when (status) {
            ChatStatus.TYPING -> {
                statusTextView.text = getString(R.string.typing)
                statusTextView.visibility = View.VISIBLE
                statusTextView.setTextColor(
                    ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
                )
            }

            ChatStatus.ONLINE -> {
                statusTextView.text = getString(R.string.online)
                statusTextView.setTextColor(
                    ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                )
                statusTextView.visibility = View.VISIBLE
            }

            ChatStatus.OFFLINE -> {
                if (!chatViewModel.isPremium()) {
                    sendButton.isEnabled = false
                    statusTextView.text = getString(R.string.offline)
                    statusTextView.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
                    )
                    statusTextView.visibility = View.VISIBLE
                    statusIndicator.background.setTint(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorSurface
                        )
                    )
                }
            }
        }
    }

    /**
     * Counts messages sent from this fragment instance; maybeShowRatePrompt compares it with the
     * remote threshold.
     */
    var messageCount = 0
    var pendingCount = 0


    /**
     * Called after each Normal or Blurred result, so messageCount already includes the message
     * just sent.
     */
    fun maybeShowRatePrompt() {
        val current = messageCount
        val target: Long = try {
            // Firebase returns 0 for a key that has no remote or default value, so 0 is read as 4.
            // If the instance is not ready, the IllegalStateException falls back to the local
            // defaults map, cast to Long.
            RemoteConfig.getInstance().getLong("COUNT_OF_MESSAGES_BEFORE_RATE").let { if (it == 0L) 4L else it }
        } catch (e: IllegalStateException) {
            RemoteConfigDefaults.defaults["COUNT_OF_MESSAGES_BEFORE_RATE"] as Long
        }
        // Exact equality means the prompt fires only on the matching count. With a threshold of 4,
        // the fourth send qualifies and the fifth and later do not.
        if (current != target.toInt()) return

        // Shown at most once per activity, and only while the gate below is not set
        val main = requireActivity() as MainActivity
        if (!main.isRateDialogShown && !chatViewModel.isPremium()) {
            PremiumHelper.getInstance().showRateDialog(
                childFragmentManager,
                completeListener = ReviewUiListener { }
            )
            main.isRateDialogShown = true
        }
    }


    override fun onDestroy() {
        val activity = requireActivity() as MainActivity
        super.onDestroy()
    }

    /**
     * Schedules a reminder only when the character is online, the user wrote one of the last two
     * messages, and the status saved before entering the chat is DEFAULT; otherwise it clears the
     * character status.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        with(chatViewModel) {
            val girlModel = newGirlModel
            val activity = requireActivity()
            // With two or fewer messages the list stays empty, so userMessageSent is false and no
            // notification is scheduled. With three, the last two are checked.
            val lastMessages = if (messages.size > 2) messages.takeLast(2) else emptyList()
            val userMessageSent = lastMessages.any { message ->
                message.sentByUser
            }
            // Falls back to this fragment's character when the view model has none.
            val girl = characterOrNull() ?: girlModel

            if (girlModel.isOnline && userMessageSent && notificationStatus == NewGirlModel.NotificationStatus.DEFAULT) {
                // viewModelScope lets these status writes outlive the destroyed view.
                viewModelScope.launch {
                    setCharacterStatus(girl)
                }
                // The activity is captured above because the callback may run after the fragment
                // has detached.
                notificationsRepository.getNotificationData(girlModel.id) { notification ->
                    scheduleNotification(activity, girlModel, notification)
                }
            } else {
                viewModelScope.launch {
                    clearCharacterStatus(girl)
                }
            }
        }
        (requireActivity() as? MainActivity)?.isSplashShown = false
        (requireActivity() as? MainActivity)?.chatListener = null
        PremiumHelper.getInstance().analytics.logEvent("chat_session_ended")
    }

    /**
     * The keyboard is hidden before super.onPause so it does not stay open over the next screen.
     */
    override fun onPause() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the video players of the rows currently bound, which onStop reset.
        adapter.boundHolders.forEach { holder ->
            val holderBinding = holder.binding
            if (holderBinding is VideoMessageBinding) {
                holderBinding.videoView.onResume()
            }
        }
        with(chatViewModel) {
            val girl = newGirlModel
            Log.d("QQQ", "isTheSameChat: ")
            // Throws if the character has not been set yet
            character
            // When the view model still holds another character's chat, resetting to
            // InitialChatState makes handleChatState reload the messages for this character.
            val isTheSameChat = girl.id == character.id
            if (!isTheSameChat) {
                messagesState.value = InitialChatState
            }
        }
        // Runs on IO and copies isLiked from the first item returned by updateLastMessage onto the
        // adapter's last row. The first call only checks for emptiness, and any exception leaves
        // the row unchanged.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (adapter.currentList.isEmpty()) return@launch
                if (chatViewModel.updateLastMessage(newGirlModel).isEmpty()) return@launch
                val lastMessage = adapter.currentList[adapter.currentList.size - 1]
                val updatedList = chatViewModel.updateLastMessage(newGirlModel)
                lastMessage.isLiked = updatedList.first().isLiked
                // notifyItemChangedAt moves the adapter update to the UI thread, which is needed
                // because this coroutine runs on IO.
                notifyItemChangedAt(adapter.currentList.lastIndex)
            } catch (e: Exception) {
            }
        }
        (requireActivity() as? MainActivity)?.isSplashShown = true

        // Either premium source is enough to hide the purchase buttons on every return to the
        // screen.
        if (PremiumState.isReady || PremiumHelper.getInstance().preferences.hasActivePurchase()) {
            binding.premiumButton.visibility = View.GONE
            binding.btnPresent.visibility = View.GONE
        }
    }

    /**
     * Resets the video of every bound row when the screen is no longer visible; onResume resumes
     * them.
     */
    override fun onStop() {
        super.onStop()
        adapter.boundHolders.forEach { holder ->
            holder.resetVideo()
        }
    }

    /**
     * The send button skips sendMessage while this equals 2; it starts at -1.
     */
    var lastState: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        val currentDestination = navController.currentDestination!!
        val eventName = "all_${currentDestination.label}"
        val arguments = Bundle()
        arguments.putInt("item", 1)
        hideBottomNavigation()
        // newGirlModel and the adapter must be set before the collector below starts, because
        // handleChatState uses both.
        newGirlModel = navArgs.character
        adapter = MessageAdapter(
            newGirlModel,
            chatViewModel.isPremium()
        )
        // Gives the view model its character before any loading starts.
        chatViewModel.character = newGirlModel
        val girl = newGirlModel
        with(binding) {
            childFragmentManager.findFragmentById(R.id.toolbar)?.view?.visibility = View.VISIBLE
            selfieButton.visibility = View.VISIBLE
            // Non-premium users see the gift button animate, and premium users lose it.
            if (!chatViewModel.isPremium()) {
                btnPresent.playAnimation()
            } else {
                btnPresent.visibility = View.GONE
            }
            // Collects on Main for as long as the view exists, and is cancelled with
            // viewLifecycleOwner in onDestroyView.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                chatViewModel.messagesState.collect { state ->
                    handleChatState(state, newGirlModel)
                }
            }
            (requireActivity() as MainActivity).showLoading(false)
            recyclerView.adapter = adapter
            nameText.text = girl.name
            // The first check only hides and disables the button; the later check removes it from
            // layout altogether.
            if (chatViewModel.isPremium()) {
                premiumButton.visibility = View.INVISIBLE
                premiumButton.isEnabled = false
            }
            Glide.with(requireContext()).load(girl.imageUrl.toFullImageUrl()).into(avatarImage)
            avatarImage.setOnClickListener(ImageClickListener(0, this@ChatFragment, girl))
            if (chatViewModel.isPremium()) {
                premiumButton.visibility = View.GONE
            }
            // An offline character starts with the offline status, which is applied only for
            // non-premium users.
            if (!girl.isOnline) {
                updateStatusText(ChatStatus.OFFLINE)
            }
            // System back and the close button share the same keyboard-then-pop sequence.
            setOnBackPressed {
                hideKeyboardThen { findNavController().popBackStack() }
            }

            btnPresent.setSafeClickListener(lifecycleScope) {
                sharedViewModel.launchPremiumSettings()
            }

            profileButton.setOnClickListener {
                findNavController().navigate(R.id.profileInfoFullFragment, bundleOf("character" to girl))
            }

            closeButton.setOnClickListener {
                hideKeyboardThen { findNavController().popBackStack() }
            }
            // Premium users open the selfie screen, and others are sent to the selfie purchase
            // flow.
            selfieButton.setOnClickListener {
                if (chatViewModel.isPremium()) {
                    findNavController().navigate(R.id.selfieFragment, bundleOf("item" to girl))
                } else {
                    sharedViewModel.launchPremiumSelfie()
                }
            }
            sendButton.setOnClickListener {
                val text = editEditText.text
                // Only an empty string is refused, so whitespace-only text is still sent.
                if (text != null && text.toString().isNotEmpty() && !isMessagePending) {
                    val userText = text.toString()
                    editEditText.text?.clear()
                    // The input is cleared and the send is counted before the lastState check, so
                    // a skipped send still counts towards the rate prompt.
                    isMessagePending = true
                    messageCount++
                    val main = requireActivity() as MainActivity
                    if (chatViewModel.isPremium()) {
                        main.showLoading(true)
                    }
                    if (lastState != 2) {
                        chatViewModel.sendMessage(userText, girl)
                    }
                }
            }

            // Returns false so the RecyclerView still handles the touch; a drag only closes the
            // keyboard.
            recyclerView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val imm = requireContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                    }
                }
                false
            }
            characterButton.setOnClickListener {
                findNavController().navigate(R.id.loadingFragment, bundleOf("item" to girl))
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val imm =
                        recyclerView.context.getSystemService(InputMethodManager::class.java)
                            ?: return
                    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                }
            })
            // When the list's bottom edge moves up, for example when the keyboard opens, the last
            // item is scrolled into view after 100 ms.
            recyclerView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom) {
                    binding.recyclerView.postDelayed({
                        val lastPosition = adapter.itemCount - 1
                        if (lastPosition >= 0) {
                            binding.recyclerView.smoothScrollToPosition(lastPosition)
                        }
                    }, 100)
                }
            }
            adapter.onSelfieClick = { message ->
                sharedViewModel.launchPremiumUnblurImage()
            }
            adapter.onTextClick = {
                sharedViewModel.launchMessagePurchase(
                    "moderated_message",
                )
            }
            adapter.onPhotoClick = { message ->
                if (chatViewModel.isPremium()) {
                    sharedViewModel.showZoomedMessage(message)
                } else {
                    sharedViewModel.launchPremiumUnblurImage()
                }
            }
            // Resends the text of the most recent message the user wrote; it does nothing if there
            // is none.
            adapter.onRetryClick = {
                chatViewModel.messages.lastOrNull { it.sentByUser }?.let { chatViewModel.sendMessage(it.message, newGirlModel) }
            }
            adapter.onUnblurClick = {
                sharedViewModel.launchPremiumSettings()
            }
            // The feedback sheet stores the like or dislike; onResume copies it onto the last item.
            val onFeedback = { msg: MessageModel, positive: Boolean ->
                findNavController().navigate(R.id.feedbackFragment, bundleOf("feedbackType" to if (positive) "like" else "dislike", "character" to newGirlModel))
            }

            adapter.onFeedbackClick = { sharedViewModel.launchPremiumSettings() }
            // Like and dislike buttons always pass the list's last item to onFeedback, whichever
            // row was tapped.
            adapter.onLikeBound = { rb ->
                rb.setOnClickListener { onFeedback(adapter.currentList.last(), true) }
            }
            adapter.onDislikeBound = { rb ->
                rb.setOnClickListener { onFeedback(adapter.currentList.last(), false) }
            }
            premiumButton.setOnClickListener {
                sharedViewModel.launchPremiumSettings()
            }
            // Runs after the collector has started, so the collector receives the forced state.
            if (returnedFromSubscribe && chatViewModel.isPremium()) {
                chatViewModel.messagesState.value = BackAfterSubscribedState
            }
            // Resets the video of any bound row whose position falls outside the visible range. On
            // an empty list both ends are -1, so every holder is reset.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    adapter.boundHolders.forEach { holder ->
                        if (holder.bindingAdapterPosition !in firstVisible..lastVisible) {
                            holder.resetVideo()
                        }
                    }
                }
            })
        }
        lifecycleScope.launch {
            chatViewModel.loadMessagesWithImages()
        }
        val id = newGirlModel.id
        // Prompts for notifications except for the onboarding partner or when notifications are
        // turned off in settings.
        if (id != AppPreferences.preferences.getInt("ID_ONBOARDING_PARTNER", 0)
            && !AppPreferences.getBoolean("IS_NOTIFICATION_DISABLE_IN_SETTINGS")
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!chatViewModel.isPremium()
                    && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Shown while the stored count is 0 or 1, so the custom dialog appears at most
                    // twice before the count passes the limit.
                    if (permissionHelper.prefs.getInt("CustomDialogCount", 0) <= 1) {
                        val prefs = permissionHelper.prefs
                        val dialogCount = prefs.getInt("CustomDialogCount", 0)
                        prefs.edit().putInt("CustomDialogCount", dialogCount + 1).apply()
                        // The positive action starts the system permission request, and the
                        // negative one records notifications as off.
                        PermissionDialog.show(requireActivity(), false, {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }, {
                            AppPreferences.putBoolean("IS_NOTIFICATION_TURN_ON", false)
                        })
                    }
                }
            } else {
                try {
                    // Below Android 13 there is no runtime notification permission, so
                    // notifications are recorded as on.
                    AppPreferences.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        val model = newGirlModel
        lifecycleScope.launch {
            chatViewModel.prepareMessages(model)
        }
        val activity = requireActivity() as? MainActivity
        if (activity != null) {
            // The listener is registered first, and the dispatch is posted so the first height
            // arrives after the view has been laid out.
            activity.chatListener = ChatListener(::keepInputAboveKeyboard)
            view.post {
                activity.dispatchKeyboardHeightToChat()
            }
        }
        PremiumHelper.getInstance().analytics.logEvent("chat_session_started")
    }

    /**
     * Every branch updates the list, the send button and the status text for one ChatUiState; the
     * Initial and BackAfterSubscribed branches also start loading or sending.
     */
    fun handleChatState(
        uiChatUiState: ChatUiState, model: NewGirlModel
    ) {
        when (uiChatUiState) {
            is InitialChatState -> {
                Log.d("test_tag", "Initial")
                val arguments = Bundle()
                arguments.putInt("item", 1)
                checkMainActivity()
                isMessagePending = false
                lifecycleScope.launch {
                    // The block runs again each time the lifecycle reaches CREATED, and each run
                    // starts another load in viewModelScope.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        val onLoaded = { refreshView() }
                        chatViewModel.character = model
                        chatViewModel.viewModelScope.launch {
                            chatViewModel.loadCharacterMessages(model, onLoaded)
                        }
                    }
                }
                try {
                    scrollToEnd()
                } catch (e: Exception) {
                    Log.d("QQQ", "chatStates Initial: ${e.message}")
                }
                // Saves the status from before the chat so onDestroyView can still see it, then
                // marks the character IN_CHAT and stores it.
                chatViewModel.notificationStatus = chatViewModel.character.notificationStatus
                chatViewModel.character =
                    chatViewModel.character.copy(notificationStatus = NewGirlModel.NotificationStatus.IN_CHAT)
                chatViewModel.updateCharacter(chatViewModel.character)

            }

            is MessageListError -> {
                Log.d("test_tag", "Error")
                val binding = binding
                adapter.submitList(uiChatUiState.messages)
                binding.sendButton.isEnabled = true
                updateStatusText(ChatStatus.ONLINE)
                isMessagePending = false
                checkMainActivity()
                // isLimitReached works as a one-shot flag: it is read and cleared here, so the
                // toast appears only once per limit hit.
                val isLimitReached = chatViewModel.isLimitReached
                chatViewModel.isLimitReached = false
                if (isLimitReached) {
                    Toast.makeText(
                        requireContext(), getString(R.string.reach_limit), Toast.LENGTH_LONG
                    ).show()
                }
            }
            is NormalMessagesState -> {
                Log.d("test_tag", "Normal")
                val binding = binding
                // The list is submitted 100 ms after the state arrives, while the button and
                // status change at once.
                lifecycleScope.launch {
                    delay(100)
                    adapter.submitList(uiChatUiState.messages)
                    if (uiChatUiState.messages.isNotEmpty()) {
                        notifyItemChangedAt(adapter.currentList.lastIndex)
                    }
                    try {
                        scrollToEnd()
                    } catch (e: Exception) {
                        Log.d("QQQ", "chatStates Normal: ${e.message}")
                    }
                }

                binding.sendButton.isEnabled = true
                updateStatusText(ChatStatus.ONLINE)
                isMessagePending = false
                checkMainActivity()
                // Checks the rate prompt after a normal reply.
                maybeShowRatePrompt()
            }
            is DownloadingMessagesState -> {
                Log.d("test_tag", "Downloading")
                checkMainActivity()
                val binding = binding
                adapter.submitList(uiChatUiState.messages)
                if (uiChatUiState.messages.isNotEmpty()) {
                    notifyItemChangedAt(adapter.currentList.lastIndex)
                }
                // The send button stays disabled while a reply is loading and becomes active again
                // in the Normal, Error or Blurred state.
                binding.sendButton.isEnabled = false
                updateStatusText(ChatStatus.TYPING)
                try {
                    scrollToEnd()
                } catch (e: Exception) {
                    Log.d("QQQ", "chatStates Downloading: ${e.message}")
                }

            }

            is ReachLimitMessagesState -> {
                Log.d("test_tag", "ReachLimit")
                checkMainActivity()
                val binding = binding
                adapter.submitList(uiChatUiState.messages)
                if (adapter.itemCount > 0) {
                    // Jumps to the last item, and scrollBy by one screen height then brings the
                    // end of a tall last item into view.
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
                binding.recyclerView.scrollBy(0, binding.recyclerView.height)

                updateStatusText(ChatStatus.OFFLINE)
                // Marks the character offline both in memory and in storage.
                chatViewModel.character = newGirlModel.copy(isOnline = false)
                chatViewModel.updateCharacter(newGirlModel.copy(isOnline = false))
                try {
                    scrollToEnd()
                } catch (e: Exception) {
                    Log.d("QQQ", "chatStates ReachLimit: ${e.message}")
                }
            }
            is BlurredMessage -> {
                val binding = binding
                // Follows the same delayed submit as the normal state, but on MainScope, so it is
                // not cancelled with the fragment.
                MainScope().launch {
                    delay(100)
                    adapter.submitList(uiChatUiState.messages)
                    if (uiChatUiState.messages.isNotEmpty()) {
                        notifyItemChangedAt(adapter.currentList.lastIndex)
                    }
                    try {
                        scrollToEnd()
                    } catch (e: Exception) {
                        Log.d("QQQ", "chatStates BlurredMessage: ${e.message}")
                    }
                }
                binding.sendButton.isEnabled = true
                updateStatusText(ChatStatus.ONLINE)
                isMessagePending = false
                checkMainActivity()
                maybeShowRatePrompt()
            }
            BackAfterSubscribedState -> {
                Log.d("test_tag", "BackAfterSubscribed")
                // Cleared here so the forced state is not applied again on the next view creation.
                returnedFromSubscribe = false
                checkMainActivity()
                isMessagePending = false
                val onSent = { scrollToEnd() }
                chatViewModel.viewModelScope.launch {
                    // onSent scrolls to the end once the queued messages have been sent.
                    chatViewModel.sendMessages(model, onSent)
                }
                try {
                    requireActivity().runOnUiThread {
                        adapter.notifyItemChanged(adapter.itemCount - 1)
                    }
                } catch (e: Exception) {
                    Log.d("error_tag", "updateAdapter error = ${e.message}")
                }
                try {
                    scrollToEnd()
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * Posts the notify call to the UI thread so IO coroutines can use it. Exceptions, such as
     * requireActivity on a detached fragment, are logged and not rethrown.
     */
    fun notifyItemChangedAt(position: Int) {
        try {
            requireActivity().runOnUiThread {
                adapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            Log.d("error_tag", "updateAdapter error = ${e.message}")
        }
    }
}
