/*
 * Shows a share sheet anchored to the bottom of the screen. Each of its five rows reports a fixed
 * tag, 0 to 4, to an optional ItemClickCallBack and then closes the dialog. The binder wires every
 * row to clickEvent, which maps the clicked view id to its TAG_ constant. The callback is read at
 * tap time, so it must be set before the user taps; a tap with no callback only dismisses.
 */
package com.valmetro.happyshopping.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.callback.ItemClickCallBack;

public class ContentShareDialog extends Dialog {

    /**
     * These values are passed as the third argument of onItemClick, and they alone tell the
     * receiver which row was tapped.
     */
    public static final int TAG_WX_CIRCLE = 0;
    public static final int TAG_WX = 1;
    public static final int TAG_WEIBO = 2;
    public static final int TAG_QQ_ZONE = 3;
    public static final int TAG_COPY_LINK = 4;

    @Bind(R.id.llWxCircle)
    LinearLayout llWxCircle;
    @Bind(R.id.llWx)
    LinearLayout llWx;
    @Bind(R.id.llWeibo)
    LinearLayout llWeibo;
    @Bind(R.id.llQqzone)
    LinearLayout llQqzone;
    @Bind(R.id.llCopyLink)
    LinearLayout llCopyLink;

    public ContentShareDialog(Context context) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.dlg_content_share);
        ButterKnife.bind(this);
        // The window's gravity and animation style are set after setContentView, so the sheet sits
        // at the bottom and uses the dlg_content_share animation style.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dlg_content_share);
    }

    @OnClick({R.id.llWxCircle, R.id.llWx, R.id.llWeibo, R.id.llQqzone, R.id.llCopyLink})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.llWxCircle:
                // The position is always 0 and the item always null.
                if (getCallBack() != null) {
                    getCallBack().onItemClick(0, null, TAG_WX_CIRCLE);
                }
                // Dismisses whether or not a callback is set.
                dismiss();
                break;
            case R.id.llWx:
                if (getCallBack() != null) {
                    getCallBack().onItemClick(0, null, TAG_WX);
                }
                dismiss();
                break;
            case R.id.llWeibo:
                if (getCallBack() != null) {
                    getCallBack().onItemClick(0, null, TAG_WEIBO);
                }
                dismiss();
                break;
            case R.id.llQqzone:
                if (getCallBack() != null) {
                    getCallBack().onItemClick(0, null, TAG_QQ_ZONE);
                }
                dismiss();
                break;
            case R.id.llCopyLink:
                if (getCallBack() != null) {
                    getCallBack().onItemClick(0, null, TAG_COPY_LINK);
                }
                dismiss();
                break;
            // Ids outside the @OnClick list are ignored, and the dialog stays open.
            default:
                break;
        }
    }

    ItemClickCallBack<String> callBack;

    public ItemClickCallBack<String> getCallBack() {
        return callBack;
    }

    public void setCallBack(ItemClickCallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // Dismisses first, so every call starts from a hidden dialog.
        dismiss();
        super.show();
    }
}
