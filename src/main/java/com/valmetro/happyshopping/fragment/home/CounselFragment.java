/*
 * Lists customer questions and their replies for one goods item inside the goods detail screen,
 * loads more pages at the bottom of the list, and offers a button to ask a new question. The goods
 * id comes from the hosting activity's "goodsID" extra, the same key BaseCategoryFragment sets.
 * getCounselData fetches a page, clears the list on page 1 and appends the rows. One second later
 * it refreshes the adapter, moves currentPage forward and stops paging once currentPage passes the
 * page count. Asking a question needs the stored "is_login" flag; without it, the login screen
 * opens.
 */
package com.valmetro.happyshopping.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.home.AddCounselActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.home.CounselListBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.PullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面中显示商品咨询的Fragment
 */
public class CounselFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CounselFragment";
    private List<CounselListBean.MsgEntity.ListEntity> mCounselDatas;

    private CounselAdapter mCounselAdapter;
    private String mGoodsID;
    /**
     * Next page to request; it moves forward only in the delayed runnable after a successful
     * reply.
     */
    protected int currentPage = 1;
    private ImageButton mAddCounsel;
    private PullListView mListView;
    /**
     * Page count from the last reply with a non-null msg.
     */
    private int mMaxPage;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_counsel);
        init(view);
        // Read from the hosting activity's intent; sent with every list request and passed on to
        // AddCounselActivity.
        mGoodsID = getActivity().getIntent().getStringExtra("goodsID");
        return view;
    }

    /**
     * 初始化控件
     */
    private void init(View view) {
        //咨询设置按钮
        mAddCounsel = (ImageButton) view.findViewById(R.id.lv_goods_detail_add_counsel);
        //显示咨询历史记录的ListView
        mListView = (PullListView) view.findViewById(R.id.lv_goods_detail_counsel_listview);
    }

    @Override
    protected void initData() {
        currentPage = 1;
        mCounselDatas = new ArrayList<>();
        getCounselData(currentPage);
        mCounselAdapter = new CounselAdapter();
        mListView.setAdapter(mCounselAdapter);
        mListView.setEnabled(false);
        mListView.setOnGetMoreListener(new PullListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // currentPage already points at the next page.
                getCounselData(currentPage);
            }
        });
    }

    @Override
    protected void reloadData() {
        // Retries with currentPage, which a failed request leaves unchanged.
        getCounselData(currentPage);
    }

    /**
     * 获取咨询的数据,和ListView的下拉刷新
     */
    private void getCounselData(final int page) {
        // A network error and a reply with a null msg both report ERROR and leave the list as it
        // was.
        KxgApi.getInstance(UIUtils.getContext()).getCounseList(page + "", mGoodsID, CounselListBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error.toString());
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<CounselListBean>() {
            @Override
            public void onResponse(CounselListBean response) {
                ArrayList<CounselListBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<CounselListBean.MsgEntity.ListEntity>();
                //解析咨询源数据
                CounselListBean.MsgEntity msg = response.getMsg();
                if (msg == null) {
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                } else {
                    List<CounselListBean.MsgEntity.ListEntity> list = msg.getList();
                    goodsTemp.addAll(list);
                    mMaxPage = msg.getPages();
                    // Page 1 replaces the existing rows.
                    if (page == 1) {
                        if (mCounselDatas != null) {
                            mCounselDatas.clear();
                        }
                    }
                    // This compares currentPage, not page; currentPage moves forward only in the
                    // delayed runnable below.
                    if (currentPage <= mMaxPage) {
                        mCounselDatas.addAll(goodsTemp);
                    }

                    // Captured so the runnable uses this reply's page count.
                    final int finalMaxPage = mMaxPage;
                    // The adapter refresh and paging update wait one second, while SUCCESS goes to
                    // mPager right away. Example: with pages = 2, the first reply moves
                    // currentPage to 2 and paging stays open; the second moves it to 3, which is
                    // above 2, so setNoMore is called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCounselAdapter.notifyDataSetChanged();
                            mListView.getMoreComplete();
                            currentPage++;
                            if (currentPage > finalMaxPage) {
                                mListView.setNoMore();
                            }
                        }
                    }, 1 * 1000);
                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mAddCounsel.setOnClickListener(this);
    }

    /**
     * ListView的适配器
     */
    private class CounselAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mCounselDatas != null && mCounselDatas.size() > 0 ? mCounselDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mCounselDatas != null && mCounselDatas.size() > 0 ? mCounselDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHolder;
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.view_goods_details_counsel_listview_item);
                mHolder = new MyViewHolder();
                convertView.setTag(mHolder);
                mHolder.counselTime = (TextView) convertView.findViewById(R.id.tv_counsel_time);
                mHolder.counsetContent = (TextView) convertView.findViewById(R.id.tv_counsel_content);
                mHolder.replyTime = (TextView) convertView.findViewById(R.id.tv_counsel_reply_time);
                mHolder.replyContent = (TextView) convertView.findViewById(R.id.tv_counsel_reply_content);
                mHolder.line = convertView.findViewById(R.id.view_counsel_last_five);
            } else {
                mHolder = (MyViewHolder) convertView.getTag();
            }
            //最后一条不显示分割线
            if (position == mCounselDatas.size()-1){
                // Set in both branches because rows are recycled; only the last row hides its
                // divider.
                mHolder.line.setVisibility(View.GONE);
            }else{
                mHolder.line.setVisibility(View.VISIBLE);
            }
            //获取每个item数据源里面的对象
            CounselListBean.MsgEntity.ListEntity bean = mCounselDatas.get(position);
            //获取到该条数据的具体信息
            String counsel = bean.getContent();
            String reply = bean.getReply();
            String created = bean.getCreated();
            String modify = bean.getModify();
            //String -->long
            long createdTime = Long.valueOf(created) * 1000L;
            // created and modify hold seconds as decimal text; multiplying by 1000 gives
            // milliseconds, so 1500000000 becomes 1500000000000.
            long modifyTime = Long.valueOf(modify) * 1000L;
            //格式话时间
            created = DateUtils.formatTime(createdTime, "yyyy-MM-dd HH:mm:ss");
            modify = DateUtils.formatTime(modifyTime, "yyyy-MM-dd HH:mm:ss");
            //设置数据
            mHolder.counselTime.setText(created);
            mHolder.counsetContent.setText(counsel);
            mHolder.replyTime.setText(modify);
            mHolder.replyContent.setText(reply);
            return convertView;
        }

        class MyViewHolder {
            TextView counselTime;
            TextView counsetContent;
            TextView replyTime;
            TextView replyContent;
            View line;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_goods_detail_add_counsel:
                    //跳转界面
                    if (PreferenceUtils.getBoolean(mActivity,"is_login")){
                        // The question screen receives the goods id under the key "product_id".
                        Intent intent = new Intent(mActivity, AddCounselActivity.class);
                        intent.putExtra("product_id", mGoodsID);
                        startActivity(intent);
                    }else {
                        // The stored flag says the user is not logged in, so the login screen
                        // opens instead.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }

                break;
            default:break;
        }
    }
}
