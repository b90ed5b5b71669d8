/*
 * Lists consultation entries for the product whose id comes from the hosting activity's "goodsID"
 * intent extra, and lets the user add a new one. onCreateView binds the views, reads that id and
 * hooks the add button; initData then requests the page held in currentPage from
 * GoodsDetailsManager with a CounselDataCallback, and attaches a CounselAdapter over counselList
 * plus a CounselLoadMoreListener. initData uses listView and goodsId, so it depends on
 * onCreateView having run first. currentPage is public and returns to 1 whenever the fragment
 * pauses.
 */
package com.valmetro.happyshopping.fragment.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.AddCounselActivity;
import com.valmetro.happyshopping.activity.LoginActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.CounselDataBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CounselDataCallback;
import unnamed.CounselAdapter;
import unnamed.CounselLoadMoreListener;

public class CounselFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.ib_add_counsel)
    ImageButton addCounselButton;
    @Bind(R.id.lv_counsel)
    public PullListView listView;

    private Gson gson;
    private CounselAdapter adapter;
    private List<CounselDataBean.MsgEntity.ListEntity> counselList;
    /**
     * Starts at 1 and is public, so code outside this class can read or change it; onPause puts it
     * back to 1.
     */
    public int currentPage = 1;//用来控制加载哪一页的商品咨询

    /**
     * Stays null when the intent has no "goodsID" extra; the null is then passed on both to the
     * data request and to AddCounselActivity.
     */
    private String goodsId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_counsel2);

        ButterKnife.bind(this, view);
        // Read only after binding, and before initData, which sends it with the first request.
        goodsId = getActivity().getIntent().getStringExtra("goodsID");
        bindAddButton();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause, the next request built from currentPage asks for page 1 rather than a
        // later page.
        currentPage = 1;
    }

    @Override
    protected void initData() {
        counselList = new ArrayList<>();
        gson = new Gson();

        // Sends the request for currentPage, which is 1 on a first run. The result is handled by
        // CounselDataCallback, which is given this fragment and the wait dialog shown for the
        // request.
        loadCounselPage(goodsId, currentPage);

        // The adapter wraps the same counselList instance created above, so entries added to that
        // list are what the adapter shows.
        adapter = new CounselAdapter(this, mActivity, counselList, R.layout.counsel_list_item4);
        listView.setAdapter(adapter);
        listView.setEnabled(false);
        listView.setOnGetMoreListener(
                new CounselLoadMoreListener(this)
                );
    }

    private void loadCounselPage(String id, int page) {
        // page + "" turns the int into its decimal string, for example 2 into "2", because
        // getGoodsCounselData takes the page number as a string.
        LoadingDialog ld = showWaitDialog();
        GoodsDetailsManager.getInstance(mActivity)
                .getGoodsCounselData(id, page + "", new CounselDataCallback(this, ld));
    }


    private void bindAddButton() {
        addCounselButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_add_counsel:
                // When the stored "is_login" flag reads false, the user is sent to LoginActivity.
                // Otherwise AddCounselActivity opens with goodsId under the "product_id" key.
                if (!PreferenceUtils.getBoolean(mActivity, "is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, AddCounselActivity.class);
                    intent.putExtra("product_id", goodsId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


}
