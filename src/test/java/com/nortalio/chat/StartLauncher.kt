package com.nortalio.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortalio.chat.presentation.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start under Robolectric, the host here (README: "Run"): the replacement chat server, App from the manifest,
 * MainActivity; prints the texts on screen and saves a screenshot, accepts the privacy prompt as a user would,
 * and shows the next screen. Not a test: CI does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        replacement.ChatServer.startForApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitFor { activity.findViewById<View>(R.id.acceptButton) != null }
        show(activity, "1-splash")
        activity.findViewById<View>(R.id.acceptButton)?.takeIf { it.isShown }?.performClick()
        StartTest.waitFor { activity.findViewById<View>(R.id.acceptButton) == null }
        show(activity, "2-next")
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        println("== screen $name: ${activity.navController.currentDestination?.label}")
        texts(root).forEach { println("  $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
