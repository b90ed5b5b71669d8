/*
 * Form screen for adding or editing an address, with cascading wheel pickers for province, city,
 * district and street. The intent's "address" extra both titles the screen and selects edit mode:
 * when it equals the modify-address string, the fields are prefilled from extras and delete is
 * offered. Region lists are requested through UserCenterManager.getArea, and callback classes
 * receive this activity; the public arrays and name-to-code maps are what the wheels and code
 * lookups read. The area popup must be opened before the street popup, because only it creates
 * districtWheel and sets streetLoaded. Saving validates the input, works out one area code and
 * sends it through addNewAddress.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.valmetro.happyshopping.wheelview.OnWheelScrollListener;
import com.valmetro.happyshopping.wheelview.WheelView;
import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.AddressTextWatcher;
import unnamed.AreaLoadCallback;
import unnamed.CitySelectCallback;
import unnamed.DeleteAddressCallback;
import unnamed.PopupCloseListener;
import unnamed.ProvinceSelectCallback;
import unnamed.SaveAddressCallback;
import unnamed.StreetLoadCallback;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelScrollListener {
    private Context context = this;
    private PopupWindow popupWindow;
    /**
     * Stays false until showAreaPopup has run, and the street picker is refused while it is false,
     * because loadStreets reads districtWheel, which only the area popup creates.
     */
    private boolean streetLoaded = false;
    private String addressTitle;
    private String addressId;
    private String token;
    private String cityCode;
    private String districtCode;
    private String provinceCode;
    /**
     * Holds 1 when the default checkbox is ticked and 0 otherwise, and is sent as a string.
     */
    private int isDefault;
    /**
     * The numeric code sent on save: the district code, or the city code when the district equals
     * defaultAreaCode.
     */
    private int areaId;
    private int chooseStreetFlag;

    public Gson gson = new Gson();
    /**
     * Maps province names to their codes for loadCities; it is cleared before each province
     * request so no names from an earlier request remain.
     */
    private Map<String, String> areaCodeMap = new HashMap<>();

    public String[] mProvinceDatas;
    public String mCurrentProviceName;

    public String[] mCitisDatas;
    public String mCurrentCityName;
    /**
     * Map displayed city names and district names to their area codes, which are used both to
     * fetch the next level down and to save.
     */
    public Map<String, String> mCitisDatasMap = new HashMap<>();
    public Map<String, String> mDistrictDatasMap = new HashMap<>();

    public String[] mDistrictDatas;
    public String mCurrentDistrictName = "";

    public String[] mStreetDatas;
    public String mCurrentStreetName = "";
    public Map<String, String> mStreetDatasMap = new HashMap<>();

    private ArrayWheelAdapter<String> provinceAdapter;
    private ArrayWheelAdapter<String> cityAdapter;
    private ArrayWheelAdapter<String> districtAdapter;

    @Bind(R.id.back_icon)
    LinearLayout backIcon;

    @Bind(R.id.address_username)
    public ClearEditText usernameInput;

    @Bind(R.id.id_card_number)
    public ClearEditText idCardInput;

    @Bind(R.id.tel_number)
    ClearEditText telInput;

    @Bind(R.id.choose_area)
    RelativeLayout chooseAreaLayout;

    @Bind(R.id.choose_street)
    RelativeLayout chooseStreetLayout;

    @Bind(R.id.choose_area_content)
    public TextView chooseAreaText;

    @Bind(R.id.choose_street_content)
    public TextView chooseStreetText;

    @Bind(R.id.detail_address)
    ClearEditText detailAddressInput;

    @Bind(R.id.set_default_address)
    CheckBox defaultCheckBox;

    @Bind(R.id.delete_address)
    ImageButton deleteButton;

    @Bind(R.id.save_address)
    ImageButton saveButton;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private WheelView streetWheel;
    /**
     * The district code for which saving falls back to the city code instead.
     */
    private String defaultAreaCode = "3409";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        ButterKnife.bind(this);

        // getStringExtra returns null when an extra is absent, and addressId is passed unchanged
        // to both addNewAddress and deleteAddress.
        addressTitle = getIntent().getStringExtra("address");
        addressId = getIntent().getStringExtra("addressid");
        token = PreferenceUtils.getString(context,"token");
        setTitle(addressTitle);

        initAddressData();
        loadProvinces();
        initListeners();
    }

    private void initAddressData() {
        // Edit mode is detected only by comparing the title with the modify-address string
        // resource.
        if(UIUtils.getResources().getString(R.string.title_modify_address).equals(addressTitle)){
            usernameInput.setText(getIntent().getStringExtra("username"));
            idCardInput.setText(getIntent().getStringExtra("idcardnumber"));
            telInput.setText(getIntent().getStringExtra("telnumber"));
            chooseAreaText.setText(getIntent().getStringExtra("addressname"));
            detailAddressInput.setText(getIntent().getStringExtra("addressdetial"));
            // Seeding districtCode from the extra lets an edited address be saved without opening
            // the area picker.
            districtCode = getIntent().getStringExtra("addresscode");
            // Only the exact string "1" ticks the box; any other value or a missing extra leaves
            // it unticked.
            if("1".equals(getIntent().getStringExtra("def"))){
                defaultCheckBox.setChecked(true);
            }
        }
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

    private void loadProvinces() {
        final LoadingDialog waitDialog = showWaitDialog();
        areaCodeMap.clear();
        // Requests the area list for code "1" and gives the wait dialog to AreaLoadCallback along
        // with this activity.
        UserCenterManager.getInstance(context).getArea("1", new AreaLoadCallback(this,waitDialog));
    }

    private void initListeners() {
        backIcon.setOnClickListener(this);
        chooseAreaLayout.setOnClickListener(this);
        chooseStreetLayout.setOnClickListener(this);
        // Delete is shown and wired up only in edit mode; otherwise the button is hidden and has
        // no listener.
        if(UIUtils.getResources().getString(R.string.title_modify_address).equals(addressTitle)){
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        saveButton.setOnClickListener(this);

        usernameInput.addTextChangedListener(new AddressTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_icon:
                finish();
                break;
            case R.id.choose_area:
                showAreaPopup(v);
                break;
            case R.id.choose_street:
                chooseStreetFlag = 1;
                // streetLoaded is set only by showAreaPopup, so tapping the street row first shows
                // a hint instead of the picker.
                if(streetLoaded) {
                    showStreetPopup(v);
                } else {
                    UIUtils.showToastSafe(R.string.msg_edit_street);
                }
                break;
            case R.id.delete_address:
                deleteAddress2();
                break;
            case R.id.save_address:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the street wheel but does not show a popup itself; the tapped view and the content go
     * on through loadStreets to StreetLoadCallback. The wheel's id R.id.wheelview is the one
     * onScrollingFinished uses to record the street.
     */
    private void showStreetPopup(View v) {
        View popupContent = LayoutInflater.from(this).inflate(R.layout.item_wheelview, null);
        streetWheel = (WheelView) popupContent.findViewById(R.id.wheelview);
        streetWheel.addScrollingListener(this);
        streetWheel.setVisibleItems(7);

        loadStreets(v,popupContent);
    }

    /**
     * Reads the district under the district wheel, stores its code and requests that code's child
     * areas. For example, position 2 gives mDistrictDatas[2], whose code from mDistrictDatasMap
     * becomes both districtCode and the request code.
     */
    private void loadStreets(final View v,final View popupContent) {
        int pCurrent = districtWheel.getCurrentItem();
        mCurrentDistrictName = mDistrictDatas[pCurrent];
        districtCode = mDistrictDatasMap.get(mCurrentDistrictName);
        UserCenterManager.getInstance(context).getArea(mDistrictDatasMap.get(mCurrentDistrictName), new StreetLoadCallback(this, v, popupContent));
    }

    /**
     * Shows the popup first, then fills the three wheels from the current arrays, then requests
     * fresh city and district lists for the current selection.
     */
    private void showAreaPopup(View v) {
        View popupContent = LayoutInflater.from(this).inflate(R.layout.popup_choose_area, null);
        setupPopup(v, popupContent);

        provinceWheel = (WheelView) popupContent.findViewById(R.id.province_wheel);
        cityWheel = (WheelView) popupContent.findViewById(R.id.city_wheel);
        districtWheel = (WheelView) popupContent.findViewById(R.id.district_wheel);

        provinceWheel.addScrollingListener(this);
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, mProvinceDatas));
        cityWheel.addScrollingListener(this);
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, mCitisDatas));

        districtWheel.addScrollingListener(this);
        districtWheel.setViewAdapter(new ArrayWheelAdapter<>(this, mDistrictDatas));

        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        loadCities();
        loadDistricts();
        // Set as soon as the requests are issued, not when their results arrive.
        streetLoaded = true;
    }

    private void deleteAddress2() {
        final LoadingDialog waitDialog = showWaitDialog();
        UserCenterManager.getInstance(context).deleteAddress(token, addressId, new DeleteAddressCallback(this, waitDialog));
    }

    /**
     * Checks name, ID card and phone in that order; the first failure shows a toast and stops the
     * save.
     */
    private void saveAddress() {
        String username = usernameInput.getText().toString().trim();
        if(TextUtils.isEmpty(username)){
            UIUtils.showToastSafe(R.string.msg_input_username);
            return;
        }
        String idCard = idCardInput.getText().toString().trim();
        if(TextUtils.isEmpty(idCard)){
            UIUtils.showToastSafe(R.string.msg_input_id_card);
            return;
        }
        String tel = telInput.getText().toString().trim();
        if(!CommonUtils.isPhoneNumber(tel)){
            UIUtils.showToastSafe(R.string.msg_input_correct_tel);
            return;
        }

        // The wheels override the codes only after the area popup has created them; otherwise
        // districtCode keeps its prefilled value and cityCode keeps whatever it last held.
        if(districtWheel != null){
            districtCode = mDistrictDatasMap.get(mDistrictDatas[districtWheel.getCurrentItem()]);
            cityCode = mCitisDatasMap.get(mCitisDatas[cityWheel.getCurrentItem()]);
        }
        // For example, district "3409" sends the city code, while district "3410" sends 3410.
        // Integer.parseInt throws NumberFormatException if the chosen code is null or not numeric.
        if(!(defaultAreaCode.equals(districtCode))){
            areaId = Integer.parseInt(districtCode);
        } else {
            areaId = Integer.parseInt(cityCode);
        }
        // The detail address is not checked and may be sent empty.
        String address = detailAddressInput.getText().toString().trim();

        if(this.defaultCheckBox.isChecked()){
            isDefault = 1;
        } else {
            isDefault = 0;
        }

        final LoadingDialog waitDialog = showWaitDialog();
        // areaId and isDefault are turned into strings, and addressId is sent as it is, including
        // null for a new address.
        UserCenterManager.getInstance(context).addNewAddress(token, addressId, username, idCard, tel, ""+areaId, address, ""+isDefault, new SaveAddressCallback(this, waitDialog));
    }

    /**
     * Wraps the given content in a shared frame with a close control and shows it full width at
     * the bottom of the screen. popupWindow keeps the newest popup so onTouchEvent can dismiss it.
     */
    private void setupPopup(View v, View popupContent) {
        LinearLayout popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_edit_area, null);
        LinearLayout popupContainer = (LinearLayout) popupView.findViewById(R.id.popup_container_theme);
        TextView closeTextView = (TextView) popupView.findViewById(R.id.popup_close);

        popupContainer.addView(popupContent);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.grey_catatogy_bg));
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setInputMethodMode(16);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        popupWindow.setAnimationStyle(R.style.AppBaseTheme_PopupAnimation);
        popupWindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        
        closeTextView.setOnClickListener(new PopupCloseListener(this));
    }

    /**
     * A touch that reaches the activity closes any open popup and drops the reference before
     * normal touch handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        return super.onTouchEvent(event);
    }

    /**
     * If the province list has not arrived yet, the previous province name is kept, and the map
     * lookup may return null for it.
     */
    private void loadCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        if(mProvinceDatas != null) {
            mCurrentProviceName = mProvinceDatas[pCurrent];
        }
        UserCenterManager.getInstance(context).getArea(areaCodeMap.get(mCurrentProviceName), new ProvinceSelectCallback(this));
    }

    /**
     * Caches the chosen city's code in cityCode and requests the districts under it.
     */
    private void loadDistricts() {
        int pCurrent = cityWheel.getCurrentItem();
        mCurrentCityName = mCitisDatas[pCurrent];
        cityCode = mCitisDatasMap.get(mCurrentCityName);
        UserCenterManager.getInstance(context).getArea(mCitisDatasMap.get(mCurrentCityName), new CitySelectCallback(this));
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    /**
     * Dispatches on the wheel's id: a province change requests cities and a city change requests
     * districts, while district and street changes only record the choice without a request.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Read once before the switch; only the district and street cases use it.
        int pCurrent = wheel.getCurrentItem();
        switch (wheel.getId()) {
            case R.id.province_wheel:
                loadCities();
                break;
            case R.id.city_wheel:
                loadDistricts();
                break;
            case R.id.district_wheel:
                mCurrentDistrictName = mDistrictDatas[pCurrent];
                districtCode = mDistrictDatasMap.get(mCurrentDistrictName);
                break;
            case R.id.wheelview:
                mCurrentStreetName = mStreetDatas[pCurrent];
                break;
        }

    }
}
