/*
 * Adapts HotSaleBrandIDActivity.sortCategorys for CategoryView. Each call to getCategorys builds a
 * new list, copying the title, high-low flag and attributes of each sort entry into a
 * FilterCategoryBean.
 */
package unnamed;

import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.bean.FilterCategoryBeen;
import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort tabs of HotSaleBrandIDActivity: its sortCategorys as the beans CategoryView takes.
 */
public class CategoryFilterAdapter implements CategoryView.CategoryAdapter {
    private final HotSaleBrandIDActivity activity;

    public CategoryFilterAdapter(HotSaleBrandIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSelectedCategoryCount() {
        // The selected count is fixed at 1, whatever the category list holds.
        return 1;
    }

    @Override
    public List<FilterCategoryBean> getCategorys() {
        List<FilterCategoryBean> categorys = new ArrayList<>();
        for (FilterCategoryBeen been : activity.sortCategorys) {
            categorys.add(new FilterCategoryBean(been.getTitle(), been.isCanHighLow(), been.getmAttrs()));
        }
        return categorys;
    }
}
