/*
 * Shows a list of font preview images in a RecyclerView. Each preview is sized to its own aspect
 * ratio, tinted by selection state and marked with a pro badge when the font is not free and the
 * app is not premium. Selection is an isSelected flag on each FontsData.Data item in the list the
 * adapter was given. setItemSelection and setFontSelectionById both clear every flag, set one,
 * rebind the whole list and post a delayed scroll on rv_subBottomlist to the chosen row. Taps go
 * through the listener attached in onBindViewHolder, which changes selection only for allowed
 * fonts but always forwards the tap to the listener registered with setOnItemClickListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.FontsData
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.databinding.RvItemFontBinding

class FontAdapter(
    private val activity: Activity, bottomItemArrayList: ArrayList<FontsData.Data>,
    var rv_subBottomlist: RecyclerView?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * This is the caller's list itself, not a copy, so selection flags set here are visible to
     * anything else holding the same list.
     */
    private var fontArrayList: ArrayList<FontsData.Data>
    /**
     * Last position passed to setItemSelection, even -1 or an out-of-range value; the delayed
     * scroll that method posts reads it when it fires.
     */
    var indexSelection = -1
    /**
     * Index of the last item whose id matched in setFontSelectionById; it starts at -1 and changes
     * only when a match is found, so a lookup that finds nothing keeps the earlier index.
     */
    var indexSelection1 = -1

    init {
        fontArrayList = bottomItemArrayList
        // The stable ids are just positions (see getItemId), so an id names a slot in the list,
        // not a particular font.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            if (holder is ItemViewHolder) {
                val itemBinding = RvItemFontBinding.bind(holder.itemView)
                // Clears any bitmap left from an earlier bind before the new Glide load starts.
                itemBinding.imgFont.setImageBitmap(null)

                val constraintSet = ConstraintSet().apply {
                    clone(itemBinding.layoutFont)
                }
                // The ratio string has the form "W, w:1", where w is the preview's original width
                // divided by its original height, and the W side makes ConstraintLayout derive the
                // image width from its height; a 400 by 100 preview gives "W, 4:1". If any preview
                // field is null, the !! throws and the catch at the end skips the rest of this
                // bind.
                constraintSet.setDimensionRatio(
                    itemBinding.imgFont.id, "W, " +
                            "${fontArrayList[i].preview_image!!.files!!.original!!.width / fontArrayList[i].preview_image!!.files!!.original!!.height}:1"
                )

                constraintSet.applyTo(itemBinding.layoutFont)

                // Loads the 128px preview URL built by UrlUtils at its original size, showing
                // font_placeholder until the image arrives.
                Glide.with(activity)
                    .load(UrlUtils.getFont128pxImage(fontArrayList[i].preview_image!!))
                    .transition(DrawableTransitionOptions())
                    .apply(
                        RequestOptions().placeholder(
                            R.drawable.font_placeholder
                        )
                    )
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(itemBinding.imgFont)

                // The pro badge is visible only when the app is not premium and the font's free
                // value is 0; every other combination hides it.
                if (!MyApplication.instance.isPremiumVersion) {
                    if (fontArrayList[i].free == 0) {
                        itemBinding.imgFontPro.visibility = View.VISIBLE
                    } else {
                        itemBinding.imgFontPro.visibility = View.GONE
                    }
                } else {
                    itemBinding.imgFontPro.visibility = View.GONE
                }


                // Selection is shown twice: the accent tint versus the light gray tint, and the
                // view's own selected state.
                if (fontArrayList[i].isSelected) {
                    ImageViewCompat.setImageTintList(
                        itemBinding.imgFont, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorAccent
                            )
                        )
                    )
                    itemBinding.imgFont.isSelected = true
                } else {
                    ImageViewCompat.setImageTintList(
                        itemBinding.imgFont, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.panel_extra_light_gray_cp
                            )
                        )
                    )
                    itemBinding.imgFont.isSelected = false
                }
                // The listener captures i from this bind and reports that position on tap.
                // Selection changes only for premium users or fonts with free == 1, but the
                // registered listener hears about every tap, locked fonts included.
                holder.itemView.setOnClickListener { v ->
                    if (MyApplication.instance.isPremiumVersion
                        || fontArrayList[i].free == 1
                    ) {
                        setItemSelection(i)
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(null, v, i, getItemId(i))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.rv_item_font, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // row's view for a different position.
        return position
    }

    /**
     * The argument is compared with each item's id, not used as an index. If several items share
     * that id, each is flagged and indexSelection1 ends at the last of them.
     */
    fun setFontSelectionById(position: Int) {
        try {
            for (i in fontArrayList.indices) {
                fontArrayList[i].isSelected = false
            }

            for (i in fontArrayList.indices) {
                if (fontArrayList[i].id == position) {
                    fontArrayList[i].isSelected = true
                    indexSelection1 = i
                }
            }
            notifyDataSetChanged()
            Log.d("TestData", "Test -> " + indexSelection1)

            // The scroll runs 150 ms later and reads indexSelection1 at that moment. If
            // rv_subBottomlist is null, the !! throws and the catch below only prints the trace.
            rv_subBottomlist!!.postDelayed({
                rv_subBottomlist?.let {
                    if (indexSelection1 != -1) {
                        Log.d("TestData", "Test1 -> " + indexSelection1)
                        it.scrollToPosition(indexSelection1)
                    }
                }
            }, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItemSelection(position: Int) {
        try {
            for (i in fontArrayList.indices) {
                fontArrayList[i].isSelected = false
            }
            // A position of -1 or one past the end leaves every item deselected, yet
            // indexSelection still records that value.
            if (position != -1 && position < fontArrayList.size) {
                fontArrayList[position].isSelected = true
            }
            indexSelection = position

            rv_subBottomlist?.let {
                if (position != -1) {
                    // The delayed scroll reads indexSelection when it fires, so a second call
                    // within 25 ms sends both scrolls to the newer position.
                    it.postDelayed({
                        rv_subBottomlist!!.scrollToPosition(indexSelection)
                    }, 25)
                }
            }

            notifyDataChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return fontArrayList.size
    }

    override fun getItemId(i: Int): Long {
        // Ids equal positions, matching the stable-id flag set in init.
        return i.toLong()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun notifyDataItemChanged(i: Int) {
        notifyItemChanged(i)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
