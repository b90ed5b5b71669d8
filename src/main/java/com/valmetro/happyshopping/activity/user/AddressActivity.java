/*
 * Lists the user's delivery addresses from the server and lets the user either pick one or open an
 * editor for it. A boolean "confirm" extra picks the mode. When it is true, tapping a row returns
 * the address as JSON to the caller; otherwise tapping opens AddAddressActivity pre-filled for
 * editing, and the add button opens it blank. initData fetches the list, puts default addresses at
 * the front of a LinkedList that the adapter draws from, and reports the result to the loading
 * pager. onResume calls initData again, so changes made in the editor show up on return.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.AddressInfoBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.model.ViewHolder;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * 收货地址管理
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "AddressActivity";
    private Context mContext = this;
    private ImageView mAddNewAddress;
    private ListView mListView;
    private View mEmptyView;
    private CommonAdapter<Object> mAdapter;
    /**
     * Backing list shared with the adapter; a LinkedList, so addFirst can put default addresses at
     * the head.
     */
    private LinkedList<AddressInfoBean.MsgEntity> mAddressDatas = new LinkedList<>();
    /**
     * Created in initData and used by the row click handler to serialise the chosen address.
     */
    private Gson mGson;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_address);
        //设置标题
        setTitle(view, "地址管理");
        //设置返回键和布局
        setBack(view);
        //初始化控件
        init(view);

        return view;
    }

    /**
     * The "confirm" extra is read once here and captured by the click listener, so the mode stays
     * fixed for the life of this screen.
     */
    private void init(View view) {
        //初始化控件
        final boolean confirm = getIntent().getBooleanExtra("confirm", false);
        mAddNewAddress = (ImageView) view.findViewById(R.id.tv_add_new_address);
        mListView = (ListView) view.findViewById(R.id.lv_address_listview);
        mEmptyView = view.findViewById(R.id.tv_my_text_view);

        // The adapter holds this same list object, so later changes to mAddressDatas appear after
        // notifyDataSetChanged.
        mAdapter = new AddressAdapter(mContext, mAddressDatas, R.layout.view_address_listview_item);

        mListView.setAdapter(mAdapter);//设置适配器
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(confirm){ //如果是订单确认界面选择的地址
                    Intent intent = new Intent();
                    AddressInfoBean.MsgEntity msgEntity = mAddressDatas.get(position);
                    // In pick mode the whole entry is sent back as a JSON string under "address"
                    // with result code 1, and the screen then closes.
                    String address = mGson.toJson(msgEntity);
                    intent.putExtra("address", address);
                    setResult(1, intent);
                    finish();
                }else{
                    Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                    AddressInfoBean.MsgEntity msgEntity = mAddressDatas.get(position);
                    // Here "address" carries the editor's title text, not address data. Each field
                    // of the entry is passed as its own extra so the editor can fill its form.
                    intent.putExtra("address", "编辑地址");
                    intent.putExtra("addressid", msgEntity.getId());
                    intent.putExtra("username", msgEntity.getName());
                    intent.putExtra("idcardnumber", msgEntity.getIdcard());
                    intent.putExtra("telnumber", msgEntity.getTel());
                    intent.putExtra("addressname", msgEntity.getFullname());
                    intent.putExtra("addressdetial", msgEntity.getDetail());
                    intent.putExtra("addresscode", msgEntity.getAreaid());
                    intent.putExtra("def", msgEntity.getDef());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Uses mListView, which is assigned in initView, so initView must have run before this.
        mGson = new Gson();
        mListView.setDivider(null);
        KxgApi.getInstance(UIUtils.getContext()).getAddressList(AddressInfoBean.class,
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<AddressInfoBean>() {
            @Override
            public void onResponse(AddressInfoBean response) {
                // Clears and notifies at once because the second notify runs only when entries
                // arrive; without this an empty response would leave stale rows on screen.
                mAddressDatas.clear();
                mAdapter.notifyDataSetChanged();
                List<AddressInfoBean.MsgEntity> msg = response.getMsg();
                if(msg!=null){
                    // Each entry whose def is "1" is pushed to the head. For example, server order
                    // A(0), B(1), C(1) becomes [A], then [B, A], then [C, B, A], so with several
                    // defaults the last one received ends up first. The empty view is attached
                    // only for an empty list; a null list is reported as an error instead.
                    if(msg.size() > 0) {
                        for (int i=0;i<msg.size();i++) {
                            if("1".equals(msg.get(i).getDef())) mAddressDatas.addFirst(msg.get(i));
                            else mAddressDatas.add(msg.get(i));
                        }
                        mAdapter.notifyDataSetChanged();
                    }else mListView.setEmptyView(mEmptyView);
                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                }else mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);//请求数据为空
            }
        });
    }

    @Override
    protected void reloadData() {
        // Reloading just repeats the full fetch.
        initData();;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initListener() {
        mAddNewAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the editor in add mode, passing the title text under the same "address" key
            // that edit mode uses.
            case R.id.tv_add_new_address:
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                intent.putExtra("address", "添加地址");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refetches on every resume so that an address added or edited in AddAddressActivity
        // appears when the user comes back.
        initData();
    }

    /**
     * Raw-typed subclass of the shared CommonAdapter; convert casts each item back to an address
     * entry.
     */
    private class AddressAdapter extends CommonAdapter{

        public AddressAdapter(Context context, List mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder helper, Object item) {
            AddressInfoBean.MsgEntity bean = (AddressInfoBean.MsgEntity) item;
            TextView userNameView = helper.getView(R.id.tv_address_item_username);
            TextView telNumberView = helper.getView(R.id.tv_address_item_tel_number);
            TextView addressNameView = helper.getView(R.id.tv_address_item__address_name);
            TextView idCardNumberView = helper.getView(R.id.tv_address_item_id_card_number);
            TextView idCardNameView = helper.getView(R.id.tv_address_item_id_card_name);
            ImageView defaultAddress = helper.getView(R.id.iv_address_item_default_selected);
            LinearLayout listViewItem = helper.getView(R.id.ll_address_listview_item);
            // The last row hides both separator views. Every other row sets them visible again
            // because row views are recycled.
            if(item.equals(mAddressDatas.get(mAddressDatas.size() - 1))){
                helper.getView(R.id.view_address_last_five).setVisibility(View.GONE);
                helper.getView(R.id.view_address_last_point_five).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.view_address_last_five).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_address_last_point_five).setVisibility(View.VISIBLE);
            }
            userNameView.setText(bean.getName());
            telNumberView.setText(bean.getTel());
            addressNameView.setText(bean.getFullname()+bean.getDetail());
            idCardNumberView.setText(bean.getIdcard());
            // Both branches set every color so recycled rows never keep the other style.
            if("1".equals(bean.getDef())){
                defaultAddress.setVisibility(View.VISIBLE);
                listViewItem.setBackgroundColor(getResources().getColor(R.color.kxg_colordcdcdc));
                userNameView.setTextColor(Color.BLACK);
                telNumberView.setTextColor(Color.BLACK);
                addressNameView.setTextColor(Color.BLACK);
                idCardNameView.setTextColor(Color.BLACK);
                idCardNumberView.setTextColor(Color.BLACK);
            }else{
                defaultAddress.setVisibility(View.GONE);
                listViewItem.setBackgroundColor(getResources().getColor(R.color.kxg_colorffffff));
                userNameView.setTextColor(getResources().getColor(R.color.kxg_color595959));
                telNumberView.setTextColor(getResources().getColor(R.color.kxg_color595959));
                addressNameView.setTextColor(getResources().getColor(R.color.kxg_color595959));
                idCardNameView.setTextColor(getResources().getColor(R.color.kxg_color595959));
                idCardNumberView.setTextColor(getResources().getColor(R.color.kxg_color595959));
            }
        }
    }
}
