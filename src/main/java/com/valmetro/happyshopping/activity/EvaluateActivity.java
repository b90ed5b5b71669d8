/*
 * Shows a list of evaluation rows and closes on the back button. onCreate sets the title and fixes
 * the row count at five. It then fills items with placeholder strings and hands them to
 * EvaluateListAdapter with one row layout. The base-class hooks do no loading: initView returns an
 * empty View and initData reports success at once. Clicks from both the back and commit buttons
 * reach onClick.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.EvaluateListAdapter;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "EvaluateActivity";
    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.commit_evaluate)
    ImageButton commitEvaluate;

    /**
     * Row data for the adapter, built in initList from count.
     */
    private List<Object> items;
    private Context context = this;
    private int count;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private EvaluateListAdapter evaluateAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        readTitleAndCount();
        initList();
        setListeners();
    }

    @Override
    protected View initView() {
        return new View(this);
    }

    @Override
    protected void initData() {
        // Reports SUCCESS to the base class's pager immediately, since no data is fetched.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void readTitleAndCount() {
        setTitle("评价");
        // Fixed at five, so initList builds five items.
        count = 5;
    }

    private void initList() {
        items = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        options = ImageLoaderPartner.getOptions(R.mipmap.ic_logo);

        for (int i = 0; i < count; i++) {
            // Example: count 5 gives "abc 0" through "abc 4".
            items.add("abc "+i);
        }

        // The activity is passed both as itself and as context, which is the same object.
        evaluateAdapter = new EvaluateListAdapter(this, context,items, R.layout.evaluate_listview_items);
        listView.setAdapter(evaluateAdapter);
        evaluateAdapter.notifyDataSetChanged();
    }

    private void setListeners() {
        backIcon.setOnClickListener(this);
        commitEvaluate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The view carries the number its binder looks up, pinned as R.bool.back_icon.
            case R.bool.back_icon:
                finish();
                break;
        }

    }
}
