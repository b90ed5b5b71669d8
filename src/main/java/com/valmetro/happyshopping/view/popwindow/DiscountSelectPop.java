/*
 * Builds a popup that lists discount items in a ListView or shows a warning text instead. The
 * constructor inflates the layout, binds the views, sizes the window and attaches one adapter. The
 * chainable warn, data and callback methods then feed that adapter and the text, and showWarn or
 * showData pick which view is visible. Showing the popup dims the host activity's window, and
 * dismissing it sets the window back to full opacity.
 */
package com.valmetro.happyshopping.view.popwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.adapter.DiscountSelectPopAdapter;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.valmetro.happyshopping.view.widget.DiscountItem;

import java.util.List;

public class DiscountSelectPop extends PopupWindow {
    @Bind(R.id.lvItems)
    ListView lvItems;
    @Bind(R.id.tvNoWarn)
    TextView tvNoWarn;
    Activity activity;
    DiscountSelectPopAdapter adapter;

    public DiscountSelectPop(Activity context) {
        super(context);
        this.activity = context;
        View v = View.inflate(context, R.layout.pop_discount_select, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // Fixed 250dp height converted to pixels for the device density, while the width fills the
        // parent.
        int h = DisplayUtils.dip2px(context, 250.0F);
        setHeight(h);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.mypopwindow_anim_style);


        if (adapter == null) {
            adapter = new DiscountSelectPopAdapter(context);
        }
        // The adapter is created once per popup, so data and callback change that adapter's
        // content and click handling rather than replacing the list's adapter.
        lvItems.setAdapter(adapter);
    }

    public DiscountSelectPop warn(String s) {
        tvNoWarn.setText(s);
        return this;
    }

    public DiscountSelectPop data(List<DiscountItem> members) {
        adapter.setData(members);
        return this;
    }

    public DiscountSelectPop callback(ItemClickCallBack<DiscountItem> callBack) {
        adapter.setItemClick(callBack);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // restore the activity's full brightness
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // dim the activity behind the popup
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = .7f;
        activity.getWindow().setAttributes(lp);
    }

    public DiscountSelectPopAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hides the list entirely so only the warning text shows; showData reverses both visibilities.
     */
    public DiscountSelectPop showWarn() {
        tvNoWarn.setVisibility(View.VISIBLE);
        lvItems.setVisibility(View.GONE);
        return this;
    }

    public DiscountSelectPop showData() {
        tvNoWarn.setVisibility(View.GONE);
        lvItems.setVisibility(View.VISIBLE);
        return this;
    }
}
