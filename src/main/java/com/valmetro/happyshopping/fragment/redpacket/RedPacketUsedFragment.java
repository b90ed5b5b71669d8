/*
 * Shows the user's used red packets in a list. onCreateView inflates the layout and binds
 * listView. initData then creates the empty list, shows a wait dialog, requests the red packet
 * info with the stored token and attaches the adapter. The request callback and the adapter reach
 * the list, the adapter and the dialog helpers through the static accessors. onDestroyView
 * unbinds, which leaves listView null until the next onCreateView.
 */
package com.valmetro.happyshopping.fragment.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.RedPacketBean.MsgEntity.UsedEntity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.UsedAdapter;
import unnamed.UsedRequestCallback;

public class RedPacketUsedFragment extends BaseFragment{
	
	@Bind(R.id.listview)
	ListView listView;

	private List<UsedEntity> usedList;
	private UsedAdapter adapter;

	// Accessors used by the adapter and the request callback
	public static List getUsedList(RedPacketUsedFragment fragment) {
		return fragment.usedList;
	}

	public static void hideWaitDialog(RedPacketUsedFragment fragment, LoadingDialog dialog) {
		fragment.hideWaitDialog(dialog);
	}

	public static UsedAdapter getAdapter(RedPacketUsedFragment fragment) {
		return fragment.adapter;
	}

	/**
	 * Does the same as hideWaitDialog: both forward to the inherited hideWaitDialog.
	 */
	public static void closeWaitDialog(RedPacketUsedFragment fragment, LoadingDialog dialog) {
		fragment.hideWaitDialog(dialog);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The passed inflater and container are not used, because the layout comes from UIUtils.
		View view = UIUtils.inflate(R.layout.fragment_coupon_used);
		ButterKnife.bind(this,view);
		return view;
		
	}
	@Override
	protected void initData() {
		// Created before the request goes out, so the list already exists when the callback reads
		// it through getUsedList.
		usedList = new ArrayList<UsedEntity>();
		LoadingDialog dialog = showWaitDialog();
		// The dialog is handed to the callback rather than hidden here, because the reply arrives
		// later.
		UserCenterManager.getInstance(getActivity()).getRedPacketInfo(UIUtils.getToken(), new UsedRequestCallback(this, dialog));
		adapter = new UsedAdapter(this, null);
		// Needs listView bound by onCreateView first; it is null before that and after
		// onDestroyView.
		listView.setAdapter(adapter);
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
