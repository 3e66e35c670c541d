/*
 * Shows BlurItem entries in a RecyclerView as circular images loaded with Glide from each item's
 * uri, with a marker on every item whose isSelected flag is set. Selection state lives in the
 * BlurItem objects and is mirrored in indexSelection. setItemSelection clears all flags, sets the
 * chosen one and redraws the whole list. A click updates the selection only when
 * Utils.checkClickTime() returns true and the holder still has an adapter position. It then
 * forwards the bound position to any listener set through setOnItemClickListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.filter.BlurItem
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class BGBlurAdapter(activity: Activity, contentArray: ArrayList<BlurItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * The constructor's list replaces this empty default, so the adapter reads and changes the
     * caller's own ArrayList and its items.
     */
    private var contentArray = ArrayList<BlurItem>()
    private val mActivity: Activity
    /**
     * Holds the last value passed to setItemSelection; -1 means none was chosen yet.
     */
    var indexSelection = -1
    lateinit var storeUserData: StoreUserData

    init {
        this.mActivity = activity
        this.contentArray = contentArray
        storeUserData = StoreUserData(activity)
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mActivity)
        val view = inflater.inflate(
            R.layout.rv_item_bgcontent,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                val requestBuilder: RequestBuilder<Drawable> = Glide.with(mActivity)
                    .load(contentArray[position].uri)
                // Each image is requested at 200x200 with its source data cached on disk, and
                // black shows until the load completes.
                requestBuilder.apply(
                    RequestOptions()
                        .placeholder(R.color.black)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(200, 200)
                )
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.imgBgContent))

                // Holders are reused, so both branches set the marker's visibility and a recycled
                // row never keeps a stale marker.
                if (contentArray[position].isSelected) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgContentSelected).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgContentSelected).visibility = View.GONE
                }

                //init click event here
                holder.itemView.setOnClickListener { view ->
                    if (Utils.checkClickTime() && holder.adapterPosition != -1) {
                        setItemSelection(position)
                    }
                    // This call sits outside the checkClickTime test, so the listener runs on
                    // every click. It gets null for the AdapterView and the bind-time position as
                    // both position and id.
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(null, view, position, getItemId(position))
                    }
                }
            }
        } catch (nullPointer: Exception) {
            nullPointer.printStackTrace()
        }
    }

    fun setItemSelection(position: Int) {
        try {
            // Every flag is cleared before one is set, so at most one item is marked.
            for (i in contentArray.indices) contentArray[i].isSelected = false
            // With 5 items, setItemSelection(7) marks nothing, yet indexSelection becomes 7; -1
            // clears the selection.
            if (position != -1) {
                if (position < contentArray.size) contentArray[position].isSelected = true
            }
            indexSelection = position
            notifyDataSetChanged()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return contentArray.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun notifyDataItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }

    //implement for clicked item and get position of item
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickedListener {
        //get position of item
        fun onItemClick(position: Int)
    }
}
