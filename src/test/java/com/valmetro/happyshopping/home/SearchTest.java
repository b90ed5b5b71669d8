/*
 * Tests the search flow under Robolectric: the home search bar opens the search screen, which
 * shows hot words and a history stored in the "historywords" preference as comma-terminated words.
 * A submitted word opens the results screen. Each test seeds or reads that preference and builds
 * the next activity from the intent the previous screen started, taken with next. It then checks
 * the keywords extra, the saved history, result counts before and after scrollToEnd loads a second
 * page, and the sort order. setUp and tearDown wrap every test in HomeSteps.start and
 * HomeSteps.settle.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.count;
import static com.valmetro.happyshopping.home.HomeSteps.inner;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.scrollToEnd;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.activity.SearchDetailActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.bean.GoodsSearchBean;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Search: the home search bar, hot words and history, and the results page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        HomeSteps.start();
    }

    /**
     * Builds a fresh SearchActivity with no intent and holds it in until until the hot-word grid
     * has items, so callers can tap hot words or history rows right away.
     */
    private static SearchActivity startSearch() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GridView hot = s.findViewById(R.id.gv_hotsearch);
        until("hot words", () -> count(hot) > 0);
        return s;
    }

    /**
     * Asks the adapter for a new row view (null convertView) instead of reading a laid-out child.
     * Positions run over the saved words first, and the last position is the clear-history footer,
     * which has no word text.
     */
    private static String historyRow(ListView history, int pos) {
        View row = history.getAdapter().getView(pos, null, history);
        return ((TextView) row.findViewById(R.id.tv_search_history_words)).getText().toString();
    }

    /** Whether the results are in rising price order and none is shown twice. */
    private static boolean risingOnce(GridView g) {
        // Set.add returns false for an id already seen, which makes a repeated item fail the check
        // just as a falling price does.
        Set<String> ids = new HashSet<>();
        // Starting at 0 lets the first price pass whenever it is not negative. Equal neighbours
        // pass, so prices 2, 2, 5 give true, while 3.5, 2 gives false at the second item.
        double last = 0;
        for (int i = 0; i < count(g); i++) {
            GoodsSearchBean.MsgEntity.ListEntity e = (GoodsSearchBean.MsgEntity.ListEntity) inner(g).getItem(i);
            // Prices arrive as strings; a non-numeric one throws NumberFormatException instead of
            // returning false.
            double price = Double.parseDouble(e.getPrice());
            if (price < last || !ids.add(e.getId())) {
                return false;
            }
            last = price;
        }
        return true;
    }

    @After
    public void tearDown() {
        HomeSteps.settle();
    }

    @Test
    public void searchingAWordSavesItAndShowsSortedPagedResults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bar is looked up through await because the home screen may not have it yet right
        // after setup.
        View bar = await("search bar", () -> main.findViewById(R.id.et_searchContent));
        bar.performClick();
        Intent i = next(main);
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());

        // History is seeded before the search screen is built so its list shows the word on
        // creation; the stored form ends every word with a comma.
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "historywords", "面霜,");
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, i).setup().get();
        GridView hot = s.findViewById(R.id.gv_hotsearch);
        until("hot words", () -> count(hot) == 8);
        ListView history = s.findViewById(R.id.lv_search_listview);
        // One saved word plus the clear-history footer row.
        assertEquals(1 + 1, count(history));
        assertEquals("面霜", historyRow(history, 0));

        EditText et = s.findViewById(R.id.et_search);
        et.setText("奶粉");
        // Tapping search with "奶粉" in the box must start the results screen with that word as the
        // keywords extra and put the word at the front of the stored history.
        s.findViewById(R.id.tv_search).performClick();
        i = next(s);
        assertEquals(SearchDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("奶粉", i.getStringExtra("keywords"));
        assertEquals("奶粉,面霜,", PreferenceUtils.getString(s, "historywords", ""));
        // a word that only ends a longer saved word is saved too
        PreferenceUtils.setString(s, "historywords", "婴儿奶粉,");
        // The box still holds "奶粉", so this tap searches the same word against a history whose
        // only entry merely ends with it; the word must still be added in front.
        s.findViewById(R.id.tv_search).performClick();
        // Consumes the second started intent. The intent i kept from the first tap is the one used
        // to build the results screen.
        next(s);
        assertEquals("奶粉,婴儿奶粉,", PreferenceUtils.getString(s, "historywords", ""));

        SearchDetailActivity d = Robolectric.buildActivity(SearchDetailActivity.class, i).setup().get();
        GridView g = await("results", () -> d.findViewById(R.id.gv_goods_classfication));
        // Four goods match this word.
        until("results", () -> count(g) == 4); // 1001, 1002, 1015, 1016
        ((android.view.ViewGroup) d.findViewById(R.id.gv_sort)).getChildAt(1).performClick(); // 销量
        // Switching to sales order must keep the same four results.
        until("by sales", () -> count(g) == 4);
        // Tapping the first result must open the goods details screen.
        g.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void historyAndHotWordTapsAndClearing() {
        // Two saved words give two history rows before the footer, in stored order.
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "historywords", "口红,面霜,");
        SearchActivity s = startSearch();
        ListView history = s.findViewById(R.id.lv_search_listview);
        assertEquals(2 + 1, count(history));
        assertEquals("口红", historyRow(history, 0));

        // Tapping the second row searches its word and closes the search screen.
        history.performItemClick(null, 1, 1);
        Intent i = next(s);
        assertEquals("面霜", i.getStringExtra("keywords"));
        assertTrue(s.isFinishing());

        // A new screen is needed because the previous one is finishing.
        s = startSearch();
        GridView hot = s.findViewById(R.id.gv_hotsearch);
        hot.performItemClick(null, 0, 0);
        // The first hot word is "奶粉".
        assertEquals("奶粉", next(s).getStringExtra("keywords"));

        s = startSearch();
        history = s.findViewById(R.id.lv_search_listview);
        // Position 2 is the footer, after the two word rows.
        View footer = history.getAdapter().getView(2, null, history);
        footer.findViewById(R.id.iv_search_clear_history).performClick();
        // The default "x" lets this tell a stored empty string apart from a missing key.
        assertEquals("", PreferenceUtils.getString(s, "historywords", "x"));
        // After clearing, only the footer row is left.
        assertEquals(1, count(history));
    }

    @Test
    public void emptyWordSearchesEverythingAndLeavesNoBlankHistoryRow() {
        SearchActivity s = startSearch();
        ListView history = s.findViewById(R.id.lv_search_listview);
        assertEquals(1, count(history)); // only the clear-history footer
        // Searching with an empty box still starts the results screen, with an empty keywords
        // extra.
        s.findViewById(R.id.tv_search).performClick();
        Intent i = next(s);
        assertEquals("", i.getStringExtra("keywords"));

        SearchDetailActivity d = Robolectric.buildActivity(SearchDetailActivity.class, i).setup().get();
        GridView g = await("results", () -> d.findViewById(R.id.gv_goods_classfication));
        // An empty word lists all goods: ten on the first page, and scrolling to the end brings
        // the total to sixteen.
        until("all goods, first page", () -> count(g) == 10);
        scrollToEnd(g);
        until("second page", () -> count(g) == 16);

        // A fresh search screen still has only the footer, so the empty word was not saved as a
        // history row.
        s = startSearch();
        assertEquals(1, ((ListView) s.findViewById(R.id.lv_search_listview)).getAdapter().getCount());
    }

    @Test
    public void priceSortHoldsOnLoadMore() {
        // Opens the results screen directly with an empty keyword, skipping the search screen.
        Intent i = new Intent().putExtra("keywords", "");
        SearchDetailActivity d = Robolectric.buildActivity(SearchDetailActivity.class, i).setup().get();
        GridView g = await("results", () -> d.findViewById(R.id.gv_goods_classfication));
        until("first page", () -> count(g) == 10);
        ((ViewGroup) d.findViewById(R.id.gv_sort)).getChildAt(2).performClick(); // 价格: ascending
        // The third child of the sort bar sets ascending price; the grid is polled until the
        // loaded items rise with no id twice.
        until("by rising price", () -> risingOnce(g));
        scrollToEnd(g);
        until("second page", () -> count(g) == 16);
        // After the second page is added, all sixteen items must still rise in price and none may
        // appear twice.
        assertTrue("rising prices, none twice", risingOnce(g));
    }
}
