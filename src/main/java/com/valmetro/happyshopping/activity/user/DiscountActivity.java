/*
 * Lists discount activities as a row of radio tabs above one shared DiscountFragment. loadData
 * installs the fragment and requests the activity list. renderData flattens the past, current and
 * upcoming items into activityList, creates or retags the tabs, pads the row to five and checks
 * one tab. The check-change listener passes the tagged entry and the tab id to the fragment, and
 * the fragment can call onRefresh to reload the list and reselect a tab. Destroying the screen
 * posts a HomeFragmentEvent.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BasePagerActivity;
import com.valmetro.happyshopping.bean.event.HomeFragmentEvent;
import com.valmetro.happyshopping.bean.home.DiscountActivityListBean;
import com.valmetro.happyshopping.fragment.user.DiscountFragment;
import com.valmetro.happyshopping.fragment.user.DiscountRefreshListener;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BasePagerActivity implements DiscountRefreshListener {

    @Bind(R.id.rgTabs)
    RadioGroup rgTabs;
    /**
     * Refilled on every response in the order past, current, upcoming; tab index i carries entry
     * i.
     */
    List<DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity> activityList = null;
    /**
     * Created once and reused. The tab listener forwards only when it is non-null, so initFragment
     * has to run before any tab is checked.
     */
    DiscountFragment discountFragment;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not any data was loaded.
        postEvent(new HomeFragmentEvent());
    }

    /**
     * 加载活动
     */
    private void loadData(int type) {
        // The type argument is not passed on, so every call sends the same request. A null body or
        // a null msg is ignored and the screen stays as it was; an error only shows a toast with
        // its message.
        ApiClient.getInstance(activity).getDiscountActivityList(DiscountActivityListBean.class, new Response.Listener<DiscountActivityListBean>() {
            @Override
            public void onResponse(DiscountActivityListBean response) {
                if (response != null) {
                    DiscountActivityListBean.MsgEntity msgEntity = response.getMsg();
                    if (msgEntity != null) {
                        renderData(msgEntity);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) UIUtils.showToastSafe(error.getMessage());

            }
        });
    }

    /**
     * 填充数据
     */
    private void renderData(DiscountActivityListBean.MsgEntity msg) {
        // 活动开始前：newItem  进行中：nowItem  过去：oldItem
        int postion = 0;
        // postion defaults to the index of the first current item, which equals the number of past
        // items. For example, 3 past and 2 current items give postion 3, the first current tab.
        DiscountActivityListBean.MsgEntity.MsgItemEntity newItem = msg.getNewItem();
        DiscountActivityListBean.MsgEntity.MsgItemEntity nowItem = msg.getNowItem();
        DiscountActivityListBean.MsgEntity.MsgItemEntity oldItem = msg.getOldItem();
        if (null == activityList) {
            activityList = new ArrayList<>();
        }
        // Cleared rather than replaced, so the same list object is kept across reloads.
        activityList.clear();

        // Each group is skipped when it is null, has a null list or has an empty list.
        if (oldItem != null && oldItem.getList() != null && !oldItem.getList().isEmpty()) {
            activityList.addAll(oldItem.getList());
            postion = oldItem.getList().size();
        }
        if (nowItem != null && nowItem.getList() != null && !nowItem.getList().isEmpty()) {
            activityList.addAll(nowItem.getList());
        }
        if (newItem != null && newItem.getList() != null && !newItem.getList().isEmpty()) {
            activityList.addAll(newItem.getList());
        }
        if (!activityList.isEmpty()) {
            // Tabs are inflated only while the row is empty. Later loads only retag the existing
            // tabs in order and keep their text, and entries beyond the tab count get no tab.
            if (rgTabs.getChildCount() < 1) {
                for (DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity listEntity : activityList) {
                    View inflate = View.inflate(context, R.layout.segment_tab_segment_item, null);
                    RadioButton tabView = (RadioButton) inflate;
                    String date = listEntity.getActdate();
                    String name = listEntity.getActname();
                    // The tab text is the date, a line break, then the name, and the length
                    // includes the break. For example, a 5-character date and a 2-character name
                    // give 8 characters, which is above 6, so the text size drops to 12.
                    String tips = date + "\n" + name;
                    tabView.setText(tips);
                    if (tips.length() > 6) {
                        tabView.setTextSize(12);
                    }
                    tabView.setTag(listEntity);
                    // A width of 0 with weight 1 splits the row equally among all tabs, padding
                    // tabs included.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0,
                            RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    rgTabs.addView(tabView, params);
                }
            } else {
                for (int i = 0; i < activityList.size() && i < rgTabs.getChildCount(); i++) {
                    rgTabs.getChildAt(i).setTag(activityList.get(i));
                }
            }
            int childCount = rgTabs.getChildCount();
            // Pads with blank, untagged tabs until there are five; with 2 real tabs, 3 blanks are
            // added. A row that already has five or more tabs is left alone.
            if (rgTabs.getChildCount() < 5) {
                int i = 0;
                while (i < 5 - childCount) {
                    RadioButton tabView = (RadioButton) View.inflate(context, R.layout.segment_tab_segment_item, null);
                    tabView.setText("");
                    tabView.setTag(null);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0,
                            RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    rgTabs.addView(tabView, params);
                    i++;
                }
            }

        }

        // Called even when the list is empty, in which case no tabs are added.
        showContent();

        // A tab that is already checked keeps its index across reloads; otherwise the default from
        // above applies. Calling clearCheck before setChecked makes the group report a change even
        // when the same tab is checked again, so the fragment refreshes.
        View checked = rgTabs.findViewById(rgTabs.getCheckedRadioButtonId());
        if (checked != null) {
            postion = rgTabs.indexOfChild(checked);
        }
        rgTabs.clearCheck();
        // Guards the index, so nothing is checked when the row has no tabs.
        if (rgTabs.getChildCount() > postion) {
            ((RadioButton) rgTabs.getChildAt(postion)).setChecked(true);

        }
    }


    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Reuses the existing fragment so repeated loads do not create new instances; replace puts
        // it into flContainer.
        if (discountFragment == null) {
            discountFragment = new DiscountFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, discountFragment).commit();
    }

    /**
     * Activity启动入口
     */
    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, DiscountActivity.class, null, false);
    }

    @Override
    protected void loadData() {
        //初始化fragment
        initFragment();
        // The fragment goes in first so that the check made in renderData finds it.
        loadData(1);
    }

    @Override
    protected void initListener() {
        //主界面radioGroup 监测
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After clearCheck, checkedId is -1, findViewById returns null and the callback
                // does nothing. Padding tabs carry a null tag, so the fragment receives null for
                // them.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton != null) {
                    DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity entity = (DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity) radioButton.getTag();
                    if (discountFragment != null) {
                        discountFragment.setRadioButtonId(checkedId);
                        discountFragment.refreshData(entity);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    /**
     * Checks viewId at once, before the reload's response arrives. renderData later keeps that tab
     * checked because it reads the current checked id.
     */
    @Override
    public void onRefresh(int viewId) {
        loadData(1);
        rgTabs.check(viewId);
    }
}
