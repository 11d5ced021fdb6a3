/*
 * Hosts the main navigation graph under a bottom bar and feeds lifecycle events to an
 * activity-scoped splash view model. onCreate injects dependencies, fits the content root to the
 * system bars, schedules a one-off special-offer push for users without a purchase, ensures a
 * stored random user id, binds the bottom bar to the nav controller and routes paywall requests to
 * billing screens. onStart and onStop attach and start, then stop and detach, the view model's
 * session observer. Push-to-chat actions from intents reach the view model in onNewIntent and
 * onResume, and back presses pop the nested nav stack before falling back to default handling.
 */
package com.nortalio.chat.presentation.ui

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.RemoteConfigDefaults
import app.ui.base.BaseActivity
import com.nortalio.chat.R
import com.nortalio.chat.data.push_worker.SpecialOfferPushWorker
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.splash.SplashViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortalio.chat.App
import common.ViewModelFactory
import config.AppConfig
import androidx.core.os.bundleOf
import app.notifications.Prefs
import app.notifications.toFullImageUrl
import session.SessionManager
import device.NetworkMonitor
import app.databinding.BottomNavBinding as ActivityMainBinding
import helpers.BackPressHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import session.SessionTracker
import tracking.ActivityTracker
import java.util.Random
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Set in onCreate; openPremium and navigateToMessages throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var navController: NavController
    var isSplashShown = false
    var fragmentState = 0
    var chatListener: ChatFragment.ChatListener? = null
    @JvmField
    var isResumed = false
    var newGirl: NewGirlModel? = null
    var sessionTracker: SessionTracker? = null
    lateinit var factory: ViewModelFactory
    val appComponent get() = (application as App).appComponent
    val networkMonitor by lazy { NetworkMonitor(applicationContext) }

    val backPressHelper = BackPressHelper()
    /**
     * Starting five seconds ahead means the first interstitial check can pass only about ten
     * seconds after construction.
     */
    var lastCheckTime = System.currentTimeMillis() + 5000;
    /**
     * Returns true only when the nav host is present and added, it shows a child fragment, at
     * least five seconds have passed since lastCheckTime, and the process is in the foreground.
     * For example, built at t=0 gives lastCheckTime=5000; a check at 9000 fails because 5000+5000
     * > 9000, while one at 10001 passes and resets lastCheckTime to 10001.
     */
    fun canShowInterstitial():Boolean{
        if(getFirstFragment() == null){
            return false
        }
        if(getFirstFragment() != null){
            val first = getFirstFragment()?.isAdded?:true
            if(!first){
                return false
            }
        }
        if(getActiveChildFragment() == null){
            return false
        }
        if(lastCheckTime + 5000 > System.currentTimeMillis()){
            return false
        }
        // getMyMemoryState fills the passed object with this process's current importance.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        val isImportancekBackground = (appProcessInfo.importance)
        if(isImportancekBackground == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ){
            lastCheckTime = System.currentTimeMillis()
            return true
        } else {
            return false
        }
    }
    val trackerLazy = lazy {
        ActivityTracker.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so factory is set before the splash view model is first created.
        appComponent.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Applies the system-bar insets as margins on the content root and consumes them, so views
        // below it get no insets of their own.
        contentView?.getChildAt(0)?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = insets.left
                layoutParams.bottomMargin = insets.bottom
                layoutParams.topMargin = insets.top
                layoutParams.rightMargin = insets.right
                v.layoutParams = layoutParams
                WindowInsetsCompat.CONSUMED
            }
        }
           trackerLazy.value.attach(this)
           val splashInit = getSplashViewModel().isMainActivityCreated
           splashInit.value = true

        getSplashViewModel()
        // The special-offer push is scheduled only when offers are enabled and the user has no
        // active purchase.
        if (!AppConfig.skipOffers) {
            if (!com.zipoapps.premiumhelper.PremiumHelper.getInstance().hasActivePurchase()) {
                val workManager = WorkManager.getInstance(applicationContext)
                val specialWorkBuilder = OneTimeWorkRequest.Builder(
                    SpecialOfferPushWorker::class.java
                )
                var delay: Long
                try {
                    // Remote Config returns 0 for a key it has no value for, so 0 and an
                    // IllegalStateException both fall back to the bundled default.
                    delay = FirebaseRemoteConfig.getInstance().getLong("TIME_BEFORE_SPECIAL_OFFER_START")
                    if (delay == 0L) {
                        delay = RemoteConfigDefaults.defaults["TIME_BEFORE_SPECIAL_OFFER_START"] as Long

                    }
                } catch (e: IllegalStateException) {
                    delay = RemoteConfigDefaults.defaults["TIME_BEFORE_SPECIAL_OFFER_START"] as Long
                }

                // The delay is read as minutes.
                val workRequest: OneTimeWorkRequest = specialWorkBuilder
                    .setInitialDelay(delay,TimeUnit.MINUTES)
                    .addTag("SpecialPushWorker")
                    .build()
                // KEEP leaves an already enqueued request with this unique name in place, so
                // recreating the activity does not restart the countdown.
                workManager.enqueueUniqueWork("SpecialPushWorker", ExistingWorkPolicy.KEEP, workRequest)
            }
        }
        val initRandId = getSplashViewModel().preferences
        val userUniqId = initRandId.prefs.getString("user_random_id", "") ?: ""
        // The id is generated only when none is stored, so it persists across launches: 20
        // characters, each picked at random from digits and lowercase letters.
        if (userUniqId.isEmpty()) {
            val rnd = Random()
            val len = 20
            val sb = StringBuilder(len)
            for (i in 0 until len) sb.append("0123456789qwertyuiopasdfghjklzxcvbnm"[rnd.nextInt("0123456789qwertyuiopasdfghjklzxcvbnm".length)])
            initRandId.prefs.edit().putString("user_random_id", (sb.toString())).apply()
        }
        val host =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        navController = host.navController
        // Reselecting a bottom-bar item is handled by an empty listener, so tapping the current
        // tab does nothing.
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        binding.bottomNav.setOnItemReselectedListener { }
        if(intent.hasExtra("KEY_NOTIFICATION_TO_CHAT_ID")){
            Bundle().putInt("item", 1)
        }
        val notificationManager =
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        notificationManager.cancel(12537)

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)


        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                yield()
            }
        }
        // The chat's paywall requests (locked photo, premium topic, limit) open the paywall.
        lifecycleScope.launch { androidx.lifecycle.ViewModelProvider(this@MainActivity)[main.MainViewModel::class.java].premiumRequests.collect {
            // A blurred photo's unlock has its own paywall; every other request opens the app's paywall.
            if (it == "unblur_image") navController.navigate(R.id.unBlurBillingFragment, bundleOf("source" to it)) else openPremium()
        } }
        val notificationManager2 = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        notificationManager2.cancelAll()
            // Called last, after the nav controller and back handling are in place.
            getSplashViewModel().onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference set in onStart so the view model no longer holds this destroyed
        // activity.
        getSplashViewModel().activity = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            // getInt yields 0 when the key is absent, so 0 is what handlePushAction receives for
            // intents without a push action.
            val characterId = extras.getInt("ACTION_FROM_PUSH_TO_CHAT")
            Log.d("QQQ1234","onNewIntent: $characterId")
            getSplashViewModel().handlePushAction(characterId) { }
        }
    }
    override fun onResume() {
        super.onResume()
        // onNewIntent here does not call setIntent, so this sees the intent that started
        // the activity; its push action is removed once handled.
        val currentIntent = getIntent()
        if(currentIntent != null){
            val extras = currentIntent.extras
            if (extras != null) {
                val characterId = extras.getInt("ACTION_FROM_PUSH_TO_CHAT")
                currentIntent.removeExtra("ACTION_FROM_PUSH_TO_CHAT")
                getSplashViewModel().handlePushAction(characterId) { }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // The observer is attached before it is started; onStop reverses this, stopping before
        // detaching.
        getSplashViewModel().sessionObserver.attach()

        // Set on every start and cleared only in onDestroy.
        getSplashViewModel().activity = this

        getSplashViewModel().actionHandler = { }
        getSplashViewModel().sessionObserver.start()
    }


    override fun onStop() {
        super.onStop()
        getSplashViewModel().sessionObserver.stop()
        getSplashViewModel().sessionObserver.detach()

    }
    /**
     * Caches the nav host fragment found on first access; later calls return that same instance.
     */
    val firstFragmentLazy = lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)
    }
    /**
     * Creates the splash view model on first access from the activity's store and the injected
     * factory, so it outlives configuration changes and needs factory set before that first
     * access.
     */
    val splashViewModelLazy = ViewModelLazy(
        SplashViewModel::class,
        { this.viewModelStore },
        { factory },
        { this.defaultViewModelCreationExtras }
    )
    /**
     * Returns the first fragment in the nav host's child manager, the screen it currently shows,
     * or null when there is no nav host.
     */
    fun getActiveChildFragment(): Fragment? {
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)?.let {
            it.childFragmentManager.fragments.let {
                return it[0]
            }
        }

        return null
    }
    fun getFirstFragment(): Fragment? {
        return firstFragmentLazy.value
    }

    public fun setBottomNavVisible(isVisible: Boolean){
        // GONE also frees the bar's space in the layout.
        binding.bottomNav.visibility = if(isVisible) { View.VISIBLE } else  { View.GONE }
    }
    fun setBottomBarVisible(isVisible: Boolean) = setBottomNavVisible(isVisible)
    var isRateDialogShown = false
    val sessionManager = SessionManager()

    /** Opens the app's paywall. */
    fun openPremium() {
        navController.navigate(R.id.billingFragment1, bundleOf("source" to "premium"))
    }

    fun getHelperFog(): MainActivity = this

    /** The notification-permission ask, under the names the screens use. */
    val permissionManager get() = com.nortalio.chat.presentation.utils.PermissionUtils
    val permissionHelper get() = com.nortalio.chat.presentation.utils.PermissionUtils

    /** Opens the chat of the character with this id (nothing when the app holds no such character). */
    fun navigateToMessages(characterId: Int) {
        val character = (application as App).notificationUseCase.repository.getCharacterById(characterId) ?: return
        navController.navigate(app.chat2.ChatFragmentAction(character))
    }

    /** The banner ad under the screens (banner_ad): the main screen shows it, its gallery mode hides it. */
    fun showBanner() { binding.root.findViewById<View>(R.id.banner_ad)?.visibility = View.VISIBLE }
    fun hideBanner() { binding.root.findViewById<View>(R.id.banner_ad)?.visibility = View.GONE }
    fun resumeBanner() = showBanner()

    /** Whether the image is the avatar of the partner the user created in onboarding. */
    fun isMyAiRelationshipUrl(url: String): Boolean {
        // 0 is the stored default and means no onboarding partner was created.
        val partnerId = Prefs.preferences.getInt("ID_ONBOARDING_PARTNER", 0)
        if (partnerId == 0) return false
        val partner = (application as App).notificationUseCase.repository.getCharacterById(partnerId) ?: return false
        // The image matches whether the caller passes the stored path or its full URL form.
        return partner.imageUrl.toFullImageUrl() == url || partner.imageUrl == url
    }

    /** The chat's full-screen progress while a purchase or a reload runs. */
    fun showLoading(isLoading: Boolean) {
        binding.root.findViewById<View>(R.id.progressBar)?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Tells the chat how much of the window the keyboard covers. */
    fun dispatchKeyboardHeightToChat() {
        // Returns without a call when the root has no insets yet; the bottom of the IME insets is
        // the keyboard height in pixels, and nothing happens when no chat listener is set.
        val insets = ViewCompat.getRootWindowInsets(binding.root) ?: return
        chatListener?.onKeyboardHeight(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }
    fun getSplashViewModel(): SplashViewModel{
        return splashViewModelLazy.value
    }
    /**
     * Pops the nested nav stack when it has a previous entry. Otherwise it disables itself,
     * re-dispatches the press so default handling such as finishing the activity runs instead of
     * this callback again, then re-enables itself for the next press.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activeChild = getActiveChildFragment()

            Log.d("tag_fragments", "handleOnBackPressed from ${activeChild?.javaClass?.name}" )
            val firstFragment = getFirstFragment()
            val fragmentNavController = firstFragment?.findNavController()
            if(fragmentNavController?.previousBackStackEntry != null) {
                fragmentNavController.popBackStack()
                return
            }

                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true

        }
    }
}
