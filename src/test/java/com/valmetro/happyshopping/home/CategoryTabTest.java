/*
 * Checks the goods pages of MainActivity's home tab, using HomeSteps to start the server, wait on
 * conditions and settle work. setUp builds the activity and waits for its five category tabs. grid
 * then moves the pager to a page and waits for goods, storing that page's root view in a field;
 * the tests read the sort bar and the pull frame from it. order reads the adapter items' prices to
 * tell which way the goods are sorted. The tests cover price sorting through a refresh, two quick
 * sort taps, and a filter pop-up that is closed and reopened before its replies.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.count;
import static com.valmetro.happyshopping.home.HomeSteps.inner;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.bean.classify.GoodsCategoryBean;
import com.valmetro.happyshopping.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Home tab, category pages (BaseCategoryFragment): goods grid, sort bar, paging and the filter pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    private MainActivity a;
    private ViewPager pager;
    /**
     * Root view of the page last opened by grid; it is only set once grid has run.
     */
    private View page;

    @Before
    public void setUp() {
        HomeSteps.start();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = await("tab bar", () -> a.findViewById(R.id.pi_in_fragment_home));
        until("category tabs", () -> tabs.getTabCount() == 5);
        pager = a.findViewById(R.id.vp_home_main);
    }

    /** The goods grid of page index (1 = 母婴) once it shows goods. */
    private GridView grid(int index) {
        // Selecting the page first lets the pager create its fragment, so that the fragment's view
        // can appear.
        pager.setCurrentItem(index);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        page = await("page", f::getView);
        GridView g = page.findViewById(R.id.gv_goods_classfication);
        // Goods come from a server reply, so the grid is polled rather than read once.
        until("goods", () -> count(g) > 0);
        return g;
    }

    /** 1 when the 6 goods are sorted by rising price, -1 by falling price, 0 otherwise. */
    private static int order(GridView g) {
        // Any other count returns 0, so a half-loaded grid never passes as sorted.
        if (count(g) != 6) {
            return 0;
        }
        boolean up = true, down = true;
        for (int i = 1; i < 6; i++) {
            double a = Double.parseDouble(((GoodsCategoryBean.MsgEntity.ListEntity) inner(g).getItem(i - 1)).getPrice());
            double b = Double.parseDouble(((GoodsCategoryBean.MsgEntity.ListEntity) inner(g).getItem(i)).getPrice());
            // Equal neighbours keep both flags true, so six equal prices count as rising and
            // return 1.
            up &= a <= b;
            down &= a >= b;
        }
        return up ? 1 : down ? -1 : 0;
    }

    @After
    public void tearDown() {
        HomeSteps.settle();
    }

    @Test
    public void categoryPageShowsGoodsSortsAndPages() {
        GridView g = grid(1);
        assertEquals(6, count(g)); // 母婴: 1001-1004, 1015, 1016
        View cell = g.getAdapter().getView(0, null, g);
        assertTrue(((TextView) cell.findViewById(R.id.tv_price_new)).getText().toString().startsWith("￥"));

        ViewGroup sort = page.findViewById(R.id.gv_sort);
        sort.getChildAt(2).performClick(); // 价格: ascending first
        // Each sort reloads from the server, so the new order is waited for rather than checked at
        // once.
        until("price ascending", () -> order(g) == 1);
        sort.getChildAt(2).performClick(); // then descending
        until("price descending", () -> order(g) == -1);

        // Even with a null view, position 0 is expected to open GoodsDetailsActivity.
        g.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), next(a).getComponent().getClassName());

        // After a pull refresh and a settle, the descending order chosen last must survive the
        // reload.
        HomeSteps.pullToRefresh(page.findViewById(R.id.load_more_grid_view_ptr_frame));
        HomeSteps.settle();
        assertEquals("refreshed, still by falling price", -1, order(g));
    }

    @Test
    public void twoQuickSortTapsKeepTheGoods() {
        GridView g = grid(1);
        View sales = ((ViewGroup) page.findViewById(R.id.gv_sort)).getChildAt(1);
        sales.performClick(); // 销量
        sales.performClick(); // again, before the first reply
        HomeSteps.settle();
        // After settle both replies have arrived; six goods rather than twelve shows that the
        // second reply replaced the list instead of adding to it.
        assertEquals(6, count(g));
    }

    @Test
    public void filterPopupReloadsTheTabWithTheChosenBrand() {
        GridView g = grid(1);
        a.findViewById(R.id.iv_main_title_select).performClick();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // The pop-up is read from HomeFragment's private field, since it is not part of the
        // activity's view tree.
        PopupWindow pop = ReflectionHelpers.getField(home, "mPopupWindow");
        // closed and opened again before the replies: each brand shows once
        pop.getContentView().findViewById(R.id.myView).performClick();
        a.findViewById(R.id.iv_main_title_select).performClick();
        assertTrue(pop.isShowing());
        GridView brands = pop.getContentView().findViewById(R.id.gv_filter_brand);
        // Both the adapter count and the laid-out children must reach three before the brand cells
        // can be read by child index.
        until("brands", () -> count(brands) == 3 && brands.getChildCount() == 3);
        HomeSteps.settle();
        // Checked again after settle, so a late reply from the first opening would show up as
        // extra brands.
        assertEquals(3, count(brands));
        int pick = -1;
        // 安婴坊 is found by its label because the test does not fix the order of brands on screen.
        for (int i = 0; i < 3; i++) {
            if ("安婴坊".equals(((TextView) brands.getChildAt(i).findViewById(R.id.tv_filter_name)).getText().toString())) {
                pick = i;
            }
        }
        brands.performItemClick(brands.getChildAt(pick), pick, pick);
        pop.getContentView().findViewById(R.id.iv_popu_confirm).performClick();
        until("filtered", () -> count(g) == 2); // 1003, 1004
        // Confirming also closes the pop-up as well as reloading the tab.
        assertTrue(!pop.isShowing());
    }
}
