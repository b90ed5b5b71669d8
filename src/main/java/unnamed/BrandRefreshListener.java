package unnamed;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;

/**
 * Pull-to-refresh of HotSaleBrandIDActivity on the brand route: pull down reloads page 1, pull up
 * loads currentPage, both with the brand and sort of the last request.
 */
public class BrandRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    private final HotSaleBrandIDActivity activity;
    private final String brandId;
    private final String sort;
    private final String asc;

    public BrandRefreshListener(HotSaleBrandIDActivity activity, String brandId, String sort, String asc) {
        this.activity = activity;
        this.brandId = brandId;
        this.sort = sort;
        this.asc = asc;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.getBrandIDGridViewData(brandId, sort, asc, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.getBrandIDGridViewData(brandId, sort, asc, activity.currentPage);
    }
}
