/*
 * Shows a dialog that displays an image. The constructor inflates the layout, binds ivIcon and
 * btClose through ButterKnife and makes the close button dismiss the dialog. Callers chain picUrl
 * to load the image, click to handle taps on it, and closeEnable to show or hide the close button.
 * With the close button hidden, the back key becomes a double press that dismisses the dialog and
 * posts a sticky ForceFinishAppEvent.
 */
package com.valmetro.happyshopping.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.bean.event.ForceFinishAppEvent;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

public class ActivityDialog extends Dialog {
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.btClose)
    Button btClose;

    /**
     * Read by onKeyDown; while true, the back key keeps the normal Dialog handling.
     */
    boolean closeEnable = true;

    public ActivityDialog(Context context) {
        super(context, R.style.mdialog);
        setContentView(R.layout.dlg_activity);
        ButterKnife.bind(this);
        // Taps outside the dialog do nothing, so it closes only through the close button, an image
        // tap with a listener, or the back key.
        setCanceledOnTouchOutside(false);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ActivityDialog click(final View.OnClickListener listener) {
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the image tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick(v);
                    dismiss();
                }
            }
        });
        return this;
    }

    public ActivityDialog closeEnable(boolean b) {
        if(b){
            btClose.setVisibility(View.VISIBLE);
        }else{
            btClose.setVisibility(View.GONE);
            // Replaces any earlier image listener with one that ignores taps, so with the close
            // button hidden, a tap on the image cannot close the dialog.
            click(null);
        }
        this.closeEnable = b;
        return this;
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * lands in the toast branch.
     */
    private long preClickTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Without a close button, back must be pressed twice within 2s to quit the app
        if (keyCode == KeyEvent.KEYCODE_BACK && !closeEnable) {
            long clickTime = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms are 1500 apart, so the second one exits. A
            // gap over 2000 only shows the toast again and restarts the window.
            if(clickTime - preClickTime>2000){
                UIUtils.showToastSafe("再按一次,退出开心购");
                preClickTime = System.currentTimeMillis();
            }else{
                dismiss();
                EventBus.getDefault().postSticky(new ForceFinishAppEvent());
            }
            // The key is consumed in both branches, so Dialog's own back handling never runs while
            // closeEnable is false.
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    public ActivityDialog picUrl(String url) {
        // A null or empty url leaves ivIcon as it is.
        if (!TextUtils.isEmpty(url)) {
            String s = UrlUtils.getImageUrl(url);
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), s, ivIcon, ImageLoaderPartner.getOptions(R.mipmap.loading_700_310, R.mipmap.error_700_310));
        }
        return this;
    }

    @Override
    public void show() {
        // Dismisses first, so every call starts from a hidden dialog before it is shown again.
        dismiss();
        super.show();
    }
}
