package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding.CardStackBinding
import app.databinding.LottieRecyclerBinding
import app.notifications.Prefs
import usecase.UserLevelUseCase
import com.nortalio.chat.presentation.ui.MainActivity
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import com.nortalio.chat.App

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    val binding: VB
        get() = _binding ?: throw Exception("binding == null")
    


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        // These three binding types keep their default transitions; every other layout gets the
        // same enter and exit transition.
        if (binding !is LottieRecyclerBinding &&
            binding !is CardStackBinding
        ) {
            enterTransition = Fade(Fade.IN)
            exitTransition = Fade(Fade.OUT)
        }

        (this@BaseFragment.requireActivity() as? MainActivity)?.apply {
                // Every fragment built on this base shows the bottom nav, but only when hosted by
                // MainActivity; otherwise nothing happens.
                this.setBottomNavVisible(true)
            }
       
        // A fullscreen flag left on the window from elsewhere is cleared each time this view is
        // created.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        return binding.root
    }

    protected fun navigateUp() {
        // Navigation errors are swallowed, so this does nothing when no nav controller can be
        // found.
        try {
            val navController = Navigation.findNavController(binding.root)
            navController.popBackStack()
        } catch (e: Exception) {
        }
    }

    fun navigateTo(directions: NavDirections) =
        try {
            val navController = Navigation.findNavController(binding.root)
            navController.navigate(directions.actionId, directions.arguments, null)
        } catch (e: Exception) {

        }
    lateinit var userLevelUseCase: UserLevelUseCase

    /** Runs [action] a moment after a tap, while the view exists. */
    fun launchDelayedInteractionAction(action: () -> Unit, delayMillis: Long) {
        viewLifecycleOwner.lifecycleScope.launch { delay(delayMillis); action() }
    }

    /** Closes this screen (pops it off the back stack). */
    fun closeCurrentFragment() = navigateUp()

    /** Runs [action] once an interstitial ad due here has closed; no ad SDK is served, so none is shown and it runs at once. */
    fun findInterstitial(action: () -> Unit) = action()

    private var navigatedOnce = false

    /** Runs the navigation [action] only the first time it is asked for on this screen (a second tap does nothing). */
    fun navigateOnce(action: () -> Unit) {
        if (navigatedOnce) return
        navigatedOnce = true
        action()
    }

    /** Called at the end of onViewCreated: each rise of the user's rubies while the view exists shows as XP gained. */
    fun onAfterCreate() {
        val userLevel = (requireActivity().application as App).appComponent.createUserLevelUseCase().repository.getUserLevelFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            var rubies = userLevel.value?.rubies
            userLevel.filterNotNull().collect { level ->
                rubies?.let { if (level.rubies > it) showXpAnimation(level.rubies - it) }
                rubies = level.rubies
            }
        }
    }

    /** Shows [xp] gained; screens with an XP label override it. */
    open fun showXpAnimation(xp: Int) {
    }

    /** Whether the screen was opened on the way to a purchase (the graph's "intentToPay" argument). */
    val intentToPay: Boolean get() = arguments?.getBoolean("intentToPay") ?: false

    /**
     * Null means no level state has been seen since the screen was last started, so the next emission is only
     * recorded.
     */
    var lastProgressIndex: Int? = null
    var lastLevel: Int? = null

    override fun onResume() {
        super.onResume()
        navigatedOnce = false
    }

    override fun onStop() {
        super.onStop()
        // Reset при возвращении
        lastProgressIndex = null
        lastLevel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Remembers which destinations have already been opened
        val destinationId = findNavController().currentDestination!!.id.toString()
        val prefs = Prefs.sharedPreferences
        // A missing key yields an empty set, so the first destination is always recorded.
        val visited = prefs.getStringSet("FO_VISIT_KEY", HashSet()) ?: HashSet()
        if (!visited.contains(destinationId)) {
            // A new mutable copy is written back because the set returned by getStringSet must not
            // be modified in place.
            val updated = (prefs.getStringSet("FO_VISIT_KEY", HashSet()) ?: HashSet()).toMutableSet()
            updated.add(destinationId)
            prefs.edit().putStringSet("FO_VISIT_KEY", updated).apply()
            // First visit event data; it is built but not sent
            val eventName = "fo_$destinationId"
            val params = Bundle()
            params.putInt("item", 1)
        }
        super.onViewCreated(view, savedInstanceState)
    }


}
