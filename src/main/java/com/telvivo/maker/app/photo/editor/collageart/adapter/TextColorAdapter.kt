/*
 * Feeds a RecyclerView of round text-color swatches built from a list of ContentClass items. It
 * marks one item as selected and shows a pro badge on locked items. Selection lives in each item's
 * isSelected flag, and both selection methods clear every flag before setting one, then redraw the
 * whole list. A tap selects its row through setItemSelection and then forwards to the optional
 * AdapterView listener. setItemSelectionById records the matched index in indexSelection1, which
 * scrollToSelection later reads to scroll the held RecyclerView.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.PopupToggleRunnable
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import de.hdodenhof.circleimageview.CircleImageView

class TextColorAdapter(activity: Activity, private val contentArray: ArrayList<ContentClass>, rvTextColors: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mActivity: Activity
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    lateinit var  storeUserData: StoreUserData
    /**
     * Position last passed to setItemSelection, stored as given even when it is -1 or past the end
     * of the list.
     */
    var indexSelection = -1
    /**
     * Index found by setItemSelectionById; it stays -1 until an id matches, and keeps its old
     * value when a later id matches nothing.
     */
    var indexSelection1: Int = -1
    var recyclerView: RecyclerView? = rvTextColors

    init {
        mActivity = activity
        storeUserData = StoreUserData(activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                // Premium users never see the badge; otherwise it shows only when
                // backgroundcategories is non-null, its pro is 1 and free is not 1, e.g. pro=1,
                // free=0 shows it while pro=1, free=1 hides it.
                if (MyApplication.instance.isPremiumVersion) {
                    (holder.itemView.findViewById<View>(R.id.imgColorPro) as AppCompatImageView).visibility = View.GONE
                } else {
                    if (contentArray[position].backgroundcategories != null) {
                        if (contentArray[position].backgroundcategories!!.pro == 1) {
                            if (contentArray[position].free == 1) {
                                (holder.itemView.findViewById<View>(R.id.imgColorPro) as AppCompatImageView).visibility = View.GONE
                            } else {
                                (holder.itemView.findViewById<View>(R.id.imgColorPro) as AppCompatImageView).visibility = View.VISIBLE
                            }
                        } else {
                            (holder.itemView.findViewById<View>(R.id.imgColorPro) as AppCompatImageView).visibility = View.GONE
                        }
                    } else {
                        (holder.itemView.findViewById<View>(R.id.imgColorPro) as AppCompatImageView).visibility = View.GONE
                    }
                }
                // Loads the full image with the 128px version as a quick thumbnail, sized to a
                // square of the swatch view's current width, with the oval drawable shown until it
                // arrives.
                Glide.with(mActivity).load(UrlUtils.getOriginalContentImage(contentArray[position])).thumbnail(Glide.with(mActivity).load(UrlUtils.getContent128pxImage(contentArray[position]))).transition(DrawableTransitionOptions()).apply(RequestOptions().placeholder(R.drawable.oval_placeholder).override((holder.itemView.findViewById<View>(R.id.imgBgContent) as CircleImageView).width,
                        (holder.itemView.findViewById<View>(R.id.imgBgContent) as CircleImageView).width)).transition(DrawableTransitionOptions()).into((holder.itemView.findViewById<View>(R.id.imgBgContent) as CircleImageView))
                if (contentArray[position].isSelected == 1) {
                    (holder.itemView.findViewById<View>(R.id.imgBgContentSelected) as AppCompatImageView).visibility = View.VISIBLE
                } else {
                    (holder.itemView.findViewById<View>(R.id.imgBgContentSelected) as AppCompatImageView).visibility = View.GONE
                }
                // The lambda captures the position bound here; because setItemSelection redraws
                // every row, listeners are rebound with fresh positions. The forwarded call passes
                // a null parent and the position as the id.
                holder.itemView.setOnClickListener {
                    setItemSelection(position)
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(null, it, position, getItemId(position))
                    }
                }
            }
        } catch (exc: Exception) {
            // A failure while binding is only logged, so the row keeps whatever state it had.
            exc.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.rv_item_textcolor, parent, false))
    }

    /**
     * Clears every flag, then sets only the one at position if it is in range, so -1 or an index
     * past the end leaves nothing selected.
     */
    fun setItemSelection(position: Int) {
        try {
            for (i in contentArray.indices) {
                contentArray[i].isSelected = 0
            }
            if (position != -1 && position < contentArray.size) {
                contentArray[position].isSelected = 1
            }
            indexSelection = position
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItemSelectionById(id: Int) {
        try {
            for (i in contentArray.indices) {
                contentArray[i].isSelected = 0
            }
            // Every item with a matching id gets flagged, and with duplicates the last match is
            // the one stored in indexSelection1.
            for (i in contentArray.indices) {
                if (contentArray[i].id == id) {
                    contentArray[i].isSelected = 1
                    indexSelection1 = i
                }
            }
            notifyDataSetChanged()

            // Scroll to the selected item once the list has been redrawn
            recyclerView!!.postDelayed(PopupToggleRunnable(this, 1), 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return contentArray.size
    }

    /**
     * Ids equal positions, matching the id the click handler forwards to the listener.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder from one position
     * at another.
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

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickedListener {
        fun onItemClick(position: Int)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        @JvmStatic
        fun scrollToSelection(adapter: TextColorAdapter) {
            // Does nothing when no RecyclerView is held or setItemSelectionById has never found a
            // match.
            if (adapter.recyclerView != null && adapter.indexSelection1 != -1) {
                Log.d("TestData", "Test1 -> " + adapter.indexSelection1)
                adapter.recyclerView!!.scrollToPosition(adapter.indexSelection1)
            }
        }
    }
}
