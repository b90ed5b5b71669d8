/*
 * Opens SearchClassifyActivity with a type, a category id and a value in its extras, and checks
 * the goods grid its fragment fills, along with sorting, paging, pulling and the title bar. open
 * builds the screen and caches the controller, activity and grid for the helpers. Expected names
 * come from the server reply for the matching path, so the assertions follow whatever data it
 * holds. Cells are built through the adapter's getView, which reaches items beyond the visible
 * rows. The load-more footer, its has-more flag and the pull handler are reached by reflection.
 */
package com.valmetro.happyshopping.classify;

import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.classify.ClassifyViews.adapter;
import static com.valmetro.happyshopping.classify.ClassifyViews.cell;
import static com.valmetro.happyshopping.classify.ClassifyViews.reply;
import static com.valmetro.happyshopping.classify.ClassifyViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/** Goods listings (SearchClassifyActivity) by category, brand and place: grid, sort, paging, title bar. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyListingTest {

    /**
     * controller, listing and grid are replaced by each open call and read by the helpers after
     * it.
     */
    private ActivityController<SearchClassifyActivity> controller;
    private SearchClassifyActivity listing;
    private GridView grid;

    @Before
    public void setUp() {
        ShopHarness.start();
    }

    @After
    public void tearDown() {
        ShopHarness.settle();
    }

    private void open(String type, String cid, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchClassifyActivity.class)
                .putExtra("params_type", type).putExtra("params_cid", cid).putExtra("params_value", value);
        controller = Robolectric.buildActivity(SearchClassifyActivity.class, intent).setup();
        listing = controller.get();
        // The grid belongs to a fragment added after setup, so open waits until it exists.
        waitFor("listing fragment", () -> listing.findViewById(R.id.gv_goods_classfication) != null);
        grid = (GridView) listing.findViewById(R.id.gv_goods_classfication);
    }

    /**
     * Builds every cell through the adapter, so items that are not laid out are covered too.
     */
    private List<String> shown(int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter(grid).getCount(); i++) {
            out.add(((TextView) adapter(grid).getView(i, null, grid).findViewById(id)).getText().toString());
        }
        return out;
    }

    private List<Double> prices() {
        List<Double> out = new ArrayList<>();
        // Drops the first character, the currency sign, before parsing: "￥35.00" gives 35.0.
        for (String p : shown(R.id.tv_price_new)) out.add(Double.parseDouble(p.substring(1)));
        return out;
    }

    private void waitForCount(final int n) {
        waitFor(n + " goods", () -> grid.getAdapter() != null && adapter(grid).getCount() == n);
    }

    private static List<String> names(String path) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads msg.list from the reply and keeps each name in reply order.
        for (JsonElement e : reply(path).getAsJsonObject("msg").getAsJsonArray("list")) {
            out.add(e.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    private void loadMore() {
        // The footer is a private field of the container, reached by reflection; clicking it asks
        // for the next page.
        View footer = ReflectionHelpers.getField(listing.findViewById(R.id.load_more_grid_view_container), "mFooterView");
        footer.performClick();
    }

    @Test
    public void aCategoryListingShowsItsGoodsAndATapOpensDetails() throws Exception {
        open("category", "11", null);
        // Category 11 lists through /goods/category with cid.
        List<String> expected = names("/goods/category?cid=11");
        waitForCount(expected.size());
        assertEquals(expected, shown(R.id.tv_goods_name));

        int discounted = shown(R.id.tv_goods_name).indexOf("贝诺婴儿配方奶粉1段");
        View cell = adapter(grid).getView(discounted, null, grid);
        assertEquals("￥198.00", ((TextView) cell.findViewById(R.id.tv_price_new)).getText().toString());
        assertEquals("￥238.00", ((TextView) cell.findViewById(R.id.tv_price_old)).getText().toString());
        // A discounted item shows both prices and the badge; a plain one hides the old price.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_goods_is_discount).getVisibility());
        View plain = adapter(grid).getView(shown(R.id.tv_goods_name).indexOf("雪莲草婴儿奶粉2段"), null, grid);
        assertEquals(View.GONE, plain.findViewById(R.id.tv_price_old).getVisibility());

        tap(grid, discounted);
        Intent details = shadowOf(listing).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping a cell opens details with that item's id.
        assertEquals("1001", details.getStringExtra("goodsID"));
    }

    @Test
    public void aBrandListingShowsTheBrandsGoodsInThatCategory() throws Exception {
        // A brand listing asks /goods/brand with the category and the brand id.
        open("brand", "1", "3");
        List<String> expected = names("/goods/brand?cid=1&brandid=3");
        waitForCount(expected.size());
        assertEquals(2, expected.size());
        assertEquals(expected, shown(R.id.tv_goods_name));
    }

    @Test
    public void aPlaceListingShowsThePlacesGoodsInThatCategory() throws Exception {
        // A country listing asks /goods/category with the category and placeid.
        open("country", "1", "2");
        List<String> expected = names("/goods/category?cid=1&placeid=2");
        waitForCount(expected.size());
        assertEquals(2, expected.size());
        assertEquals(expected, shown(R.id.tv_goods_name));
    }

    @Test
    public void sortTabsReorderAndRefreshAndLoadMoreKeepTheOrder() {
        // With no category the first page holds 10 goods, and 16 in all.
        open("category", null, null);
        waitForCount(10);
        ViewGroup tabs = (ViewGroup) listing.findViewById(R.id.gv_sort);

        // The first tap on tab 2 sorts by price ascending, so the cheapest, 35, comes first; the
        // next page keeps the order.
        tabs.getChildAt(2).performClick();
        waitFor("price ascending", () -> prices().get(0) == 35.0);
        loadMore();
        waitForCount(16);
        List<Double> all = prices();
        for (int i = 1; i < all.size(); i++) assertTrue("ascending at " + i + ": " + all, all.get(i - 1) <= all.get(i));

        // Past the last page no more is loaded, the has-more flag goes false and the count stays
        // 16.
        loadMore();
        final View more = listing.findViewById(R.id.load_more_grid_view_container);
        waitFor("no page past the last", () -> !(Boolean) ReflectionHelpers.getField(more, "mHasMore"));
        assertEquals(16, adapter(grid).getCount());

        // A second tap flips to descending and reloads page one: 10 goods, 1299 first.
        tabs.getChildAt(2).performClick();
        waitFor("price descending", () -> adapter(grid).getCount() == 10 && prices().get(0) == 1299.0);
        loadMore();
        waitForCount(16);
        all = prices();
        for (int i = 1; i < all.size(); i++) assertTrue("descending at " + i + ": " + all, all.get(i - 1) >= all.get(i));

        PtrFrameLayout frame = (PtrFrameLayout) listing.findViewById(R.id.load_more_grid_view_ptr_frame);
        // The pull handler is taken by reflection and driven directly; onRefreshBegin reloads page
        // one in the current descending order.
        PtrHandler pull = ReflectionHelpers.getField(frame, "mPtrHandler");
        assertTrue("grid at the top may be pulled", pull.checkCanDoRefresh(frame, grid, null));
        pull.onRefreshBegin(frame);
        waitForCount(10);
        assertEquals(1299.0, prices().get(0), 0);
    }

    @Test
    public void aListingWithoutGoodsShowsTheEmptyPage() {
        open("category", "999", null);
        // The fragment's root view is the LoadingPager; category 999 has no goods, so it ends in
        // the empty state.
        final LoadingPager page = (LoadingPager) listing.getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_frame_layout).getView();
        waitFor("empty page", () -> page.getCurrentState() == LoadingPager.STATE_EMPTY);
    }

    @Test
    public void aClosedListingNoLongerTakesFilterEvents() {
        open("brand", "1", "3");
        Fragment goods = listing.getSupportFragmentManager().findFragmentById(R.id.fl_search_frame_layout);
        assertTrue(EventBus.getDefault().isRegistered(goods));
        // Tearing the screen down unregisters the goods fragment from EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(goods));
    }

    @Test
    public void titleBarSearchesScansAndGoesBack() {
        open("category", "11", null);
        listing.findViewById(R.id.iv_main_title_two_dimension_code).performClick();
        // The scan icon opens CaptureActivity; the search box opens SearchActivity and finishes
        // the listing.
        assertEquals(CaptureActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
        listing.findViewById(R.id.et_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(listing.isFinishing());

        // Reopening replaces the cached fields; the back button finishes the new listing.
        open("brand", "1", "3");
        listing.findViewById(R.id.default_title_backll).performClick();
        assertTrue(listing.isFinishing());
    }
}
