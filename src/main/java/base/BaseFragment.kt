/*
 * Inflates each screen's view binding in onCreateView through the inflate function passed to the
 * constructor, and keeps it only until onDestroyView. The three lateinit fields must be assigned
 * before their first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.notifications.Prefs
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.zipoapps.premiumhelper.PremiumHelper

/** Base of the screens that take their dependencies from their activity rather than an inject method. */
abstract class BaseFragment(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : Fragment() {

    private var viewBinding: ViewBinding? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var billingManager: PremiumHelper
    lateinit var preferences: Prefs

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: ViewBinding get() = viewBinding!!

    /**
     * Unchecked cast: a wrong T surfaces only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = viewBinding as T

    fun subscriptionArgs() = PaywallArgs(R.id.billingFragment1)

    /**
     * Inflates with attach false, because the fragment attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { viewBinding = it }.root

    /**
     * Cleared here so the fragment holds no views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
