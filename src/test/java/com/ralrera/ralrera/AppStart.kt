package com.ralrera.ralrera

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README: mvn -B -q test -Pstart), not a test: it starts the replacement server, launches the
 * manifest's launcher activity under Robolectric, lets the main looper run, prints what the screen shows and saves a
 * picture of it to app/target/screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val harness = Harness()
        val screen = harness.launch()
        println("The app shows ${screen.javaClass.simpleName}:")
        harness.texts().forEach { println("  $it") }
        try {
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved a picture of it to app/target/screen.png")
        } catch (e: Throwable) {
            println("No picture: Robolectric can't draw here ($e)")
        }
    }
}
