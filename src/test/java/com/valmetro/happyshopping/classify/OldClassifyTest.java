/*
 * Exercises ClassficationFragment and HotSaleBrandIDActivity by building them directly: the
 * fragment inside a bare FragmentActivity, and the activity from a hand-made intent. The fragment
 * test follows the tabs, the pager, and a category page's rows and grid cells, through to the
 * intent that a tap starts. The hot-sale tests load goods from the server, sort them by price,
 * page up and back down through the pull listener, and open the details screen. They also filter
 * by brand and show the empty note for an unknown category. closeWaitDialogs runs after each test,
 * so dialogs closed later from a thread are done before ShopHarness.settle.
 */
package com.valmetro.happyshopping.classify;

import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.classify.ClassifyViews.adapter;
import static com.valmetro.happyshopping.classify.ClassifyViews.cell;
import static com.valmetro.happyshopping.classify.ClassifyViews.fragment;
import static com.valmetro.happyshopping.classify.ClassifyViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.fragment.ClassficationFragment;
import com.valmetro.happyshopping.fragment.classfication.BaseClassficationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The older classify version, which nothing reaches: started directly, each shows its data. */
@RunWith(RobolectricTestRunner.class)
public class OldClassifyTest {

    @Before
    public void setUp() {
        ShopHarness.start();
    }

    /** The wait dialogs close 300 ms later from a thread: let that happen inside this test, then settle. */
    @After
    public void closeWaitDialogs() {
        // noneMatch on an empty list is true, so a test that showed no dialog passes this wait at
        // once.
        waitFor("wait dialogs closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        ShopHarness.settle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void olderClassifyPageShowsTabsSubCategoriesBrandsAndPlaces() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassficationFragment()).commitNow();
        final RadioGroup tabs = (RadioGroup) host.findViewById(R.id.rgp_fragment_classficaion);
        // There are four tabs, one per top category, and the pager must match them with four
        // pages.
        waitFor("tabs", () -> tabs.getChildCount() == 4);
        assertEquals("母婴", ((TextView) tabs.getChildAt(0)).getText().toString());
        ViewPager pager = (ViewPager) host.findViewById(R.id.ntsvp_fragment_classfication);
        assertEquals(4, pager.getAdapter().getCount());

        final ListView list = (ListView) fragment(host, BaseClassficationFragment.class, "1").getView()
                .findViewById(R.id.lv_base_classfication);
        // The ten rows mix sub-category rows with header rows; the headers are checked at rows 2
        // and 6.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View first = cell(list, 0);
        assertEquals("奶粉", text(first, R.id.tv_classfication_brand_id_name));
        GridView children = (GridView) first.findViewById(R.id.gv_item_classfication_grdiview);
        assertEquals("一段奶粉", text(cell(children, 0), R.id.tv_relative_classfication));
        // Row 2 is the brand header and row 6 the place header, and both show their text in the
        // relative-classification view.
        assertEquals("热门品牌", text(cell(list, 2), R.id.tv_relative_classfication));
        assertEquals("好货产地", text(cell(list, 6), R.id.tv_relative_classfication));

        // The first sub-category cell of 奶粉 is expected to open HotSaleBrandIDActivity with its id
        // "111" under GOOD_TYPE_ID.
        tap(children, 0);
        Intent goods = shadowOf(host).getNextStartedActivity();
        assertEquals(HotSaleBrandIDActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("111", goods.getStringExtra(HotSaleBrandIDActivity.GOOD_TYPE_ID));

        // Clicking tab 2 is expected to move the pager to the same index.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Extras come as key, value pairs: hotSale("type", "brand", "typeID", "3") puts type=brand and
     * typeID=3. An odd count leaves the last key without a value and fails on extras[i + 1].
     */
    private HotSaleBrandIDActivity hotSale(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSaleBrandIDActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(HotSaleBrandIDActivity.class, intent).setup().get();
    }

    private static List<Double> prices(GridView grid) {
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < adapter(grid).getCount(); i++) {
            // substring(1) drops the sign before the number, so a price text ending in 35.00
            // parses to 35.0.
            out.add(Double.parseDouble(text(adapter(grid).getView(i, null, grid), R.id.tv_goods_price).substring(1)));
        }
        return out;
    }

    @Test
    public void hotSaleListSortsPagesAndOpensDetails() {
        HotSaleBrandIDActivity a = hotSale("type", "category");
        PullToRefreshGridView ptr = (PullToRefreshGridView) a.findViewById(R.id.gv_goods);
        final GridView grid = ptr.getRefreshableView();
        // The first page holds ten goods.
        waitFor("first page", () -> adapter(grid).getCount() == 10);

        ((ViewGroup) a.findViewById(R.id.cv_category)).getChildAt(2).performClick();
        // Tapping the third sort entry orders the goods by ascending price, so the cheapest one,
        // at 35.0, is expected first.
        waitFor("price ascending", () -> prices(grid).get(0) == 35.0);
        // The refresh listener is read from the widget's private field, so both pull directions
        // can be fired without a touch gesture.
        PullToRefreshBase.OnRefreshListener2<GridView> pull = ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        pull.onPullUpToRefresh(ptr);
        // Pulling up appends the second page of six more goods, for sixteen in all.
        waitFor("second page", () -> adapter(grid).getCount() == 16);
        List<Double> all = prices(grid);
        // The ascending order must hold across the page boundary, not only within each page.
        for (int i = 1; i < all.size(); i++) assertTrue("ascending: " + all, all.get(i - 1) <= all.get(i));
        pull.onPullDownToRefresh(ptr);
        // Pulling down reloads from the first page, so the count drops back to ten.
        waitFor("first page again", () -> adapter(grid).getCount() == 10);

        tap(grid, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // After the reload, the first goods is expected to have id 1010.
        assertEquals("1010", details.getStringExtra("goodsID"));
    }

    @Test
    public void hotSaleListByBrandAndAnEmptyCategory() {
        HotSaleBrandIDActivity brand = hotSale("type", "brand", "typeID", "3");
        final GridView grid = ((PullToRefreshGridView) brand.findViewById(R.id.gv_goods)).getRefreshableView();
        // Brand 3 is expected to have exactly two goods.
        waitFor("brand goods", () -> adapter(grid).getCount() == 2);
        assertEquals("雪莲草婴儿奶粉2段", text(adapter(grid).getView(0, null, grid), R.id.tv_goods_name));
        // While goods are present, the empty note stays hidden.
        assertEquals(View.GONE, brand.findViewById(R.id.empty_rl).getVisibility());

        // Category 999 has no goods, so the grid stays empty and the note must become visible.
        final HotSaleBrandIDActivity empty = hotSale("cID", "999");
        waitFor("empty note", () -> empty.findViewById(R.id.empty_rl).getVisibility() == View.VISIBLE);
    }
}
