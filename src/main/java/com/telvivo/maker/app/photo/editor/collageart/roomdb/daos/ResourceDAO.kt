/*
 * Room generates these Resources-table calls; none suspends, so each blocks its calling thread,
 * and delete and update match rows by id.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass

@Dao
interface ResourceDAO {
    /**
     * A row with id 0 gets a newly generated key.
     */
    @Insert
    fun insertResource(resource: ResourceDbClass)

    @Delete
    fun deleteResource(resource: ResourceDbClass)

    @Update
    fun updateResource(resource: ResourceDbClass)

    @Query("SELECT * FROM Resources")
    fun getAllResorcesList(): List<ResourceDbClass>
}
