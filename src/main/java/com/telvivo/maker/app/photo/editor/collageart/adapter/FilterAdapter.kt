/*
 * Shows a strip of photo filter thumbnails whose first entry stands for no filter, marks the
 * selected filter and shows a pro badge on paid ones. Selection lives in each FilterItem's
 * isSelected flag. A tap calls setSelectedPosition, which moves the flag only when premium is
 * active or the filter is free, then redraws the whole list and reports the position to the
 * AdapterView listener. getSelectedPosition reads the flags back, and setItemSelection clears them
 * all.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterItem
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class FilterAdapter(
    private val thumbnailItems: List<FilterItem>,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Position of the most recent tap, written by the click handler even when the selection did
     * not move.
     */
    private var selectedIndex = 0
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Set only by setItemSelection. The flag-based selection does not update it.
     */
    var indexSelection = -1
    /**
     * Returns the first position whose isSelected flag is set, or -1 if none is flagged, for
     * example right after setItemSelection.
     */
    fun getSelectedPosition(): Int {
        for (i in 0 until thumbnailItems.size) {
            if (thumbnailItems[i].isSelected) {
                return i
            }
        }
        return -1
    }

    /**
     * The same layout is inflated for every view type that getItemViewType reports.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.rv_item_filter, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        try {

            if (viewHolder is ItemViewHolder) {
                val item: FilterItem = thumbnailItems[i]
                viewHolder.itemView.findViewById<AppCompatTextView>(R.id.txt_filter)?.text =
                    item.filterName


                // The first item is the "no filter" entry
                if (i == 0) {
                    // Position 0 shows the dedicated no-filter icon and skips the Glide load, so
                    // item.thumbDrawable is not read for it.
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgFilterNone)?.visibility =
                        View.VISIBLE
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.img_filter)?.visibility =
                        View.GONE
                } else {
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgFilterNone)?.visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.img_filter)?.visibility =
                        View.VISIBLE
                    // The thumbnail is cropped to a circle at 250x250 px. The oval placeholder
                    // shows while it loads, and there is no fade-in animation.
                    Glide.with(activity).load(item.thumbDrawable)
                        .apply(
                            RequestOptions().placeholder(R.drawable.oval_placeholder)
                                .transform(CircleCrop()).override(250, 250).dontAnimate()
                        )
                        .into(
                            viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filter)!!
                        )


                }


                // The selected entry is marked either by the no-filter icon's selected state (at
                // position 0) or by the img_filterSelected overlay. The label's selected state is
                // set to the opposite of the item's selection.
                if (item.isSelected) {
                    if (i == 0) {
                        viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.imgFilterNone)?.isSelected =
                            true
                    } else {
                        viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filterSelected)?.visibility =
                            View.VISIBLE
                    }
                    viewHolder?.itemView?.findViewById<AppCompatTextView>(R.id.txt_filter)?.isSelected =
                        false
                } else {
                    viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.imgFilterNone)?.isSelected =
                        false
                    viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filterSelected)?.visibility =
                        View.GONE
                    viewHolder?.itemView?.findViewById<AppCompatTextView>(R.id.txt_filter)?.isSelected =
                        true
                }

                // The pro badge is visible only when paid == 1 and the app is not premium. Any
                // other paid value hides it.
                if (item.paid == 1) {
                    if (MyApplication.instance
                            .isPremiumVersion
                    ) {
                        viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filter_pro)?.visibility =
                            View.GONE
                    } else {
                        viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filter_pro)?.visibility =
                            View.VISIBLE
                    }
                } else {
                    viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.img_filter_pro)?.visibility =
                        View.GONE
                }
                // Uses the bind-time position i. Since positions are never below 0, the i != -1
                // test always passes here, and setSelectedPosition always gets i.
                viewHolder?.itemView?.setOnClickListener { view ->
                    run {
                        if (i != -1) {
                            if (Utils.checkClickTime()) {
                                setSelectedPosition(if (i > -1) i else 0)
                                // This, the full redraw and the listener call run even when
                                // setSelectedPosition refused a paid filter without premium, so
                                // callers are notified of taps on locked items.
                                selectedIndex = i
                                notifyDataChanged()
                                if (onItemClickListener != null) {
                                    onItemClickListener!!.onItemClick(
                                        null,
                                        view,
                                        i,
                                        getItemId(i)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun getItemCount(): Int {
        return thumbnailItems.size
    }

    /**
     * The view type comes from each FilterItem's viewType field.
     */
    override fun getItemViewType(i: Int): Int {
        return thumbnailItems[i].viewType

    }


    fun notifyDataChanged() {
        notifyDataSetChanged()

    }

    // Without premium, only free filters can be selected
    fun setSelectedPosition(i: Int) {
        // Clears the first flagged item it finds and then flags i, redrawing the whole list. It
        // runs only with premium, or when item i has paid == 0. For example, without premium, with
        // item 2 selected and a tap on item 4 where paid == 1, no branch matches and item 2 stays
        // selected.
        val size: Int
        if (MyApplication.instance.isPremiumVersion) {
            var index = 0
            size = thumbnailItems.size
            while (true) {
                if (index >= size) {
                    break
                } else if (thumbnailItems[index].isSelected) {
                    thumbnailItems[index].isSelected = false
                    notifyDataSetChanged()
                    break
                } else {
                    index++
                }
            }
            if (i != -1) {

                thumbnailItems[i].isSelected = true
                notifyDataChanged()
                return
            } else {

                this.thumbnailItems[0].isSelected = true


                notifyItemChanged(i)
                return
            }
        } else if (thumbnailItems[i].paid == 0) {
            var index = 0
            val size2 = thumbnailItems.size
            while (true) {
                if (index >= size2) {
                    break
                } else if (thumbnailItems[index].isSelected) {
                    thumbnailItems[index].isSelected = false
                    notifyDataChanged()
                    break
                } else {
                    index++
                }
            }
            if (i != -1) {

                thumbnailItems[i].isSelected = true
                notifyDataChanged()
                return
            } else {

                this.thumbnailItems[0].isSelected = true


                notifyItemChanged(i)
                return
            }
        }
    }


    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Clears every isSelected flag, records i only in indexSelection without flagging any item,
     * and redraws the list. After this call, getSelectedPosition returns -1 until
     * setSelectedPosition runs.
     */
    fun setItemSelection(i: Int) {
        try {
            for (index in 0 until thumbnailItems.size) {
                thumbnailItems.get(index).isSelected = false
            }

            this.indexSelection = i
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
