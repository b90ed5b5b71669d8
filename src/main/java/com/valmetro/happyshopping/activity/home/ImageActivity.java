/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the launching intent, with
 * a "current/total" counter above the pager. initView reads the extras, builds the URL list and
 * sets the first counter text. initData then attaches a fragment adapter over that list, jumps to
 * the starting position and listens for page changes so the counter stays in step.
 */
package com.valmetro.happyshopping.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.home.PictrueFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ScaleView.HackyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	private List<String> mList = new ArrayList<>();
	
	private TextView pageText;
	private ViewPager viewPager;

	private int mImagePosition;

	private int mImage_size;
	@Override
	protected View initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = UIUtils.inflate(R.layout.activity_image);
		mImagePosition = getIntent().getIntExtra("image_position", 0);//当前显示的第几张
		mImage_size = this.getIntent().getIntExtra("image_size", 0);//总共几张
		String urlStrings = this.getIntent().getStringExtra("urlString");//得到所有的url
		String[] imgArray = urlStrings.split("@");
		// The longer "thumb640_640" token is removed before the bare "thumb". In the other order
		// "x_thumb640_640.jpg" would keep "640_640" instead of becoming "x_.jpg".
		for (int i = 0; i < imgArray.length; i++) {
			//去掉后缀命名的
			mList.add(imgArray[i].replace("thumb640_640", "").replace("thumb", ""));
		}
		
		pageText = (TextView) view.findViewById(R.id.page_text);
		viewPager = (HackyViewPager) view.findViewById(R.id.viewPager_show_bigPic);
		
		// Positions are zero-based, so a start position of 0 with 5 images shows "1/5". The total
		// comes from the "image_size" extra, not from the size of mList.
		pageText.setText((mImagePosition+1)+"/"+mImage_size);
		return view;
	}

	@Override
	protected void initData() {
	    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());  
        viewPager.setAdapter(adapter);  
        viewPager.setCurrentItem(mImagePosition);
        viewPager.setOnPageChangeListener(this);
        
        // No fetch is made here, so the inherited loading pager is told at once that loading
        // succeeded.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
	}

	@Override
	protected void reloadData() {
		mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);	
	}
	
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(ImageActivity.this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ImageActivity.this);
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int currentPage) {
		// Same "n/total" text as in initView, refreshed for each newly selected page.
		pageText.setText((currentPage+1) + "/" + mImage_size);
	}
	
	/**
	 * Creates one picture fragment per position on demand, each given the cleaned URL at that
	 * index of mList. The page count is the list size, or 0 when the list is empty.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			String url = mList.get(position);
			return new PictrueFragment(url);
		}

		@Override
		public int getCount() {
			if (mList != null && mList.size()>0) 
				return mList.size();
			return 0;
		}
	}

}
