/*
 * Shows one saved image file full-size inside a fragment. newInstance puts the File into the
 * arguments, onCreateView keeps the inflater's context, and onViewCreated reads the File back and
 * has Glide load it into the preview image view through a content Uri from FileUtils. The loaded
 * File is kept in a field so getPath can return it later, which works only after onViewCreated has
 * run and succeeded.
 */
package com.telvivo.maker.app.photo.editor.collageart.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseFragment
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.FileUtils

import java.io.File

class SavedPreviewFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var file: File? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mContext = inflater.context
        return inflater.inflate(R.layout.fragment_saved_preview, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the argument is missing or is not a File, the cast throws; the catch below only
            // prints the error, so the image view stays empty and file may stay null.
            file = requireArguments().getSerializable("FileObject") as File
            Glide.with(mContext).load(FileUtils.getImageContentUri(mContext, file!!))
                .transition(
                    DrawableTransitionOptions().crossFade(300)
                ).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(requireView().findViewById<AppCompatImageView>(R.id.imageViewTemplatePreview))
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getPath(): File {
        // Throws NullPointerException if called before onViewCreated set file, or if reading the
        // argument failed.
        return file!!
    }

    companion object {
        /**
         * The key "FileObject" must match the key onViewCreated reads.
         */
        fun newInstance(file: File): SavedPreviewFragment {
            val bundle = Bundle()
            bundle.putSerializable("FileObject",file)
            val fragment = SavedPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
