/*
 * Shows one image, loaded by URL through ImageLoaderPartner and the shared ImageLoader, with
 * options built from R.mipmap.default_asd. The one-argument constructor stores the URL both in a
 * field and in the arguments bundle. onCreateView reads it back from the arguments, so the value
 * survives when the framework rebuilds the fragment with the no-argument constructor.
 */
package com.valmetro.happyshopping.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressLint("ValidFragment")
public class PictrueFragment extends Fragment{
    private String imageUrl ;

    /**
     * The framework uses this to recreate the fragment; the URL then comes only from the saved
     * arguments.
     */
    public PictrueFragment() {
    }

    @SuppressLint("ValidFragment")
    public PictrueFragment(String img_url) {
        this.imageUrl = img_url ;
        // Kept in the arguments too, so a fragment the framework recreates still has it.
        Bundle args = new Bundle();
        args.putString("imageUrl", img_url);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        imageUrl = getArguments().getString("imageUrl");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_webview_layout,null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ImageView imageView = (ImageView)view.findViewById(R.id.fragment_base_webview) ;
        ImageLoaderPartner.DisplayImage(getActivity(), ImageLoader.getInstance(), imageUrl, imageView, ImageLoaderPartner.getOptions(R.mipmap.default_asd));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
