/*
 * Fills a grid with square media thumbnails read from a cursor, each cell one third of the screen
 * width. newView inflates a cell, builds its ViewHolder and stores it in holderList. bindView
 * picks a photo or video URI by mMediaType, loads it with Glide, adds failed URIs to the shared
 * errlist, and sets the cell's selection badge from GalleryActivity's numbering. The
 * selected-media list lives apart from the cursor; setMediaSelected empties it first when the
 * options allow only one item of the current type. release passes every tracked holder's image
 * view to BitmapUtil and forgets the holders.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.adapter

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cursoradapter.widget.CursorAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.GalleryActivity
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.IconBitmapPool
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.MediaItem
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.MediaOptions
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.utils.MediaUtils
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view.MyPickerImageView
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view.PickerImageView
import com.telvivo.maker.app.photo.editor.collageart.utils.BitmapUtil
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil

import com.bumptech.glide.util.Util

/**
 * mMediaType 1 means photos and 2 means videos; bindView treats every value other than 1 as video.
 */
class GalleryMediaAdapter(
    context: Context?,
    cursor: Cursor?,
    flags: Int,
    mediaListSelected: MutableList<MediaItem?>?,
    private var mMediaType: Int,
    private val mMediaOptions: MediaOptions
) : CursorAdapter(context, cursor, flags), AbsListView.RecyclerListener {
    /**
     * When the caller passes a list, init stores that same list object, so additions made here are
     * visible to the caller.
     */
    private var mMediaListSelected: MutableList<MediaItem?> = ArrayList()
    private val mPickerImageViewSelected: MutableList<PickerImageView> = ArrayList()

    private val mImageViewLayoutParams: RelativeLayout.LayoutParams
    /**
     * Thumbnail side in pixels, taken from the screen width; -1 makes bindView skip loading
     * entirely.
     */
    private var imgwidth: Int
    private val mGridViewLayoutParams: AbsListView.LayoutParams
    private var mItemHeight = 0
    private var mNumColumns = 0

    init {
        if (mediaListSelected != null) {
            mMediaListSelected = mediaListSelected
        }

        // Throws if context is null. Integer division gives, for example, 1080 / 3 = 360 px, and
        // also 1081 / 3 = 360 px.
        val screenWidth = ScreenInfoUtil.screenWidth(context!!)
        val imgWidth = screenWidth/3

        mImageViewLayoutParams = RelativeLayout.LayoutParams(imgWidth, imgWidth)
        imgwidth = imgWidth
        mGridViewLayoutParams = AbsListView.LayoutParams(imgWidth, imgWidth)
    }

    private val handler: Handler = Handler()

    constructor(context: Context?, cursor: Cursor?, flags: Int, mediaType: Int,
                mediaOptions: MediaOptions): this(context, cursor, flags, null, mediaType, mediaOptions)

    /**
     * Returns true only when it emptied the list because the current type allows a single
     * selection. For example, photos (type 1) without multi-photo selection clears the list; with
     * it, or for any type other than 1 or 2, nothing changes and it returns false.
     */
    private fun syncMediaSelectedAsOptions(): Boolean {
        when (mMediaType) {
            // photos
            1 -> {
                if (mMediaOptions.canSelectMultiPhoto()) {
                    return false
                } else {
                    mMediaListSelected.clear()
                    return true
                }
            }
            // videos
            2 -> {
                if (mMediaOptions.canSelectMultiVideo()) {
                    return false
                } else {
                    mMediaListSelected.clear()
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * The ViewHolder comes from the tag set in newView, so views must come from this adapter's
     * newView.
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val holder = view.tag as ViewHolder

        val uri: Uri = if (mMediaType == 1) {
            MediaUtils.getPhotoUri(cursor)
        } else {
            MediaUtils.getVideoUri(cursor)
        }

        // With imgwidth set to -1, no request is started, so the view keeps whatever image it
        // already shows.
        if(imgwidth!=-1){
            // On the main thread the request is sized to imgwidth x imgwidth; the other branch
            // loads at Glide's default size.
            if(Util.isOnMainThread()){
                Glide.with(context).load(uri).placeholder(R.drawable.gallery_shape_default).centerCrop()
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            obj: Any,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Each URI is recorded once. Returning false lets Glide carry on with
                            // its normal failure handling for the target.
                            if(!errlist.contains(uri)){errlist.add(uri)}
                            return false
                        }
                        override fun onResourceReady(
                            resource: Drawable?,
                            obj: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into the view itself.
                            return false
                        }
                    }).dontAnimate()
                    .override(imgwidth,imgwidth)
                    .into(
                    holder.getImageView()!!
                )
            }else{
                Glide.with(context).load(uri).placeholder(R.drawable.gallery_shape_default).centerCrop()
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            obj: Any,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This branch appends without the contains check, so the same URI can
                            // be added more than once.
                            errlist.add(uri)
                            return false
                        }
                        override fun onResourceReady(
                            resource: Drawable?,
                            obj: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).dontAnimate()
                    .into(holder.getImageView()!!)
            }
        }

        // In multi-select mode, urinum returning 0 hides the badge and clears its number; any
        // other value is shown as the badge text. In single mode the badge is hidden and its text
        // is left as it was.
        if(!GalleryActivity.isSingle){
            val index = GalleryActivity.urinum(uri)
            if(index==0){
                holder.getSelected()!!.visibility= View.GONE
                holder.getNumSelected()!!.setText("")
            }else{
                holder.getSelected()!!.visibility=View.VISIBLE
                holder.getNumSelected()!!.setText(index.toString())
            }
        }else{
            holder.getSelected()!!.visibility=View.GONE
        }
    }

    fun getImgwidth(): Int {
        return imgwidth
    }

    /**
     * Takes effect only on later binds; -1 turns thumbnail loading off.
     */
    fun setImgwidth(imgwidth: Int) {
        this.imgwidth = imgwidth
    }

    /**
     * Replaces the reference without notifying, so visible cells change only when they are
     * rebound.
     */
    fun setMediaSelectedList(mediaListSelected: ArrayList<MediaItem?>) {
        mMediaListSelected = mediaListSelected
    }

    fun getMediaSelectedList(): List<MediaItem?> {
        return mMediaListSelected
    }

    fun getNumColumns(): Int {
        return mNumColumns
    }

    /**
     * Matches by MediaItem equality, not by URI.
     */
    fun isSelected(mediaItem: MediaItem?): Boolean = mMediaListSelected.contains(mediaItem)

    /**
     * Compares each item's origin URI with equals. A null entry in the list throws here.
     */
    fun isSelected(uriOrigin: Uri?): Boolean {
        if (uriOrigin == null) {
            return false
        }

        for(item in mMediaListSelected){
            if(item!!.getUriOrigin()== uriOrigin){
                return true
            }
        }
        return false
    }



    fun hasSelected(): Boolean=mMediaListSelected.size>0

    /**
     * The layout is inflated without a parent, so the square grid params are set explicitly. Every
     * holder created is kept in holderList until release.
     */
    override fun newView(context: Context, cursor: Cursor, viewGroup: ViewGroup): View {
        val holder: ViewHolder = ViewHolder()

        val view: View = View.inflate(context, R.layout.rv_item_gallery_media, null)
        holder.setImageView(view.findViewById<View>(R.id.thumbnail) as MyPickerImageView)
        holder.setSelected(view.findViewById<View>(R.id.layout_selected) as FrameLayout)
        holder.setNumSelected(view.findViewById<View>(R.id.num_selected) as TextView)

        view.setLayoutParams(mGridViewLayoutParams)

        view.setTag(holder)
        holderList.add(holder)

        return view
    }

    override fun onMovedToScrapHeap(view: View) {
        val imageView = view.findViewById<View>(R.id.thumbnail) as PickerImageView
        mPickerImageViewSelected.remove(imageView)
    }

    /**
     * Returns early on an unchanged height to avoid a needless refresh. Otherwise it makes the
     * image params square at that size and rebinds the visible cells.
     */
    fun setItemHeight(height: Int) {
        if (height == mItemHeight) {
            return
        }
        mItemHeight = height
        mImageViewLayoutParams.height = height
        mImageViewLayoutParams.width = height
        notifyDataSetChanged()
    }

    /**
     * Clearing runs before adding, so in single-select mode the new item replaces the old one. For
     * example, [A] then selecting B gives [B]. An item already in the list is not added twice.
     */
    fun setMediaSelected(mediaItem: MediaItem?) {
        syncMediaSelectedAsOptions()
        if (!mMediaListSelected.contains(mediaItem)) {
            mMediaListSelected.add(mediaItem)
        }
    }

    fun setMediaType(mediaType: Int) {
        mMediaType = mediaType
    }

    fun setNumColumns(numColumns: Int) {
        mNumColumns = numColumns
    }

    /**
     * Views that newView creates after this call are tracked again in holderList.
     */
    fun release() {
        mPickerImageViewSelected.clear()
        for(holder: ViewHolder in holderList){
            BitmapUtil.RecycleImageView(holder.getImageView())
        }
        holderList.clear()
    }

    private val iconBitmapPool: IconBitmapPool = IconBitmapPool.getSingleton()!!
    /**
     * Declared after init; it is first used in newView, which runs after construction.
     */
    private val holderList: MutableList<ViewHolder> = ArrayList()

    inner class ViewHolder {
        private var imageView: MyPickerImageView? = null
        private var numSelected: TextView? = null
        private var selected: FrameLayout? = null
        // Lets a late crop callback check whether the cell still shows the URI it was started for.
        private var showUri: Uri? = null

        fun getImageView(): MyPickerImageView? = imageView
        fun setImageView(imageView: MyPickerImageView?) {
            this.imageView = imageView
        }

        fun getNumSelected(): TextView? = numSelected
        fun setNumSelected(numSelected: TextView?) {
            this.numSelected = numSelected
        }

        fun getSelected(): FrameLayout? = selected
        fun setSelected(selected: FrameLayout?) {
            this.selected = selected
        }

        fun getShowUri(): Uri? = showUri
        fun setShowUri(showUri: Uri?) {
            this.showUri = showUri
        }
    }

    /**
     * The result is applied only while the holder's showUri still equals uri, so a cell reused for
     * other media is not overwritten. A null or recycled bitmap shows a light gray colour instead.
     */
    inner class ThumbnailCropListener(
        private val holder: ViewHolder,
        private val uri: Uri
    ) : OnBitmapCropListener {

        override fun onBitmapCropFinish(bitmap: Bitmap?) {
            if (holder.getShowUri() != null && holder.getShowUri() == uri) {
                val imageView = holder.getImageView()
                if (bitmap != null && !bitmap.isRecycled) {
                    imageView!!.setImageBitmap(bitmap)
                } else {
                    imageView!!.setImageResource(R.color.gallery_extra_extra_light_gray_cp)
                }
            }
        }

        fun getHolder(): ViewHolder = holder

        fun getUri(): Uri = uri
    }
    /**
     * Static and shared by every adapter instance. It grows with each failed load, and nothing
     * here clears it.
     */
    companion object{
        @JvmField
        var errlist: ArrayList<Uri> = arrayListOf()
    }
}
