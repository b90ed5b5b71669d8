/*
 * Shows the user's nickname and signature and lets each one be edited. initData loads the profile
 * through KxgApi.userProfile. Tapping a row opens NickNameActivity or SignatureActivity for a
 * result, and onActivityResult picks the field by request code. saveProfile then sends only that
 * field through KxgApi.Profile and writes it back into the matching row. The loading page state
 * follows only the profile request; saving uses a wait dialog instead.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.NickNameActivity;
import com.valmetro.happyshopping.activity.SignatureActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.UserInfomationBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 个人资料: shows the profile and changes nickname and signature.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PersonalDataActivity";
    /**
     * These request codes tell onActivityResult which editor answered, so the two values must
     * differ.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_SIGNATURE = 2;

    private RelativeLayout mRlNickname;
    private RelativeLayout mRlSignature;
    private TextView mNickname;
    private TextView mSignature;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_personal_data);
        setTitle(view, "个人资料");
        setBack(view);
        mRlNickname = (RelativeLayout) view.findViewById(R.id.rl_personal_nickname);
        mRlSignature = (RelativeLayout) view.findViewById(R.id.rl_personal_signature);
        mNickname = (TextView) view.findViewById(R.id.tv_personal_nickname);
        mSignature = (TextView) view.findViewById(R.id.tv_personal_signature);
        return view;
    }

    @Override
    protected void initData() {
        KxgApi.getInstance(UIUtils.getContext()).userProfile(UserInfomationBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<UserInfomationBean>() {
            @Override
            public void onResponse(UserInfomationBean response) {
                UserInfomationBean.MsgEntity msg = response.getMsg();
                // A reply without msg leaves both rows as laid out but still counts as a
                // successful load.
                if (msg != null) {
                    mNickname.setText(msg.getNickname());
                    mSignature.setText(msg.getSignature());
                }
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
    }

    @Override
    protected void reloadData() {
        initData();
    }

    @Override
    protected void initListener() {
        mRlNickname.setOnClickListener(this);
        mRlSignature.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initListener reach here; any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.rl_personal_nickname:
                startActivityForResult(new Intent(this, NickNameActivity.class), REQUEST_NICKNAME);
                break;
            case R.id.rl_personal_signature:
                startActivityForResult(new Intent(this, SignatureActivity.class), REQUEST_SIGNATURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor that was cancelled or that returns no Intent changes nothing and sends no
        // request.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NICKNAME) {
            // The new value is read from the "nickname" extra, and the signature argument is
            // passed as null.
            saveProfile(data.getStringExtra("nickname"), null, mNickname);
        } else if (requestCode == REQUEST_SIGNATURE) {
            // Same path for the signature, read from the "signature" extra, with the nickname
            // passed as null.
            saveProfile(null, data.getStringExtra("signature"), mSignature);
        }
    }

    /**
     * 修改昵称或个性签名; the row shows the new value once the server has taken it.
     */
    private void saveProfile(final String nickname, final String signature, final TextView row) {
        // The dialog is kept so that both callbacks close the same instance.
        final LoadingDialog dialog = showWaitDialog();
        // Only the nickname and signature arguments are filled; the other four profile arguments
        // are sent as null.
        KxgApi.getInstance(UIUtils.getContext()).Profile(nickname, null, null, signature, null, null, BaseJsonBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        // On failure the row keeps its old text and no toast is shown.
                        hideWaitDialog(dialog);
                    }
                }, new Response.Listener<BaseJsonBean>() {
                    @Override
                    public void onResponse(BaseJsonBean response) {
                        hideWaitDialog(dialog);
                        // The row text is chosen by which argument is non-null: a nickname edit
                        // passes (name, null) and shows the name, and a signature edit passes
                        // (null, text) and shows the text.
                        row.setText(nickname != null ? nickname : signature);
                        UIUtils.showToastSafe("修改成功");
                    }
                });
    }
}
