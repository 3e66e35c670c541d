package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picked photo (type 1) or video (type 2) by its content Uri. Two items are equal when both
 * the type and the Uri match.
 */
class MediaItem(private val type: Int, private val uriOrigin: Uri?) : Parcelable {

    fun getType(): Int = type

    fun getUriOrigin(): Uri? = uriOrigin

    override fun equals(other: Any?): Boolean =
        other is MediaItem && other.type == type && other.uriOrigin == uriOrigin

    override fun hashCode(): Int = 31 * type + (uriOrigin?.hashCode() ?: 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeParcelable(uriOrigin, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItem> {
            override fun createFromParcel(source: Parcel): MediaItem =
                MediaItem(source.readInt(), source.readParcelable(Uri::class.java.classLoader))

            override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
        }
    }
}
