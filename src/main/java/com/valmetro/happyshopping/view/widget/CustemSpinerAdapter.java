/*
 * Binds the shared spinner adapter to SpinnerObject items, so each row shows the object's data
 * text.
 */
package com.valmetro.happyshopping.view.widget;

import android.content.Context;

/**
 * 红包下拉列表适配器
 */
public class CustemSpinerAdapter extends AbstractSpinerAdapter<SpinnerObject> {
    public CustemSpinerAdapter(Context context) {
        super(context);
    }
}
