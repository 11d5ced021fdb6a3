/*
 * Implements four unrelated callback interfaces on one object that carries two untyped values,
 * target and callback. Each method casts them to the types its own role needs. An instance
 * therefore works only for the interface whose types it was built with; calls through any other
 * interface throw ClassCastException.
 */
package app.insets

import D8.e_2
import D8.h_2
import D8.y_2
import D8.z_2
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FunctionsRegistrar
import com.google.firebase.remoteconfig.internal.c_2
import w1.b0_2
import w1.s_2
import java.util.HashMap

class CallbackAdapter(
    val target: Any?,
    val callback: Any?,
) : r1.d_2.a_2, e_2, s_2, Continuation<Any?, Any?> {

    // Pads the top view by the top inset and the bottom view by the bottom inset
    override fun a(
        v: View,
        insets: b0_2,
    ): b0_2 {
        val topView = target as View
        val bottomView = callback as View
        val systemInsets = insets.a.g(135)
        // Only the top padding of the top view and the bottom padding of the bottom view change;
        // every other side keeps its current value.
        topView.setPadding(topView.paddingLeft, systemInsets.b, topView.paddingRight, topView.paddingBottom)
        bottomView.setPadding(bottomView.paddingLeft, bottomView.paddingTop, bottomView.paddingRight, systemInsets.d)
        return b0_2.b
    }

    override fun d(methodHandlerDetails: z_2): Any? {
        return FunctionsRegistrar.a(target as y_2, callback as y_2, methodHandlerDetails)
    }

    /**
     * The target is cancelled before the callback runs.
     */
    override fun onCancel() {
        (target as CancellableTask).cancel()
        (callback as h_2).run()
    }

    override fun then(task: Task<Any?>): Any? {
        return (target as c_2).b(task, 0L, callback as HashMap<*, *>)
    }
}
