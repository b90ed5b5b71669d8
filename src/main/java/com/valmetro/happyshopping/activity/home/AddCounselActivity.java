/*
 * Screen for asking a question about one product: it takes the product id passed in by the caller,
 * shows a text field and a submit button, and sends the trimmed text with that id through
 * KxgApi.addCounse. The loading pager is marked successful at once, because nothing has to be
 * fetched before the form appears. A reply whose msg is non-null shows a success toast and closes
 * the screen. A failed request is only logged, so the screen stays open with the typed text still
 * in place. Umeng analytics is told when the screen resumes and pauses.
 */
package com.valmetro.happyshopping.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

/**
 * 发起新咨询界面
 */
public class AddCounselActivity extends BaseActivity implements View.OnClickListener {
    //发起新咨询的内容
    private ClearEditText mAddNewCounsel;
    //提交发起新咨询
    private ImageButton mCommitCounsel;
    //接受传过来的商品ID
    private String mProduct_id;
    public static final String TAG = "AddCounselActivity";

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_add_counsel);
        init(view);
        // Read after init so the views exist first; if the caller passed no product_id this is
        // null and is sent as is with the request.
        mProduct_id = getIntent().getStringExtra("product_id");
        return view;

    }
    private void init(View view) {
        setTitle(view, "发起咨询");
        setBack(view);
        mAddNewCounsel = (ClearEditText) view.findViewById(R.id.et_add_new_counsel);
        mCommitCounsel = (ImageButton) view.findViewById(R.id.ib_commit_counsel);
    }
    @Override
    protected void initData() {
        // The form needs no server data, so the pager goes straight to its success state;
        // reloadData does the same.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void initListener() {
        mCommitCounsel.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so analytics sees when this screen starts and
        // stops being visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_commit_counsel:
                commitCounsel();
                break;
        }
    }
    /**
     * 请求服务器,提交一个关于商品的咨询
     */
    private void commitCounsel() {
        //获取输入的新咨询的内容
        String counselContent = mAddNewCounsel.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces counts as empty: a hint
        // toast is shown and no request is sent.
        if (TextUtils.isEmpty(counselContent)) {
            UIUtils.showToastSafe(R.string.new_counsel_content);
        } else {
            KxgApi.getInstance(UIUtils.getContext()).addCounse(counselContent, mProduct_id, BaseJsonBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, with no toast and no retry; the user can press
                    // submit again.
                    LoggUtils.e(TAG, error);
                }
            }, new Response.Listener<BaseJsonBean>() {
                @Override
                public void onResponse(BaseJsonBean response) {
                    String msg = response.getMsg();
                    // Success is judged only by a non-null msg; with a null msg nothing is shown
                    // and the screen stays open.
                    if (msg != null) {
                        UIUtils.showToastSafe(R.string.add_counsel_success);
                        finish();
                    }
                }
            });
        }

    }
}
