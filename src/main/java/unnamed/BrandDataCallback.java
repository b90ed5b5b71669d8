/*
 * Writes one brand-goods reply straight into HotSaleBrandIDActivity's shared goods list, adapter,
 * empty view and currentPage. The reply string is parsed with Gson, and each goods entry becomes a
 * BaseCommodityBean with a thumbnail URL from StringUtils.getThumb378. The list, adapter and empty
 * view are updated before done runs.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.GoodsSearchBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.utils.StringUtils;

/**
 * One goods page of HotSaleBrandIDActivity (/goods/brand reply): page 1 replaces the grid, a later
 * page within the reply's page count is appended and advances currentPage. Either way the
 * pull-to-refresh and the wait dialog are closed.
 */
public class BrandDataCallback implements UiHttpRequestCallBack {
    private final HotSaleBrandIDActivity activity;
    private final int page;
    private final LoadingDialog dialog;

    public BrandDataCallback(HotSaleBrandIDActivity activity, int page, LoadingDialog dialog) {
        this.activity = activity;
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onRequestSuccess(Object result) {
        // getMsg may return null, and the check below treats that as a reply with no goods.
        GoodsSearchBean.MsgEntity msg = new Gson().fromJson((String) result, GoodsSearchBean.class).getMsg();
        if (page == 1) {
            // Cleared even when the reply then adds nothing, so a page-1 refresh with an empty
            // reply empties the grid and shows the empty view.
            activity.mGoodsDatas.clear();
        }
        // For example, if the reply has 3 pages and page 4 was requested, nothing is added and
        // currentPage keeps its value.
        if (msg != null && msg.getList() != null && !msg.getList().isEmpty() && page <= msg.getPages()) {
            for (GoodsSearchBean.MsgEntity.ListEntity goods : msg.getList()) {
                double price = Double.parseDouble(goods.getPrice());
                // Without a discount, the old price equals the current price; with isdiscount 1,
                // it is parsed from lastprice.
                double oldPrice = goods.getIsdiscount() == 1 ? Double.parseDouble(goods.getLastprice()) : price;
                BaseCommodityBean item = new BaseCommodityBean(goods.getName(), price, oldPrice, 0,
                        StringUtils.getThumb378(goods.getPic()));
                item.setGoodsID(goods.getId());
                activity.mGoodsDatas.add(item);
            }
            // The next pull-up asks for the page after the one just loaded, for example page 2
            // after page 1.
            activity.currentPage = page + 1;
        }
        activity.mCommonAdapter.notifyDataSetChanged();
        // The empty view shows only when the list holds no goods after this reply.
        HotSaleBrandIDActivity.getEmptyView(activity).setVisibility(activity.mGoodsDatas.isEmpty() ? View.VISIBLE : View.GONE);
        done();
    }

    @Override
    public void onRequestFailure(String error) {
        done();
    }

    private void done() {
        activity.mGridView.onRefreshComplete();
        HotSaleBrandIDActivity.dismissWaitDialog(activity, dialog);
    }
}
