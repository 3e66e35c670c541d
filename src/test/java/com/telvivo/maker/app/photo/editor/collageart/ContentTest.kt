/*
 * Two Robolectric tests of what Splash stores after talking to a content server. The first uses
 * TestSupport's server, waits until two late content keys are filled, then checks cached settings
 * and the names, in order, inside each cached answer's data array. The second runs a bare
 * HttpServer that answers every path with status false and checks that only the first category
 * answer gets stored.
 */
package com.telvivo.maker.app.photo.editor.collageart

import com.sun.net.httpserver.HttpServer
import com.telvivo.maker.app.photo.editor.collageart.activities.HomeActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** Splash's content job: settings and every category's content cached from the content server. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /**
     * A getter, so every read builds a new StoreUserData over the current application instance.
     */
    private val store get() = StoreUserData(MyApplication.instance)

    /**
     * Returns each data entry's name in stored order; an absent data array or name throws
     * JSONException and fails the test.
     */
    private fun names(key: String): List<String> {
        val data = JSONObject(store.getString(key)!!).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it).getString("name") }
    }

    @Test
    fun splashCachesSettingsAndContentInTheOrderAsked() {
        val server = TestSupport.startServer()
        try {
            val (_, next) = TestSupport.startApp()
            assertEquals(HomeActivity::class.java.name, next.component!!.className)
            // An unwritten key reads back empty, as the second test shows, so emptiness is the
            // wait; a false result fails the test, and keys checked below but not waited on must
            // be filled by then.
            assertTrue(TestSupport.runUntil { store.getString("RESPONSE_STICKER_CATEGORY_1")!!.isNotEmpty() &&
                    store.getString("RESPONSE_BG_CATEGORY_3")!!.isNotEmpty() })

            assertEquals("feedback@example.com", store.getString("FEEDBACK_EMAIL"))
            // Expected as the server's base URL plus the page path, so the check holds whatever
            // port the server took.
            assertEquals(server.baseUrl() + "pages/privacy.html", store.getString("PRIVACY_URL"))
            assertEquals(1, store.getInt("AD_STATUS"))
            // Categories by sort ascending; items free first, then newest first; inactive left out.
            assertEquals(listOf("Colors", "Dark", "Pastel"), names("RESPONSE_BG_CATEGORY"))
            assertEquals(listOf("Green", "Blue", "Red", "Yellow"), names("RESPONSE_BG_CATEGORY_1"))
            assertEquals(listOf("Peach", "Pink", "Mint", "Lavender"), names("RESPONSE_BG_CATEGORY_2"))
            assertEquals(listOf("Charcoal", "Navy", "Maroon"), names("RESPONSE_BG_CATEGORY_3"))
            assertEquals(listOf("Badges", "Shapes"), names("RESPONSE_STICKER_CATEGORY"))
            // Only category 2 of the stickers is compared by name; category 1 served as a wait key
            // above.
            assertEquals(listOf("GoldCircle", "CrimsonDiamond", "IndigoTriangle"), names("RESPONSE_STICKER_CATEGORY_2"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aServerAnsweringStatusFalseLeavesTheAppStarting() {
        // Port 0 lets the system pick a free port, read back from server.address for the override.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so every request gets the same status-false body
        // with HTTP 200.
        server.createContext("/") { exchange ->
            val body = """{"status":false}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Needs the trailing slash Retrofit requires of a base URL, and must be set before the
            // app starts, since RetrofitHelper.api() reads it on each call.
            System.setProperty(RetrofitHelper.SERVER_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
            val (_, next) = TestSupport.startApp()
            // Splash still hands off to Home when the content answer reports failure.
            assertEquals(HomeActivity::class.java.name, next.component!!.className)
            // With no key to wait for, the full 1000 limit is spent so any follow-up requests
            // would have had time to run.
            TestSupport.runUntil(1_000) { false }
            // The raw answer is cached, but no category content follows a failed status.
            assertEquals("""{"status":false}""", store.getString("RESPONSE_BG_CATEGORY"))
            // The sticker key was never written, so the request chain stopped after the first
            // answer.
            assertEquals("", store.getString("RESPONSE_STICKER_CATEGORY"))
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            server.stop(0)
        }
    }
}
