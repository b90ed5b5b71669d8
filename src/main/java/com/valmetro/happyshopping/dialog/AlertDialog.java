/*
 * Builds an alert from view_alert_dialog: builder() inflates the view and creates the dialog, the
 * setters fill title, message and buttons and record what to show, and show() applies those flags
 * before displaying. Call builder() first, since every setter uses the views or the dialog it
 * creates.
 */
package com.valmetro.happyshopping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetro.happyshopping.R;

/**
 * 提示对话框: 标题, 内容, 取消/确定按钮; 点按钮先执行监听再关闭对话框
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    public TextView txt_title;
    private TextView txt_msg;
    public Button btn_neg;
    public Button btn_pos;
    private ImageView img_line;
    /**
     * Visibility flags set by the setters and read only by setLayout, so nothing becomes visible
     * until show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        // All parts start hidden; calling builder() again re-inflates the view, but the show flags
        // keep their old values.
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    /**
     * Needs builder() first; it changes the dialog directly rather than through a flag.
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(text);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener may be null; the dialog still closes after the click.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        txt_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txt_msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between buttons appears only when both are set; with one button, say only
        // setPositiveButton, it stays hidden.
        img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Flags are applied here, so setters called after show() change visibility only when
        // show() runs again.
        setLayout();
        dialog.show();
    }

    /**
     * Same as dismiss.
     */
    public void dissmiss() {
        dismiss();
    }

    public void dismiss() {
        // Guards against dismiss being called before builder() has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
