/*
 * Checks HomeToActivity for each params_type it accepts. cate shows a category grid with a filter
 * pop-up, while many and country show the given goods with the scan icon, and country also has a
 * search field. Each test starts the screen from an intent with params_type and params_value, then
 * waits for the goods grid to hold an exact count before acting.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.count;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** HomeToActivity: the cate / many / country goods pages reached from the 推荐 page. */
@RunWith(RobolectricTestRunner.class)
public class HomeToTest {

    @Before
    public void setUp() {
        HomeSteps.start();
    }

    /**
     * Both extras go into the intent, and they select which goods the screen loads.
     */
    private static HomeToActivity start(String type, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeToActivity.class);
        i.putExtra("params_type", type);
        i.putExtra("params_value", value);
        return Robolectric.buildActivity(HomeToActivity.class, i).setup().get();
    }

    /**
     * Polls until the grid's adapter reports exactly n goods, so an empty or partial reply fails
     * with the awaited label.
     */
    private static GridView goods(HomeToActivity a, int n) {
        GridView g = await("grid", () -> a.findViewById(R.id.gv_goods_classfication));
        until(n + " goods", () -> count(g) == n);
        return g;
    }

    @After
    public void tearDown() {
        HomeSteps.settle();
    }

    @Test
    public void catePageShowsTheCategoryAndFiltersIt() {
        HomeToActivity a = start("cate", "11"); // 奶粉: 1001, 1002, 1015, 1016
        GridView g = goods(a, 4);
        // The cate page shows the filter icon and hides scan, the reverse of the many page.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_title_select).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_title_two_dimension_code).getVisibility());
        g.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), next(a).getComponent().getClassName());

        a.findViewById(R.id.iv_main_title_select).performClick();
        // The filter pop-up is read from the private mPopupWindow field. Its origin grid must hold
        // two items both in the adapter and as laid-out children, because the pick below clicks a
        // child view.
        PopupWindow pop = ReflectionHelpers.getField(a, "mPopupWindow");
        GridView places = pop.getContentView().findViewById(R.id.gv_filter_certificate_of_origin);
        until("places", () -> count(places) == 2 && places.getChildCount() == 2);
        // The test does not rely on the order of the two places; it finds 荷兰 by its text before
        // clicking.
        int pick = "荷兰".equals(((TextView) places.getChildAt(0).findViewById(R.id.tv_filter_name)).getText().toString()) ? 0 : 1;
        places.performItemClick(places.getChildAt(pick), pick, pick);
        // Confirming the filter reloads the grid, which shrinks from 4 goods to 2.
        pop.getContentView().findViewById(R.id.iv_popu_confirm).performClick();
        until("filtered", () -> count(g) == 2); // 1002, 1016
    }

    @Test
    public void manyAndCountryPagesShowTheirGoodsWithScan() {
        // many takes a comma-separated list of goods ids and shows exactly those two.
        HomeToActivity many = start("many", "1009,1010");
        goods(many, 2);
        assertEquals(View.VISIBLE, many.findViewById(R.id.iv_main_title_two_dimension_code).getVisibility());
        assertEquals(View.GONE, many.findViewById(R.id.iv_main_title_select).getVisibility());
        many.findViewById(R.id.iv_main_title_two_dimension_code).performClick();
        assertEquals(CaptureActivity.class.getName(), next(many).getComponent().getClassName());

        HomeToActivity country = start("country", "3"); // 1009, 1010, 1011, 1012
        goods(country, 4);
        // The search field opens SearchActivity and finishes this screen.
        country.findViewById(R.id.et_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(country).getComponent().getClassName());
        assertTrue(country.isFinishing());
    }
}
