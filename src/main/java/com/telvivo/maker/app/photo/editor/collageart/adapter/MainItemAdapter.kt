/*
 * Shows the main feature bar. Each MainFunctionItem gets its name and icon, a minimum width of the
 * screen width divided by 5.55, and an isSelected flag that drives the enabled state of both
 * views. Selection lives on the items of the list passed in, so setItemSelection clears every
 * flag, sets one and rebinds everything. Each row gets an AdapterClickListener built from its
 * holder, this adapter and its position. handleItemClick selects the tapped position only while
 * the holder still has an adapter position, and then forwards the tap to the listener set with
 * setOnItemClickListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.classes.MainFunctionItem
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.telvivo.maker.app.photo.editor.collageart.databinding.RvItemMainBinding
import kotlin.math.roundToInt

class MainItemAdapter(
    private val mActivity: Activity,
    rvFeatures: RecyclerView,
    private val featureArrayList: java.util.ArrayList<MainFunctionItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    interface OnItemClickedListener {
        fun onItemClick(position: Int)
    }

    /**
     * Holds the last position given to setItemSelection; the setter only assigns the field.
     */
    var indexSelection = -1
        set(value) {
            field = value
        }

    var rvMainFeatures: RecyclerView? = null

    /**
     * A screen width of 1080 gives about 194.6, which onBindViewHolder rounds to 195, so roughly
     * five and a half items span the screen.
     */
    var minWidth = Utils.getScreenWidth(mActivity) / (5.55f)

    init {
        this.rvMainFeatures = rvFeatures
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            if (holder is ItemViewHolder) {
                val itemBinding = RvItemMainBinding.bind(holder.itemView)
                itemBinding.itemLayoutParentMain.minWidth = minWidth.roundToInt()

                itemBinding.txtMainFun.text = featureArrayList[i].name
                itemBinding.imgMainFun.setImageResource(featureArrayList[i].iconId)

                // isEnabled on the icon and the label mirrors isSelected, so the enabled look
                // marks the current feature.
                if (featureArrayList[i].isSelected) {
                    itemBinding.imgMainFun.isEnabled = true
                    itemBinding.txtMainFun.isEnabled = true
                } else {
                    itemBinding.imgMainFun.isEnabled = false
                    itemBinding.txtMainFun.isEnabled = false
                }
                // A new listener is attached on every bind, carrying the position i captured at
                // that time.
                holder.itemView.setOnClickListener(AdapterClickListener(holder, this, i, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.rv_item_main, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position, so row views are never shared between positions.
        return position
    }

    fun setItemSelection(position: Int) {
        try {
            for (i in featureArrayList.indices)
                featureArrayList[i].isSelected = false

            // A position of -1 or one past the end leaves nothing selected, while indexSelection
            // still stores the value.
            if (position != -1 && position < featureArrayList.size) featureArrayList[position].isSelected =
                true
            indexSelection = position

            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return featureArrayList.size
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun notifyDataItemChanged(i: Int) {
        notifyItemChanged(i)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    companion object {
        @JvmStatic
        fun handleItemClick(holder: RecyclerView.ViewHolder, adapter: MainItemAdapter, i: Int, v: View) {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no longer tied
            // to a position. In that case selection is left unchanged, but the listener below is
            // still told about the tap, using the captured i.
            if (holder.adapterPosition != -1) {
                adapter.setItemSelection(i)
            }
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener!!.onItemClick(null, v, i, adapter.getItemId(i))
            }
        }
    }
}
