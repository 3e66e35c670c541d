/*
 * Shows a list of MainFunctionItem entries as cells with an icon and a label. A tap goes through
 * setItemSelection, which clears every isSelected flag, sets the tapped entry and redraws the
 * whole list, leaving at most one entry selected. The tap then reaches the
 * AdapterView.OnItemClickListener set by the caller. setImage changes the ratioImage value of the
 * entry at index 4. onBindViewHolder turns that value into a left, center or right alignment icon
 * when the entry has funId 6 and isText. The list passed in is kept by reference, so flag changes
 * made here are seen by the caller.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.classes.MainFunctionItem
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import kotlin.math.roundToInt

@Suppress("ALL")
class RatioItemAdapter(activity: Activity, featureArrayList: ArrayList<MainFunctionItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity? = null
    /**
     * This is the caller's own list object, assigned in init. isSelected and ratioImage are edited
     * on it in place.
     */
    private var featureArrayList = ArrayList<MainFunctionItem>()
    /**
     * Holds the last position given to setItemSelection and is -1 until then. The argument is
     * stored without the range check, so it can hold -1 or a value past the end.
     */
    var indexSelection = -1
    /**
     * Minimum cell width in pixels, fixed once in init. On a 1080 px wide screen it is 1080 / 8.55
     * ≈ 126.3, which is rounded to 126 when a cell is bound.
     */
    var minWidth: Float
    /**
     * May stay null. In that case a tap only changes the selection.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    lateinit var storeUserData: StoreUserData

    interface OnItemClickedListener {
        fun onItemClick(i: Int)
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    /**
     * Returning the position gives every row its own view type, so a holder is only ever rebound
     * for the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return featureArrayList.size
    }

    init {
        this.mActivity = activity
        this.featureArrayList = featureArrayList
        storeUserData = StoreUserData(activity)
        // Each item is at least the screen width divided by 8.55
        this.minWidth = Utils.getScreenWidth(mActivity!!) / 8.55f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ItemViewHolder(
            LayoutInflater.from(
                mActivity!!
            ).inflate(
                R.layout.rv_item_ratio,
                parent,
                false
            )
        )
    }

    /**
     * Always edits the entry at index 4. It is deselected, and position 0, 1 or 2 is stored as its
     * ratioImage while any other value becomes 0. Only row 4 is then redrawn. With fewer than five
     * entries, the IndexOutOfBoundsException is caught and printed before anything changes.
     */
    fun setImage(position: Int) {
        try {
            featureArrayList[4].isSelected = false
            when (position) {
                0 -> featureArrayList[4].ratioImage = 0
                1 -> featureArrayList[4].ratioImage = 1
                2 -> featureArrayList[4].ratioImage = 2
                else -> featureArrayList[4].ratioImage = 0
            }
            notifyDataItemChanged(4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each branch below sets the enabled state and imgSelected visibility explicitly, because a
     * reused holder keeps whatever its previous bind left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        try {
            if (holder is ItemViewHolder) {

                (holder.itemView.findViewById(R.id.itemLayoutParent) as ConstraintLayout).minWidth =
                    minWidth.roundToInt()
                (holder.itemView.findViewById(R.id.txtRatio) as AppCompatTextView).text =
                    featureArrayList[i].name
                (holder.itemView.findViewById(R.id.imgRatio) as AppCompatImageView).setImageResource(
                    featureArrayList[i].iconId
                )
                // A selected entry is drawn enabled. The imgSelected marker appears only for text
                // entries whose funId is 4, 5 or 7.
                if (featureArrayList[i].isSelected) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgRatio).isEnabled = true
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txtRatio).isEnabled = true
                    if (featureArrayList[i].isText) {
                        if (featureArrayList[i].funId == 4 || featureArrayList[i].funId == 5 || featureArrayList[i].funId == 7) {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgSelected).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgSelected).visibility =
                                View.GONE
                        }
                    } else {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgSelected).visibility =
                            View.GONE
                    }
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgRatio).isEnabled = false
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txtRatio).isEnabled = false
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgSelected).visibility =
                        View.GONE
                }
                // This runs after the selection branch. Text entries with funId 1, 2, 3 or 6
                // therefore end up with a disabled label even when selected, while the icon keeps
                // its state.
                if (featureArrayList[i].isText && (featureArrayList[i].funId == 1 || featureArrayList[i].funId == 2 || featureArrayList[i].funId == 3 || featureArrayList[i].funId == 6)) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txtRatio).isEnabled = false
                }
                // Replaces the iconId set above with an alignment icon chosen from ratioImage, as
                // written by setImage: 0 gives left, 1 center, 2 right, and anything else center.
                if (featureArrayList[i].funId == 6 && featureArrayList[i].isText) {
                    when (featureArrayList[i].ratioImage) {
                        0 -> {
                            (holder.itemView.findViewById(R.id.imgRatio) as AppCompatImageView).setImageResource(
                                R.drawable.selector_text_align_left
                            )
                        }
                        1 -> {
                            (holder.itemView.findViewById(R.id.imgRatio) as AppCompatImageView).setImageResource(
                                R.drawable.selector_text_align_center
                            )
                        }
                        2 -> {
                            (holder.itemView.findViewById(R.id.imgRatio) as AppCompatImageView).setImageResource(
                                R.drawable.selector_text_align_right
                            )
                        }
                        else -> {
                            (holder.itemView.findViewById(R.id.imgRatio) as AppCompatImageView).setImageResource(
                                R.drawable.selector_text_align_center
                            )
                        }
                    }
                }
                // The selection is updated only while getAdapterPosition is not -1. The listener
                // is called either way, with a null parent and an id equal to i.
                holder.itemView.setOnClickListener { view ->
                    if (holder.getAdapterPosition() != -1) {
                        setItemSelection(i)
                    }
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deselects every entry, then selects selectPosition if it lies in 0 until size. For example,
     * -1 or size simply clears the selection. The full redraw refreshes every cell's enabled
     * state.
     */
    fun setItemSelection(selectPosition: Int) {
        try {
            val itemCount = featureArrayList.size
            for (i in 0 until itemCount) {
                featureArrayList[i].isSelected = false
            }
            if (selectPosition != -1 && selectPosition < featureArrayList.size) {
                featureArrayList[selectPosition].isSelected = true
            }
            indexSelection = selectPosition
            notifyDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ids equal positions, so getItemId(3) is 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun notifyDataItemChanged(index: Int) {
        notifyItemChanged(index)
    }

}
