/*
 * Builds image and font URLs by joining a folder path, an optional "128px/" subfolder and a file
 * name. No separator is added, so each folder_path must already end with one. Preview images use
 * the webp name when it is non-empty and fall back to name; rate and share images always use name.
 * The category, content, rate and share variants return an empty string when the image field is
 * null, while the font variants take the image objects directly.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass
import com.telvivo.maker.app.photo.editor.collageart.classes.FontsData
import com.telvivo.maker.app.photo.editor.collageart.classes.Rates
import com.telvivo.maker.app.photo.editor.collageart.classes.Shares

public object UrlUtils {
    /**
     * Example: folder_path "f/" and webp "a.webp" give "f/128px/a.webp"; with webp empty and name
     * "a.png" the result is "f/128px/a.png".
     */
    public fun getCategory128pxImage(categoryListClass: CategoriesClass): String {
        val url: String
        if (categoryListClass.preview_image != null) {
            val folder_path = categoryListClass.preview_image!!.folder_path
            val hasWebp = categoryListClass.preview_image!!.webp.length > 0
            url = listOf(folder_path, "128px/", if (hasWebp) categoryListClass.preview_image!!.webp else categoryListClass.preview_image!!.name).joinToString("")
        } else {
            url = ""
        }
        return url
    }

    /**
     * Same as the 128px variant but with an empty middle part, so the full-size file sits directly
     * under folder_path, e.g. "f/a.webp".
     */
    public fun getCategoryOriginalImage(categoryListClass: CategoriesClass): String {
        val url: String
        if (categoryListClass.preview_image != null) {
            val folder_path = categoryListClass.preview_image!!.folder_path
            val hasWebp = categoryListClass.preview_image!!.webp.length > 0
            url = listOf(folder_path, "", if (hasWebp) categoryListClass.preview_image!!.webp else categoryListClass.preview_image!!.name).joinToString("")
        } else {
            url = ""
        }
        return url
    }

    public fun getContent128pxImage(categoryListClass: ContentClass): String {
        val url: String
        if (categoryListClass.preview_image != null) {
            val folder_path = categoryListClass.preview_image!!.folder_path
            val hasWebp = categoryListClass.preview_image!!.webp.length > 0
            url = listOf(folder_path, "128px/", if (hasWebp) categoryListClass.preview_image!!.webp else categoryListClass.preview_image!!.name).joinToString("")
        } else {
            url = ""
        }
        return url
    }

    public fun getFont128pxImage(preview_image: FontsData.Data.PreviewImage): String {
        val url: String = listOf(preview_image.folder_path, "128px/", if (preview_image.webp.length > 0) preview_image.webp else preview_image.name).joinToString("")
        return url
    }

    /**
     * Plain concatenation of folder path and file name, with no webp choice as in the
     * preview-image getters.
     */
    public fun getFontFileTTF(preview_image: FontsData.Data.FontFile): String {
        val url: String = preview_image.folder_path + preview_image.name
        return url
    }

    public fun getFontOriginalImage(preview_image: FontsData.Data.PreviewImage): String {
        val url: String = listOf(preview_image.folder_path, "", if (preview_image.webp.length > 0) preview_image.webp else preview_image.name).joinToString("")
        return url
    }

    /**
     * Starts from an empty url and replaces it only when preview_image is present, giving the same
     * results as the if/else form in the other getters.
     */
    public fun getOriginalContentImage(categoryListClass: ContentClass): String {
        var url = ""
        if (categoryListClass.preview_image != null) {
            val folder_path = categoryListClass.preview_image!!.folder_path
            val hasWebp = categoryListClass.preview_image!!.webp.length > 0
            url = listOf(folder_path, "", if (hasWebp) categoryListClass.preview_image!!.webp else categoryListClass.preview_image!!.name).joinToString("")
        }
        return url
    }

    public fun getRateImage(dataBean: Rates): String {
        val url: String
        if (dataBean.image != null) {
            val folder_path = dataBean.image!!.folder_path
            url = listOf(folder_path, "", dataBean.image!!.name).joinToString("")
        } else {
            url = ""
        }
        return url
    }

    public fun getShareImage(dataBean: Shares): String {
        val url: String
        if (dataBean.image != null) {
            val folder_path = dataBean.image!!.folder_path
            url = listOf(folder_path, "", dataBean.image!!.name).joinToString("")
        } else {
            url = ""
        }
        return url
    }
}
