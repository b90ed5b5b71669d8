/*
 * Shows the user's product browsing history fetched from the server and lets the user open a
 * product's detail page, delete one entry or clear them all. Fetched entries are copied into
 * mHistoryDatas, which a hand-written BaseAdapter reads. The clear and per-row delete calls change
 * that list only after the server answers with a non-null message, then refresh the ListView by
 * setting the adapter again. Both calls show a wait dialog that is hidden on success and on error.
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
 * 我的浏览记录
 */
public class BrowsingHistoryActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = "BrowsingHistoryActivity";

	private ListView mListView;
	private View mEmptyView;

	/** 上下文 */
	private Context mContext = this;
	private TextView mRightText;
	/**浏览记录*/
	private List<BrowseHistoryBean.MsgEntity> mHistoryDatas = new ArrayList<BrowseHistoryBean.MsgEntity>();
	private BrowseAdapter mAdapter;
	private ImageLoader mImageLoader;

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.activity_browsing_history);
		//设置标题
		setTitle(view, "浏览记录");
		//添加返回按钮及响应
		setBack(view);

		//初始化控件
		init(view);

		return view;
	}

	private void init(View view) {
		mRightText = (TextView) view.findViewById(R.id.title_right_text);
		mListView = (ListView) view.findViewById(R.id.lv_browsing_history_listview);
		mEmptyView = view.findViewById(R.id.tv_my_text_view);
		mListView.setDivider(null);
		// The title bar's right text becomes the clear-all button. The empty view is attached up
		// front so that an empty history shows it.
		mRightText.setVisibility(View.VISIBLE);
		mRightText.setText("清空");
		mListView.setEmptyView(mEmptyView);
	}

	@Override
	protected void initData() {
		mImageLoader = ImageLoader.getInstance();
		KxgApi.getInstance(UIUtils.getContext()).getBrowseList(BrowseHistoryBean.class,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LoggUtils.e(TAG, error);
						mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
					}
				}, new Response.Listener<BrowseHistoryBean>() {
			@Override
			public void onResponse(BrowseHistoryBean response) {
				List<BrowseHistoryBean.MsgEntity> msg = response.getMsg();
				if(msg!=null){
					// Old entries are dropped before copying, so a reload replaces the list rather
					// than appending. A null list is reported as an error and leaves the current
					// entries untouched.
					mHistoryDatas.clear();
					for (int i = 0; i < msg.size(); i++) {
						mHistoryDatas.add(msg.get(i));
					}
					mAdapter.notifyDataSetChanged();
					mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
				}else mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);//数据为空
			}
		});

		// A fresh adapter is created and set on every call, reloads included.
		mAdapter = new BrowseAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void reloadData() {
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
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes mHistoryDatas directly, and the product id is passed to
				// the detail screen as "goodsID".
				String goodsID = mHistoryDatas.get(position).getId();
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

	private void removeAllHistorys() {
		final LoadingDialog dialog = showWaitDialog();
		KxgApi.getInstance(UIUtils.getContext()).cleanBrowse(BaseJsonBean.class,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hideWaitDialog(dialog);
						LoggUtils.e(TAG, error);
					}
				}, new Response.Listener<BaseJsonBean>() {
			@Override
			public void onResponse(BaseJsonBean response) {
				String msg = response.getMsg();
				// Success is judged only by a non-null message. The local list is emptied and the
				// adapter set again, so the ListView redraws as empty and shows the empty view.
				if(msg!=null){
					mHistoryDatas.clear();
					mListView.setAdapter(mAdapter);
					UIUtils.showToastSafe("已清空");
				}
				hideWaitDialog(dialog);
			}
		});
	}

	private class BrowseAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Returns 0 for a null or empty list, which lets the ListView fall back to its empty
			// view.
			if(mHistoryDatas != null && mHistoryDatas.size()>0)return mHistoryDatas.size();
			else return 0;
		}

		@Override
		public Object getItem(int position) {
			if(mHistoryDatas != null && mHistoryDatas.size()>0)return mHistoryDatas.get(position);
			else return null;
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			MyViewHolder mHolder;
			// A new row inflates its layout and looks up its views once; a recycled row reuses the
			// holder stored in its tag.
			if(convertView==null){
				mHolder = new MyViewHolder();
				convertView = UIUtils.inflate(R.layout.view_listview_browse_history_item);
				mHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_browse_history_goods_icon);
				mHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_browse_history_goods_name);
				mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_browse_history_goods_price);
				convertView.setTag(mHolder);
			}else{
				mHolder = (MyViewHolder) convertView.getTag();
			}
			// 最后一项不显示分隔
			if(position == (mHistoryDatas.size()-1)){
				convertView.findViewById(R.id.view_address_last_five).setVisibility(View.GONE);
			}else {
				convertView.findViewById(R.id.view_address_last_five).setVisibility(View.VISIBLE);
			}
			final BrowseHistoryBean.MsgEntity bean = mHistoryDatas.get(position);
			// The thumbnail URL is derived from the entry's picture through getThumb378, with
			// placeholder and error images shown while it loads or if it fails.
			String goodsPic = StringUtils.getThumb378(bean.getPic());
			ImageLoaderPartner.DisplayImage(mImageLoader, goodsPic, mHolder.goodsIcon, ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R.mipmap.error_150_150));
			mHolder.goodsName.setText(bean.getName());
			mHolder.goodsPrice.setText("￥"+bean.getPrice());
			RelativeLayout deleteHistory = (RelativeLayout) convertView.findViewById(R.id.ll_browse_history_delete);
			// A new listener is set on every bind, so a recycled row deletes the entry it now
			// shows, captured here as bean and position.
			deleteHistory.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final LoadingDialog dialog = showWaitDialog();
					KxgApi.getInstance(UIUtils.getContext()).delBrowse(bean.getId(),BaseJsonBean.class,
							new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									hideWaitDialog(dialog);
									LoggUtils.e(TAG, error);
								}
							}, new Response.Listener<BaseJsonBean>() {
						@Override
						public void onResponse(BaseJsonBean response) {
							String msg = response.getMsg();
							if(msg!=null){
								// The entry is removed by object, then the adapter is set again
								// and the list scrolls to the deleted row's old position, so the
								// view stays near where the user was.
								mHistoryDatas.remove(bean);
								mListView.setAdapter(mAdapter);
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
		 * Caches the icon, name and price views; the separator and delete button are still looked
		 * up on each bind.
		 */
		private class MyViewHolder{
			ImageView goodsIcon;
			TextView goodsName;
			TextView goodsPrice;
		}
	}

}
