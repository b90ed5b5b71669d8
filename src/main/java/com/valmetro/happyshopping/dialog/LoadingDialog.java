/*
 * Dialog that shows the dialog_loading layout in the given theme; the layout is set in onCreate,
 * so it appears once the dialog is first shown.
 */
package com.valmetro.happyshopping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valmetro.happyshopping.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
