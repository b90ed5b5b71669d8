/*
 * Shows the favourite items for the stored token in a list, with a back button and a "clear" text
 * button in the title bar. onCreate inflates the layout, binds the views, then sets up the list,
 * title, empty text and listeners. Each onResume refetches the favourites through
 * UserCenterManager. It shows a loading dialog and passes that dialog and this activity to
 * FavoriteLoadCallback. Clearing uses the same manager with a ClearFavoriteCallback. The list is
 * built over browseList, the single list instance held by this activity.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.BrowseHistoryBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.FavoriteAdapter;
import unnamed.FavoriteItemClickListener;
import unnamed.FavoriteLoadCallback;
import unnamed.ClearFavoriteCallback;

public class FavoriteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.listView)
    public ListView listView;
    @Bind(R.id.empty_view)
    View emptyView;

    private Context context = this;
    private String token;
    private Gson gson;
    private List<BrowseHistoryBean.MsgEntity> browseList = new ArrayList<>();
    private FavoriteAdapter adapter;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968604);
        // Binding must come before initViews and bindListeners, because both dereference the bound
        // fields, which are null until this call.
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Fetching here rather than in onCreate reloads the list every time the screen returns to
        // the foreground.
        loadFavorites();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        listView.setDivider(null);
        setTitle("我的收藏");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("清空");

        // The cast requires the empty_view element to be a TextView; any other view type throws
        // ClassCastException here.
        TextView textView = (TextView) emptyView;
        textView.setText("你还未收藏商品");
        // When the adapter reports zero items, the ListView shows emptyView in its place.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    /**
     * load favorite list
     */
    private void loadFavorites() {
        // The token is kept in a field because clearFavorites reuses it. onResume always runs
        // before a click can reach clearFavorites.
        token = UIUtils.getToken();
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageLoaderPartner.getOptions(2130903124);
        gson = new Gson();
        LoadingDialog dialog = showWaitDialog();
        UserCenterManager.getInstance(context).getUserFavorite(token, new FavoriteLoadCallback(this, dialog));
        // A new adapter is created on every resume, but it always wraps the same browseList
        // instance.
        adapter = new FavoriteAdapter(this, context, browseList, 2130968705);
        listView.setAdapter(adapter);
    }

    /**
     * bind listeners
     */
    private void bindListeners() {
        rightText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any id other than these two fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;

            case R.id.right_text:
                clearFavorites();
                break;
        }
    }

    /**
     * clear favorite list
     */
    private void clearFavorites() {
        // The clear request uses the token captured by the most recent loadFavorites.
        LoadingDialog dialog = showWaitDialog();
        UserCenterManager.getInstance(context).clearUserFavorite(token, new ClearFavoriteCallback(this, dialog));
    }

}
