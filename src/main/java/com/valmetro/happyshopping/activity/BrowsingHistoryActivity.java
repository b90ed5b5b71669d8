/*
 * Lists the user's browsing history, reloads it from the server on every onResume, and lets the
 * user clear it. ButterKnife fills the annotated view fields in onCreate before initViews and
 * setListeners use them, so that order must stay. Each load shows a wait dialog and starts a
 * getBrowseHistory request with a callback built from this activity and the dialog. It then
 * attaches a fresh adapter over historyList. The right-hand text acts as a clear button, calling
 * clearBrowseHistory with the token saved by the last load.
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

import unnamed.BrowseItemClickListener;
import unnamed.BrowseLoadCallback;
import unnamed.ClearHistoryCallback;
import unnamed.BrowseHistoryAdapter;

public class BrowsingHistoryActivity extends BaseActivity implements View.OnClickListener {
	private Context context = this;
	/**
	 * Backing list passed to every adapter that loadHistory creates.
	 */
	private List<BrowseHistoryBean.MsgEntity> historyList = new ArrayList<>();
	@Bind(2131296728)
	LinearLayout backIcon;
	@Bind(R.id.tv_right_browsing)
	TextView rightText;
	@Bind(R.id.lv_browsing)
	public ListView listView;
	@Bind(2131296400)
	View emptyView;

	private BrowseHistoryAdapter adapter;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private Gson gson;
	private String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968604);
		// Must run before initViews, which dereferences the bound view fields and would fail on
		// nulls otherwise.
		ButterKnife.bind(this);
		initViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		loadHistory();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		listView.setDivider(null);
		setTitle("浏览记录");
		// The shared title bar's right text is hidden by default in this layout path, so it is
		// made visible and relabelled as the clear action.
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("清空");
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new BrowseItemClickListener(this));
	}

	private void loadHistory() {
		token = UIUtils.getToken();
		imageLoader = ImageLoader.getInstance();
		options = ImageLoaderPartner.getOptions(2130903124);
		gson = new Gson();
		LoadingDialog loadingDialog = showWaitDialog();
		// The request is started first, and only then is a new adapter created and set on the
		// list; this happens on every resume.
		UserCenterManager.getInstance(context).getBrowseHistory(token, new BrowseLoadCallback(this, loadingDialog));
		adapter = new BrowseHistoryAdapter(this, context, historyList, 2130968705);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		rightText.setOnClickListener(this);
		backIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_right_browsing://清空文本
				clearHistory();
				break;
			// The back control's ID, the same one bound to backIcon.
			case 2131296728:
				finish();
				break;
		}
	}

	/**
	 * Uses the token field that loadHistory assigns; onResume runs before the screen can receive a
	 * click, so the field is set by then.
	 */
	private void clearHistory() {
		LoadingDialog loadingDialog = showWaitDialog();
		UserCenterManager.getInstance(context).clearBrowseHistory(token, new ClearHistoryCallback(this, loadingDialog));
	}
}
