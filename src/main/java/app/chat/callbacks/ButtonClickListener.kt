/*
 * Handles a view click according to type. Type 0 runs the held function, and a null context makes
 * the click do nothing. Type 1 passes the held object and the clicked view to b. Any other type
 * treats the held object as a SwipingFragment and passes its skip button and a type 5 FragmentTask
 * to ViewUtils.handleClick. A context that does not match its type makes the cast throw.
 */
package app.chat.callbacks

import android.view.View
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.google.android.material.button.MaterialButton
import fragmenttasks.FragmentTask
import viewutils.ViewUtils

class ButtonClickListener(
    val context: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = context as (() -> Any?)?
                action?.invoke()
            }
            1 -> {
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                    context as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                    v
                )
            }
            else -> {
                val fragment = context as SwipingFragment
                val btnSkip: MaterialButton = fragment.refreshView().btnSkip
                ViewUtils.handleClick(fragment, btnSkip, FragmentTask(fragment, 5))
            }
        }
    }
}
