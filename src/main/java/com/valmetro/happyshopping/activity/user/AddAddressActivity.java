/*
 * Runs a form screen for adding or editing a shipping address: name, ID card number, phone, a
 * province/city/district area, an optional street, a detail line and a default flag. In edit mode
 * the fields are prefilled from intent extras, and a delete button is shown. initData preloads the
 * region lists with four chained area requests, each using the first entry of the level above as
 * its parent. The wheel pickers refill those same name arrays and name-to-id maps. The popup's
 * button commits the current names into mDisCode and mStreetCode, which saveNewAddress sends with
 * the text fields.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.BaseAreaBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.valmetro.happyshopping.wheelview.OnWheelScrollListener;
import com.valmetro.happyshopping.wheelview.WheelView;
import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as both the click listener and the wheel-scroll listener, so onClick
 * dispatches on the clicked view's id and onScrollingFinished dispatches on the wheel's id.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelScrollListener {

    private Context mContext = this;
    private static final String TAG = "AddAddressActivity";

    //Address UserName
    private ClearEditText mAddressUsername;
    //ID card number
    private ClearEditText mIdCardNumber;
    //Mobile Phone Number
    private ClearEditText mTelNumber;
    //Choose Area
    private RelativeLayout mChooseArea;
    //Choose Street
    private RelativeLayout mChooseStreet;
    //Choose Area Content
    private TextView mChooseAreaContent;
    //Choose Street Content
    private TextView mChooseStreetContent;
    //Detail Address Information
    private ClearEditText mDetailAddress;
    //Set default address
    private CheckBox mSetDefaultAddress;
    //Delete Address Information
    private ImageButton mDeleteAddress;
    //Save Address Information
    private ImageButton mSaveAddress;

    /**
     * Holds the popup shown most recently; each showPopupWindow call replaces it, and onTouchEvent
     * dismisses it and sets it to null.
     */
    private PopupWindow mPopupWindow;
    /**
     * A new province wheel is created each time the area picker opens; the city and district
     * wheels below are replaced the same way.
     */
    private WheelView mViewProvince;
    private WheelView mViewCity;
    /**
     * updateStreets reads this wheel's position, so it must already exist from an earlier area
     * picker.
     */
    private WheelView mViewDistrict;
    /**
     * Recreated every time the street picker opens.
     */
    private WheelView mViewStreet;

    // Default Address
    private String mDisCode;
    /**
     * Area code sent on save. It comes from mStreetCode, which an area confirm sets to mDisCode.
     */
    private int mAddressCode;
    /**
     * Province, city and district names joined with no separator, shown in the area field after an
     * area confirm.
     */
    private String mAddress;
    /**
     * Holds the code of the chosen street, or the district code after an area confirm, or the
     * "addresscode" extra in edit mode; saveNewAddress parses it into mAddressCode.
     */
    private String mStreetCode;
    /**
     * Id of the edited address from the "addressid" extra; saveNewAddress turns null into an empty
     * string before sending it.
     */
    private String mAddressid;
    /**
     * Title extra; edit mode is chosen when it equals the edit_address string resource.
     */
    private String mTitleName;

    /**
     * Set by any popup confirm; until then, a street click shows a toast instead of the street
     * picker.
     */
    private boolean canFlg = false;
    /**
     * Sent on save as "1" when the default box is checked and "0" otherwise.
     */
    private int mDefaultAddressCode;
    /**
     * Set to 1 on each street click and not reset anywhere in this class; a street confirm writes
     * the street text only while it is 1.
     */
    private int mCode;

    /**
     * Province name to id. The wheel shows names, so ids are found by name, and a repeated name
     * keeps only the last id.
     */
    private Map<String, String> mProVinceData = new HashMap<>();
    /**
     * Province names in response order, so an index into this array equals a position on the
     * province wheel.
     */
    protected String[] mProvinceDatas;
    protected Map<String, String> mCitisDatasMap = new HashMap<>();
    protected Map<String, String> mDistrictDatasMap = new HashMap<>();
    /**
     * Not cleared before a refill, so street names from earlier districts stay in it; a reused
     * name maps to the id loaded most recently.
     */
    protected Map<String, String> mStreetDatasMap = new HashMap<>();
    protected String[] mCitisDatas;
    protected String[] mDistrictDatas;
    protected String[] mStreetDatas;

    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    /**
     * District and street names start empty.
     */
    protected String mCurrentDistrictName = "";
    protected String mCurrentStreetName = "";

    private ArrayWheelAdapter<String> mCityWheelAdapter;
    private ArrayWheelAdapter<String> mDistrictWheelAdapter;
    private ArrayWheelAdapter<String> mStreetWheelAdapter;


    /**
     * 创建初始化用户界面的方法
     *
     * @return 返回初始化后的界面布局
     */
    @Override
    protected View initView() {
        // Inflates the layout, wires the back action, then binds the views and reads the intent
        // extras in init.
        View view = UIUtils.inflate(R.layout.activity_add_address);
        setBack(view);
        init(view);
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view 当前界面对应的布局文件
     */
    private void init(View view) {
        mAddressUsername = (ClearEditText) view.findViewById(R.id.et_address_username);
        mIdCardNumber = (ClearEditText) view.findViewById(R.id.et_id_card_number);
        mTelNumber = (ClearEditText) view.findViewById(R.id.et_tel_number);
        mChooseArea = (RelativeLayout) view.findViewById(R.id.ll_choose_area);
        mChooseStreet = (RelativeLayout) view.findViewById(R.id.ll_choose_street);
        mChooseAreaContent = (TextView) view.findViewById(R.id.tv_choose_area_content);
        mChooseStreetContent = (TextView) view.findViewById(R.id.tv_choose_street_content);
        mDetailAddress = (ClearEditText) view.findViewById(R.id.et_detail_address);
        mSetDefaultAddress = (CheckBox) view.findViewById(R.id.cb_set_default_address);
        mDeleteAddress = (ImageButton) view.findViewById(R.id.ib_delete_address);
        mSaveAddress = (ImageButton) view.findViewById(R.id.ib_save_address);


        // Read before the edit-mode check below and reused by initListener.
        mTitleName = getIntent().getStringExtra("address");

        mAddressid = getIntent().getStringExtra("addressid");

        // Edit mode fills the form from intent extras; add mode leaves it blank.
        if (UIUtils.getResources().getString(R.string.edit_address).equals(mTitleName)) {
            mAddressUsername.setText(getIntent().getStringExtra("username"));
            mIdCardNumber.setText(getIntent().getStringExtra("idcardnumber"));
            mTelNumber.setText(getIntent().getStringExtra("telnumber"));
            mChooseAreaContent.setText(getIntent().getStringExtra("addressname"));
            mDetailAddress.setText(getIntent().getStringExtra("addressdetial"));
            // Keeps the stored code, so saving without opening a picker sends the original area.
            mStreetCode = getIntent().getStringExtra("addresscode");
            String isDefaultFlag = getIntent().getStringExtra("def");
            // Comparing from the literal side means a missing "def" extra just leaves the box
            // unchecked.
            if ("1".equals(isDefaultFlag)) {
                mSetDefaultAddress.setChecked(true);
            }
        }


        // The screen title is whatever text the caller passed in "address".
        setTitle(view, mTitleName);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

        // Only the province map is cleared here; the city, district and street maps keep entries
        // from earlier loads and are overwritten by name.
        mProVinceData.clear();

        // Province
        KxgApi.getInstance(UIUtils.getContext()).getArea("1", BaseAreaBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<BaseAreaBean>() {
            @Override
            public void onResponse(BaseAreaBean response) {
                List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                if (msg != null && msg.size() > 0) {
                    mProvinceDatas = new String[msg.size()];
                    for (int i = 0; i < msg.size(); i++) {
                        String id = msg.get(i).getId();
                        String name = msg.get(i).getName();
                        mProVinceData.put(name, id);
                        mProvinceDatas[i] = name;
                    }
                    // The first province becomes the default, matching a province wheel at
                    // position 0.
                    mCurrentProviceName = mProvinceDatas[0];
                }

                //City
                KxgApi.getInstance(UIUtils.getContext()).getArea(mProVinceData.get(mProvinceDatas[0]), BaseAreaBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<BaseAreaBean>() {
                    @Override
                    public void onResponse(BaseAreaBean response) {
                        List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                        if (msg != null && msg.size() > 0) {
                            mCitisDatas = new String[msg.size()];
                            for (int i = 0; i < msg.size(); i++) {
                                String id = msg.get(i).getId();
                                String name = msg.get(i).getName();
                                mCitisDatasMap.put(name, id);
                                mCitisDatas[i] = name;
                            }
                            mCurrentCityName = mCitisDatas[0];
                        }
                        //District
                        KxgApi.getInstance(UIUtils.getContext()).getArea(mCitisDatasMap.get(mCitisDatas[0]), BaseAreaBean.class, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                            }
                        }, new Response.Listener<BaseAreaBean>() {
                            @Override
                            public void onResponse(BaseAreaBean response) {
                                List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                                if (msg != null && msg.size() > 0) {
                                    mDistrictDatas = new String[msg.size()];
                                    for (int i = 0; i < msg.size(); i++) {
                                        String id = msg.get(i).getId();
                                        String name = msg.get(i).getName();
                                        mDistrictDatasMap.put(name, id);
                                        mDistrictDatas[i] = name;
                                    }
                                    mCurrentDistrictName = mDistrictDatas[0];
                                }
                                //Street
                                KxgApi.getInstance(UIUtils.getContext()).getArea(mDistrictDatasMap.get(mCurrentDistrictName), BaseAreaBean.class, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        LoggUtils.e(TAG, error);
                                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                                    }
                                }, new Response.Listener<BaseAreaBean>() {
                                    @Override
                                    public void onResponse(BaseAreaBean response) {
                                        List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                                        if (msg != null && msg.size() > 0) {
                                            mStreetDatas = new String[msg.size()];
                                            for (int i = 0; i < msg.size(); i++) {
                                                String id = msg.get(i).getId();
                                                String name = msg.get(i).getName();
                                                mStreetDatasMap.put(name, id);
                                                mStreetDatas[i] = name;
                                            }
                                            mCurrentStreetName = mStreetDatas[0];
                                        }
                                        // SUCCESS is reported only after all four requests
                                        // succeed; any failure reports ERROR and ends the chain at
                                        // that level.
                                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    protected void reloadData() {
        // A reload repeats the whole four-request chain.
        initData();
    }

    /**
     * 设置当前界面可见时执行的方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics agent sees each visible period of the screen.
        MobclickAgent.onResume(this);
    }

    /**
     * 设置当前界面不可见时执行的方法
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 初始化控制件的监听事件
     */
    @Override
    protected void initListener() {
        // Uses mTitleName from init, so init must run before this.
        mChooseArea.setOnClickListener(this);
        mChooseStreet.setOnClickListener(this);
        // The delete button is shown and wired only in edit mode; in add mode it is hidden and
        // gets no listener.
        if (UIUtils.getResources().getString(R.string.edit_address).equals(mTitleName)) {
            mDeleteAddress.setVisibility(View.VISIBLE);
            mDeleteAddress.setOnClickListener(this);
        } else {
            mDeleteAddress.setVisibility(View.GONE);
        }
        mSaveAddress.setOnClickListener(this);

        // Makes the ID card field's hint follow the name typed above it.
        mAddressUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself instead of s, trimmed, so a name made only of spaces
                // restores the default hint.
                String name = mAddressUsername.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    mIdCardNumber.setHint(R.string.id_card_number_hint);
                } else {
                    // For the name "Li", the prompt is built around "Li".
                    mIdCardNumber.setHint("请输入" + name + "的身份证号码");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_area:
                chooseArea(v);
                break;
            case R.id.ll_choose_street:
                // Lets the street popup's confirm write the chosen street into the street field.
                mCode = 1;
                // canFlg is still false until a popup has been confirmed, so a street cannot be
                // chosen before an area.
                if (canFlg) {
                    chooseStreet(v);
                } else {
                    UIUtils.showToastSafe(R.string.choose_area_first);
                }
                break;
            case R.id.ib_delete_address:
                deleteAddress();
                break;
            case R.id.ib_save_address:
                saveNewAddress();
                break;
        }
    }

    private void chooseStreet(View view) {

        // The street popup is not shown here; updateStreets shows it only after the streets for
        // mDisCode arrive.
        View areapickerview = LayoutInflater.from(this).inflate(R.layout.wheel_street_picker, null);
        mViewStreet = (WheelView) areapickerview.findViewById(R.id.id_street);
        mViewStreet.addScrollingListener(this);
        mViewStreet.setVisibleItems(7);
        updateStreets(view, areapickerview);
    }

    /**
     * Updates the street wheel
     */
    private void updateStreets(final View view, final View areapickerview) {
        // Streets are fetched for the district of the last confirmed area, not for the one
        // currently on the wheel.
        int pCurrent = mViewDistrict.getCurrentItem();
        // Needs the district wheel from the last area picker, and its position must be a valid
        // index into mDistrictDatas.
        mCurrentDistrictName = mDistrictDatas[pCurrent];
        //Street
        KxgApi.getInstance(UIUtils.getContext()).getArea(mDisCode, BaseAreaBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<BaseAreaBean>() {
            @Override
            public void onResponse(BaseAreaBean response) {
                List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                // The array is rebuilt from the response, but the map only gains or overwrites
                // entries.
                if (msg != null && msg.size() > 0) {
                    mStreetDatas = new String[msg.size()];
                    for (int i = 0; i < msg.size(); i++) {
                        String id = msg.get(i).getId();
                        String name = msg.get(i).getName();
                        mStreetDatasMap.put(name, id);
                        mStreetDatas[i] = name;
                    }
                    mCurrentStreetName = mStreetDatas[0];
                } else {
                    UIUtils.showToastSafe(R.string.no_can_choose_street);
                    return;
                }

                if (mStreetDatas == null || mStreetDatas.length <= 0) {
                    return;
                }
                // The adapter is rebuilt from the new array and the wheel reset to 0, matching
                // mCurrentStreetName set above.
                mStreetWheelAdapter = new ArrayWheelAdapter<String>(AddAddressActivity.this, mStreetDatas);
                mViewStreet.setViewAdapter(mStreetWheelAdapter);
                mViewStreet.setCurrentItem(0);
                // The "s" tag makes the confirm store the street's code instead of the district's.
                showPopupWindow(view, areapickerview, "s");
            }
        });
    }


    private void chooseArea(View view) {

        View areapickerview = LayoutInflater.from(this).inflate(R.layout.wheel_area_picker, null);

        // The popup is shown before its wheels are set up; they are views inside the shown picker,
        // so the setup below still appears in it.
        showPopupWindow(view, areapickerview, "a");


        mViewProvince = (WheelView) areapickerview.findViewById(R.id.id_province);
        mViewCity = (WheelView) areapickerview.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) areapickerview.findViewById(R.id.id_district);

        mViewProvince.addScrollingListener(this);
        // The wheels first show the lists already cached from initData or the last picker, then
        // get refreshed by the two calls below.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(AddAddressActivity.this, mProvinceDatas));

        mViewCity.addScrollingListener(this);
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(AddAddressActivity.this, mCitisDatas));

        mViewDistrict.addScrollingListener(this);
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(AddAddressActivity.this, mDistrictDatas));

        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);

        // updateCities reloads cities for the province at the wheel's position (0 on a new wheel)
        // and then districts for the first city. updateAreas also reloads districts for the city
        // at the city wheel's position in the cached list. Both responses set the district wheel,
        // and the one that arrives last decides it.
        updateCities();
        updateAreas();

    }


    /**
     * Deletes the address named by the "addressid" extra. The dialog is hidden on any response,
     * and the screen is finished only when the response carries a non-null msg.
     */
    private void deleteAddress() {

        final LoadingDialog dialog = showWaitDialog();

        // Sends the id read from the "addressid" extra. An error only hides the dialog, and the
        // form stays open.
        KxgApi.getInstance(UIUtils.getContext()).addressDel(mAddressid, BaseJsonBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                hideWaitDialog(dialog);
            }
        }, new Response.Listener<BaseJsonBean>() {
            @Override
            public void onResponse(BaseJsonBean response) {
                String msg = response.getMsg();
                if (msg != null) {
                    UIUtils.showToastSafe(R.string.delete_success);
                    hideWaitDialog(dialog);
                    // The screen closes only on success, after the dialog is hidden.
                    finish();
                } else {
                    hideWaitDialog(dialog);
                }
            }
        });
    }


    private void saveNewAddress() {

        // Checks run in order (name, ID card, phone), and the first failure shows its toast and
        // returns before any request. The detail line is not checked and may be empty.
        String userName = mAddressUsername.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToastSafe(R.string.input_user_name);
            return;
        }
        String idCardNumber = mIdCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNumber)) {
            UIUtils.showToastSafe(R.string.id_card_must_input);
            return;
        }
        String telNumber = mTelNumber.getText().toString().trim();
        // The phone check is left entirely to CommonUtils.isPhoneNumber.
        if (!CommonUtils.isPhoneNumber(telNumber)) {
            UIUtils.showToastSafe(R.string.phone_number_style_error);
            return;
        }
        // A null mStreetCode leaves mAddressCode unchanged, which is 0 if it was never set.
        if (mStreetCode != null) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer; "123" becomes 123.
            mAddressCode = Integer.parseInt(mStreetCode);
        }
        String detailAddress = mDetailAddress.getText().toString().trim();

        if (mSetDefaultAddress.isChecked()) {
            //是
            mDefaultAddressCode = 1;
        } else {
            mDefaultAddressCode = 0;
        }

        final LoadingDialog dialog = showWaitDialog();

        // Add mode has no "addressid" extra, so an empty id is sent; edit mode sends the existing
        // id through the same call.
        if (mAddressid == null) {
            mAddressid = "";
        }
        // One endpoint handles both add and edit; the int codes are turned back into decimal
        // strings by appending "".
        KxgApi.getInstance(UIUtils.getContext()).addressAdd(mAddressid,
                userName,
                telNumber,
                idCardNumber,
                mAddressCode + "",
                detailAddress,
                mDefaultAddressCode + "",
                BaseJsonBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        hideWaitDialog(dialog);
                    }
                },
                new Response.Listener<BaseJsonBean>() {
                    @Override
                    public void onResponse(BaseJsonBean response) {
                        String msg = response.getMsg();
                        // As with delete, a non-null msg counts as success, and only then does the
                        // screen close.
                        if (msg != null) {
                            UIUtils.showToastSafe(R.string.address_save_success);
                            hideWaitDialog(dialog);
                            finish();
                        } else {
                            hideWaitDialog(dialog);
                        }
                    }
                });
    }


    /**
     * area is "a" for the area picker and "s" for the street picker; the confirm handler uses it
     * to decide which fields to update.
     */
    private void showPopupWindow(View view, View areapickerview, final String area) {

        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_default_popuwindow, null);
        LinearLayout ll_pop = (LinearLayout) popLayout.findViewById(R.id.ll_popuwindow_linearlayout);
        TextView tv_cancel = (TextView) popLayout.findViewById(R.id.tv_default_popu_cancel);


        // The picker view is added to a new container here, so each caller inflates a fresh picker
        // rather than reusing one that already has a parent.
        ll_pop.addView(areapickerview);

        // 创建PopupWindow实例,宽度充满,高度自适应
        mPopupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.kxg_colorffffff));
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setSoftInputMode(16);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setFocusable(true);

        //给PopupWindow加上动画效果
        mPopupWindow.setAnimationStyle(R.style.PopuStyle);


        // Anchored at the bottom of the window and centred horizontally; view only supplies the
        // window token.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // This button commits the current selection and then closes the popup. For names P, C and
        // D on an area confirm, mAddress becomes "PCD", the street text is cleared, and
        // mStreetCode becomes D's id.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The district code is taken from the last district name recorded, only when the
                // area picker is being closed.
                if ("a".equals(area)) {
                    mDisCode = mDistrictDatasMap.get(mCurrentDistrictName);
                }

                // Built on a street confirm too, but shown only after an area confirm.
                mAddress = mCurrentProviceName + mCurrentCityName + mCurrentDistrictName;
                if ("a".equals(area)) {
                    mChooseStreetContent.setText("");
                    mChooseAreaContent.setText(mAddress);
                }

                if (mStreetDatasMap != null) {
                    // An area confirm drops the street: the district code is sent until a street is
                    // picked for it.
                    mStreetCode = "a".equals(area) ? mDisCode : mStreetDatasMap.get(mCurrentStreetName);
                    // The street field is written only for the street popup and only when a street
                    // click set mCode.
                    if (mCode == 1 && "s".equals(area)) {
                        mChooseStreetContent.setText(mCurrentStreetName);
                    }
                }

                // After any confirm, the street picker may open.
                canFlg = true;

                // Dismissed but not set to null; only onTouchEvent clears the field.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the activity only when no view consumes them; the popup is then dismissed
        // and the reference dropped.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Updates the city wheel
     */
    private void updateCities() {
        // Uses the province wheel's position; on the first open of a new picker this is 0.
        int pCurrent = mViewProvince.getCurrentItem();

        if (mProvinceDatas != null) {
            mCurrentProviceName = mProvinceDatas[pCurrent];
        }
        //City
        final LoadingDialog dialog1 = showWaitDialog();

        KxgApi.getInstance(UIUtils.getContext()).getArea(mProVinceData.get(mCurrentProviceName), BaseAreaBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                hideWaitDialog(dialog1);
            }
        }, new Response.Listener<BaseAreaBean>() {
            @Override
            public void onResponse(BaseAreaBean cityResponse) {
                // The map is cleared even when the response is empty, while mCitisDatas then keeps
                // the previous names.
                mCitisDatasMap.clear();
                List<BaseAreaBean.MsgEntity> cityMsg = cityResponse.getMsg();
                if (cityMsg != null && cityMsg.size() > 0) {
                    mCitisDatas = new String[cityMsg.size()];
                    for (int i1 = 0; i1 < cityMsg.size(); i1++) {
                        String cityId = cityMsg.get(i1).getId();
                        String cityName = cityMsg.get(i1).getName();
                        mCitisDatasMap.put(cityName, cityId);
                        mCitisDatas[i1] = cityName;
                    }

                    mCityWheelAdapter = new ArrayWheelAdapter<String>(AddAddressActivity.this, mCitisDatas);


                    mViewCity.setViewAdapter(mCityWheelAdapter);

                    // The wheel is reset to the first city so that mCurrentCityName and the
                    // request below agree with it.
                    mViewCity.setCurrentItem(0);

                    mCurrentCityName = mCitisDatas[0];
                }


                // Loads districts for the first city of the new list, not for the city wheel's
                // earlier position.
                KxgApi.getInstance(UIUtils.getContext()).getArea(mCitisDatasMap.get(mCitisDatas[0]), BaseAreaBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        hideWaitDialog(dialog1);
                    }
                }, new Response.Listener<BaseAreaBean>() {
                    @Override
                    public void onResponse(BaseAreaBean districtResponse) {
                        // Cleared first so that districts of the previous city cannot be resolved
                        // by name.
                        mDistrictDatasMap.clear();
                        List<BaseAreaBean.MsgEntity> districtMsg = districtResponse.getMsg();
                        if (districtMsg != null && districtMsg.size() > 0) {
                            mDistrictDatas = new String[districtMsg.size()];
                            for (int i2 = 0; i2 < districtMsg.size(); i2++) {
                                String districtId = districtMsg.get(i2).getId();
                                String districtName = districtMsg.get(i2).getName();
                                mDistrictDatasMap.put(districtName, districtId);
                                mDistrictDatas[i2] = districtName;
                            }

                            mDistrictWheelAdapter = new ArrayWheelAdapter<String>(AddAddressActivity.this, mDistrictDatas);
                            mViewDistrict.setViewAdapter(mDistrictWheelAdapter);
                            // Reset to 0 to match mCurrentDistrictName, which the area confirm
                            // uses to look up mDisCode.
                            mViewDistrict.setCurrentItem(0);

                            mCurrentDistrictName = mDistrictDatas[0];
                        } else {
                            // A city without districts keeps none of the previous city's names.
                            mDistrictDatas = new String[]{""};
                            mCurrentDistrictName = "";
                            mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(AddAddressActivity.this, mDistrictDatas));
                        }
                        // Hidden whether or not districts were found.
                        hideWaitDialog(dialog1);
                    }
                });
            }
        });


    }


    /**
     * Reloads districts for the city at the city wheel's position. No dialog is shown, and errors
     * are only logged, so on failure the wheel keeps its old list.
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        // The index is applied to the current mCitisDatas, which updateCities may have just
        // replaced.
        mCurrentCityName = mCitisDatas[pCurrent];
        //给DistRICT赋值；
        KxgApi.getInstance(UIUtils.getContext()).getArea(mCitisDatasMap.get(mCurrentCityName), BaseAreaBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<BaseAreaBean>() {
            @Override
            public void onResponse(BaseAreaBean response) {
                // Cleared before the refill; if no districts come back, it stays empty, so the
                // confirm finds no code for the empty name.
                mDistrictDatasMap.clear();
                List<BaseAreaBean.MsgEntity> msg = response.getMsg();
                if (msg != null && msg.size() > 0) {
                    mDistrictDatas = new String[msg.size()];
                    for (int i = 0; i < msg.size(); i++) {
                        String id = msg.get(i).getId();
                        String name = msg.get(i).getName();
                        mDistrictDatasMap.put(name, id);
                        mDistrictDatas[i] = name;
                    }
                    // The first district is chosen because the wheel is reset to position 0 just
                    // below.
                    mCurrentDistrictName = mDistrictDatas[0];
                    mDistrictWheelAdapter = new ArrayWheelAdapter<String>(AddAddressActivity.this, mDistrictDatas);
                    mViewDistrict.setViewAdapter(mDistrictWheelAdapter);
                    mViewDistrict.setCurrentItem(0);
                } else {
                    // A city without districts keeps none of the previous city's names.
                    mDistrictDatas = new String[]{""};
                    mCurrentDistrictName = "";
                    mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(AddAddressActivity.this, mDistrictDatas));
                }
            }
        });
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Read once here; only the district and street cases use it, to index their arrays.
        int currentItem = wheel.getCurrentItem();
        switch (wheel.getId()) {
            case R.id.id_province:
                // Changing the province reloads both the cities and the districts of that
                // province's first city.
                updateCities();
                break;

            case R.id.id_city:
                // Changing the city reloads only its districts.
                updateAreas();
                break;

            case R.id.id_district:
                // A district change just records the name; its code is looked up when the area
                // popup is confirmed.
                mCurrentDistrictName = mDistrictDatas[currentItem];
                break;

            case R.id.id_street:
                // A street change records the name; its code is looked up on the street popup's
                // confirm.
                mCurrentStreetName = mStreetDatas[currentItem];
                break;

            default:
                break;
        }
    }
}
