/*
 * Opens the app's Room database under its real name in the Robolectric app context, with
 * main-thread queries allowed so the calls run synchronously, and takes one ResourceDbClass row
 * through insert, read, update and delete. Each step reads the whole table back through
 * getAllResorcesList, so the test needs the table to start empty.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb

import androidx.room.Room
import com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceDAOTest {
    @Test
    fun insertListUpdateDeleteResource() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, Constants.DB_NAME)
            .allowMainThreadQueries().build()
        val dao = db.resourceDAO()
        dao.insertResource(ResourceDbClass().apply { serverId = 7; name = "Lora"; fontType = "ttf"; category = 2 })

        // single() fails unless the table holds just this one row.
        val stored = dao.getAllResorcesList().single()
        // The id was never set, so a positive value shows it was generated on insert.
        assertTrue(stored.id > 0)
        assertEquals(listOf(7, 2), listOf(stored.serverId, stored.category))
        // mainImage and subCategory were never set and read back as empty strings.
        assertEquals(listOf("Lora", "", "ttf", ""), listOf(stored.name, stored.mainImage, stored.fontType, stored.subCategory))

        stored.paid = 1
        stored.lock = 1
        dao.updateResource(stored)
        val updated = dao.getAllResorcesList().single()
        // The update must keep the id and change only paid and lock on that same row.
        assertEquals(listOf(stored.id, 1, 1), listOf(updated.id, updated.paid, updated.lock))

        dao.deleteResource(updated)
        assertTrue(dao.getAllResorcesList().isEmpty())
        db.close()
    }
}
