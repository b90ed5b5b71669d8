package unnamed;

import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;

/**
 * One goods page of HotSaleBrandIDActivity from /goods/category; the reply has the same shape as
 * /goods/brand and is shown the same way.
 */
public class GridCidDataCallback extends BrandDataCallback {
    public GridCidDataCallback(HotSaleBrandIDActivity activity, int page, LoadingDialog dialog) {
        super(activity, page, dialog);
    }
}
