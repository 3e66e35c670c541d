/*
 * Shows each File in pagerList as an image loaded by Glide into a RoundedImageView. setPagerList
 * only swaps the list reference. getItemCount and onBindViewHolder read through getPagerList, so
 * the new list is used once the caller notifies the adapter.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvivo.maker.app.photo.editor.collageart.R
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

@Suppress("ALL")
class SavedPreviewAdapter(context: Context, pagerList: ArrayList<File>) :
    RecyclerView.Adapter<SavedPreviewAdapter.ViewHolder>() {
    private val context: Context
    private var pagerList: ArrayList<File>

    public fun getPagerList(): ArrayList<File> {
        return pagerList
    }

    /**
     * Holds the views for adding it to scrollable rv.
     */
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so binding does not repeat findViewById.
         */
        val imageView: RoundedImageView = itemView.findViewById(R.id.regularImgView) as RoundedImageView
    }

    fun setPagerList(pagerList: ArrayList<File>) {
        this.pagerList = pagerList
    }

    override fun onBindViewHolder(holder: SavedPreviewAdapter.ViewHolder, position: Int) {

        val file = getPagerList()[position]
        // Rebuilding the File from its absolute path means a relative File still yields a full
        // file: URI for Glide.
        val newFile = File(file.absolutePath)
        val uri = Uri.fromFile(newFile)

        Glide.with(context).load(uri)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = getPagerList().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vp_item_saved, parent, false)
        return ViewHolder(view)
    }

    init {
        this.context = context
        this.pagerList = pagerList
    }
}
