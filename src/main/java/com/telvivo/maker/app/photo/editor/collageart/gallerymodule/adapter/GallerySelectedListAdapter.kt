/*
 * Shows thumbnails for a list of URIs owned by the caller, with a delete button on each item. The
 * caller changes the list and then calls addData or removeData so the view matches it. Each bind
 * gives the delete button an AdapterClickListener built with that item's position. The static
 * onDeleteClick turns off the button and passes the position to itemClickListener. Every holder
 * created is kept so that dispose can hand its images to BitmapUtil.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.adapter

import com.telvivo.maker.app.photo.editor.collageart.adapter.AdapterClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.IconBitmapPool
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.SysConfig
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnSelectDelete
import com.telvivo.maker.app.photo.editor.collageart.utils.BitmapUtil
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil
import com.makeramen.roundedimageview.RoundedImageView

/**
 * uris is a read-only view here; the adapter never changes it, only reports changes the caller has
 * made.
 */
class GallerySelectedListAdapter(
    private val mContext: Context,
    private val uris: List<Uri>
) : RecyclerView.Adapter<GallerySelectedListAdapter.SelectedListHolder>() {
    private var onSelectDelete: OnSelectDelete? = null

    /**
     * -1 means not yet computed. It is set to 65 dp in pixels on first use unless setSize set it
     * before.
     */
    private var size = -1

    private val iconBitmapPool: IconBitmapPool? = IconBitmapPool.getSingleton()
    private val holders: MutableList<SelectedListHolder> = ArrayList()

    private var itemClickListener: AdapterView.OnItemClickListener? = null

    fun setOnSelectDelete(onSelectDelete: OnSelectDelete?) {
        this.onSelectDelete = onSelectDelete
    }
    /**
     * Holders stay in the list afterwards, so a second call handles them again.
     */
    fun dispose() {
        for (holder in holders) {
            BitmapUtil.RecycleImageView(holder.getIcon())
            BitmapUtil.RecycleImageView(holder.getDelete())
        }
    }

    /**
     * notifyItemRemoved alone would not rebind the items after position. The full refresh rebinds
     * them so their delete listeners get their new positions.
     */
    fun removeData(position: Int) {
        uris.size
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    /**
     * The click listener keeps the bound position as a fixed value, which is why removeData forces
     * a full rebind.
     */
    override fun onBindViewHolder(holder: SelectedListHolder, @SuppressLint("RecyclerView") position: Int) {
        if (uris[position] != null) {
            holder.getDelete().setOnClickListener(AdapterClickListener(holder, this, position, 1))
            if (size == -1) {
                size=ScreenInfoUtil.dip2px(mContext, 65f)
            }
            // Both sides use size, so a thumbnail is decoded at 65 dp square by default.
            Glide.with(mContext).load(uris[position]).override(size,size).into(holder.getIcon())
        }
    }
    override fun onViewRecycled(holder: SelectedListHolder) {
    }
    fun onClickQuick() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedListHolder {
        val layoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the item params are set by hand: -2 wraps the width and -1
        // matches the parent's height.
        val view = layoutInflater.inflate(R.layout.rv_item_image_selected, null as ViewGroup?)
        view.layoutParams = RecyclerView.LayoutParams(-2, -1)

        // On small screens the root is fixed at 70 dp wide, the item background becomes a size x
        // size box centred vertically on the right, and the icon shrinks to 55 dp.
        if(SysConfig.isMinScreen){
            val bgLayout = view.findViewById<View>(R.id.root_layout)
            bgLayout.layoutParams = ViewGroup.LayoutParams(ScreenInfoUtil.dip2px(mContext, 70f), -1)
            bgLayout.minimumWidth = ScreenInfoUtil.dip2px(mContext, 70f)

            if (size == -1) {
                size=ScreenInfoUtil.dip2px(mContext, 65f)
            }
            val imageSize = ScreenInfoUtil.dip2px(mContext, 55f)

            var lp = FrameLayout.LayoutParams(size, size)
            lp.gravity = (Gravity.CENTER_VERTICAL or Gravity.RIGHT)
            val bgItemImage = view.findViewById<View>(R.id.bg_item_layout)
            bgItemImage.layoutParams = lp

            val bgIconImage = view.findViewById<View>(R.id.bg_icon_image)
            lp = bgIconImage.layoutParams as FrameLayout.LayoutParams
            lp.width = imageSize
            lp.height = imageSize
            bgIconImage.layoutParams = lp
        }

        val selectedListHolder = SelectedListHolder(view)
        holders.add(selectedListHolder)
        return selectedListHolder
    }

    /**
     * Call this after the new URIs have been appended to the end of the caller's list.
     */
    fun addData(size: Int) {
        // size is the old count, and the item count passed is the number of URIs added. For example,
        // going from 3 to 5 URIs gives notifyItemRangeInserted(3, 2).
        notifyItemRangeInserted(size, uris.size - size)
    }

    override fun getItemCount(): Int {
        return uris.size
    }

    fun getSize(): Int = size

    fun setItemClickListener(itemClickListener: AdapterView.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Any value other than -1 stops the lazy 65 dp default and applies to later binds and
     * inflations.
     */
    fun setSize(size: Int) {
        this.size = size
    }

    inner class SelectedListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: RoundedImageView = itemView.findViewById(R.id.bg_icon_image)
        private val delete: ImageView = itemView.findViewById(R.id.item_delete)

        fun getDelete(): ImageView {
            return delete
        }

        fun getIcon(): RoundedImageView {
            return icon
        }
    }
    companion object{
        @JvmStatic
        fun onDeleteClick(holder: SelectedListHolder, adapter: GallerySelectedListAdapter, position: Int, view: View?) {
            holder.getDelete().setClickable(false)
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener!!.onItemClick(null, null, position, 0)
            }
        }
    }
}
