/*
 * Adapter over the fragment's mClassDatas list, which it reads on every call, so changes show
 * after a notify. The item's runtime type decides the row. A GoodsBean gets a titled row with a
 * nested grid filled by the fragment's ThreeAdapter over its children. Any other item is reduced
 * to a name and a picture URL and shown as an icon-and-name row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.bean.BaseBean;
import com.valmetro.happyshopping.bean.CategroyBrandBean;
import com.valmetro.happyshopping.bean.GoodsBean;
import com.valmetro.happyshopping.bean.PlaceEntity;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.fragment.classfication.BaseClassficationFragment;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;

/**
 * Rows of the older classify page (BaseClassficationFragment.mClassDatas): a sub-category row shows
 * its name over a grid of its third-level categories; header, brand and place rows show icon and
 * name.
 */
public class ClassficationListAdapter extends BaseAdapter {
    private final BaseClassficationFragment fragment;
    private final Context context;

    /**
     * @param context inflation context; null means the fragment's activity
     */
    public ClassficationListAdapter(BaseClassficationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return fragment.mClassDatas == null ? 0 : fragment.mClassDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.mClassDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context passed in takes priority; without one, the fragment's activity is read on
        // each getView call.
        Context ctx = context != null ? context : fragment.getActivity();
        Object item = getItem(position);
        if (item instanceof GoodsBean) {
            GoodsBean goods = (GoodsBean) item;
            // convertView is never reused, and each call inflates a new row, so the two row
            // layouts never get mixed up.
            View row = View.inflate(ctx, R.layout.item_classfication_listview, null);
            ((TextView) row.findViewById(R.id.tv_classfication_brand_id_name)).setText(goods.getCate1());
            GridView grid = (GridView) row.findViewById(R.id.gv_item_classfication_grdiview);
            // ThreeAdapter is an inner class of the fragment, so it is created through the
            // fragment instance, and it also receives the grid and the relative-row layout.
            grid.setAdapter(fragment.new ThreeAdapter(ctx, goods.getChild(), R.layout.item_classfication_relative, grid));
            return row;
        }
        String name;
        String pic;
        // BaseBean pictures are used as given, while brand and place pictures are prefixed with
        // SERVER_PIC_PORT.
        if (item instanceof BaseBean) {
            name = ((BaseBean) item).getName();
            pic = ((BaseBean) item).getPic();
        } else if (item instanceof CategroyBrandBean.BrandEntity.BeanEntity) {
            name = ((CategroyBrandBean.BrandEntity.BeanEntity) item).getBrandname();
            pic = AppConstants.SERVER_PIC_PORT + ((CategroyBrandBean.BrandEntity.BeanEntity) item).getPic();
        } else {
            // Every remaining item must be a place entry, because this cast assumes it.
            name = ((PlaceEntity.PlaceList.ListBean) item).getName();
            pic = AppConstants.SERVER_PIC_PORT + ((PlaceEntity.PlaceList.ListBean) item).getPic();
        }
        View row = View.inflate(ctx, R.layout.item_classfication_relative, null);
        ((TextView) row.findViewById(R.id.tv_relative_classfication)).setText(name);
        // The defaults mipmap goes into the display options used for this image.
        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic,
                (ImageView) row.findViewById(R.id.iv_relative_classfication), ImageLoaderPartner.getOptions(R.mipmap.defaults));
        return row;
    }
}
