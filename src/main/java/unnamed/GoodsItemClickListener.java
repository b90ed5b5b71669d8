/*
 * Opens GoodsDetailsActivity for a tapped grid cell. It gets the Context through
 * MyAdapter.getContext and passes the goods id under the extra "goodsID".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;

/**
 * A tap on a goods cell of HotSaleBrandIDActivity opens its details (extra "goodsID").
 */
public class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    private final HotSaleBrandIDActivity.MyAdapter adapter;

    public GoodsItemClickListener(HotSaleBrandIDActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = HotSaleBrandIDActivity.MyAdapter.getContext(adapter);
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        // position is used directly as an index into the activity's mGoodsDatas, so the grid's
        // cells must be in that list's order.
        intent.putExtra("goodsID", adapter.activity.mGoodsDatas.get(position).getGoodsID());
        context.startActivity(intent);
    }
}
