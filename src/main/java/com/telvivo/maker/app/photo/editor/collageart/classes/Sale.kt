/*
 * Mutable sale record with date strings, optional images and a country list; every field has a
 * default, so Sale() gives status 0 and no countries.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class Sale(var status:Int = 0,
                var id: Int = 0,
                var name: String = "",
                var start_date: String  = "",
                var end_date: String  = "",
                var home_image: Image?  = null,
                var pro_image: Image?  = null,
                var setting_image: Image? =  null ,
                val countries: ArrayList<SaleCountries>? = ArrayList(),
)
