/*
 * Lists image files as cards sized to each image's aspect ratio, with the pixels loaded by Glide.
 * A multi-selection is kept in selectedItems, keyed by position. Taps, long presses and touches on
 * a card are animated and forwarded to listeners set by the caller. toggleSelection, selectAll and
 * clearSelections change the selection and redraw rows, which then show or hide the layoutChecked
 * overlay. removeData deletes a file from storage and from the list, then shifts the selection
 * keys so they still point at the same files.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.MultiActionRunnable
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import java.io.File

@Suppress("DEPRECATION")
class SavedAdapter(
    context: Context,
    fileList: MutableList<File>,
    recyclerView: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only true values, because toggleSelection deletes a key instead of storing false.
     * Every key is therefore a selected position, and size() is the selected count.
     */
    private val selectedItems: SparseBooleanArray?
    var currentSelectedIndex = -1
    private var mContext: Context? = null
    private var mList: MutableList<File>? = null
    private var rv_my_creation: RecyclerView? = null
    private var deleteClick: DeleteClick? = null
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var onItemLongClickListener: AdapterView.OnItemLongClickListener? = null
    var storeUserData: StoreUserData? = null

    interface DeleteClick {
        fun onDeleted(view: View?, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: AdapterView.OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun setDeleteClick(deleteClick: DeleteClick) {
        this.deleteClick = deleteClick
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    override fun getItemCount(): Int {
        return mList!!.size
    }

    init {
        selectedItems = SparseBooleanArray()
        // Stable ids have to be turned on before the adapter is attached to a RecyclerView, which
        // is why this happens in init.
        setHasStableIds(true)
        currentSelectedIndex = -1
        this.mContext = context
        this.mList = fileList
        this.rv_my_creation = recyclerView
        storeUserData =
            StoreUserData(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.rv_item_saved, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (mList!!.size > 0) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.itemView.findViewById(R.id.rootLayoyt) as ConstraintLayout)
            if (mList!![position].exists()) {
                val uri = Uri.fromFile(mList!![position])
                if (uri != null) {
                    // Only the image bounds are read here; Glide decodes the pixels below.
                    val imageDimension = getImageDimension(uri)
                    // This is height over width. A 1080 x 1920 image gives about 1.78, and "H,
                    // 1:1.78" makes the card's height follow its width, so a 300 px wide card is
                    // about 533 px tall.
                    val width_height = 1.0 * imageDimension[1] / imageDimension[0]
                    // Keep the card at the image's aspect ratio
                    val constraintSet1 = ConstraintSet()
                    constraintSet1.clone(holder.itemView.findViewById(R.id.rootLayoyt) as ConstraintLayout)
                    constraintSet1.getConstraint(holder.itemView.findViewById<View>(R.id.cardView).id).layout.dimensionRatio =
                        "H, 1:$width_height"
                    constraintSet1.applyTo(holder.itemView.findViewById(R.id.rootLayoyt) as ConstraintLayout)
                    val transitionOptions = DrawableTransitionOptions.withCrossFade(300)
                    Glide.with(
                        mContext!!
                    ).asDrawable().load(
                        mList!![position]
                    ).transition(
                        transitionOptions
                    )
                        .into(
                            holder.itemView.findViewById(R.id.ivMyCreation) as AppCompatImageView
                        )
                }
            }
        }

        // Show the checked overlay on selected items
        holder.itemView.isActivated = selectedItems!![position, false]
        // The overlay is set in both branches so a reused holder does not keep the state of its
        // previous row.
        if (selectedItems[position, false]) {
            (holder.itemView.findViewById<View>(R.id.layoutChecked) as RelativeLayout).visibility =
                View.VISIBLE
        } else {
            (holder.itemView.findViewById<View>(R.id.layoutChecked) as RelativeLayout).visibility =
                View.GONE
        }

        // onItemClickListener must be set before the first tap, because it is dereferenced with
        // !!. The position is the one captured at bind time. MultiActionRunnable is posted on this
        // thread's looper to run 80 ms later.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            onItemClickListener!!.onItemClick(null, v, position, getItemId(position))
            Handler().postDelayed(MultiActionRunnable(v, 1), 80L)
        })
        // onItemLongClickListener must likewise be set. Returning true consumes the press, so no
        // click follows a long press, and the card is brought back from its pressed shrink here.
        holder.itemView.setOnLongClickListener(View.OnLongClickListener { v: View ->
            onItemLongClickListener!!.onItemLongClick(null, v, position, getItemId(position))
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            v.animate().setDuration(80L).scaleX(1.0f).scaleY(1.0f).start()
            true
        })
        // Action 0 is ACTION_DOWN, which shrinks the card to 90 %. Any other action except 2,
        // ACTION_MOVE, restores full size (for example up or cancel). Returning false lets the
        // click and long-click listeners still receive the events.
        holder.itemView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.action == 0) {
                view.animate().setDuration(100L)
                    .scaleX(0.9f)
                    .scaleY(0.9f).start()
            } else if (motionEvent.action != 2) {
                view.animate().setDuration(80L).scaleX(1.0f).scaleY(1.0f).start()
            }
            false
        }

    }

    val selectedItemCount: Int
        get() = selectedItems!!.size()

    /**
     * Keys come back in ascending order because SparseBooleanArray keeps them sorted.
     */
    fun getSelectedItems(): List<Int> {
        val items: MutableList<Int> = ArrayList(selectedItems!!.size())
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    /**
     * Flips one position and redraws only that row. currentSelectedIndex records the toggled
     * position even when the toggle deselects it.
     */
    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        if (selectedItems!![pos, false]) {
            selectedItems.delete(pos)
        } else {
            selectedItems.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    fun clearSelections() {
        selectedItems!!.clear()
        notifyDataChanged()
    }

    fun selectAll() {
        for (i in 0 until itemCount) {
            selectedItems!!.put(i, true)
        }
        notifyDataSetChanged()
    }

    /**
     * File.hashCode depends on the path, so an entry keeps its id after earlier entries are
     * removed, as stable ids require. Positions past the end of the list fall back to the position
     * itself.
     */
    override fun getItemId(position: Int): Long {
        if (position < mList!!.size) {
            return mList!![position].hashCode().toLong()
        }
        return position.toLong()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /**
     * The entry leaves the list only when File.delete returns true; otherwise the list and
     * selection are untouched. Selected keys below the removed position stay, the removed key is
     * dropped, and keys above move down by one. For example, {1, 3, 5} with position 3 removed
     * becomes {1, 4}. An out-of-range position throws inside the try and is only printed.
     */
    fun removeData(position: Int) {
        try {
            if (mList!![position].delete()) {
                mList!!.removeAt(position)
                val shifted = SparseBooleanArray()
                for (i in 0 until selectedItems!!.size()) {
                    val key = selectedItems.keyAt(i)
                    if (key < position) shifted.put(key, true) else if (key > position) shifted.put(key - 1, true)
                }
                selectedItems.clear()
                for (i in 0 until shifted.size()) selectedItems.put(shifted.keyAt(i), true)
                notifyDataSetChanged()
                resetCurrentIndex()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun resetItemScale(v: View) {
            v.animate().setDuration(80L).scaleX(1.0f).scaleY(1.0f).start()
        }
    }

    fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    /**
     * Returns [width, height]. Because inJustDecodeBounds is set, decodeFile fills only outWidth
     * and outHeight. The path comes from uri.path, so this needs a file URI such as Uri.fromFile
     * produces.
     */
    fun getImageDimension(uri: Uri): IntArray {
        val dim = IntArray(2)

        // decoding image file - The Bitmap is null, only the dimension are computed
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(uri.path).absolutePath, options)
        dim[0] = options.outWidth
        dim[1] = options.outHeight
        return dim
    }
}
