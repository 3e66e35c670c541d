/*
 * Describes one update entry; every field is required and non-null, with force, featured, sort and
 * status held as Int.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class Updates(val id:Int, val name:String,val app_ver:String, val link:String,
                   val created_at:String, val deleted_at:Any, val featured:Int, val featured_at:Any,
                   val force:Int, val sort:Int,val status:Int,val updated_at:String)
