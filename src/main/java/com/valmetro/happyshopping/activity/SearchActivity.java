/*
 * Shows a search screen with the saved search history and up to eight hot words fetched from the
 * server. Any chosen term goes to SearchDetailActivity as the "keywords" extra. History is kept in
 * preferences as one comma-separated string with the newest term first. saveHistory writes it when
 * a search is typed, onResume rebuilds mSearchDatas from it, and MyAdapter shows those terms plus
 * a final clear-history row. getHotWords runs on first load and on reload, and reports ERROR or
 * SUCCESS to the loading pager.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.HotWordsBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.model.ViewHolder;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.CategoryView;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SearchActivity";

    LinearLayout mBackIcon;
    ClearEditText mEtSearch;
    TextView mTvSearch;
    CategoryView mGvSort;
    GridView mRefreshGridView;
    LinearLayout mSearchMainDown;
    LinearLayout mSearchMainUp;
    ListView mListview;
    GridView mHotWords;
    /**
     * Hot words shown in the grid, refilled from each successful server response and capped at
     * eight.
     */
    private List<String> mHotWordsDatas;
    /**
     * History terms, newest first, rebuilt from preferences on every onResume; the list adapter
     * shows one extra row after them.
     */
    private List<String> mSearchDatas;
    private MyAdapter mMyAdapter;
    private Context mContext = this;
    /**
     * Preference key for the history string, e.g. "shoes,bag," after searching "bag" and then
     * "shoes".
     */
    private static final String HISTORY_WORDS="historywords";

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_search);
        setTitle(view, "我的订单");
        setBack(view);

        init(view);

        return view;
    }

    private void init(View view) {

        mBackIcon =  (LinearLayout)view.findViewById(R.id.ll_search_title_back);
        mEtSearch = (ClearEditText)view.findViewById(R.id.et_search);
        mTvSearch = (TextView)view.findViewById(R.id.tv_search);
        mGvSort = (CategoryView)view.findViewById(R.id.gv_sort);
        mRefreshGridView = (GridView)view.findViewById(R.id.gv_goods_search);
        mSearchMainDown = (LinearLayout)view.findViewById(R.id.ll_search_main_down);
        mSearchMainUp = (LinearLayout)view.findViewById(R.id.ll_search_main_up);
        mListview = (ListView)view.findViewById(R.id.lv_search_listview);
        mHotWords = (GridView)view.findViewById(R.id.gv_hotsearch);

    }

    @Override
    protected void initData() {
        mSearchDatas = new ArrayList<String>();
        mHotWordsDatas = new ArrayList<String>();

        getHotWords();
        mMyAdapter = new MyAdapter();
        mListview.setAdapter(mMyAdapter);

    }

    @Override
    protected void reloadData() {
        getHotWords();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // mSearchDatas and mMyAdapter must already exist here, as initData creates them; reading
        // on each resume also picks up a term saved just before opening the detail screen.
        String longhistory=PreferenceUtils.getString(mContext,HISTORY_WORDS,"");
        if (longhistory!=null){
            // Entries end with a comma, so the trailing empty piece is dropped by split and any
            // other empty pieces are skipped below.
            String[] hisArrays=longhistory.split(",");
            mSearchDatas.clear();
            for (int i =0;i<hisArrays.length;i++){
                if (!hisArrays[i].isEmpty()) {
                    mSearchDatas.add(hisArrays[i]);
                }
            }
        }
        mMyAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initListener() {
        mBackIcon.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        // Tapping a hot word opens the detail screen with that word and closes this one, without
        // adding it to history.
        mHotWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,SearchDetailActivity.class);
                intent.putExtra("keywords",mHotWordsDatas.get(position));
                startActivity(intent);
                finish();
            }
        });


        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row (position == size) is the clear-history footer, so it must not open
                // a search.
                if (position != mSearchDatas.size()) {
                    Intent intent = new Intent(mContext, SearchDetailActivity.class);
                    intent.putExtra("keywords",mSearchDatas.get(position));
                    startActivity(intent);
                    finish();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action, but only the search action
                // starts a search and consumes the event.
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }


    private void saveHistory(String words) {
         //遍历，如果中间有就不保存，
        String historyWords=PreferenceUtils.getString(mContext,HISTORY_WORDS,"");
        // Wrapping in commas matches whole entries only: with history "bag,shoes," the check looks
        // for ",shoes," in ",bag,shoes," and finds it, so a term already present anywhere is not
        // stored again.
        if (!(","+historyWords).contains(","+words+",")){
            StringBuilder sb=new StringBuilder(historyWords);
            // Prepending keeps newest first; a new term does not move an existing one.
            sb.insert(0,words+",");
            PreferenceUtils.setString(mContext,HISTORY_WORDS,sb.toString());
        }
    }

    private void getHotWords() {
        KxgApi.getInstance(UIUtils.getContext()).hotwords(HotWordsBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LoggUtils.e(TAG, error);
                // A failed request switches the pager to its error state, from which reloadData
                // fetches again.
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<HotWordsBean>() {
            @Override
            public void onResponse(HotWordsBean response) {
                List<String> msg = response.getMsg();
                if (msg != null && msg.size() > 0) {

                    mHotWordsDatas.clear();
                    // Only the first eight words are kept: a response of 12 shows items 0 to 7.
                    if (msg.size() > 8) {
                        for (int i = 0; i < 8; i++) {
                            mHotWordsDatas.add(msg.get(i));
                        }
                    } else {
                        for (int i = 0; i < msg.size(); i++) {
                            mHotWordsDatas.add(msg.get(i));
                        }
                    }

                    // A fresh adapter is set on each response, so the grid always reflects the
                    // latest mHotWordsDatas.
                    mHotWords.setAdapter(new CommonAdapter<String>(SearchActivity.this, mHotWordsDatas, R.layout.view_search_hotwords_item) {
                        @Override
                        public void convert(ViewHolder helper, String item) {
                            TextView view = (TextView) helper.getView(R.id.tv_hotwords_item);
                            view.setText(item);
                        }
                    });
                }

                // Success is reported even when the response has no words; the grid then keeps
                // whatever it showed before.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_title_back:
                finish();
                break;
            case R.id.tv_search:
                // 点击搜索
                search();
                break;
        }

    }

    /**
     * 搜索
     */
    private void search() {
        // The term is trimmed before it is saved and sent, so "  bag " is stored as "bag".
        String words = mEtSearch.getText().toString().trim();
        // 保存进历史
        saveHistory(words);
        // Unlike list taps, this screen stays open, so returning from the detail screen shows the
        // updated history.
        Intent intent = new Intent(mContext, SearchDetailActivity.class);
        intent.putExtra("keywords",words);
        startActivity(intent);
    }

    /**
     * 适配器类
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row more than the history size for the clear-history footer; with no history the
            // footer is the only row.
            return mSearchDatas != null ? mSearchDatas.size() + 1 : 0;
        }

        @Override
        public Object getItem(int position) {
            return mSearchDatas != null ? mSearchDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            View searchHistoryView=null;
            // The footer row clears both the list and the stored string when its icon is tapped.
            if (position == mSearchDatas.size()) {
                mListview.setDividerHeight(20);
                searchHistoryView = View.inflate(mContext, R.layout.view_listview_search_last_item, null);
                ImageView clearHistory = (ImageView) searchHistoryView.findViewById(R.id.iv_search_clear_history);
                clearHistory.setBackgroundResource(R.mipmap.search_clear_history);
                clearHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSearchDatas.clear();
                        UIUtils.showToastSafe("清除成功");
                        PreferenceUtils.setString(mContext, HISTORY_WORDS, "");
                        // Setting the same adapter again makes the list redraw from the now empty
                        // mSearchDatas.
                        mListview.setAdapter(mMyAdapter);
                    }
                });
            } else {
                // A new row is inflated on every call; convertView is not reused.
                searchHistoryView = View.inflate(mContext, R.layout.view_search_listview_item, null);
                searchHistoryView.findViewById(R.id.view_search_listview_line).setVisibility(View.GONE);
                if (mSearchDatas.size() > 0){
                    TextView  tv= (TextView)searchHistoryView.findViewById(R.id.tv_search_history_words);
                    tv.setText(mSearchDatas.get(position));
                    searchHistoryView.findViewById(R.id.view_search_listview_line).setVisibility(View.VISIBLE);
                }
            }
            return searchHistoryView;
        }

    }
}
