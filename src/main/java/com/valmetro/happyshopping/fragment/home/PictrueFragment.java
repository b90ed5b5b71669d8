/*
 * Shows one image from a URL with loading and error placeholders, and closes the hosting activity
 * when the image is tapped. The URL given to the constructor is also stored in the arguments, and
 * initData reads it from there. The pager is told SUCCESS right away, without waiting for the
 * image.
 */
package com.valmetro.happyshopping.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PictrueFragment extends BaseFragment {

    private ImageView mImageView;
    private String urlStr;

    /**
     * The framework recreates fragments through this constructor and restores the saved arguments,
     * which is where initData finds the URL.
     */
    public PictrueFragment(){
        super();
    }

    @SuppressLint("ValidFragment")
    public PictrueFragment(String urlStr) {
       this.urlStr=urlStr;
       // Kept in the arguments too, so a fragment the framework recreates still has it.
       Bundle args = new Bundle();
       args.putString("urlStr", urlStr);
       setArguments(args);
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.scale_pic_item);
        mImageView = (ImageView) view.findViewById(R.id.scale_pic_item);
        return view;
    }

    @Override
    protected void initData() {
        // Read from the arguments rather than the field, because the field is empty after the
        // fragment is recreated.
        urlStr = getArguments().getString("urlStr");
        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), urlStr,mImageView, ImageLoaderPartner.getOptions(R.mipmap.loading_720_720, R.mipmap.error_720_720));

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap closes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });

        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        initData();
    }
}
