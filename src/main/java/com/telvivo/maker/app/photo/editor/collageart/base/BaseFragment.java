/*
 * Gives fragments an image loader taken from their host activity and a context. The host must
 * implement FragmentHost, or onAttach throws ClassCastException. mContext stays null until
 * onActivityCreated runs.
 */
package com.telvivo.maker.app.photo.editor.collageart.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.FragmentHost;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.MediaImageLoader;

public class BaseFragment extends Fragment {
    public MediaImageLoader mMediaImageLoader;
    public Context mContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context is the host activity, so it is valid only while the fragment is attached.
        this.mContext = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mMediaImageLoader = ((FragmentHost) activity).getImageLoader();
    }
}
