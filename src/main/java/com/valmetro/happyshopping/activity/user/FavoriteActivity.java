/*
 * Lists the user's favourite goods from the server and lets the user open one, remove one, or
 * clear them all. initData requests the list with getCollectList and copies the entries into
 * mFavoriteDatas, which FavoriteAdapter reads. It then refreshes the rows and sets the loading
 * pager to SUCCESS or ERROR. The "清空" title text calls cleanCollect, and each row's delete area
 * calls cancelCollect. When the server answers with a non-null msg, both change mFavoriteDatas and
 * set the adapter on the ListView again. Tapping a row opens GoodsDetailsActivity with that row's
 * id. The screen reuses the browse-history layout, row layout and bean.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.BrowseHistoryBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>我的收藏</p>
 * <p>开启ListView加载收藏商品信息</p>
 * Adapter中删除收藏后移除该条数据并重新设置适配器
 *
 */
public class FavoriteActivity extends BaseActivity implements View.OnClickListener {
    
    private static final String TAG = "FavoriteActivity";

    /**
     * 清空收藏
     */
    private TextView mRightText;
    private ListView mListView;
    /**
     * Shown by the ListView whenever the adapter count is 0, with its text set to the "no
     * favourites" message in init.
     */
    private View mEmptyView;

    private Context mContext = this;
    private FavoriteAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the row-click handler and both delete paths. Row
     * positions index straight into it.
     */
    private List<BrowseHistoryBean.MsgEntity> mFavoriteDatas = new ArrayList<>();

    @Override
    protected View initView() {

        View view = UIUtils.inflate(R.layout.activity_browsing_history);
        setTitle(view, "我的收藏");
        setBack(view);
        init(view);
        return view;

    }

    private void init(View view) {

        mRightText = (TextView) view.findViewById(R.id.title_right_text);
        mListView = (ListView) view.findViewById(R.id.lv_browsing_history_listview);
        mEmptyView = view.findViewById(R.id.tv_my_text_view);

        mListView.setDivider(null);

        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("清空");
        ((TextView) mEmptyView).setText("你还未收藏商品");
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    protected void initData() {

        // Volley delivers the reply later on the main thread, so the mAdapter assigned below is
        // already in place when onResponse calls notifyDataSetChanged.
        KxgApi.getInstance(UIUtils.getContext())
                .getCollectList(BrowseHistoryBean.class, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                            }
                        },
                        new Response.Listener<BrowseHistoryBean>() {
                            @Override
                            public void onResponse(BrowseHistoryBean response) {
                                List<BrowseHistoryBean.MsgEntity> msg = response.getMsg();
                                // A null list counts as a load failure and shows the error page.
                                // An empty list counts as success and shows the empty view.
                                if (msg != null) {
                                    // Cleared first so a retry through reloadData does not add the
                                    // same rows twice.
                                    mFavoriteDatas.clear();
                                    for (int i = 0; i < msg.size(); i++) {
                                        mFavoriteDatas.add(msg.get(i));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                } else {
                                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                                }
                            }
                        }
                );

        mAdapter = new FavoriteAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void reloadData() {
        // A retry repeats the request and also creates and sets a new adapter.
        initData();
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
        mRightText.setOnClickListener(this);

        // mListView条目点击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list has no header views, so the clicked position is also the index into
                // mFavoriteDatas.
                String goodsID = mFavoriteDatas.get(position).getId();

                // 跳转
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                removeAllHistorys();
                break;
        }
    }

    /**
     * 清除收藏
     */
    private void removeAllHistorys() {
        // With nothing listed it only shows a toast and sends no request.
        if (mFavoriteDatas.size() == 0) {
            UIUtils.showToastSafe("没有已收藏商品");
        } else {
            final LoadingDialog dialog = showWaitDialog();
            KxgApi.getInstance(UIUtils.getContext())
                    .cleanCollect(BaseJsonBean.class,
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideWaitDialog(dialog);
                                    LoggUtils.e(TAG, error);
                                }
                            },
                            new Response.Listener<BaseJsonBean>() {
                                @Override
                                public void onResponse(BaseJsonBean response) {
                                    String msg = response.getMsg();
                                    // A non-null msg counts as success. Otherwise the list stays
                                    // as it was, but the dialog is still hidden below.
                                    if (msg != null) {
                                        mFavoriteDatas.clear();
                                        // Setting the adapter again makes the ListView read the
                                        // new count of 0, so the empty view appears.
                                        mListView.setAdapter(mAdapter);
                                        UIUtils.showToastSafe("已清空");
                                    }
                                    hideWaitDialog(dialog);
                                }
                            });
        }
    }

    private class FavoriteAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns the row count, or 0 when the list is empty.
            return mFavoriteDatas != null && mFavoriteDatas.size() > 0 ? mFavoriteDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mFavoriteDatas != null && mFavoriteDatas.size() > 0 ? mFavoriteDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyViewHolder mHolder;
            if (convertView == null) {

                mHolder = new MyViewHolder();

                convertView = UIUtils.inflate(R.layout.view_listview_browse_history_item);
                mHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_browse_history_goods_icon);
                mHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_browse_history_goods_name);
                mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_browse_history_goods_price);

                convertView.setTag(mHolder);
            } else {
                mHolder = (MyViewHolder) convertView.getTag();
            }

            // 最后一条不显示分隔线，复用的条目也需重新设置
            if (position == mFavoriteDatas.size()-1) {
                convertView.findViewById(R.id.view_address_last_five).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.view_address_last_five).setVisibility(View.VISIBLE);
            }

            // Captured as final so the delete click acts on this row's entity, even if the list
            // shifts before the reply arrives.
            final BrowseHistoryBean.MsgEntity bean = mFavoriteDatas.get(position);

            String goodsPic = StringUtils.getThumb378(bean.getPic());
            // The thumbnail URL comes from StringUtils.getThumb378, with 150x150 loading and error
            // placeholders while the image loads or fails.
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), goodsPic, mHolder.goodsIcon, ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R.mipmap.error_150_150));
            mHolder.goodsName.setText(bean.getName());
            mHolder.goodsPrice.setText("￥" + bean.getPrice());
            RelativeLayout deleteHistory = (RelativeLayout) convertView.findViewById(R.id.ll_browse_history_delete);
            // A new listener is set on each bind, replacing the one a recycled row carried for its
            // earlier position.
            deleteHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LoadingDialog dialog = showWaitDialog();
                    KxgApi.getInstance(UIUtils.getContext())
                            .cancelCollect(
                                    bean.getId(),
                                    BaseJsonBean.class,
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            hideWaitDialog(dialog);
                                            LoggUtils.e(TAG, error);
                                        }
                                    },
                                    new Response.Listener<BaseJsonBean>() {
                                        @Override
                                        public void onResponse(BaseJsonBean response) {
                                            String msg = response.getMsg();
                                            if (msg != null) {
                                                // Removed by object rather than by index, so the
                                                // right entry goes even if the list changed since
                                                // this row was bound.
                                                mFavoriteDatas.remove(bean);
                                                mListView.setAdapter(mAdapter);
                                                // Setting the adapter again returns the list to its
                                                // top, so the deleted row's position is selected to
                                                // keep the user near that spot.
                                                mListView.setSelection(position);
                                            }
                                            hideWaitDialog(dialog);
                                        }
                                    });
                }
            });

            return convertView;
        }

        /**
         * Caches the three row views in the view's tag so recycled rows skip findViewById; the
         * divider view is still looked up on each bind.
         */
        private class MyViewHolder {
            ImageView goodsIcon;
            TextView goodsName;
            TextView goodsPrice;
        }
    }

}
