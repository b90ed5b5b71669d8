/*
 * Shows a pull-to-refresh list of identity entries with an add button. loadData sets the material
 * refresh header, attaches an IDInfoAdapter, calls refreshData and shows the content. Pulling down
 * runs loadData again and ends the refresh at once, and the add button opens IDAddActivity.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.adapter.IDInfoAdapter;
import com.valmetro.happyshopping.base.BasePagerActivity;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.CommonUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class IDInfoActivity extends BasePagerActivity {

    @Bind(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.lvItems)
    ListView lvItems;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;
    /**
     * Created once and kept, but the item-click callback and setAdapter are repeated every time
     * loadData runs.
     */
    IDInfoAdapter adapter;

    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, IDInfoActivity.class, null, false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_info;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        // Runs on every load, including each pull-to-refresh, because onRefreshBegin calls
        // loadData.
        CommonUtils.setMaterialHeader(ptrFrame);
        initAdapter();
        refreshData();
        showContent();
    }

    /**
     * 刷新页面数据
     */
    final void refreshData() {
    }
    /**
     * 初始化adapter
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new IDInfoAdapter(context);
        }
        adapter.setItemClick(new IDInfoAdapter.OnItemClick(){
            @Override
            public void onFirstItemClick(int postion) {

            }
            @Override
            public void onSecondItemClick(int postion) {

            }
            @Override
            public void onThirdItemClick(int postion) {

            }
        });
        lvItems.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //下拉刷新监听
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
                // refreshComplete is called right after loadData returns, so the header hides as
                // soon as those steps finish.
                frame.refreshComplete();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Always true, so a pull is allowed from any scroll position of the list.
                return true;
            }
        });
    }

    @OnClick({R.id.btnAdd})
    public void  clickEvent(View v){
        switch (v.getId()){
            case R.id.btnAdd:
                // context is passed where lauch takes an Activity, so the base class field must be
                // typed as an Activity.
                IDAddActivity.lauch(context);
                break;
        }
    }



}
