/*
 * Lets the user pick photos for a collage from a tabbed grid, one page per picture folder, and
 * then hands them to EditActivity, or returns one pick to the caller. onCreate fills the folder
 * list from MediaStore before it sets the pager adapter, so each page gets one folder path (or
 * "All") for its GalleryFragment. Picks are kept in the shared companion uriList. The selected
 * strip's adapter, the count text and urinum all read that list, so every change to it ends in
 * onSelectionChanged. onHasSelected, the MediaSelectedListener callback, is the only way a pick is
 * added.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityGalleryBinding
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.FragmentActivityTemplate
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.GalleryFragment
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.LinearLayoutManagerCheck
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.MediaItem
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.MediaOptions
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.adapter.GallerySelectedListAdapter
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.MediaSelectedListener

import java.io.File

/**
 * Photo picker: folder tabs ("All" first) over pages of GalleryFragment grids. Picked photos go to
 * uriList, shown in the selected strip with their count, and the next button opens EditActivity
 * with them in pick order (extra "uriList", plus MyApplication.isOnepic).
 * Started with the extra "isSingle" = true (the editor replacing one cell's photo), the first pick
 * is returned at once as the result's data Uri.
 */
class GalleryActivity : FragmentActivityTemplate(), MediaSelectedListener {
    lateinit var binding: ActivityGalleryBinding

    /** The most photos one collage takes. */
    var selectSum = 20
    /**
     * Read from the MyApplication.isOnepic extra and passed on to EditActivity unchanged.
     */
    var isOnePic = false
    /**
     * The strip adapter is built over the uriList object itself, so each add or remove is made on
     * the list first and then reported to the adapter at the same index.
     */
    private var selectedListAdapter: GallerySelectedListAdapter? = null

    /** MediaStore folders holding pictures, newest picture first; "All" stands for every folder. */
    private val folders = arrayListOf("All")

    /**
     * Paired with the registerReceiver call in onCreate and the unregisterReceiver call in
     * onDestroy; any ACTION_FINISH broadcast closes this picker.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = finish()
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Another picker may have changed the shared flag while this one was hidden.
        isSingle = intent.getBooleanExtra("isSingle", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isSingle = intent.getBooleanExtra("isSingle", false)
        isOnePic = intent.getBooleanExtra(MyApplication.isOnepic, false)
        // A single pick for the editor leaves the list of the collage being edited alone.
        if (!isSingle && savedInstanceState == null) {
            uriList = ArrayList()
        }

        selectedListAdapter = GallerySelectedListAdapter(this, uriList!!)
        // A tap on a strip thumbnail removes that pick by its position in uriList.
        selectedListAdapter!!.setItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            removeSelected(position)
        })
        binding.rvGallery.layoutManager = LinearLayoutManagerCheck(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGallery.adapter = selectedListAdapter
        // In single mode the strip and count are hidden, since the first pick ends the activity.
        binding.layoutSelected.visibility = if (isSingle) View.GONE else View.VISIBLE
        updatePhotoCount()

        binding.imgBack.setOnClickListener(AfterSaveEditGalleryClickListener(this, 2))
        binding.imgDelete.setOnClickListener(AfterSaveEditGalleryClickListener(this, 2))
        // After Save's home button closes the whole editing flow.
        registerReceiver(finishReceiver, IntentFilter(Constants.ACTION_FINISH))
        binding.cardNext.setOnClickListener(EditGalleryClickListener(this, 1))
        binding.layoutDone.setOnClickListener(EditGalleryClickListener(this, 1))

        loadFolders()
        val options = MediaOptions(true, false, true, false, ArrayList())
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. Pages are
        // built on demand, one GalleryFragment per folder entry.
        binding.vpImages.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // folders changes only in loadFolders, which runs before this adapter is set, so the
            // page count stays fixed while the activity lives.
            override fun getCount(): Int = folders.size

            override fun getItem(position: Int): Fragment =
                GalleryFragment.newInstance(options, folders[position], 3, null)

            // Page 0 shows the "All" label; other pages show the folder's last path part, e.g.
            // /storage/emulated/0/DCIM/Camera gives Camera.
            override fun getPageTitle(position: Int): CharSequence =
                if (position == 0) folders[0] else File(folders[position]).name
        }
        binding.foldertab.setViewPager(binding.vpImages)
    }

    /** Collects the folders of the pictures the grids list (no gif, wider than 300). */
    private fun loadFolders() {
        // If the query throws or returns null, only "All" is left and the pager shows a single
        // page.
        val cursor = try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                MediaStore.Images.Media.DATA + " NOT LIKE '%.gif' AND width > 300", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        cursor.use {
            while (it.moveToNext()) {
                // Rows with no path, or a path with no parent, are skipped; the contains check
                // keeps each folder only once.
                val folder = File(it.getString(0) ?: continue).parent ?: continue
                if (!folders.contains(folder)) folders.add(folder)
            }
        }
    }

    override fun onHasSelected(mediaSelectedList: List<MediaItem?>) {
        // Only the first item is used; an empty list, or an item with no origin Uri, does nothing.
        val uri = mediaSelectedList.firstOrNull()?.getUriOrigin() ?: return
        if (isSingle) {
            setResult(RESULT_OK, Intent().setData(uri))
            finish()
            return
        }
        val list = uriList!!
        // With selectSum at 20, the 21st pick is refused with a toast and the list stays at 20.
        if (list.size >= selectSum) {
            Toast.makeText(this, R.string.gallery_select20, Toast.LENGTH_SHORT).show()
            return
        }
        list.add(uri)
        // The strip learns of the insert at the new last index, e.g. index 4 after the fifth pick,
        // and then scrolls to it.
        selectedListAdapter!!.addData(list.size - 1)
        binding.rvGallery.scrollToPosition(list.size - 1)
        onSelectionChanged()
    }

    private fun removeSelected(position: Int) {
        val list = uriList!!
        // An index that is no longer in the list, e.g. 5 when only 5 picks remain, is ignored.
        if (position !in list.indices) return
        list.removeAt(position)
        selectedListAdapter!!.removeData(position)
        onSelectionChanged()
    }

    /** Badge numbers come from uriList, so every page's grid is redrawn after a change. */
    private fun onSelectionChanged() {
        updatePhotoCount()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is GalleryFragment) fragment.notifyMediaAdapterData()
        }
    }

    private fun updatePhotoCount() {
        // Shows picks against the limit, e.g. "3/20".
        binding.txtPhotoCount.text = "${uriList!!.size}/$selectSum"
    }

    /** Long-press preview of a grid photo; lifting the finger hides it. */
    fun cover(show: Boolean, uri: Uri?) {
        // If show is true but the Uri is null, the preview is hidden as well.
        if (show && uri != null) {
            Glide.with(this).load(uri).into(binding.coverImg)
            binding.coverLl.visibility = View.VISIBLE
        } else {
            binding.coverLl.visibility = View.GONE
        }
    }

    private fun openEditor() {
        if (uriList!!.isEmpty()) {
            Toast.makeText(this, R.string.gallery_noimg, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(this, EditActivity::class.java)
        // A copy of uriList goes into the intent, so later changes to the picks here do not alter
        // what EditActivity was given.
        intent.putParcelableArrayListExtra("uriList", ArrayList(uriList!!))
        intent.putExtra(MyApplication.isOnepic, isOnePic)
        startActivity(intent)
    }

    companion object {
        /** Picked photos in pick order; the same photo may be picked more than once. */
        @JvmField
        var uriList: ArrayList<Uri>? = ArrayList()

        /**
         * Shared through the companion; onCreate and onResume both reset it from this activity's
         * own intent.
         */
        @JvmField
        var isSingle = false

        /** The photo's number in the pick order (its latest pick); 0 when it is not picked. */
        @JvmStatic
        fun urinum(uri: Uri?): Int = (uriList?.lastIndexOf(uri) ?: -1) + 1

        /** Back, and clearing every pick. */
        @JvmStatic
        fun onViewClicked(activity: GalleryActivity, view: View) {
            // Any view id other than these two is ignored.
            when (view.id) {
                R.id.imgBack -> activity.finish()
                R.id.imgDelete -> {
                    // The shared list is emptied in place, so the strip adapter bound to it needs
                    // only a full refresh; onSelectionChanged then updates the count and the
                    // grids.
                    uriList?.clear()
                    activity.selectedListAdapter!!.notifyDataSetChanged()
                    activity.onSelectionChanged()
                }
            }
        }

        /** The next button: on to the editor with the picked photos. */
        @JvmStatic
        fun onGalleryViewClick(activity: GalleryActivity, view: View) {
            // The view is not read: every view with this handler opens the editor.
            activity.openEditor()
        }
    }
}
