/*
 * Shows the stickers of a category as cards, each with a background colour, an image and a pro
 * badge, and tracks a single selected sticker. onBindViewHolder decides whether to show the badge
 * from the app-wide premium flag and the sticker's and category's pro and free fields. It then
 * picks the card colour from the sticker or its category, loads the image through Glide and sets
 * up a tap handler. A tap updates the isSelected flags through setItemSelection and then notifies
 * the listener set by setOnItemClickListener. The flags live in the list passed to the
 * constructor, so whoever holds that list sees the same selection.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass
import com.telvivo.maker.app.photo.editor.collageart.utils.ColorUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

import java.util.ArrayList

class StickerContentAdapter(activity: Activity, private val contentArray:ArrayList<ContentClass>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Holds the last index given to setItemSelection, with -1 meaning no selection; indexes past
     * the end are stored unchanged.
     */
    var indexSelection = -1
    private var mActivity: Activity? = null
    lateinit var storeUserData:StoreUserData
    init {
        mActivity = activity
        storeUserData=StoreUserData(activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                val cardView = holder.itemView.findViewById<CardView>(R.id.card_element)

                // Premium users never see the badge. Otherwise it shows only when the category has
                // pro == 1 and the sticker's free is not 1. For example, pro 1 with free 0 shows
                // it, pro 1 with free 1 hides it, and a missing category hides it.
                if (MyApplication.instance.isPremiumVersion) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerPro).visibility=View.GONE
                }
                else {
                    if(contentArray[position].graphicscategories!=null){
                                 if(contentArray[position].graphicscategories!!.pro==1){
                                     if(contentArray[position].free==1){
                                         holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerPro).visibility=View.GONE
                                     }else{
                                         holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerPro).visibility=View.VISIBLE
                                     }
                                 }else{
                                     holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerPro).visibility=View.GONE
                                 }
                     }   else{
                                 holder.itemView.findViewById<AppCompatImageView>(R.id.imgStickerPro).visibility=View.GONE
                     }

                }
                // The sticker's own bg_color takes priority over its category's, and an empty
                // category colour falls back to transparent. When the sticker colour is empty and
                // there is no category, the card colour is left as it was.
                if(contentArray.get(position).bg_color.isEmpty()){
                    if(contentArray[position].graphicscategories!=null){
                        if(contentArray[position].graphicscategories!!.bg_color.isNotEmpty()){
                            cardView.setCardBackgroundColor(
                                Color.parseColor(
                                    ColorUtils.correctColorName(
                                        contentArray[position].graphicscategories!!.bg_color))
                            )
                        }else{cardView.setCardBackgroundColor(Color.parseColor("#00000000"))}
                    }
                }else{
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, even after ColorUtils.correctColorName. The outer catch then ends the
                    // bind early, so the image load and tap handler for that row are skipped.
                    cardView.setCardBackgroundColor(
                        Color.parseColor(
                            ColorUtils.correctColorName(
                                contentArray.get(position).bg_color))
                    )
                }
                 // No disk cache strategy is set here, so Glide's default applies; the 128px image
                 // shows until the full one loads.
                 Glide.with(mActivity!!).load(UrlUtils.getOriginalContentImage(contentArray[position]))
                    .thumbnail(Glide.with(mActivity!!).load(UrlUtils.getContent128pxImage(contentArray[position])))
                    .transition(
                        DrawableTransitionOptions()
                    )
                    .placeholder(R.drawable.oval_placeholder)
                    .into(
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgSticker)
                    )
                // The handler is set again on each bind and is gated by Utils.checkClickTime();
                // the reported position is the one captured when the row was bound.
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
        val v: View = LayoutInflater.from(mActivity!!).inflate(R.layout.rv_item_stickercontent, parent, false)
        return ItemViewHolder(v)
    }

    /**
     * Resets every flag and then sets one. An index of -1, or one at or past the list size, clears
     * the selection entirely. notifyDataSetChanged then rebinds every row.
     */
    fun setItemSelection(index: Int) {
        try {
            for (i in 0 until contentArray.size) {
                contentArray[i].isSelected=0
            }
            if (index != -1 && index < contentArray.size) contentArray[index].isSelected=1
            indexSelection = index
            notifyDataSetChanged()
        }catch (e:Exception){e.printStackTrace()}
    }

    override fun getItemCount(): Int {
        return contentArray.size
    }

    /**
     * Ids equal positions, so they change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type stops holders from being shared between positions.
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
     * A later call replaces any earlier listener.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickedListener {
        fun onItemClick(position: Int)
    }

    inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)


}
