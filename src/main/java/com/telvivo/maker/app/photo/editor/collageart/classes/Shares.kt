/*
 * Describes one share entry; only link is nullable, and deleted_at and featured_at accept any
 * non-null type.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class Shares(val id:Int,val name:String ,val image: Image, val link:String?= null, val text:String,
                  val created_at:String, val deleted_at:Any,val featured:Int,val featured_at:Any,
                  val sort:Int,val status:Int,val updated_at:String)
