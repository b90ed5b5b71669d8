/*
 * Builds the user-centre screen: it inflates the layout, looks up every view once in init, and on
 * each resume reads the "is_login" preference to show either the logged-in header or the
 * logged-out header with login and register buttons. When logged in, it sends two Volley requests
 * through KxgApi: one for order-status counts shown as badges, and one for profile data (avatar,
 * nickname, level, baby birthday) shown behind a wait dialog. Every later method dereferences the
 * fields set in init, so they rely on initView having run first. All taps go through one onClick
 * that picks a target activity, sending protected entries to LoginActivity when no "token" string
 * is stored, or opens a dial confirmation for the service number.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.AddressActivity;
import com.valmetro.happyshopping.activity.user.BrowsingHistoryActivity;
import com.valmetro.happyshopping.activity.user.FavoriteActivity;
import com.valmetro.happyshopping.activity.user.HelpActivity;
import com.valmetro.happyshopping.activity.user.IntegralActivity;
import com.valmetro.happyshopping.activity.user.JoinKXGActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.MessagesActivity;
import com.valmetro.happyshopping.activity.user.OrdersActivity;
import com.valmetro.happyshopping.activity.user.PersonalDataActivity;
import com.valmetro.happyshopping.activity.user.QualityGoodsActivity;
import com.valmetro.happyshopping.activity.user.RedpacketActivity;
import com.valmetro.happyshopping.activity.user.RegisterActivity;
import com.valmetro.happyshopping.activity.user.SettingActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.InvoiceStatus;
import com.valmetro.happyshopping.bean.user.UserInfoBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的fragment
 *
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Log tag used by the error listeners of both network requests.
     */
    private static final String TAG = "UserCenterFragment";

    //title
    private TextView mTitleMiddleTitle;

    //logined
    private CircleImageView mUserLoginedLogo;
    /**
     * Header shown while logged in; its id is also the onClick case that opens
     * PersonalDataActivity.
     */
    private RelativeLayout mRLUserLogined;

    //unlogined
    private ImageView mUserUnloginedLogo;
    /**
     * Unlike the other clickable views, the login and register buttons get their listener in
     * showUnLoginView, not in initListener.
     */
    private ImageButton mUnloginedLogin;
    private ImageButton mUnloginedRegister;
    /**
     * Header container shown while logged out; showLoginView and showUnLoginView always set it to
     * the opposite visibility of mRLUserLogined.
     */
    private LinearLayout mLayout_unlogined_top;

    //订单
    private RelativeLayout mAllInvoice;
    private LinearLayout mLlWaitpay;
    private LinearLayout mLlFinish;
    private LinearLayout mLlWaitReceipt;
    /**
     * Badge holding the unpaid order count; it is hidden when the count is not positive or the
     * user is logged out.
     */
    private TextView mWaitpayNum;
    /**
     * Badge holding the paid order count, shown and hidden by the same rules as mWaitpayNum.
     */
    private TextView mPaidNum;

    private RelativeLayout mRlRedpacket;
    private RelativeLayout mRlIntegral;
    private RelativeLayout mRlAttention;
    private RelativeLayout mRlMessage;
    private RelativeLayout mRlHistory;
    private RelativeLayout mRlAddress;


    /**
     * Row that opens the dial confirmation rather than an activity.
     */
    private RelativeLayout mRlServices;     //客服电话
    private RelativeLayout mRlHelp;         //帮助中心
    private TextView mTvQualityGoods;
    private TextView mTvJoinIn;         //加入开心购
    private TextView mTvSetting;        //设置

    private TextView mUsername;
    private TextView mUserGrade;
    /**
     * Its displayed text is read by callServiceNumber as the number to dial, so changing this text
     * changes the dialled number.
     */
    private TextView mConnectPhoneNumber;
    private TextView mBabyAge;

    @Override
    protected View initView() {
        // A failed network check only shows a toast; the view is still built and returned.
        View view = UIUtils.inflate(R.layout.fragment_user_center);
        if(!NetUtil.isNetworkAvailable(getActivity())){
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }

        // init must run before anything else touches the view fields, or later calls hit null
        // references.
        init(view);
        setTitle(view, "我的开心购");

        return view;
    }


    /**
     * Each cast must match the element type in fragment_user_center; changing a view's type in the
     * layout without changing the cast throws ClassCastException here.
     */
    private void init(View view) {

        mTitleMiddleTitle = (TextView) view.findViewById(R.id.title_middle_title);

        mUserLoginedLogo = (CircleImageView) view.findViewById(R.id.iv_fragment_mine_user_logo_logined);
        mRLUserLogined = (RelativeLayout) view.findViewById(R.id.rl_fragment_mine_toplayout_red);

        mUserUnloginedLogo = (ImageView) view.findViewById(R.id.iv_fragment_mine_user_logo_unlogined);
        mUnloginedLogin = (ImageButton) view.findViewById(R.id.iv_fragment_mine_unlogined_login);
        mUnloginedRegister = (ImageButton) view.findViewById(R.id.iv_fragment_mine_unlogined_register);
        mLayout_unlogined_top = (LinearLayout) view.findViewById(R.id.rl_fragment_mine_toplayout_red_unlogined);

        mAllInvoice = (RelativeLayout) view.findViewById(R.id.rl_all_invoice);
        mLlWaitpay = (LinearLayout) view.findViewById(R.id.ll_waitpay);
        mWaitpayNum = (TextView) view.findViewById(R.id.tv_user_center_order_unpaid);
        mLlWaitReceipt = (LinearLayout) view.findViewById(R.id.ll_wait_receipt);
        mPaidNum = (TextView) view.findViewById(R.id.tv_user_center_order_paid);
        mLlFinish = (LinearLayout) view.findViewById(R.id.ll_finish);

        mRlRedpacket = (RelativeLayout) view.findViewById(R.id.rl_redpacket);
        mRlIntegral = (RelativeLayout) view.findViewById(R.id.rl_integral);
        mRlAttention = (RelativeLayout) view.findViewById(R.id.rl_attention);
        mRlMessage = (RelativeLayout) view.findViewById(R.id.rl_message);
        mRlHistory = (RelativeLayout) view.findViewById(R.id.rl_history);
        mRlAddress = (RelativeLayout) view.findViewById(R.id.rl_address);

        mRlServices = (RelativeLayout) view.findViewById(R.id.rl_services);
        mRlHelp = (RelativeLayout) view.findViewById(R.id.rl_help);
        mTvQualityGoods = (TextView) view.findViewById(R.id.tv_quality_goods);
        mTvJoinIn = (TextView) view.findViewById(R.id.tv_join_in);
        mTvSetting = (TextView) view.findViewById(R.id.tv_setting);

        mUsername = (TextView) view.findViewById(R.id.tv_user_center_username);
        mUserGrade = (TextView) view.findViewById(R.id.tv_user_center_user_grade);
        mConnectPhoneNumber = (TextView) view.findViewById(R.id.tv_connect_phone_number);

        mBabyAge = (TextView) view.findViewById(R.id.tv_user_center_baby_age);
    }


    @Override
    protected void initData() {
       // No request is made here; SUCCESS is reported at once so the pager shows the content, and
       // the real data is loaded in onResume.
       mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }


    @Override
    public void onResume() {
        // onResume runs again whenever an activity started from onClick returns, so login state,
        // badges and profile refresh after a login or logout elsewhere.
        super.onResume();

        //检查登录信息
        checkLogin();

        // is_login is read again after checkLogin; a logged-in user gets a profile request, while
        // a logged-out user only has SUCCESS reported to the pager.
        if(PreferenceUtils.getBoolean(mActivity, "is_login")){  //登录
            updateUserInfomation();
        } else {
            mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
        }
    }


    /**
     * Switches the header for the stored login state; only the logged-in branch starts the
     * order-count request.
     */
    private void checkLogin() {
        boolean isLogin = PreferenceUtils.getBoolean(getActivity(), "is_login");
        if(isLogin) {
            showLoginView();
            initOrdersNum();
        } else {
            showUnLoginView();

            // Hides the badges so counts left from an earlier logged-in session do not stay
            // visible after logout.
            mWaitpayNum.setVisibility(View.GONE);
            mPaidNum.setVisibility(View.GONE);
        }
    }



    //更新用户的最新信息
    private void updateUserInfomation() {

        // The wait dialog opens before the request, and both the error and the success callback
        // close it; any new return path in either callback must also call hideWaitDialog.
        final LoadingDialog dialog = showWaitDialog();
        // Request goes through the KxgApi instance built with the application context and is
        // parsed into UserInfoBean; the error listener is passed before the success listener.
        KxgApi.getInstance(UIUtils.getContext()).userInfo(UserInfoBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                hideWaitDialog(dialog);
            }
        }, new Response.Listener<UserInfoBean>() {
            @Override
            public void onResponse(UserInfoBean response) {
                UserInfoBean.MsgEntity msg = response.getMsg();
                if(msg != null) {
                    UserInfoBean.MsgEntity.UserprofileEntity userprofile = msg.getUserprofile();
                    if(userprofile != null) {
                        String headPicUrl = userprofile.getHead();
                        // When the account type is "tel", the head value is treated as a path and
                        // prefixed with AppConstants.SERVER_PIC_PORT; for example, head "a.jpg"
                        // becomes SERVER_PIC_PORT + "a.jpg". Other types use the value as given.
                        if("tel".equals(msg.getType())){
                            headPicUrl = AppConstants.SERVER_PIC_PORT + headPicUrl;
                        }

                        // The first resource is shown while the avatar loads and the second if
                        // loading fails.
                        DisplayImageOptions options = ImageLoaderPartner.getOptions(R.mipmap.loading_120_120, R.mipmap.error_120_120);
                        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), headPicUrl, mUserLoginedLogo, options);
                    }

                    // Nickname is chosen in order: the profile nickname, then the phone number
                    // from usertel, and otherwise empty text.
                    if(msg.getUserprofile() != null && msg.getUserprofile().getNickname() != null) {
                        String nickname = msg.getUserprofile().getNickname();
                        mUsername.setText("昵称: " + nickname);

                    } else if(msg.getUsertel() != null){
                        String nickname = msg.getUsertel().getTel();
                        mUsername.setText("昵称: " + nickname);
                    } else {
                        mUsername.setText("");
                    }

                    String levelname = msg.getLevelname();
                    // With a null level name the grade text keeps whatever it showed before.
                    if(msg.getLevelname() != null) {
                        mUserGrade.setText("账户等级:  " + levelname);
                    }

                    String babybirthday = userprofile != null ? userprofile.getBabybirthday() : null;
                    // The birthday text changes only when both the profile and the birthday are
                    // non-null; an empty string shows the "not set" text, and any other value is
                    // shown as received.
                    if((userprofile != null) && (userprofile.getBabybirthday() != null)) {
                        if(TextUtils.isEmpty(babybirthday)) {
                            mBabyAge.setText("宝宝生日:  未设置");
                        } else {
                            mBabyAge.setText("宝宝生日:  " + babybirthday);
                        }
                    }
                }

                // Runs even when msg is null, so the dialog is closed for every successful
                // response.
                hideWaitDialog(dialog);
            }
        });

    }


    //订单状态数量
    private void initOrdersNum() {
        // No wait dialog is used here; on error the failure is only logged and the badges keep
        // their current state.
        KxgApi.getInstance(UIUtils.getContext()).invoiceStatus(InvoiceStatus.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<InvoiceStatus>() {
            @Override
            public void onResponse(InvoiceStatus response) {

                InvoiceStatus.MsgEntity msg = response.getMsg();
                if(msg != null) {
                    // Only the unpaid and paid counts drive the visible badges.
                    int unpaid = msg.getUnpaid();   //待支付
                    int paid = msg.getPaid();   //处理中

                    msg.getReceive();
                    msg.getComplete();
                    msg.getCancel();
                    msg.getRefund();

                    //设置数量
                    if(mWaitpayNum != null) {
                        // A positive count shows the badge with the number as text, for example
                        // unpaid 3 shows "3"; zero or a negative count hides it.
                        if(unpaid > 0) {
                            mWaitpayNum.setVisibility(View.VISIBLE);
                            mWaitpayNum.setText(unpaid + "");
                        } else {
                            mWaitpayNum.setVisibility(View.GONE);
                        }

                        if(paid > 0) {
                            mPaidNum.setVisibility(View.VISIBLE);
                            mPaidNum.setText(paid + "");
                        } else {
                            mPaidNum.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    //显示登录之后
    private void showLoginView() {
        // Logged-in header shown and logged-out header hidden, so only one header is visible at a
        // time.
        mRLUserLogined.setVisibility(View.VISIBLE);
        mLayout_unlogined_top.setVisibility(View.GONE);
    }


    //显示登录之前
    private void showUnLoginView() {
        mRLUserLogined.setVisibility(View.GONE);
        mLayout_unlogined_top.setVisibility(View.VISIBLE);

        // Listeners are attached every time the logged-out view is shown; re-setting the same
        // listener just replaces it.
        mUnloginedLogin.setOnClickListener(this);
        mUnloginedRegister.setOnClickListener(this);
    }


    //重新加载页面
    @Override
    protected void reloadData() {
        // Reload does not refetch; it reports SUCCESS exactly as initData does.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }


    @Override
    protected void initListener() {

        // The logged-in header opens the personal data screen.
        mRLUserLogined.setOnClickListener(this);

        mAllInvoice.setOnClickListener(this);
        mLlWaitpay.setOnClickListener(this);
        mLlWaitReceipt.setOnClickListener(this);
        mLlFinish.setOnClickListener(this);

        mRlRedpacket.setOnClickListener(this);
        mRlIntegral.setOnClickListener(this);
        mRlAttention.setOnClickListener(this);
        mRlMessage.setOnClickListener(this);
        mRlHistory.setOnClickListener(this);
        mRlAddress.setOnClickListener(this);

        // The services row leads to callServiceNumber and the other four views to plain
        // activities; none of the five checks login.
        mRlServices.setOnClickListener(this);
        mRlHelp.setOnClickListener(this);
        mTvQualityGoods.setOnClickListener(this);
        mTvJoinIn.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One Intent is shared by all cases, so a currentItem extra set in a case travels with
        // whichever activity is chosen, LoginActivity included.
        Intent intent = new Intent();
        Class activityClass = null;

        // Switching on R.id values requires them to be compile-time constants, as case labels must
        // be.
        switch (v.getId()) {

            //登录之后，点击用户logo
            case R.id.rl_fragment_mine_toplayout_red:
            activityClass = PersonalDataActivity.class;
            break;

            //未登录前
            case R.id.iv_fragment_mine_unlogined_login:
                activityClass = LoginActivity.class;
                break;

            //未登录前
            case R.id.iv_fragment_mine_unlogined_register:
                activityClass = RegisterActivity.class;
                break;

            case R.id.rl_all_invoice:
                // Protected entries test the stored "token" string rather than the is_login flag;
                // only a null token redirects to LoginActivity.
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = OrdersActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                // currentItem passes the order tab index; from this screen the values sent are 0,
                // 1, 2 and 4, with 3 never sent.
                intent.putExtra("currentItem", 0);
                break;

            case R.id.ll_waitpay:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = OrdersActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                intent.putExtra("currentItem", 1);
                break;

            case R.id.ll_wait_receipt:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = OrdersActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                intent.putExtra("currentItem", 2);
                break;

            case R.id.ll_finish:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = OrdersActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                intent.putExtra("currentItem", 4);
                break;

            case R.id.rl_redpacket:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = RedpacketActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            case R.id.rl_integral:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = IntegralActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            case R.id.rl_message:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = MessagesActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            case R.id.rl_attention:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = FavoriteActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            case R.id.rl_history:
                if(PreferenceUtils.getString(mActivity, "token") != null) {
                    activityClass = BrowsingHistoryActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            case R.id.rl_address:
                if(PreferenceUtils.getString(mActivity, "token") != null){
                    activityClass = AddressActivity.class;
                } else {
                    activityClass = LoginActivity.class;
                }
                break;

            // No activityClass is set, so nothing is launched after the switch.
            case R.id.rl_services:
                callServiceNumber();
                break;

            case R.id.rl_help:
                activityClass = HelpActivity.class;
                break;

            case R.id.tv_quality_goods:
                activityClass = QualityGoodsActivity.class;
                break;

            case R.id.tv_join_in:
                activityClass = JoinKXGActivity.class;
                break;

            case R.id.tv_setting:
                activityClass = SettingActivity.class;
                break;

            // Unknown ids leave activityClass null and the tap does nothing.
            default:
                break;
        }

        // Every target starts with the same request code 1, so a result cannot tell by code alone
        // which entry was tapped.
        if(activityClass != null) {
            intent.setClass(getActivity(), activityClass);
            startActivityForResult(intent, 1);
        }
    }


    private void callServiceNumber() {
        // The number is captured once, when the dialog is built, from the on-screen text.
        final String phoneNumber = mConnectPhoneNumber.getText().toString();

        final AlertDialog dialog = new AlertDialog(mActivity);
        // Title shows the number; the negative button only closes the dialog, while the positive
        // one opens the dialer with a tel: URI and then closes it.
        dialog.builder().setTitle(phoneNumber)
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                       dialog.dissmiss();
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + phoneNumber);
                // ACTION_DIAL fills the number into the dialer without placing the call, so no
                // call permission is required.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                dialog.dissmiss();
            }
        }).show();
        // Title and both buttons are recoloured through the dialog's own fields after show() has
        // been called.
        dialog.txt_title.setTextColor(getResources().getColor(R.color.kxg_colorff3366));
        dialog.btn_pos.setTextColor(getResources().getColor(R.color.kxg_color595959));
        dialog.btn_neg.setTextColor(getResources().getColor(R.color.kxg_color595959));
    }
}
