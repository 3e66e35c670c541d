/*
 * Gathers helpers the tests share: pointing the app's server address, held in a system property,
 * at a local content server or at a closed port, stepping the paused main looper in fixed slices
 * until a condition holds, launching Splash and following it, finding the gallery's photo grid,
 * and drawing views into bitmaps or PNG files. A server address must be set before the code under
 * test makes its requests. runUntil is what every wait in the tests rests on, and it measures
 * looper time, not wall time.
 */
package com.telvivo.maker.app.photo.editor.collageart

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.GridView
import com.telvivo.maker.app.photo.editor.collageart.activities.GalleryActivity
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.GalleryFragment
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/** Shared steps of the tests and the runner: the server setting, the main looper, screenshots. */
object TestSupport {
    /** Starts the content-server stand-in from its shipped data and points the app at it. */
    fun startServer(): ContentServer {
        // The data folder path is relative to the working directory the tests run from.
        val server = ContentServer.start(0, File("stubs/content-server/data"))
        System.setProperty(RetrofitHelper.SERVER_URL_SETTING, server.baseUrl())
        return server
    }

    /** Points the app at a port on this machine where nothing listens. */
    fun pointAtNoServer() {
        // Binds a loopback socket to a free port the system picks, reads its number and closes it
        // at once, so nothing listens there and connections are refused.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(RetrofitHelper.SERVER_URL_SETTING, "http://127.0.0.1:$port/")
    }

    /**
     * Runs the main looper (and lets background threads finish their part) until [done] holds or
     * [maxMillis] of looper time have passed.
     */
    fun runUntil(maxMillis: Long = 10_000, done: () -> Boolean): Boolean {
        // elapsed counts looper time: each pass advances the clock 50 ms, so the default 10 000 ms
        // allows at most 200 passes.
        var elapsed = 0L
        while (elapsed < maxMillis) {
            // idleFor advances the paused main looper's clock by 50 ms and runs every task due
            // within that slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            // A real 10 ms sleep lets background threads, which run on wall time, make progress
            // between slices.
            Thread.sleep(10)
            elapsed += 50
        }
        // One last check after time runs out, so a condition met in the final slice still returns
        // true.
        return done()
    }

    /** Launches Splash as the launcher does and follows it to the screen it starts next. */
    fun startApp(): Pair<Activity, Intent> {
        val splash = Robolectric.buildActivity(
            com.telvivo.maker.app.photo.editor.collageart.activities.SplashActivity::class.java
        ).setup().get()
        var next: Intent? = null
        // The lambda both fetches and tests, because nextStartedActivity takes the intent off the
        // queue and it must be kept once found; next!! fails if Splash started nothing within 10
        // s.
        runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return splash to next!!
    }

    /** The photo grid of the gallery's first page, once it shows [count] photos. */
    fun galleryGrid(gallery: GalleryActivity, count: Int): GridView {
        var grid: GridView? = null
        // check fails the test if the grid does not show count photos within 10 s of looper time.
        check(runUntil {
            // The tag is the one FragmentPagerAdapter gives page 0 of the vpImages pager.
            val page = gallery.supportFragmentManager
                .findFragmentByTag("android:switcher:${R.id.vpImages}:0") as GalleryFragment?
            grid = page?.view?.findViewById(R.id.gridView)
            // Both the adapter's count and the laid-out children must equal count, so every photo
            // can be clicked by index.
            grid?.adapter?.count == count && grid!!.childCount == count
        })
        return grid!!
    }

    /** Draws the view as the screen shows it. */
    fun draw(view: View): Bitmap {
        // Width and height are raised to at least 1, since createBitmap rejects a zero size, e.g.
        // for a view not yet laid out.
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val bitmap = draw(activity.window.decorView)
        // Relative to the working directory.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
