/*
 * Hosts a SearchFragment for the term passed in the "keywords" intent extra, forwarding it through
 * the fragment's arguments under the same key. No network request is made here, so the page is
 * marked loaded right away on first load and on reload. Tapping the search box reopens
 * SearchActivity and closes this screen, and the back area just closes it.
 */
package com.valmetro.happyshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.home.SearchFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class SearchDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SearchDetailActivity";
    private TextView mFilter;
    private LinearLayout mBackIcon;
    private EditText mSearch;
    /**
     * Search term read from the intent in init; it may be null if the extra is absent, and is then
     * passed on as such.
     */
    private String mKeywords;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_home_to);

        init(view);
        return view;
    }


    private void init(View view) {
        mSearch = (EditText) view.findViewById(R.id.et_search);
        mBackIcon = (LinearLayout) view.findViewById(R.id.default_title_backll);
        mFilter = (TextView) view.findViewById(R.id.tv_filter_goods);

        mFilter.setVisibility(View.GONE);
        // 搜索词
        mKeywords = getIntent().getStringExtra("keywords");

    }


    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        SearchFragment searchFragment = new SearchFragment();
        // 传递过来的搜索词，设置给搜索页面
        Bundle bundle = new Bundle();
        bundle.putString("keywords", mKeywords);
        searchFragment.setArguments(bundle);
        // replace puts a single SearchFragment in the container.
        ft.replace(R.id.fl_activity_home_to_framelayout, searchFragment).commit();

        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }


    @Override
    protected void reloadData() {
        // Nothing is fetched here, so a reload only returns the pager to its success state.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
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

    @Override
    protected void initListener() {
        mSearch.setOnClickListener(this);
        mBackIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                mSearch.setCursorVisible(true);

                // Editing the term means going back to SearchActivity; finishing here keeps only
                // one detail screen in the back stack.
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                finish();

                break;

            case R.id.default_title_backll:

                finish();

                break;
        }
    }
}
