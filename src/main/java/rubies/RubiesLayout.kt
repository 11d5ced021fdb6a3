/*
 * A singleton function object, callable like a lambda, that builds the rubies screen's binding.
 */
package rubies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.FragmentRubiesBinding

/** Inflates the rubies screen's layout. */
object RubiesLayout : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
    /**
     * attach says whether the inflated root is added to parent at once.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding =
        FragmentRubiesBinding.inflate(inflater, parent, attach)
}
