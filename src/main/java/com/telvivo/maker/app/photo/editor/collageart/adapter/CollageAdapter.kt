/*
 * Shows collage layout thumbnails loaded from the app's assets and keeps track of one selected
 * layout. Each PuzzleRes in the shared list holds both the asset path and its isSelected flag, so
 * selection is stored in the list itself and binding reads it back as a tint. A tap calls
 * setItemSelection, which rewrites the flags and indexSelection, and then passes the position to
 * the registered AdapterView listener. Views are redrawn only after notifyDataChanged or
 * notifyDataItemChanged is called.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.PuzzleRes
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

class CollageAdapter(
    private val mActivity: Activity,
    private val collageArray: ArrayList<PuzzleRes>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Position of the selected layout, or -1 for none. The click handler compares a tap against
     * it, so tapping the item that is already selected does nothing.
     */
    var indexSelection: Int = -1
    lateinit var storeUserData: StoreUserData

    init {
        indexSelection=-1
        storeUserData = StoreUserData(mActivity)
    }

    /**
     * Every position inflates the same item layout, whatever view type is passed in.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.rv_item_collage, viewGroup, false)
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int
    ) {
        try {
            if (viewHolder !is ItemViewHolder) return
            val item = collageArray[i]
            // The pro badge shows only when the app is not premium and the item's pro flag is
            // true.
            if (!MyApplication.instance
                    .isPremiumVersion && item?.pro == true) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPro).visibility =
                    View.VISIBLE
            }
            else {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPro).visibility =
                    View.GONE
            }
            Glide
                .with(mActivity)
                .load("file:///android_asset/" + item.collagePath)
                .fitCenter()
                .apply(RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgCollage))

            // The selected layout is tinted with the primary color
            if (item.isSelected) {
                ImageViewCompat.setImageTintList(
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgCollage),
                    ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.primary_cp))
                )
            } else {

                ImageViewCompat.setImageTintList(
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgCollage),
                    ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.extra_extra_light_gray_cp))
                )
            }

            // The handler captures i as it was at bind time, so the position it reports is the one
            // the view was last bound to.
            viewHolder.itemView.setOnClickListener { v ->
                if (Utils.checkClickTime()) {
                    if (indexSelection != i) {

                        // Pro layouts are only selectable in the premium version
                        if (!MyApplication.instance
                                .isPremiumVersion
                        ) {
                            // Without premium, a pro layout is left unselected, but the listener
                            // below still receives the tap because it sits outside this check.
                            if (!collageArray[i].pro) {
                                setItemSelection(i)
                            }

                        } else {
                            setItemSelection(i)
                        }

                        // The listener gets a null parent, and an id equal to the position through
                        // getItemId.
                        if (onItemClickListener != null) {
                            this.onItemClickListener!!.onItemClick(
                                null,
                                v,
                                i,
                                getItemId(i)
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears every flag and then flags only index i when it lies in range, so -1 clears the
     * selection. For example, with 5 items and i = 7, all flags end up false while indexSelection
     * still becomes 7. Nothing is redrawn here; a notify call is needed for the tint to change.
     */
    fun setItemSelection(i: Int) {
        try {
            for (j in 0 until collageArray.size) {
                collageArray[j]?.isSelected = false
            }
            if (i != -1 && i < collageArray.size) {
                collageArray[i]?.isSelected = true
            }
            this.indexSelection = i
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return collageArray.size
    }


    /**
     * Item ids are simply positions, so they change if the list is reordered.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()

    }

    fun notifyDataItemChanged(i: Int) {
        notifyItemChanged(i)

    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickedListener {


        fun onItemClick(i: Int)
    }
}
