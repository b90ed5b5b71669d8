/*
 * Drives an inline LoadingPager subclass that returns a fixed TextView as its success view and
 * counts calls to onStartLoadData and reloadData in loads and reloads. The test calls loadData,
 * feeds results through onDataLoading and taps the error view's reload button. After each step it
 * checks the current state and which of the loading, error and content views is visible.
 */
package com.valmetro.happyshopping.infra;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.base.LoadingPager.LoadedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Page states: loading while initData runs, then what the screen reports; the error view's
 * reload button goes back to loading and calls reloadData.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingPagerTest {

    /**
     * Instance fields start at 0 in each test, since JUnit 4 makes a new test object per test
     * method.
     */
    private int loads;
    private int reloads;

    @Test
    public void statesFollowTheReportsAndReloadLoadsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View content = new TextView(activity);
        LoadingPager pager = new LoadingPager(activity) {
            @Override
            protected View onCreateSuccessView() {
                return content;
            }

            @Override
            protected void onStartLoadData() {
                loads++;
            }

            @Override
            protected void reloadData() {
                reloads++;
            }
        };
        activity.setContentView(pager);

        // The first loadData calls onStartLoadData once and shows the loading view.
        pager.loadData();
        assertEquals(1, loads);
        assertEquals(LoadingPager.STATE_LOADING, pager.getCurrentState());
        assertEquals(View.VISIBLE, pager.getLoadingView().getVisibility());

        // An error result shows the error view and hides the content.
        pager.onDataLoading(LoadedResult.ERROR);
        assertEquals(View.VISIBLE, pager.getErrorView().getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // The reload button calls reloadData and puts the pager back into the loading state.
        pager.getErrorView().findViewById(R.id.iv_page_error_reload).performClick();
        assertEquals(1, reloads);
        assertEquals(LoadingPager.STATE_LOADING, pager.getCurrentState());

        // Success shows only the content view.
        pager.onDataLoading(LoadedResult.SUCCESS);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, pager.getErrorView().getVisibility());
        assertEquals(View.GONE, pager.getLoadingView().getVisibility());

        // Once success is reached, loadData does not call onStartLoadData again.
        pager.loadData();
        assertEquals("no second load after success", 1, loads);
    }
}
