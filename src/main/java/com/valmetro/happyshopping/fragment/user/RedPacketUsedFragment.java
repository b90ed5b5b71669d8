/*
 * Displays the red packets the user has already used. initView inflates the page and looks up the
 * ListView. initData sends the bonus-list request, copies the used entries from the reply into
 * mDatas, and signals the adapter and mPager. RedPacketAdapter draws straight from mDatas.
 * mListview is set in initView, so initData has to run after it.
 */
package com.valmetro.happyshopping.fragment.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.RedPacketBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ---------------------------------------------------------------------------------------------<br>
 * <p>
 * 类   描   述：已使用红包页面<br><br>
 * ---------------------------------------------------------------------------------------------<br>
 */
public class RedPacketUsedFragment extends BaseFragment {
    private static final String TAG = "RedPacketUsedFragment";
    private ListView mListview;
    /**
     * Data behind the list; each call to initData replaces it with a new empty list.
     */
    private List<RedPacketBean.MsgEntity.UsedEntity> mDatas;
    private RedPacketAdapter mAdapter;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_red_packet);

        setBack(view);

        init(view);

        return view;
    }

    private void init(View view) {
        mListview = (ListView) view.findViewById(R.id.lv_unused_listview);
    }

    @Override
    protected void initData() {

        // Reloading through reloadData therefore shows only the latest response, not old rows plus
        // new ones.
        mDatas = new ArrayList<>();

        // Volley calls back asynchronously, after mAdapter has been assigned further down in this
        // method.
        KxgApi.getInstance(UIUtils.getContext()).getBonusList(RedPacketBean.class, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                // On failure the error is logged and the pager switches to its error state.
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<RedPacketBean>() {
            @Override
            public void onResponse(RedPacketBean response) {

                RedPacketBean.MsgEntity msg = response.getMsg();
                if (msg != null) {
                    // This fragment takes only the used section of the response.
                    List<RedPacketBean.MsgEntity.UsedEntity> list = msg.getUsed();
                    // No used entries, or a null list, leads to the EMPTY state.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            mDatas.add(list.get(i));
                        }
                        // Tells the ListView to requery the adapter now that mDatas holds the new
                        // rows.
                        mAdapter.notifyDataSetChanged();
                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

                    } else {
                        mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                    }

                } else {
                    // No msg block in the reply is reported as ERROR.
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                }
            }
        });
        // Every load attaches a fresh adapter to the ListView, bound to the current mDatas.
        mAdapter = new RedPacketAdapter();
        mListview.setAdapter(mAdapter);
    }

    @Override
    protected void reloadData() {
        initData();
    }

    private class RedPacketAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 if mDatas is null or empty, otherwise its size.
            return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // null when there is no data, else the entry at position.
            return mDatas != null && mDatas.size() > 0 ? mDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold mHold;
            // New rows are inflated and their views cached in a ViewHold tag; recycled rows take
            // the cached holder from the tag.
            if (convertView == null) {
                mHold = new ViewHold();
                convertView = UIUtils.inflate(R.layout.item_red_packet_used_listview);

                mHold.mAmount = (TextView) convertView.findViewById(R.id.tv_red_packet_amount);
                mHold.mCatename = (TextView) convertView.findViewById(R.id.tv_red_packet_cate_name);
                mHold.mEndtime = (TextView) convertView.findViewById(R.id.tv_red_packet_start_end_time);
                mHold.mMinAmount = (TextView) convertView.findViewById(R.id.tv_red_packet_min_amount);
                mHold.mSix = convertView.findViewById(R.id.view_red_packet_six);

                convertView.setTag(mHold);
            } else {
                mHold = (ViewHold) convertView.getTag();
            }

            RedPacketBean.MsgEntity.UsedEntity bean = mDatas.get(position);

            String amount = bean.getAmount();
            String catename = bean.getCatename();
            String endtime = bean.getEndtime();
            String minamount = bean.getMinamount();
            String starttime = bean.getStarttime();

            // Exactly "1" as the minimum prints the fixed "购买立减" text.
            if ("1".equals(minamount)) {

                mHold.mMinAmount.setText("购买立减");
            } else {
                // Any other minimum, such as "30", prints "(满30元可用)".
                mHold.mMinAmount.setText("(满" + minamount + "元可用)");
            }
            mHold.mAmount.setText(amount);
            mHold.mEndtime.setText("有效期：" + starttime + "  ————  " + endtime);
            mHold.mCatename.setText("适用范围" + catename);

            return convertView;
        }

        /**
         * Per-row cache of child views, so each view is looked up once per inflated row.
         */
        class ViewHold {
            TextView mAmount;
            TextView mMinAmount;
            TextView mCatename;
            TextView mEndtime;
            View mSix;

        }
    }
}
