/*
 * Shows a swipeable series of full-screen guide images with a row of dots and a sliding highlight
 * dot, and offers login choices on the last page. loadData builds one ImageView and one dot per
 * entry in guideImageIds, hands the images to MyAdapter and registers the activity as the page
 * listener. A one-shot layout listener measures the gap between the first two dots into
 * pointDistance, which onPageScrolled uses to move the highlight. onPageSelected swaps the dot row
 * for the three login views on the final page, and clickEvent records versionName and routes to
 * WeChat login, phone login or the main screen.
 */
package com.valmetro.happyshopping.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.UserBaseActivity;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends UserBaseActivity so that the WeChat button can reuse its loginWechat flow and its
 * login-success handling.
 */
public class SplashNewActivity extends UserBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @Bind(R.id.iv_just_look)
    ImageView ivJustLook;
    @Bind(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    //存放引导页面图片资源的id
    private int[] guideImageIds = new int[]{
            R.mipmap.splashp_pic_a, R.mipmap.splashp_pic_b, R.mipmap.splashp_pic_c, R.mipmap.splashp_pic_d
    };
    /**
     * Set from the package info in loadData. If the lookup throws it stays null, and clickEvent
     * then passes null to PreferenceUtils.
     */
    private String versionName;
    /**
     * Holds one ImageView per guide image, in the same order as guideImageIds. MyAdapter reuses
     * these instances instead of creating new ones, and onPageSelected uses the list size to find
     * the last page.
     */
    List<ImageView> imageViews;
    @Bind(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @Bind(R.id.guidePointSelected)
    View guidePointSelected;
    /**
     * Horizontal pixel distance between neighbouring dots. It stays 0 until the layout listener
     * runs, so a scroll before the first layout leaves the highlight at margin 0.
     */
    int pointDistance;
    @Bind(R.id.rlIndicatorLayout)
    RelativeLayout rlIndicatorLayout;

    /**
     * Entry point for other screens; opens this activity through AppUtils with no extras.
     */
    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, SplashNewActivity.class, null, false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        //初始化友盟统计
        PushAgent.getInstance(this).onAppStart();
        //获取白色的指示点间距离
        /**
         * Callback method to be invoked when the global layout state or the visibility of views
         * within the view tree changes
         */
        rlIndicatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Runs after layout so that getLeft() returns real positions. The listener removes
            // itself at once, so the distance is measured only one time.
            @Override
            public void onGlobalLayout() {
                //表示针对获取视图树中的组件的内容
                rlIndicatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The dots are dp9 wide and the second one has a left margin of dp9*2, so their
                // left edges differ by dp9*3; at 9dp that is 27dp. Reading child 1 needs at least
                // two dots, which holds while guideImageIds has four entries.
                pointDistance = llPointContainer.getChildAt(1).getLeft() - llPointContainer.getChildAt(0).getLeft();
            }
        });


        // Clears the first-open flag. Only the "just look" choice sets it back to true, and
        // handleLoginSuccess in UserBaseActivity reads it to decide whether to open MainActivity.
        PreferenceUtils.setBoolean(this, "is_first_open", false);
        //获取版本号

        PackageManager manager = getPackageManager();

        try {
            // Uses the activity field from the base class for the package name; flags of 0 request
            // no extra package details.
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        //初始化图片数组
        imageViews = new ArrayList<ImageView>();
        // Each pass adds one page image and one dot, so the number of dots matches the number of
        // pages.
        for (int i = 0; i < guideImageIds.length; i++) {
            //背景
            ImageView img = new ImageView(this);
            img.setImageResource(guideImageIds[i]);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(img);

            //指示点
            View point = new View(this);
            point.setBackgroundResource(R.drawable.background_round_search);
            //点的宽高
            int dp9 = DisplayUtils.dip2px(activity, 9);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp9, dp9);

            // Every dot except the first gets a left margin of twice its size, which is what makes
            // pointDistance equal to three dot widths.
            if (i != 0) {
                layoutParams.leftMargin = dp9 * 2;
            }

            llPointContainer.addView(point, layoutParams);

        }
        //设置viewpager适配器
        viewPager.setAdapter(new MyAdapter());
        //设置当页面改变的时候的监听
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    /**
     * Left empty; the bound views are routed to clickEvent instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Every choice first stores versionName under "is_first", whichever button was tapped. The
     * "just look" path also sets is_first_open to true before opening MainActivity, while the
     * WeChat path leaves that flag to handleLoginSuccess.
     */
    @OnClick({R.id.iv_wx_login, R.id.tv_phone_login, R.id.iv_just_look})
    public void clickEvent(View v) {
        //记录广告页面进入过
        PreferenceUtils.setString(this, "is_first", versionName);
        switch (v.getId()) {
            case R.id.iv_wx_login:
                loginWechat();
                break;
            case R.id.tv_phone_login:
                UserPortalActivity.lauch(activity);
                break;
            case R.id.iv_just_look:
                PreferenceUtils.setBoolean(this, "is_first_open", true);
                MainActivity.lauch(activity);
                break;
        }
    }

    @Override
    protected void refresh() {

    }
    //--------------------------
//设置viewpager适配器
//----------------------------

    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from the id array, which matches the imageViews list built in
            // loadData.
            return guideImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view,
                                        Object object) {
            // Each page object is its view, so identity comparison is enough.
            return view == object;
        }

        //滑动到可见的界面的时候的话，创建一个界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Returns the prebuilt view for this page. The same instance is added again whenever
            // the page is recreated, which works because destroyItem has removed it from the
            // container first.
            ImageView img = imageViews.get(position);
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must be removed here before instantiateItem can add it again, because a
            // view can have only one parent.
            container.removeView((View) object);
        }

    }

    /**
     * 当页面滑动的时候回调
     * positionOffset 滑动的百分比
     * positionOffsetPixels 像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //获取起始位置的间距与总间距的百分比+已经行走过的百分比
        int leftMargin = (int) (pointDistance * positionOffset + 0.5f) + pointDistance * position;

        // The highlight margin is pointDistance * position plus the rounded fractional part
        // pointDistance * positionOffset. For example, pointDistance 60, position 1 and offset 0.5
        // give 60 + 30 = 90 pixels. The cast requires guidePointSelected to sit directly inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guidePointSelected.getLayoutParams();
        layoutParams.leftMargin = leftMargin;

        guidePointSelected.setLayoutParams(layoutParams);

    }

    /**
     * The last page shows the three login views and hides the indicator row; every other page
     * reverses that. With four images the switch happens at position 3.
     */
    @Override
    public void onPageSelected(int position) {
        //进入页面就是最后一个位置
        if (position == imageViews.size() - 1) {
            showView(ivWxLogin);
            showView(ivJustLook);
            showView(tvPhoneLogin);
            hideView(rlIndicatorLayout);
        } else {
            hideView(ivWxLogin);
            hideView(tvPhoneLogin);
            hideView(ivJustLook);
            showView(rlIndicatorLayout);
        }
    }

    /**
     * 当页面滑动状态改变的时候回调
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
