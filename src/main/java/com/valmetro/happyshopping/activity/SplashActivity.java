/*
 * Runs a swipeable four-image guide once per app version, then opens MainActivity. initData
 * compares the stored "is_first" value with the current version name and skips straight to
 * MainActivity when they match. Otherwise it builds one image page and one indicator dot per
 * picture. A global layout listener measures the dot spacing into mLength, which onPageScrolled
 * uses to slide the highlighted dot. The last page swaps the dots for login, register and enter
 * buttons, each of which saves the version as seen.
 */
package com.valmetro.happyshopping.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.RegisterActivity;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private static final String TAG = "SplashActivity";
    private ViewPager mViewPager;
    private LinearLayout mButtonContainer;
    private List<ImageView> mDatas;
    private int mLength;
    private Button mGoHome;
    private Button mLogin;
    private Button mRegister;
    private LinearLayout mPointContainer;
    private View mPointSelected;
    private RelativeLayout mSelectedContainer;
    private String mVersionName;


    /**
     * One guide page and one indicator dot are created per entry, in this order.
     */
    private  int[] iconRes={
            R.mipmap.splashp_pic_a,
            R.mipmap.splashp_pic_b,
            R.mipmap.splashp_pic_c,
            R.mipmap.splashp_pic_d,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hide the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);


        PushAgent.getInstance(this).onAppStart();   /* 通知 推送 */
        initView();
        initData();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.guide_vp);
        mButtonContainer = (LinearLayout) findViewById(R.id.ll_guide_button);
        mGoHome = (Button) findViewById(R.id.bt_let_me_look_look);
        mLogin = (Button) findViewById(R.id.guide_btn_login);
        mRegister = (Button) findViewById(R.id.guide_btn_register);
        mPointContainer = (LinearLayout) findViewById(R.id.guide_point_container);
        mPointSelected = findViewById(R.id.guide_point_selected);
        mSelectedContainer = (RelativeLayout) findViewById(R.id.guide_selected_container);

        // 观察者添加全局布局的监听
        mSelectedContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // 相邻两个指示点之间的距离
                        View view1 =  mPointContainer.getChildAt(1);
                        // Needs at least two dots; the listener runs on every layout pass, so
                        // mLength stays current and is zero until the first pass.
                        View view2 = mPointContainer.getChildAt(0);

                        int containerLeft1 = view1.getLeft();
                        int containerLeft2 = view2.getLeft();

                        mLength = containerLeft1 - containerLeft2;
                    }

                    });


        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mGoHome.setOnClickListener(this);
    }

    private void initData() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // If lookup fails, mVersionName stays null, never equals the stored string, and the
            // guide is shown.
            mVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 此版本的导航页已看过，直接进入主页
        if (PreferenceUtils.getString(this, "is_first", "").equals(mVersionName)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // 标记第一次打开
        PreferenceUtils.setBoolean(this, "is_first_open", false);


        mDatas = new ArrayList<>();

        // Each dot is 9dp square, and every dot after the first gets a left margin of two dot
        // widths, so neighbouring dots start three dot widths apart, which is the distance
        // measured into mLength.
        for (int i = 0; i < iconRes.length; i++) {
            ImageView guideImageView = new ImageView(this);
            guideImageView.setImageResource(iconRes[i]);

            // 点到点放大
            guideImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            mDatas.add(guideImageView);

            // 创建point
            View point = new View(this);
            point.setBackgroundResource(R.mipmap.guide_dot_white);

            // 代码里面设置宽高的依据是像素
            int pointLength = DisplayUtils.dip2px(this, 9);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointLength,
                    pointLength);
            if (i != 0) {
                layoutParams.leftMargin = 2 * pointLength;
            }
            mPointContainer.addView(point, layoutParams);

        }


        // 给viewpager 设置适配器
        mViewPager.setAdapter(new GuideAdapter());

        // 给viewpager设置一个滑动的监听
        mViewPager.setOnPageChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    // 页面滚动的时候

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LoggUtils.d(TAG, "onPageScrolled");

        // The highlighted dot moves in proportion to the scroll: with mLength 81px, position 1 and
        // offset 0.5, the margin is (int)(40.5 + 0.5) + 81 = 122px, halfway between the second and
        // third dots.
        int leftMargin = (int) (positionOffset * mLength + 0.5f) + position * mLength;
        LoggUtils.d(TAG, "leftMargin : " + leftMargin);

        // 只能设置LayoutParams
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPointSelected
                .getLayoutParams();


        layoutParams.leftMargin = leftMargin;

        LoggUtils.d(TAG, layoutParams.bottomMargin + "");


        mPointSelected.setLayoutParams(layoutParams);
    }

    // 页面选定的时候

    @Override
    public void onPageSelected(int position) {

        // On the last page (index 3 of 4) the buttons replace the dot indicator; swiping back
        // restores the dots.
        if (position == mDatas.size() - 1) { // 如果是最后一个，显示按钮，否则隐藏按钮
            mButtonContainer.setVisibility(View.VISIBLE); // 显示按钮容器
            mPointContainer.setVisibility(View.GONE); // 隐藏指示点容器
            mPointSelected.setVisibility(View.GONE);
        } else {
            mButtonContainer.setVisibility(View.GONE);
            mPointContainer.setVisibility(View.VISIBLE);
            mPointSelected.setVisibility(View.VISIBLE);
        }

    }

    // viewpager状态改变

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Login and register save the version but leave this activity open, so pressing back
            // returns to the guide; the next launch skips it.
            case R.id.guide_btn_login:
                // 记下版本号
                PreferenceUtils.setString( SplashActivity.this, "is_first", mVersionName);

                Intent intent1 = new Intent(SplashActivity.this,LoginActivity.class);
                startActivity(intent1);
                break;
            case R.id.guide_btn_register:
                PreferenceUtils.setString( SplashActivity.this, "is_first", mVersionName);

                Intent registerIntent = new Intent(SplashActivity.this,RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.bt_let_me_look_look:
                // 记下版本号
                PreferenceUtils.setString( SplashActivity.this, "is_first", mVersionName);
                // Only this button sets "is_first_open" to true, after initData set it false when
                // the guide was shown.
                PreferenceUtils.setBoolean(SplashActivity.this, "is_first_open", true);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // 不然退出此activity后，activity后台还存在着。
                // 点回退键显示splash。
                finish();
                break;

        }
    }

    //适配器
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 代表 view 被添加了，显示在我们屏幕上
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt ImageView is added and returned as the page's key object, which is why
            // isViewFromObject compares by identity and destroyItem can remove it directly.
            ImageView imageView = mDatas.get(position);

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
