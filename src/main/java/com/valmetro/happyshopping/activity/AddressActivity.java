/*
 * Shows the addresses tied to the current token in a list and asks the server for them again each
 * time the screen comes to the front. onCreate wires the views and click handlers once. After
 * that, every onResume empties the shared addresses list, shows a wait dialog and asks
 * UserCenterManager for all addresses, passing a callback built from this activity and that
 * dialog. The back control closes the screen, and the add control opens AddAddressActivity.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.AddressInfomationBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

import unnamed.AddressItemClickListener;
import unnamed.AddressLoadCallback;
import unnamed.AddressAdapter;

public class AddressActivity extends BaseActivity implements View.OnClickListener {
	private Context context = this;
	private AddressInfomationBean addressInfo;
	/**
	 * Backing list handed to the adapter in initViews; loadAddresses empties it before each server
	 * request.
	 */
	private LinkedList<AddressInfomationBean.MsgEntity> addresses = new LinkedList<>();
	private Gson gson;
	public static final String TAG = "AddressActivity";

	private ImageView addButton;
	private ListView addressList;
	private LinearLayout backIcon;
	private String token;
	private CommonAdapter<Object> adapter;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968603);
		initViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every return to this screen, so the list is requested again after the user comes
		// back from AddAddressActivity.
		loadAddresses();//调用地址信息展示
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		setTitle("地址管理");
		// Defaults to false when the starting intent has no "confirm" extra; the flag goes only to
		// the item click listener.
		boolean isReturn = getIntent().getBooleanExtra("confirm", false);
		backIcon = (LinearLayout) findViewById(2131296728);
		emptyView = findViewById(2131296400);
		addButton = (ImageView)findViewById(R.id.iv_add_address);
		addressList = (ListView) findViewById(R.id.lv_address_show);
		// The ListView shows emptyView in place of rows whenever the adapter reports none.
		addressList.setEmptyView(emptyView);
		//设置适配器
		adapter = new AddressAdapter(this, context, addresses, 2130968688);
		addressList.setAdapter(adapter);
		//列表条目的点击事件
		addressList.setOnItemClickListener(new AddressItemClickListener(this, isReturn));
	}

	/**
	 * 显示地址条目
	 */
	private void loadAddresses() {
		LoadingDialog loadingDialog = showWaitDialog();
		// Emptied before the request goes out, so the shared backing list starts with no entries
		// for this load.
		addresses.clear();
		gson = new Gson();
		token = UIUtils.getToken();
		addressList.setDivider(null);
		UserCenterManager.getInstance(context).getAllAddress(token, new AddressLoadCallback(this, loadingDialog));
	}

	//设置点击事件
	private void setListeners() {
		backIcon.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Same ID that initViews looks up as backIcon, so this branch handles the back
			// control.
			case 2131296728://左边返回按钮
				finish();
				break;
			// Starts the add-address screen; its "address" extra is set to the add-address label
			// text.
			case R.id.iv_add_address://新增按钮
				Intent intent = new Intent(this, AddAddressActivity.class);
				intent.putExtra("address", "添加地址");
				startActivity(intent);
				break;
		}
	}
}
