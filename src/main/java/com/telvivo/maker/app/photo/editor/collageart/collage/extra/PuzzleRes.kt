/*
 * Keeps one collage layout's settings and loads its layout description from an asset file into a
 * JSONObject. loadDataFromFile reads layoutPath through the assets of the inherited context,
 * parses the text and caches the result in jsonObject. An unset path, or any read or parse
 * failure, returns null and leaves jsonObject as it was.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra

import android.content.res.AssetManager

import java.io.BufferedReader
import java.io.InputStreamReader

import org.json.JSONObject

class PuzzleRes : WBRes() {
    var collagePath: String = ""
    var imageNumber = 0
    var isSelected = false
    var isRadius: Boolean = true
    var isPadding: Boolean = true
    var jsonObject: JSONObject? = null
    var layoutPath: String? = ""
    var pro = false

    fun loadDataFromFile(): JSONObject? {
        if (layoutPath != null && layoutPath != "") {
            val assetManager: AssetManager = context.assets
            return try {
                val sb = StringBuilder()
                val br = BufferedReader(InputStreamReader(assetManager.open(layoutPath!!)), 4096)
                while (true) {
                    // Lines are appended without separators, so line breaks are dropped before
                    // parsing.
                    val readLine = br.readLine() ?: break
                    sb.append(readLine)
                }
                jsonObject = JSONObject(sb.toString())
                return jsonObject
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }

        }
        return null
    }
}
