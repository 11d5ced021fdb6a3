/*
 * Serves as one callback object for several interfaces, with a single untyped target that each
 * method casts to the type it needs. Each callback method delegates to that target or acts on it:
 * showing a share chooser, forwarding video size, saving an image after a result, or chaining a
 * Task. Only the methods matching the target's runtime type can run; the others throw
 * ClassCastException.
 */
package app.ui

import J8.p_2
import android.content.Intent
import androidx.preference.Preference
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import e2.J_2
import e2.y_2
import h2.l_2
import utils.UiUtils
import yads.cw1
import yads.dw1
import yads.im3
import yads.tp2

class ActivityCallbacks(
    @JvmField val fragment: Any
) : g.b_2<Any?>, Continuation<Any?, Any?>, Preference.OnPreferenceClickListener, tp2, s.a_2<Any?, Any?>, l_2.a_2<Any?> {

    override fun a(im: im3) {
        dw1.a(fragment as cw1, im)
    }

    /**
     * Hands the input to the static F together with the target and returns its result unchanged.
     */
    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.F(
            fragment as com.applovin.impl.sdk.ad.b_2,
            input as com.applovin.impl.h5
        )
    }

    /**
     * Builds a plain-text send intent whose text is a store link ending in this app's package
     * name, then starts it through the share helper's launcher, titled from a string resource.
     * Returning true marks the click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val settingsFragment = fragment as com.zipoapps.premiumhelper.ui.settings.a_2
        com.zipoapps.premiumhelper.b_2.a_2.a().L
        val context = settingsFragment.requireContext()
        val shareHelper = com.zipoapps.premiumhelper.b_2.a_2.a().H
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra(
            "android.intent.extra.TEXT",
            "https://play.google.com/store/apps/details?id=" + context.packageName
        )
        val launcher = shareHelper.a as wb.a_2
        val title = context.getString(2132017960)
        launcher.e(context, intent, title)
        return true
    }

    /**
     * The target itself is the size value passed to the listener.
     */
    override fun invoke(listener: Any?) {
        val videoSize = fragment as J_2
        (listener as y_2.c_2).onVideoSizeChanged(videoSize)
    }

    /**
     * A false result only shows a message and stops. Otherwise the imageUrl argument is read, with
     * the class loader set first, and saved, and then a second message is shown.
     */
    override fun onActivityResult(result: Any?) {
        val galleryFragment = fragment as GalleryImageFragment
        val granted = result as Boolean
        if (!granted) {
            val context = galleryFragment.requireContext()
            val message = galleryFragment.getString(2132017704)
            UiUtils.showMessage(context, message)
            return
        }
        val viewModel = galleryFragment.viewModel
        val bundle = galleryFragment.requireArguments()
        bundle.classLoader = GalleryImageFragmentArgs::class.java.classLoader
        // A missing or null imageUrl throws before anything is saved.
        if (!bundle.containsKey("imageUrl")) {
            throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
        }
        val imageUrl = bundle.getString("imageUrl")
            ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        viewModel.imageRepository.imageStore.saveImage(imageUrl)
        val context = galleryFragment.requireContext()
        val message = galleryFragment.getString(2132017699)
        UiUtils.showMessage(context, message)
    }

    /**
     * The incoming task is not read; the result is the Task from the target's call().
     */
    override fun then(task: Task<Any?>): Any? {
        return (fragment as p_2).call() as Task<*>
    }
}
