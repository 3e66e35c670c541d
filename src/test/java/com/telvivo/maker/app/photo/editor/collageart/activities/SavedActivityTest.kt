/*
 * Drives the saved-image screens under Robolectric, from a real app start to Home, with the test
 * content server running. Each test first writes PNGs through the app's own ScreenshotUtils.store
 * into the main directory, then opens AfterSaveActivity, SavedActivity or SavedDetailsActivity. It
 * checks the intents they start, the files left on disk and the rows shown. All tests share the
 * server, the Home activity, a zeroed double-tap time and an emptied FileProvider cache, all set
 * up in @Before. Files must be saved before a screen opens, because the list is read when the
 * screen starts; 600 ms waits before repeated clicks get past the app's double-tap guard.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.TestMediaStore
import com.telvivo.maker.app.photo.editor.collageart.TestSupport
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenshotUtils
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File

/** After save, my creations, one creation's pages, select and delete, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SavedActivityTest {
    private lateinit var server: ContentServer
    /**
     * Serves as the context for saving files, starting each screen and building the expected
     * FileProvider Uris.
     */
    private lateinit var home: Activity

    @Before
    fun startAtHome() {
        // Installed before the app starts, so the delete request in the deletion test can be
        // confirmed through TestMediaStore.
        TestMediaStore.install()
        server = TestSupport.startServer()
        // The second value is the intent Splash hands on, which Home is built from.
        val (_, next) = TestSupport.startApp()
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // A fresh process: no click has been made yet, and FileProvider has not yet cached the
        // roots (this test's storage folders) it shares from.
        Constants.mLastClickTime = 0
        // The cache is reached by reflection; it is filled again on the first Uri lookup in this
        // test.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @After
    fun stopServer() = server.stop()

    /** Saves one PNG per name as the editor does, a minute apart, the last one newest. */
    private fun save(vararg names: String): List<File> = names.mapIndexed { i, name ->
        val bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 200)) }
        // Each bitmap gets a different red (40 × index), so every saved file has different bytes.
        ScreenshotUtils.store(home, bitmap, name, FileUtils.getMainDirectoryName(home)).apply {
            // The timestamps are spaced 60,000 ms apart: the first name gets 1_700_000_000_000 and
            // the third gets 1_700_000_120_000, so the last one listed is newest.
            setLastModified(1_700_000_000_000L + i * 60_000L)
        }
    }

    private fun openSaved(): SavedActivity {
        val saved = Robolectric.buildActivity(SavedActivity::class.java, Intent(home, SavedActivity::class.java)).setup().get()
        // The screen scans for files after it starts; a set adapter and a hidden progress bar mean
        // the scan has finished.
        TestSupport.runUntil { saved.binding.rvSaved.adapter != null && saved.binding.progressarSaved.visibility == View.GONE }
        // The storage permission request (the next test looks at it) is not a screen of the app.
        shadowOf(saved).clearNextStartedActivities()
        return saved
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * then fails the test.
     */
    private fun row(saved: SavedActivity, position: Int): View =
        saved.binding.rvSaved.findViewHolderForAdapterPosition(position)!!.itemView

    /** The file an ACTION_SEND chooser started by [activity] shares, with the text it sends. */
    private fun sharedStream(activity: Activity): Pair<Uri, String?> {
        // nextStartedActivity consumes the intent, so each later share needs its own call to read
        // the next chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!! to send.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** The content Uri the app's FileProvider gives file. */
    private fun provided(file: File) = FileProvider.getUriForFile(home, home.packageName + ".provider", file)

    @Test
    fun afterSaveShowsTheImageAndSharesIt() {
        val file = save("Collage_1.png").single()
        val after = Robolectric.buildActivity(
            AfterSaveActivity::class.java, Intent(home, AfterSaveActivity::class.java).putExtra("savedPath", file.path)
        ).setup().get()
        // The preview loads asynchronously, so the test waits for a drawable before it clicks.
        assertTrue(TestSupport.runUntil { after.binding.imgPreview.drawable != null })

        after.binding.imgShareAllSaved.performClick()
        val (uri, text) = sharedStream(after)
        assertEquals(provided(file), uri)
        assertTrue(text!!.startsWith("Make photo collages with this app:"))
        // The text ends with the app page the test server serves.
        assertTrue(text.endsWith(server.baseUrl() + "pages/app.html"))

        // With WhatsApp installed, the image goes out through the app's FileProvider.
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        // A launcher activity for com.whatsapp makes the package resolvable, so the WhatsApp share
        // path is taken.
        shadowOf(home.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(home.packageManager).addIntentFilterForActivity(
            whatsApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        // The pause lets the second share click pass the double-tap guard that the first click
        // set.
        TestSupport.runUntil(600) { false }
        after.binding.imgShareWpSaved.performClick()
        val (content, _) = sharedStream(after)
        assertEquals("content", content.scheme)
        assertEquals(home.packageName + ".provider", content.authority)
        // Reading through the ContentResolver shows that the provider serves exactly the bytes of
        // the saved file.
        val bytes = home.contentResolver.openInputStream(content)!!.use { it.readBytes() }
        assertEquals(file.readBytes().toList(), bytes.toList())
    }

    @Test
    fun afterSaveHomeClosesTheEditorScreensAndProOpensPurchase() {
        val file = save("Collage_1.png").single()
        val screen = Robolectric.buildActivity(
            AfterSaveActivity::class.java, Intent(home, AfterSaveActivity::class.java).putExtra("savedPath", file.path)
        ).setup()
        val after = screen.get()
        after.binding.cardPro.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(after).nextStartedActivity.component!!.className)

        after.binding.imgHome.performClick()
        // Home sends Constants.ACTION_FINISH as an app-wide broadcast and finishes this screen.
        assertTrue(shadowOf(home.application).broadcastIntents.any { it.action == Constants.ACTION_FINISH })
        assertTrue(after.isFinishing)
        // Closed, the screen no longer listens for purchases.
        screen.pause().stop().destroy()
        assertTrue(shadowOf(home.application).registeredReceivers.none { it.broadcastReceiver === after.broadcastReceiver })
    }

    @Test
    fun savedListsThePngsNewestFirst() {
        // Opened before anything is saved, the screen shows its empty layout.
        assertEquals(View.VISIBLE, openSaved().binding.laoutEmpty.visibility)

        save("Collage_a.png", "Collage_b.png", "Collage_c.png")
        // Names holding "Prev_" are left out of the list.
        File(FileUtils.getMainDirectoryName(home), "Prev_Collage_d.png").writeBytes(byteArrayOf(1))
        val saved = openSaved()
        assertEquals(View.GONE, saved.binding.laoutEmpty.visibility)
        assertEquals(3, saved.binding.rvSaved.adapter!!.itemCount)
        // Sorted by modification time, newest first: c (+120,000 ms), then b, then a.
        assertEquals(listOf("Collage_c.png", "Collage_b.png", "Collage_a.png"), saved.fileList.map { it.name })
    }

    @Test
    fun tappingOneOpensItsPageAndSharesThePageShown() {
        val files = save("Collage_a.png", "Collage_b.png", "Collage_c.png")
        val saved = openSaved()
        // Position 1 is Collage_b.png, the middle file in the newest-first order.
        row(saved, 1).performClick()
        val open = shadowOf(saved).nextStartedActivity
        assertEquals(SavedDetailsActivity::class.java.name, open.component!!.className)

        val details = Robolectric.buildActivity(SavedDetailsActivity::class.java, open).setup().get()
        val pager = details.findViewById<ViewPager2>(R.id.viewPagerMain)
        // The pager opens on the position of the tapped row.
        assertEquals(1, pager.currentItem)
        TestSupport.runUntil(600) { false }
        details.findViewById<View>(R.id.img_shareAllSaved).performClick()
        assertEquals(provided(files[1]), sharedStream(details).first)

        // Swiped to the next page, the share sends that page's image.
        pager.currentItem = 2
        TestSupport.runUntil(600) { false }
        details.findViewById<View>(R.id.img_shareAllSaved).performClick()
        // Page 2 holds Collage_a.png, the oldest file, which is files[0].
        assertEquals(provided(files[0]), sharedStream(details).first)
    }

    @Test
    fun deletingTwoOfThreeLeavesOneFileAndOneRow() {
        val files = save("Collage_a.png", "Collage_b.png", "Collage_c.png")
        val saved = openSaved()
        // A long press starts selection mode with that row selected; the mode title shows the
        // count.
        row(saved, 0).performLongClick()
        val mode = saved.actionMode!!
        assertEquals("1", mode.title.toString())
        mode.menu.performIdentifierAction(R.id.action_select_all, 0)
        assertEquals("3", mode.title.toString())
        TestSupport.runUntil(200) { false }
        // In selection mode a tap toggles a row. Row 2 is Collage_a.png, so it is deselected and 3
        // − 1 = 2 rows stay selected: c and b.
        row(saved, 2).performClick()
        assertEquals("2", mode.title.toString())

        // Android 11 and later: the system asks the user through a MediaStore delete request.
        mode.menu.performIdentifierAction(R.id.action_delete, 0)
        val request = shadowOf(saved).lastIntentSenderRequest
        // The screen starts the MediaStore delete request with code 124, and the result below is
        // sent back under that same code.
        assertEquals(124, request.requestCode)
        TestMediaStore.confirmDeleteRequest(request.intentSender, saved.contentResolver)
        // Delivers RESULT_OK for code 124 to the screen, as the system would after the user
        // confirms the deletion.
        ReflectionHelpers.callInstanceMethod<Unit>(
            Activity::class.java, saved, "dispatchActivityResult", from(String::class.java, null),
            from(Int::class.java, 124), from(Int::class.java, Activity.RESULT_OK), from(Intent::class.java, null),
            from(String::class.java, "ACTIVITY_RESULT")
        )
        // The list refreshes asynchronously, and one row is left.
        assertTrue(TestSupport.runUntil { saved.binding.rvSaved.adapter!!.itemCount == 1 })
        // Only Collage_a.png remains in the main directory, because this test wrote no other file.
        assertEquals(listOf(files[0].name), FileUtils.getMainDirectoryName(saved).list()!!.toList())
        assertEquals(files[0].name, saved.fileList.single().name)
    }

    @Test
    fun deniedStoragePermissionOffersTheAppSettings() {
        val saved = openSaved()
        val asked = shadowOf(saved).lastRequestedPermission
        // The screen asks for storage permission with code 99 as soon as it opens.
        assertEquals(99, asked.requestCode)
        // Calling the callback directly with DENIED stands for the user refusing the request.
        saved.onRequestPermissionsResult(
            99, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive click starts the settings screen through the main looper, so the
        // test gives it time to run.
        TestSupport.runUntil(100) { false }
        val settings = shadowOf(saved).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent's data names this app's package, so the settings page opens on this app.
        assertEquals("package:" + saved.packageName, settings.dataString)
    }
}
