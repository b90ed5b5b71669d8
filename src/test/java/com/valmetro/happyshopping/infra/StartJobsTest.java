/*
 * Drives the app's start screens under Robolectric: the splash guide pager, MainActivity's four
 * tabs and the double-Back exit. Each test builds its activities directly, checks their views, and
 * asserts with InfraSteps.next which screen a click asked to start, without building that screen.
 * Stored preferences are read back through InfraSteps.ctx to check what a run leaves behind.
 * InfraSteps.start runs before each test and settle runs after it.
 */
package com.valmetro.happyshopping.infra;

import static com.valmetro.happyshopping.infra.InfraSteps.ctx;
import static com.valmetro.happyshopping.infra.InfraSteps.idle;
import static com.valmetro.happyshopping.infra.InfraSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.SplashActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.RegisterActivity;
import com.valmetro.happyshopping.activity.user.SettingActivity;
import com.valmetro.happyshopping.fragment.ClassifyFragment;
import com.valmetro.happyshopping.fragment.HomeFragment;
import com.valmetro.happyshopping.fragment.ShoppingCartFragment;
import com.valmetro.happyshopping.fragment.UserCenterFragment;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The program's start: first-run guide, main tabs, Back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * TABS and PAGES are parallel arrays: index i holds the tab's radio button id and the fragment
     * class the pager must show at position i, so both must keep the pager's order.
     */
    private static final int[] TABS = {R.id.content_tab_home, R.id.content_tab_classification,
            R.id.content_tab_cart, R.id.content_tab_user};
    private static final Class<?>[] PAGES = {HomeFragment.class, ClassifyFragment.class,
            ShoppingCartFragment.class, UserCenterFragment.class};

    @Before
    public void setUp() {
        InfraSteps.start();
    }

    @After
    public void tearDown() {
        InfraSteps.settle();
    }

    @Test
    public void guidePagesMoveTheDotAndTheLastPageOpensTheApp() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ViewPager pager = (ViewPager) s.findViewById(R.id.guide_vp);
        ViewGroup dots = (ViewGroup) s.findViewById(R.id.guide_point_container);
        View dot = s.findViewById(R.id.guide_point_selected);
        View buttons = s.findViewById(R.id.ll_guide_button);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        // The dot spacing is measured from the layout instead of being fixed, so the moving dot's
        // expected left margin on page n is n * gap; for example, a gap of 20 gives 20 on page 1
        // and 40 on page 2.
        int gap = dots.getChildAt(1).getLeft() - dots.getChildAt(0).getLeft();
        // A zero gap would make every margin check pass trivially, so the gap must be positive.
        assertTrue(gap > 0);
        // Only pages 1 and 2 are checked here, because the last page (3) hides the dots and shows
        // the buttons instead.
        for (int page = 1; page < 3; page++) {
            // Passing false for smoothScroll makes the page change happen at once, so the margin
            // can be read straight after it.
            pager.setCurrentItem(page, false);
            assertEquals(page * gap, ((ViewGroup.MarginLayoutParams) dot.getLayoutParams()).leftMargin);
            assertEquals(View.GONE, buttons.getVisibility());
        }
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.GONE, dot.getVisibility());

        s.findViewById(R.id.guide_btn_login).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each click is
        // checked right after it and the next click's intent is not mixed up with it.
        next(s, LoginActivity.class);
        s.findViewById(R.id.guide_btn_register).performClick();
        next(s, RegisterActivity.class);
        // Opening login or register leaves the splash running; only the button checked below
        // finishes it.
        assertFalse(s.isFinishing());
        // This value is read before the last button is clicked, so it is already stored while the
        // guide is on screen.
        assertEquals("1.1.0", PreferenceUtils.getString(ctx(), "is_first"));
        s.findViewById(R.id.bt_let_me_look_look).performClick();
        next(s, MainActivity.class);
        assertTrue(s.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(ctx(), "is_first_open"));
    }

    @Test
    public void aLaterStartSkipsTheGuideLeftForThisVersion() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ViewPager) first.findViewById(R.id.guide_vp)).setCurrentItem(3, false);
        first.findViewById(R.id.bt_let_me_look_look).performClick();
        next(first, MainActivity.class);
        // finish() in onCreate: Android runs no onStart/onResume, so only create()
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Nothing clears preferences between the two builds, so the value saved by the first run
        // sends this start straight to MainActivity.
        next(later, MainActivity.class);
        assertTrue(later.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(ctx(), "is_first_open"));
    }

    @Test
    public void tabsShowTheirPagesAndTheExtraPicksOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The loop walks from tab 3 down to tab 0, so every click moves the pager, including the
        // click on tab 0, which would otherwise already be current.
        for (int tab = 3; tab >= 0; tab--) {
            main.findViewById(TABS[tab]).performClick();
            // The pager change and the fragment visibility update are posted to the main looper,
            // so they are run before the pager is read.
            idle();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(PAGES[tab], shownPage(main).getClass());
        }
        // Tab 0 is left out because it is the default without the extra, which the start of this
        // test already checks.
        for (int tab = 1; tab < 4; tab++) {
            Intent i = new Intent(ctx(), MainActivity.class).putExtra("currentItem", tab);
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, i).setup().get();
            assertEquals(tab, ((ViewPager) opened.findViewById(R.id.id_viewpager)).getCurrentItem());
            assertTrue(opened.<android.widget.RadioButton>findViewById(TABS[tab]).isChecked());
            assertEquals(PAGES[tab], shownPage(opened).getClass());
        }
    }

    /**
     * Returns the first fragment whose user-visible hint is set, or null when none is; a null
     * result makes the caller's getClass() throw, so the test fails.
     */
    private static Fragment shownPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void backTwiceOnMainFinishesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second, unrelated activity shows that the exit finishes screens other than
        // MainActivity too.
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first Back only shows the toast; the second follows without any clock advance, so it
        // counts as the repeat and finishes both activities.
        main.onBackPressed();
        assertEquals("再按一次,退出开心购", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(other.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
