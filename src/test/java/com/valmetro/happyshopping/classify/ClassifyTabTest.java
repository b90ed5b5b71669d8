/*
 * Drives MainActivity's classify tab under Robolectric against the local server that
 * ShopHarness.start brings up before each test, and lets ShopHarness.settle finish pending work
 * afterwards. Every test goes through openTab, which builds the activity, switches to the tab and
 * waits until the top category buttons exist, so later lookups find filled views. The tests check
 * that the radio buttons and the pager stay in step, that a category page's grids start
 * SearchClassifyActivity with the right extras, and that the title bar opens search and scan. They
 * also check that the categories still load when there is no network.
 */
package com.valmetro.happyshopping.classify;

import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.classify.ClassifyViews.adapter;
import static com.valmetro.happyshopping.classify.ClassifyViews.cell;
import static com.valmetro.happyshopping.classify.ClassifyViews.fragment;
import static com.valmetro.happyshopping.classify.ClassifyViews.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.fragment.ClassifyFragment;
import com.valmetro.happyshopping.fragment.classify.BaseClassifyFragment;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Classify tab (MainActivity tab 1): top categories, their pages, search and scan. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabTest {

    /**
     * Set by openTab; each test reads its views and started intents from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ShopHarness.start();
    }

    @After
    public void tearDown() {
        ShopHarness.settle();
    }

    private RadioGroup openTab() {
        // setup() takes the activity through create, start and resume, so its tab views exist
        // before the click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_tab_classification).performClick();
        final RadioGroup group = (RadioGroup) main.findViewById(R.id.rg_classfication_radiogroup);
        // There are eight children for four categories; the tests read buttons only at even
        // indices, so button i is child 2*i.
        waitFor("top categories", () -> group.getChildCount() == 8);
        return group;
    }

    @Test
    public void topCategoriesGetAButtonAndAPageEachAndATapSwitches() {
        RadioGroup group = openTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_classfication_viewpager);
        String[] names = {"母婴", "美妆个护", "食品保健", "家居"};
        for (int i = 0; i < names.length; i++) {
            // Button i is child 2*i; for i = 3 that is child 6, which is expected to read 家居.
            assertEquals(names[i], ((TextView) group.getChildAt(2 * i)).getText().toString());
        }
        assertEquals(4, pager.getAdapter().getCount());
        RadioButton first = (RadioButton) group.getChildAt(0);
        RadioButton third = (RadioButton) group.getChildAt(4);
        // Before any tap, the first category is selected and drawn in #ff3366.
        assertEquals(Color.parseColor("#ff3366"), first.getCurrentTextColor());

        // The third button is child 4 (2 * 2), so its click should move the pager to page 2 and
        // move the highlight from the first button to it.
        third.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#ff3366"), third.getCurrentTextColor());
        assertEquals(Color.parseColor("#000000"), first.getCurrentTextColor());
    }

    @Test
    public void aCategoryPageShowsSubCategoriesBrandsAndPlacesAndOpensListings() {
        openTab();
        // This is the page whose "cid" argument is "1", found by searching nested fragment
        // managers.
        BaseClassifyFragment page = fragment(main, BaseClassifyFragment.class, "1");
        final ListView list = (ListView) page.getView().findViewById(R.id.lv_classfication_listview);
        // The rows come from a server reply, so the test polls until all four are there.
        waitFor("category page rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        String[] titles = {"奶粉", "纸尿裤", "品牌", "原产地"};
        // These are the expected grid sizes per row: two cells for each sub-category row and three
        // for the brand and place rows.
        int[] cells = {2, 2, 3, 3};
        GridView[] grids = new GridView[4];
        for (int i = 0; i < 4; i++) {
            // Rows are drawn straight from the adapter, not taken from the laid-out list, so every
            // row can be read whether or not it fits on screen.
            android.view.View row = cell(list, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_classfication_brand_id_name)).getText().toString());
            grids[i] = (GridView) row.findViewById(R.id.gv_item_classfication_grdiview);
            assertEquals(titles[i], cells[i], adapter(grids[i]).getCount());
        }
        assertEquals("一段奶粉", ((TextView) cell(grids[0], 0).findViewById(R.id.tv_classfication_goods_name)).getText().toString());

        tap(grids[0], 1);
        // getNextStartedActivity hands out each started intent once, so every tap is checked right
        // after it.
        Intent third = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchClassifyActivity.class.getName(), third.getComponent().getClassName());
        // The second cell of the first sub-category row is expected to open SearchClassifyActivity
        // with type "country" and cid "112".
        assertEquals("country", third.getStringExtra("params_type"));
        assertEquals("112", third.getStringExtra("params_cid"));

        tap(grids[2], 0);
        Intent brand = shadowOf(main).getNextStartedActivity();
        // A brand cell carries both a cid and a value, here "1" and "1" for the first brand of
        // category 1.
        assertEquals("brand", brand.getStringExtra("params_type"));
        assertEquals("1", brand.getStringExtra("params_cid"));
        assertEquals("1", brand.getStringExtra("params_value"));

        tap(grids[3], 0);
        Intent place = shadowOf(main).getNextStartedActivity();
        assertEquals("country", place.getStringExtra("params_type"));
        assertEquals("1", place.getStringExtra("params_value"));
    }

    @Test
    public void searchBarAndScanOpenTheirScreens() {
        openTab();
        ClassifyFragment tab = fragment(main, ClassifyFragment.class, null);
        // The search field sits inside the title search view, and clicking it is expected to open
        // SearchActivity.
        tab.getView().findViewById(R.id.sv_main_title_search).findViewById(R.id.et_searchContent).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.getView().findViewById(R.id.iv_main_title_two_dimension_code).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkAToastIsShownAndTheCategoriesStillLoad() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the activity is built means the start-up check
        // already sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        RadioGroup group = openTab();
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // Even after the toast, the categories still arrive, so the first button reads 母婴.
        assertEquals("母婴", ((TextView) group.getChildAt(0)).getText().toString());
    }
}
