/*
 * Shows a grid of device images or videos from MediaStore and reports taps as selections to the
 * host activity. Creation settles the media type (2 loads videos, any other value loads images)
 * and any preselected items, taken from saved state or from the arguments. onStart then asks the
 * LoaderManager for a cursor, and onLoadFinished passes it to bindData, which creates or refreshes
 * the GalleryMediaAdapter and restores the grid's scroll position. Taps build a MediaItem, mark it
 * in the adapter, add it to the selected list and hand it to the MediaSelectedListener host. The
 * host must be a GalleryActivity that also implements MediaSelectedListener, because several
 * callbacks cast it to both.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.GalleryActivity
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.adapter.GalleryMediaAdapter
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.MediaSelectedListener
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.utils.MediaUtils

class GalleryFragment : Fragment(), LoaderManager.LoaderCallbacks<Cursor>,
    AdapterView.OnItemClickListener {
    private var mMediaOptions: MediaOptions? = null
    private var mPhotoSize = 0
    private var mPhotoSpacing = 0
    private var mNumColumns = 0
    private var mGridView: GridView? = null
    private var mMediaAdapter: GalleryMediaAdapter? = null
    /**
     * Items the user has picked, also handed to the adapter in bindData so selected cells can be
     * marked; it is replaced wholesale from saved state or from the options in onCreate.
     */
    private var mMediaSelectedList:ArrayList<MediaItem>? = ArrayList<MediaItem>()
    private var mMediaSelectedListener: MediaSelectedListener? = null
    /**
     * Collects grid scroll state and restorable fields across view and instance recreation;
     * onCreate reuses the incoming bundle here, so values added later build on what was restored.
     */
    private var mSavedInstanceState = Bundle()

    /**
     * Folder path used to narrow the image query; null means all images, which is what newInstance
     * arranges for the "All" folder.
     */
    private var selectFolder: String? = null
    val mediaSelectedList: List<MediaItem>?
        get() = mMediaSelectedList
    private var mContext: Context? = null
    var mediaType = 0
        private set
    private var isCreate = true
    /**
     * Upper bound on picks, read from GalleryActivity.selectSum once the activity exists;
     * onItemClick compares it against GalleryActivity.uriList.
     */
    private var Maxnum = 20
    private var isOnePic = false;
    private var listener: TransferListener? = null
    /**
     * Loader id for this instance, taken from the shared NewNumber counter in onCreate.
     */
    private var loaderID = 0
    fun notifyMediaAdapterData() {
        if (mMediaAdapter != null) {
            mMediaAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both casts assume the host is a GalleryActivity; any other host throws
        // ClassCastException here.
        mContext = activity
        val act_Gallery = activity as GalleryActivity
        Maxnum = act_Gallery.selectSum
        isOnePic = act_Gallery.isOnePic
    }

    private fun initView(view: View) {
        mGridView = view.findViewById<View>(R.id.gridView) as GridView
        mGridView!!.onItemClickListener = this
        mGridView!!.setOnItemLongClickListener(object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(
                adapterView: AdapterView<*>,
                view: View,
                i: Int,
                l: Long
            ): Boolean {
                // Long press reads the cursor row under the finger and asks the activity to show a
                // cover for it; returning true consumes the event so no click follows.
                val itemAtPosition = adapterView.adapter.getItem(i)
                if (itemAtPosition is Cursor) {
                    val uri =
                        if (mediaType == 1) MediaUtils.getPhotoUri(itemAtPosition) else MediaUtils.getVideoUri(
                            itemAtPosition
                        )
                    (activity as GalleryActivity?)!!.cover(true, uri)
                }
                return true
            }
        })

        // Lifting the finger anywhere on the grid hides the cover again; returning false lets the
        // grid still handle the touch as a click or scroll.
        mGridView!!.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val act_Gallery = activity as GalleryActivity?
                act_Gallery!!.cover(false, null)
            }
            false
        }

        mGridView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        })

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The hosting activity must implement MediaSelectedListener, otherwise attaching fails
        // with ClassCastException.
        mMediaSelectedListener = activity as MediaSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate bumps the companion counter, so the third fragment created while the class
        // is loaded gets loader id 3.
        NewNumber += 1
        loaderID = NewNumber
        // Restoring: options, media type and the selected list come back from the bundle saved by
        // onSaveInstanceState; the list lookup is asserted non-null.
        if (savedInstanceState != null) {
            mMediaOptions = savedInstanceState.getParcelable(MediaPickerActivity.EXTRA_MEDIA_OPTIONS)
            mediaType = savedInstanceState.getInt(KEY_MEDIA_TYPE)
            mMediaSelectedList =
                savedInstanceState.getParcelableArrayList<MediaItem>(KEY_MEDIA_SELECTED_LIST)!!

            mSavedInstanceState = savedInstanceState
        } else {
            mMediaOptions =
                requireArguments().getParcelable(MediaPickerActivity.EXTRA_MEDIA_OPTIONS)

            //set artType
            if (mMediaOptions!!.canSelectPhotoAndVideo()) {
                mediaType = 1
            } else if (mMediaOptions!!.canSelectPhoto()) {
                mediaType = 1
            } else {
                mediaType = 2
            }

            //get passed selected photos
            mMediaSelectedList = mMediaOptions!!.getMediaListSelected()
            if (mMediaSelectedList != null) {
                // A preselected item wins: if the first passed item is a video, the grid opens in
                // video mode even when photos are allowed.
                if (mMediaSelectedList!!.size > 0) mediaType = mMediaSelectedList!![0]!!.getType()
            }
        }
        // Read from the arguments on every creation, restored or not, since it is not written to
        // the saved state.
        selectFolder = requireArguments().getString(BUNDLE_SELECT_FOLDER)
        mPhotoSize = resources.getDimensionPixelSize(R.dimen.picker_photo_size)
        mPhotoSpacing = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        initView(root)

        return root
    }

    override fun onDestroy() {
        // Drops the loader this instance created under loaderID.
        loaderManager.destroyLoader(loaderID)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mGridView != null) {
            // Keeps the grid's scroll state in mSavedInstanceState so bindData can restore it when
            // the view is recreated and data arrives again.
            mSavedInstanceState.putParcelable(KEY_GRID_STATE, mGridView!!.onSaveInstanceState())
            mGridView = null
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The badge views come from the tapped cell itself.
        val layout_selected = view.findViewById<View>(R.id.layout_selected)
        val selected = view.findViewById<View>(R.id.num_selected) as TextView
        //改变点击ui
        val item = parent!!.adapter.getItem(position)
        if (item is Cursor) {
            val uri =
                if (mediaType == 1) MediaUtils.getPhotoUri(item) else MediaUtils.getVideoUri(
                    item
                )
            val mediaItem = MediaItem(mediaType, uri)
            mMediaAdapter!!.setMediaSelected(mediaItem)
            // Only while fewer than Maxnum URIs are held by GalleryActivity does the cell get a
            // number and the item join the selected list; with Maxnum 20 and 19 held, one more is
            // counted and the next is not. The badge shows GalleryActivity.urinum(uri) plus one.
            if (GalleryActivity.uriList!!.size < Maxnum) {
                selected.text = (GalleryActivity.urinum(uri)+1).toString()
                mMediaSelectedList!!.add(mediaItem)
                layout_selected.visibility = View.VISIBLE
            }
            // In single-pick modes the badge stays hidden even after the item is recorded.
            if (GalleryActivity.isSingle || isOnePic) {
                layout_selected.visibility = View.GONE
            }
            // Fires before the broken-image check below, so it runs even when the pick is rejected
            // there.
            if (listener != null) listener!!.TransferListenerEnd()

            //去除图片损坏图
            if (GalleryMediaAdapter.errlist.contains(uri)){
                Toast.makeText(mContext, getText(R.string.gallery_imgload_faile), Toast.LENGTH_SHORT).show()
                layout_selected.visibility = View.GONE
                return
            }
            // The host always receives a one-element list, even when the max was reached and the
            // item was not added to mMediaSelectedList.
            val mediaItemList = ArrayList<MediaItem?>()
            mediaItemList.add(mediaItem)
            mMediaSelectedListener!!.onHasSelected(mediaItemList)
            mediaItemList.clear()
            if (listener == null) return
            listener!!.TransferListenerEnd()
        }
    }

    private fun requestPhotos(restartLoader: Boolean) {
        if (selectFolder != null) {
            val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.DATA)
            // Escape single quotes so the folder path stays inside the SQL literal
            val folder = selectFolder!!.replace("'", "''")
            // Matches files directly inside the folder: for folder /storage/Pics,
            // /storage/Pics/a.jpg passes the LIKE, while /storage/Pics/sub/b.jpg is excluded by
            // the NOT LIKE.
            val selection =
                MediaStore.Images.Media.DATA + " LIKE '" + folder + "%' AND " + MediaStore.Images.Media.DATA + " NOT LIKE '" + folder + "/%/%'"
            requestMedia(mediaUri, projection, selection, restartLoader)
        } else {
            val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Without a folder no selection is passed, so onCreateLoader applies only its own
            // filters.
            requestMedia(mediaUri, MediaUtils.PROJECT_PHOTO, restartLoader)
        }
    }

    private fun requestVideos(restartLoader: Boolean) {
        val mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        requestMedia(mediaUri, MediaUtils.PROJECT_VIDEO, restartLoader)
    }

    private fun requestMedia(uri: Uri, projections: Array<String>, restartLoader: Boolean) {
        val args = Bundle()
        args.putStringArray(LOADER_EXTRA_PROJECT, projections)
        args.putString(LOADER_EXTRA_URI, uri.toString())
        // This overload, used for all images and for videos, always uses loader id 0 rather than
        // loaderID.
        if (restartLoader) loaderManager.restartLoader(0, args, this) else loaderManager.initLoader(0, args, this)
    }

    private fun requestMedia(
        uri: Uri,
        projections: Array<String>,
        selection: String?,
        restartLoader: Boolean
    ) {
        val args = Bundle()
        args.putStringArray(LOADER_EXTRA_PROJECT, projections)
        args.putString(LOADER_EXTRA_URI, uri.toString())
        args.putString(LOADER_EXTRA_WHERE, selection)
        // restartLoader discards the old query and reloads with the new arguments; initLoader
        // reuses an existing loader with the same id if one exists.
        if (restartLoader) loaderManager.restartLoader(loaderID, args, this) else loaderManager.initLoader(
            loaderID,
            args,
            this
        )
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The query always fetches the fixed id, path, size and dimension columns below, whatever
        // projection the arguments carry.
        val contentUri = Uri.parse(args!!.getString(LOADER_EXTRA_URI))
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        var selection = args.getString(LOADER_EXTRA_WHERE)
        // Appends a filter dropping GIF paths: with no selection the result starts " _data NOT
        // LIKE '%.gif' ", otherwise the folder clause is joined to it with AND. The trailing space
        // lets the next fragment start directly with AND.
        selection = if (TextUtils.isEmpty(selection)) " " + MediaStore.Images.Media.DATA + " NOT LIKE '%.gif' " else (selection
                + " AND " + MediaStore.Images.Media.DATA + " NOT LIKE '%.gif' ")
        selection += "AND width > 300 AND width > 300"

        // Results are ordered newest first by DATE_ADDED.
        return SuppressExceptionCursorLoader(
            mContext!!, contentUri, projection, selection,
            null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // A null or empty result is handed to the adapter and nothing more is bound.
        if (data == null || data.count == 0) {
            mMediaAdapter?.swapCursor(data)
            return
        }
        bindData(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (mMediaAdapter != null) {
            mMediaAdapter!!.swapCursor(null)
        }
    }

    /**
     * Hides the grid when there are no rows. The first call builds the adapter with the column
     * count given to newInstance; later calls reuse it, updating the media type and swapping the
     * cursor.
     */
    private fun bindData(data: Cursor?) {
        if (data == null || data.count <= 0) {
            switchToError()
            return
        }
        switchToData()
        if (mMediaAdapter == null) {
            mMediaAdapter = GalleryMediaAdapter(mContext, data, 0, mediaType, mMediaOptions!!)
            mMediaAdapter!!.setNumColumns(mNumColumns)
        } else {
            mMediaAdapter!!.setMediaType(mediaType)
            mMediaAdapter!!.swapCursor(data)
        }
        // The adapter is set on the grid only once, so later cursor swaps refresh the same adapter
        // in place.
        if (mGridView!!.adapter == null) {
            mGridView!!.adapter = mMediaAdapter
        }
        if (mMediaSelectedList != null) {
            mMediaAdapter!!.setMediaSelectedList(mMediaSelectedList as ArrayList<MediaItem?>)
        }
        // Scroll position is restored only if a grid state was saved earlier.
        val gridState = mSavedInstanceState.getParcelable<Parcelable>(KEY_GRID_STATE) ?: return
        mGridView!!.onRestoreInstanceState(gridState)
    }

    override fun onStart() {
        // The first start uses initLoader; later starts force a fresh query, for example after
        // returning from another screen.
        if (mediaType == 2) requestVideos(!isCreate) else requestPhotos(!isCreate)
        isCreate = false
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mGridView != null) {
            mSavedInstanceState.putParcelable(KEY_GRID_STATE, mGridView!!.onSaveInstanceState())
        }
        mSavedInstanceState.putParcelable(MediaPickerActivity.EXTRA_MEDIA_OPTIONS, mMediaOptions)
        mSavedInstanceState.putInt(KEY_MEDIA_TYPE, mediaType)
        mSavedInstanceState.putParcelableArrayList(KEY_MEDIA_SELECTED_LIST, mMediaSelectedList)
        // Everything gathered in mSavedInstanceState, including grid state saved when the view was
        // destroyed, is copied into the outgoing bundle.
        outState.putAll(mSavedInstanceState)
    }

    override fun onStop() {
        // The adapter's resources are released on stop unless the shared IconBitmapPool is keeping
        // its cache.
        if (!IconBitmapPool.getSingleton()!!.isCache) {
            release()
        }
        super.onStop()
    }

    fun release() {
        if (mMediaAdapter != null) {
            mMediaAdapter!!.release()
        }
    }

    fun switchMediaSelector() {
        // Only effective when both photos and videos are allowed; it flips type 1 and 2 and
        // reloads the grid for the new kind.
        if (!mMediaOptions!!.canSelectPhotoAndVideo()) return
        mediaType = if (mediaType == 1) {
            2
        } else {
            1
        }
        when (mediaType) {
            2 -> {
                requestVideos(true)
            }
            1 -> {
                requestPhotos(true)
            }
        }
    }

    private fun switchToError() {
        mGridView!!.visibility = View.GONE
    }


    private fun switchToData() {
        mGridView!!.visibility = View.VISIBLE
    }


    fun hasMediaSelected(): Boolean {
        return mMediaSelectedList != null && mMediaSelectedList!!.size > 0
    }

    interface TransferListener {
        fun TransferListenerEnd()
    }

    companion object {
        /**
         * Builds a fragment for one folder; passing "All" leaves the folder argument out so every
         * image is queried. Unlike the options and folder, the column count and listener are held
         * only in fields, not in the arguments bundle.
         */
        fun newInstance(
            options: MediaOptions?,
            selectFolder: String,
            NumColumns: Int,
            listener: TransferListener?
        ): GalleryFragment {
            val bundle = Bundle().apply {
                putParcelable(
                    MediaPickerActivity.EXTRA_MEDIA_OPTIONS,
                    options
                )

                if (selectFolder != "All") {
                    this.putString(BUNDLE_SELECT_FOLDER, selectFolder)
                }
            }
            val fragment =
                GalleryFragment()
            fragment.listener = listener
            fragment.arguments = bundle
            fragment.mNumColumns = NumColumns
            return fragment
        }

        /**
         * Builds a fragment with no folder argument, so images are not narrowed by path and the
         * column count stays 0.
         */
        fun newInstance(options: MediaOptions?, listener: TransferListener?): GalleryFragment {
            val bundle = Bundle().apply {
                putParcelable(MediaPickerActivity.EXTRA_MEDIA_OPTIONS, options)
            }
            val fragment = GalleryFragment()
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_MEDIA_TYPE = "media_type"
        private const val KEY_MEDIA_SELECTED_LIST = "media_selected_list"
        private const val KEY_GRID_STATE = "grid_state"
        private const val LOADER_EXTRA_PROJECT = "loader_extra_project"
        private const val LOADER_EXTRA_URI = "loader_extra_uri"
        private const val LOADER_EXTRA_WHERE = "loader_extra_loader_where"
        private const val BUNDLE_SELECT_FOLDER = "bundle_select_folder"
        /**
         * Shared across all instances; only incremented, never reset, so each new instance gets a
         * higher loader id.
         */
        private var NewNumber = 0
    }
}
