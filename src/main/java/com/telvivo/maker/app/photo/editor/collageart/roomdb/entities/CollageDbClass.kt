/*
 * Maps one row of the Collage table; its columns match ResourceDbClass field for field.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Collage")
class CollageDbClass {
    /**
     * Left at 0, the id counts as unset and Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * Without ColumnInfo the column takes the property name, serverId.
     */
    var serverId: Int = 0
    @ColumnInfo(name = "Name")
    var name: String = ""
    @ColumnInfo(name = "MainImage")
    var mainImage: String = ""
    @ColumnInfo(name = "Color")
    var color: Int = 0
    @ColumnInfo(name = "FontType")
    var fontType: String = ""
    @ColumnInfo(name = "Category")
    var category: Int = 0
    @ColumnInfo(name = "SubCategory")
    var subCategory: String = ""
    @ColumnInfo(name = "Paid")
    var paid: Int = 0
    @ColumnInfo(name = "Lock")
    var lock: Int = 0
}
