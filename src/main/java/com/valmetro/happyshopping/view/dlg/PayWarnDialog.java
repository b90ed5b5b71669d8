/*
 * Shows a warning dialog that lists cart entries by name. The caller passes the list to items and
 * sets a callback; tapping a row closes the dialog and hands that row's entry to the callback. The
 * ivClose view dismisses through clickEvent.
 */
package com.valmetro.happyshopping.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.bean.cart.CartBean;
import com.valmetro.happyshopping.callback.ItemClickCallBack;

import java.util.List;

public class PayWarnDialog extends Dialog{

    @Bind(R.id.llItems)
    LinearLayout llItems;
    public PayWarnDialog(Context context) {
        super(context, R.style.mdialog);
        setContentView(R.layout.dlg_pay_warn);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivClose})
    public void clickEvent(View v){
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            default:break;
        }
    }

    public PayWarnDialog items(final List<CartBean.MsgEntity> items){
        // A null or empty list leaves any rows from an earlier call in place.
        if(items!=null && !items.isEmpty()){
            // Clears the rows of an earlier call, so repeated calls do not stack duplicates.
            llItems.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for(final CartBean.MsgEntity i:items){
                // The row is inflated with no parent, so the layout_ attributes on its root are
                // ignored and addView gives it LinearLayout's default params.
                View v = inflater.inflate(R.layout.item_pay_warn_item, null);
                TextView txt = (TextView) v.findViewById(R.id.txtTitle);
                txt.setText(i.getName());
                llItems.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback the tap is ignored and the dialog stays open. With
                        // one, the dialog is dismissed first, then the entry is passed with
                        // position and tag both 0.
                        if (callBack != null) {
                            dismiss();
                            callBack.onItemClick(0, i, 0);
                        }
                    }
                });
            }
        }
        return this;
    }

    ItemClickCallBack<CartBean.MsgEntity> callBack;

    /**
     * The row listeners read this field at tap time, so it may be set before or after items.
     * Returns this for chaining.
     */
    public PayWarnDialog setCallBack(ItemClickCallBack<CartBean.MsgEntity> callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void show() {
        // Dismisses first, so every call starts from a hidden dialog.
        dismiss();
        super.show();
    }
}
