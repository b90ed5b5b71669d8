/*
 * Full-screen image pager over URLs passed in one "@"-separated extra. initData turns that extra
 * into imageUrls with thumbnail markers removed, and shows the starting "n/total" indicator.
 * initViewPager then attaches an ImagePagerAdapter built from this activity and jumps to the
 * starting page. After that, page changes only update the indicator text.
 */
package com.valmetro.happyshopping.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ScaleView.HackyViewPager;
import com.valmetro.happyshopping.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePagerAdapter;

public class ImageActivity extends BaseActivity implements OnPageChangeListener {
    private ViewPager viewPager;
    private List<String> imageUrls = new ArrayList<String>();
    private TextView pageIndicator;
    private int position;
    private int imageSize;

    /**
     * Static accessor for the URL list that initData fills.
     */
    public static List<String> getImageUrls(ImageActivity activity) {
        return activity.imageUrls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since Android refuses window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_layout);
        // initData runs first because it fills imageUrls and finds pageIndicator before the pager
        // and its listener are set up.
        initData();
        initViewPager();
    }

    private void initData() {
        position = getIntent().getIntExtra("image_position", 0);
        imageSize = getIntent().getIntExtra("image_size", 0);
        String[] urlString = getIntent().getStringExtra("urlString").split("@");
        for (int i = 0; i < urlString.length; i++) {
            // "thumb640_640" is removed before "thumb". In the other order, "thumb640_640x.jpg"
            // would become "640_640x.jpg" instead of "x.jpg".
            String path = urlString[i].replace("thumb640_640", "").replace("thumb", "");
            System.out.println("abc " + path);
            imageUrls.add(path);
        }
        pageIndicator = (TextView) findViewById(R.id.tv_pagesindicate);
        // The position is zero-based, so start 0 with image_size 3 shows "1/3". The total comes
        // from the extra, not from the size of imageUrls.
        pageIndicator.setText(position + 1 + "/" + imageSize);
    }

    private void initViewPager() {
        viewPager = (HackyViewPager) findViewById(R.id.image_view_pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the selected index passed in; the position field keeps the starting page and is
        // never updated.
        pageIndicator.setText(position + 1 + "/" + imageSize);
    }
}
