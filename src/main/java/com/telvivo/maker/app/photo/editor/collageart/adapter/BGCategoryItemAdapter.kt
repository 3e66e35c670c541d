/*
 * Shows background categories as circular thumbnails. Position 0 always shows the bundled blur
 * icon. Other positions load the category's original image, with its 128px version as a thumbnail.
 * Each row's width is floored at a value computed once from the screen width. Selection is stored
 * as isSelected 1 or 0 on each CategoriesClass and mirrored in indexSelection. A click passes
 * through Utils.checkClickTime() before the selection changes and the listener set via
 * setOnItemClickListener is called.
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
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import kotlin.math.roundToInt

class BGCategoryItemAdapter(activity: Activity, contentArray: ArrayList<CategoriesClass>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var contentArray = ArrayList<CategoriesClass>()
    private val mActivity: Activity
    var indexSelection = -1
    lateinit var storeUserData: StoreUserData
    /**
     * Minimum row width in pixels, computed once in init and applied on every bind.
     */
    var minWidth = 0f
    init {
        this.mActivity = activity
        this.contentArray = contentArray
        storeUserData = StoreUserData(activity)
        // If Utils.getScreenWidth returns 1080, this is about 164.89, applied as 165 in
        // onBindViewHolder, so roughly six and a half rows span that width.
        minWidth = Utils.getScreenWidth(mActivity)/6.55f
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(mActivity)
        val view = inflater.inflate(
            R.layout.rv_item_bgcategory,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                var params = holder.itemView.findViewById<ConstraintLayout>(R.id.itemLayoutParent)
                // Set on each bind so recycled rows also keep the floor.
                params.minWidth = minWidth.roundToInt()
                    // Position 0 never reads its category's image URLs and always shows ic_blur,
                    // but its isSelected flag is still honoured below.
                    if (position==0) {
                        holder.itemView.findViewById<CircleImageView>(R.id.imgColor).setImageResource(R.drawable.ic_blur)
                    }else {
                        // The 128px request renders as a thumbnail while the original loads. The
                        // source data is cached on disk, and pure_black_cp shows until either
                        // arrives.
                        Glide.with(mActivity).load(UrlUtils.getCategoryOriginalImage(contentArray[position])).thumbnail(Glide.with(mActivity).load(UrlUtils.getCategory128pxImage(contentArray[position]))).apply(
                            RequestOptions()
                                .placeholder(R.color.pure_black_cp)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                        ).into(holder.itemView.findViewById<CircleImageView>(R.id.imgColor))
                    }
                // Selection is the integer 1 here; any other value hides the marker, and both
                // branches set visibility so recycled rows stay correct.
                if (contentArray[position].isSelected == 1) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgColorSelected).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgColorSelected).visibility = View.GONE
                }

                //init click event here
                holder.itemView.setOnClickListener { it ->
                    if (Utils.checkClickTime()) {
                        val holderPosition = holder.adapterPosition
                        if (holderPosition != -1) {
                            // holderPosition is only tested against -1; the selection and the
                            // callback both use the position captured when the row was bound.
                            setItemSelection(position)
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(null, it, position, getItemId(position))
                        }
                    }
                }
            }
        } catch (nullPointer: Exception) {
            nullPointer.printStackTrace()
        }
    }

    fun setItemSelection(position: Int) {
        try {
            // With 4 categories, setItemSelection(2) sets 0,0,1,0. setItemSelection(4) leaves all
            // at 0 but still stores 4 in indexSelection.
            for (i in contentArray.indices) contentArray[i].isSelected = 0
            if (position != -1) {
                if (position < contentArray.size) contentArray[position].isSelected = 1
            }
            indexSelection = position
            // The whole list is redrawn so the previously marked row loses its marker too.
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
        // Returning the position gives each row its own view type, so holders are only reused at
        // the same position.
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
