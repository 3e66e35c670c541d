/*
 * Shows a row of sticker category images and tracks which single category is selected. The
 * constructor keeps the activity, builds a StoreUserData and works out a minimum item width.
 * onBindViewHolder loads each category image through Glide, showing the 128px version first. It
 * also shows or hides the selected marker from the item's isSelected flag. A tap calls
 * setItemSelection, which rewrites isSelected across the whole shared list and redraws every row,
 * then passes the tap to the listener set by setOnItemClickListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

import java.util.ArrayList

import kotlin.math.roundToInt

class StickerCategoryItemAdapter(activity: Activity, private val contentArray:ArrayList<CategoriesClass>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Holds the last index given to setItemSelection, with -1 meaning nothing is selected; an
     * index past the end is stored as given even though no item gets flagged.
     */
    var indexSelection = -1
    private var mActivity: Activity? = null
    var minWidth=0f
    lateinit var storeUserData:StoreUserData
    init {
        mActivity = activity
        storeUserData=StoreUserData(activity)
        // Each item is at least a sixth of the screen width wide
        minWidth=Utils.getScreenWidth(mActivity!!)/6.1f
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.itemLayoutParent).minWidth=minWidth.roundToInt()

                // The full image replaces the 128px thumbnail when it arrives, and
                // DiskCacheStrategy.DATA caches the downloaded source data rather than transformed
                // copies.
                Glide.with(mActivity!!).load(UrlUtils.getCategoryOriginalImage(contentArray[position]))
                    .thumbnail(Glide.with(mActivity!!).load(UrlUtils.getCategory128pxImage(contentArray[position])))
                    .transition(
                        DrawableTransitionOptions()
                    )
                    .placeholder(R.drawable.oval_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgSticker)

                    )
                // isSelected is 1 only for the item picked in setItemSelection; both branches set
                // visibility so a rebound view never keeps an old marker.
                if(contentArray.get(position).isSelected==1){
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerSelected).visibility= View.VISIBLE
                }else{
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerSelected).visibility= View.GONE
                }
                // The handler is set again on every bind and runs only when Utils.checkClickTime()
                // returns true; it passes the position captured at bind time, not the holder's
                // current adapter position.
                holder.itemView.setOnClickListener { view ->
                    if (Utils.checkClickTime()) {
                        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                            setItemSelection(position)
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(null, view, position, getItemId(position))
                        }
                    }
                }
            }
        }catch (e:Exception){e.printStackTrace()}
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(mActivity!!).inflate(R.layout.rv_item_stickercategory, parent, false)
        return ItemViewHolder(v)
    }

    /**
     * Clearing every flag before setting one keeps at most one item selected; with five items and
     * index 2 the flags become 0,0,1,0,0, while -1 or any index of 5 or more leaves all flags at
     * 0.
     */
    fun setItemSelection(index: Int) {
        try {
            for (i in 0 until contentArray.size) {
                contentArray[i].isSelected=0
            }
            if (index != -1 && index < contentArray.size) contentArray[index].isSelected=1
            indexSelection = index
            // A full refresh is used because both the old and the new selected rows must redraw
            // their markers.
            notifyDataSetChanged()
        }catch (e:Exception){e.printStackTrace()}
    }

    override fun getItemCount(): Int {
        return contentArray.size
    }

    /**
     * The id is the position itself, so the listener gets the same number twice.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun notifyDataItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickedListener {
        fun onItemClick(position: Int)
    }

    inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)


}
