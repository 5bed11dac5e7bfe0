/*
 * A Robolectric test that starts the app from its launcher entry against the replacement server
 * and records what the first screen shows. It prepares the host through TestSupport, starts the
 * launcher and lets pending work run. It then walks the decor view for visible texts and renders
 * the view to a PNG. It asserts nothing, so it fails only if a step throws.
 */
package com.jalberio.musicalarmclock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import replacement.server.ReplacementServer
import java.io.File

/**
 * The README's start: the replacement server, then the manifest's launcher activity under
 * Robolectric; prints the texts on the screen and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = ReplacementServer().start()
        TestSupport.prepareHost()
        val activity = TestSupport.startLauncher()
        // The sleep gives background threads time to post their results before idle runs them on
        // the main looper.
        Thread.sleep(500)
        TestSupport.idle()

        val root = activity.window.decorView
        println("Started ${activity.javaClass.simpleName}; the screen shows:")
        texts(root).forEach { println("  $it") }
        // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height, which a
        // view that was never laid out would report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
        server.stop()
    }

    /**
     * This is a depth-first walk. A hidden view hides its whole subtree, a TextView yields its
     * text unless it is blank, and any other leaf yields nothing. Buttons extend TextView, so
     * their labels are listed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
