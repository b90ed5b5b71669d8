/*
 * Shows the user's credit points on a single-text page: initView inflates the shared text layout,
 * then initData calls KxgApi.userCredit and writes the reply's msg string into that text view. The
 * request result sets the state of the LoadingPager held in mPager, so a failure leads to the
 * error page, and a retry goes through reloadData back to the same request.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 我的积分 (/member/user/credit)
 */
public class IntegralActivity extends BaseActivity {

    private static final String TAG = "IntegralActivity";
    private TextView mIntegral;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_user_text);
        setTitle(view, "我的积分");
        setBack(view);
        mIntegral = (TextView) view.findViewById(R.id.tv_user_text);
        return view;
    }

    @Override
    protected void initData() {
        KxgApi.getInstance(UIUtils.getContext()).userCredit(BaseJsonBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<BaseJsonBean>() {
            @Override
            public void onResponse(BaseJsonBean response) {
                // The reply's msg field is shown as the credit value itself, with no parsing.
                mIntegral.setText("我的积分: " + response.getMsg());
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
    }

    @Override
    protected void reloadData() {
        initData();
    }
}
