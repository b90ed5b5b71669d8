/*
 * Reloads the category goods grid on pull-to-refresh by calling the activity's getGridCidViewData.
 * Filters and sort are fixed when the listener is built, so a new request with other filters needs
 * a new listener. Only the page number differs between the two pulls.
 */
package unnamed;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;

/**
 * Pull-to-refresh of HotSaleBrandIDActivity on the category route: pull down reloads page 1, pull
 * up loads currentPage, both with the filters and sort of the last request.
 */
public class GridCidRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    private final HotSaleBrandIDActivity activity;
    private final String type;
    private final String value;
    private final String categoryId;
    private final String sort;
    private final String asc;

    public GridCidRefreshListener(HotSaleBrandIDActivity activity, String type, String value,
                                  String categoryId, String sort, String asc) {
        this.activity = activity;
        this.type = type;
        this.value = value;
        this.categoryId = categoryId;
        this.sort = sort;
        this.asc = asc;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // A pull down always asks for page 1, whatever has been loaded so far.
        activity.getGridCidViewData(type, value, categoryId, sort, asc, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // currentPage is read at the moment of the pull, not at construction, so it follows
        // whatever value the activity holds then.
        activity.getGridCidViewData(type, value, categoryId, sort, asc, activity.currentPage);
    }
}
