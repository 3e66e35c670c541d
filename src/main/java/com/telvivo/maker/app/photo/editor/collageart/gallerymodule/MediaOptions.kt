package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.os.Parcel
import android.os.Parcelable

/**
 * What a GalleryFragment may pick: photos and/or videos, one or many of each, and the items
 * already picked when it opens.
 */
class MediaOptions(
    private val canSelectPhoto: Boolean,
    private val canSelectVideo: Boolean,
    private val canSelectMultiPhoto: Boolean,
    private val canSelectMultiVideo: Boolean,
    private val mediaListSelected: ArrayList<MediaItem>?
) : Parcelable {

    fun canSelectPhotoAndVideo(): Boolean = canSelectPhoto && canSelectVideo

    fun canSelectPhoto(): Boolean = canSelectPhoto

    fun canSelectMultiPhoto(): Boolean = canSelectMultiPhoto

    fun canSelectMultiVideo(): Boolean = canSelectMultiVideo

    fun getMediaListSelected(): ArrayList<MediaItem>? = mediaListSelected

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBooleanArray(booleanArrayOf(canSelectPhoto, canSelectVideo, canSelectMultiPhoto, canSelectMultiVideo))
        dest.writeTypedList(mediaListSelected)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaOptions> {
            override fun createFromParcel(source: Parcel): MediaOptions {
                val flags = BooleanArray(4)
                source.readBooleanArray(flags)
                return MediaOptions(flags[0], flags[1], flags[2], flags[3], source.createTypedArrayList(MediaItem.CREATOR))
            }

            override fun newArray(size: Int): Array<MediaOptions?> = arrayOfNulls(size)
        }
    }
}
