package com.valmetro.happyshopping.fragment.user;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.adapter.DiscountAdapter;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.home.DiscountActivityListBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * @des 活动列表界面
 */
public class DiscountFragment extends BasePagerFragment {
    /**
     * 下拉刷新控件
     */
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    /**
     * 活动列表控件
     */
    @Bind(R.id.lv_items)
    ListView lvItems;


    /**
     * 保存折扣商品数据
     */
    DiscountAdapter adapter;

    //接收到的host activity
    DiscountRefreshListener activityCallback;

    //当前选中的单选按钮id
    int radioButtonId;

    public void setRadioButtonId(int id) {
        this.radioButtonId = id;
    }

    private void buyProduct(DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity data) {
        if (data != null) {
            if (!isNetworkAvailable()) {
                UserPortalActivity.lauch(activity);
                return;
            }
            LoadingDialog dialog = getDialog();
            ApiClient.getInstance(UIUtils.getContext()).buy(new BuyErrorListener(this, dialog),
                    new BuyResponseListener(this, dialog, data));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    public void onClick(View v) {

    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new DiscountAdapter(activity);
        }
        adapter.setItemClick(new DiscountItemClickListener(this));
        lvItems.setAdapter(adapter);
    }

    public void updateData(DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity listEntity) {
        //让ptr框架回复可下拉刷新的状态,动画消失
        ptrFrame.refreshComplete();
        List<DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity> data = null;
        if (listEntity != null) {
            data = listEntity.getProductlist();
            adapter.setFilter(listEntity.getLabel(), listEntity.getStatus());
        }
        if (data == null || data.isEmpty()) {
            adapter.clearData();
            loadingPage.setEmptyView(2130903143, "暂无活动");
            showEmpty();
        } else {
            adapter.setData(data);
            showContent();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            activityCallback = (DiscountRefreshListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCallback = null;
    }

    @Override
    protected void loadData() {
        CommonUtils.setMaterialHeader(ptrFrame);
        initAdapter();
    }

    @Override
    protected void initListeners() {
        ptrFrame.setPtrHandler(new DiscountRefreshHandler(this));
    }
}
