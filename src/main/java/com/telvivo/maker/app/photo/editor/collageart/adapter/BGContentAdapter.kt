/*
 * Shows background content items as circular images with three overlays: a pro badge, a selection
 * marker and a rotate icon. The badge depends on MyApplication.instance.isPremiumVersion and on
 * the item's category pro flag and its own free flag. A click does not change the selection here;
 * it only forwards the position to the listener set via setOnItemClickListener. The caller must
 * call setItemSelection to move the marker. Selection is stored as isSelected 1 or 0 on each
 * ContentClass and mirrored in indexSelection.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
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
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class BGContentAdapter(activity: Activity, contentArray: ArrayList<ContentClass>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var contentArray = ArrayList<ContentClass>()
    private val mActivity: Activity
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
        // Any exception during binding, such as an index past the end of contentArray, is printed,
        // and the row is left as far as binding got.
        try {
        if (holder is ItemViewHolder) {
            // Badge cases: premium always hides it. Otherwise it shows only when
            // backgroundcategories is non-null, its pro is 1 and the item's free is not 1. For
            // example, pro=1 with free=0 shows it, pro=1 with free=1 hides it, and pro=0 hides it.
            if (MyApplication.instance.isPremiumVersion) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgPro).visibility = View.GONE
            } else {
                if (contentArray[position].backgroundcategories != null) {
                    if (contentArray[position].backgroundcategories!!.pro==1) {
                        if (contentArray[position].free == 1) {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgPro).visibility = View.GONE
                        } else {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgPro).visibility = View.VISIBLE
                        }
                    } else {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgPro).visibility = View.GONE
                    }
                }
                else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgPro).visibility = View.GONE
                }
            }
            // The full image loads with the 128px version as a thumbnail and oval_placeholder
            // before either. The requested size is imgBgContent's width as it stands at bind time.
            Glide.with(mActivity).load(UrlUtils.getOriginalContentImage(contentArray[position])).thumbnail(Glide.with(mActivity).load(UrlUtils.getContent128pxImage(contentArray[position]))).transition(DrawableTransitionOptions()).apply(
                RequestOptions()
                    .placeholder(R.drawable.oval_placeholder)
                    .override(holder.itemView.findViewById<CircleImageView>(R.id.imgBgContent).width)
            ).transition(DrawableTransitionOptions()).into(holder.itemView.findViewById<CircleImageView>(R.id.imgBgContent))

            // The rotate icon appears only on the selected item, and not when its
            // primarybackgroundcategory_id is 1. Unselected rows hide both overlays.
            if (contentArray[position].isSelected == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgContentSelected).visibility = View.VISIBLE
                if (contentArray[position].primarybackgroundcategory_id==1) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgRotateBg).visibility = View.GONE
                }else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgRotateBg).visibility = View.VISIBLE
                }
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgBgContentSelected).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgRotateBg).visibility = View.GONE
            }

            //init click event here
            holder.itemView.setOnClickListener {
                    // No checkClickTime test and no selection change here; the listener gets null
                    // for the AdapterView and the bind-time position as both position and id.
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(null, it, position, getItemId(position))
                    }
            }
        }
        } catch (nullPointer: Exception) {
            nullPointer.printStackTrace()
        }
    }

    fun setItemSelection(position: Int) {
        try {
            // With 3 items, setItemSelection(1) gives 0,1,0. setItemSelection(-1) clears all and
            // stores -1.
            for (i in contentArray.indices) contentArray[i].isSelected = 0
            if (position != -1) {
                if (position < contentArray.size) contentArray[position].isSelected = 1
            }
            indexSelection = position
            // The full redraw refreshes the marker and the rotate icon on both the old and the new
            // row.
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
        // Each position gets its own view type, so holders are never shared across positions.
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
