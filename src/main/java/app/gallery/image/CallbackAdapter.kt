/*
 * Groups small adapters that each hold one untyped object and cast it inside the callback they
 * implement. Most of them only forward the call to a helper on that object. ShowSubscription is
 * the only one with its own logic: it turns a purchase result into either a download or an error
 * toast.
 */
package app.gallery.image

import J8.p_2
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.applovin.impl.h5
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import e2.y_2
import h2.l_2
import toast.ToastUtils
import yads.cw1
import yads.dw1
import yads.im3
import yads.tp2

internal sealed interface CallbackAdapter {

    /**
     * Reads the activity result as a Boolean, so a null result throws instead of counting as a
     * failed purchase.
     */
    class ShowSubscription(private val obj: Any) : CallbackAdapter, ActivityResultCallback<Any?> {
        override fun onActivityResult(p0: Any?) {
            val aVar = obj as GalleryImageFragment
            val purchaseSucessfully = p0 as Boolean
            if (!purchaseSucessfully) {
                showPurchaseFailed(aVar)
            } else {
                // The download starts before the success toast, and the URL comes from the
                // fragment's navigation arguments.
                aVar.viewModel.useCase.repository.downloadImage(getUrl(aVar))
                showDownloadImageSuccess(aVar)
            }
        }

        fun showDownloadImageSuccess(fragment: Fragment) {
            val message = fragment.getString(2132017699)
            ToastUtils.show(
                fragment.requireContext(),
                message
            )
        }

        /**
         * Runs the same checks as GalleryImageArgs.fromBundle. A missing key and a null value
         * throw different messages.
         */
        fun getUrl(fragment: Fragment): String {
            val args = fragment.requireArguments()
            // The class loader is set before the bundle is read.
            args.setClassLoader(GalleryImageArgs::class.java.getClassLoader())
            if (!args.containsKey("imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            } else {
                val url = args.getString("imageUrl")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                } else
                {
                    return url
                }
            }
        }

        fun showPurchaseFailed(fragment: Fragment) {
            val message = fragment.getString(2132017705)
            ToastUtils.show(
                fragment.requireContext(),
                message
            )
        }
    }

    class Buy(private val obj: Any) : CallbackAdapter, s.a_2<Any?, Any?> {
        override fun apply(p0: Any?): Any? {
            val dVar = obj as com.applovin.impl.sdk.ad.b_2
            val hVar = p0 as h5
            // Passes the ad object and the h5 value to the static F helper and returns what it
            // returns.
            return com.applovin.impl.sdk.ad.b_2.F(dVar, hVar)
        }
    }

    /**
     * Shares a Play Store link for the running app's package as plain text, using the sender from
     * H.a and the title string.
     */
    class ShareApp(private val obj: Any) : CallbackAdapter, Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            val pVar = obj as com.zipoapps.premiumhelper.ui.settings.a_2
            val ctx = pVar.requireContext()
            val compass = com.zipoapps.premiumhelper.b_2.a_2.a().H
            val intent = Intent()
            intent.setAction("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + ctx.getPackageName())
            val sender = compass.a as wb.a_2
            val title = ctx.getString(2132017961)
            sender.e(ctx, intent, title)

            // Returning true reports the click as handled.
            return true
        }
    }

    class ShowInterstitial(private val obj: Any) : CallbackAdapter, Continuation<Any?, Task<Void?>> {
        /**
         * The incoming task is ignored. The continuation returns the Task produced by p_2.call.
         */
        override fun then(task: Task<Any?>): Task<Void?>? {
            val pVar = obj as p_2
            @Suppress("UNCHECKED_CAST")
            return pVar.call() as Task<Void?>?
        }
    }

    class SetAdGroups(private val obj: Any) : CallbackAdapter, l_2.a_2<Any?> {
        /**
         * Forwards the stored list to the listener's onCues.
         */
        override fun invoke(p0: Any?) {
            @Suppress("UNCHECKED_CAST")
            val cues = obj as List<Nothing>
            (p0 as y_2.c_2).onCues(cues)
        }
    }

    class AdListenerCallback(private val obj: Any) : CallbackAdapter, tp2 {
        override fun a(p0: im3) {
            // Hands the stored cw1 and the event to dw1.a.
            dw1.a(obj as cw1, p0)
        }
    }

}
