/*
 * Room database over the Resources and Collage tables at schema version 1; resourceDAO is its only
 * accessor, so Collage rows have none here.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telvivo.maker.app.photo.editor.collageart.roomdb.daos.ResourceDAO
import com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.CollageDbClass
import com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass

/**
 * Room finds the generated AppDatabase_Impl beside this class by name.
 */
@Database(entities = [ResourceDbClass::class, CollageDbClass::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun resourceDAO(): ResourceDAO
}
