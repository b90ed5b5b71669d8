/*
 * Tests small widgets and timers, built in code on a plain Activity: the verification-code
 * TimeCount and the flash-sale NewTimeCount, the SelectCountView quantity picker,
 * SingleSelectRadioButtons, RatingBar built from attribute sets, and the category tab's search
 * bar. Timers run on the Robolectric main-looper clock, moved by InfraSteps.idle and pass instead
 * of real time. Button states are checked through background, which gives the resource id a view's
 * background drawable was created from. InfraSteps.start and settle wrap every test.
 */
package com.valmetro.happyshopping.infra;

import static com.valmetro.happyshopping.infra.InfraSteps.ctx;
import static com.valmetro.happyshopping.infra.InfraSteps.idle;
import static com.valmetro.happyshopping.infra.InfraSteps.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.dialog.NewTimeCount;
import com.valmetro.happyshopping.fragment.ClassifyFragment;
import com.valmetro.happyshopping.view.RatingBar;
import com.valmetro.happyshopping.view.SelectCountView;
import com.valmetro.happyshopping.view.SingleSelectRadioButtons;
import com.valmetro.happyshopping.view.TimeCount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Counters and pickers: code countdown, flash-sale countdown, quantity and option pickers, rating bar, search bar. */
@RunWith(RobolectricTestRunner.class)
public class CountersTest {

    /**
     * Bare Activity that serves only as the Context for widgets made in code; a new one is built
     * for each test.
     */
    private Activity host;

    @Before
    public void setUp() {
        InfraSteps.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        InfraSteps.settle();
    }

    private static int background(View v) {
        // Robolectric records which resource a drawable came from, so tests compare resource ids
        // instead of drawable objects.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void countdownsTickAndRestoreTheirViewsAtTheEnd() {
        Button code = new Button(host);
        // Counts down 90000 ms in 1000 ms ticks on the button.
        new TimeCount(90000, 1000, code).start();
        // Running queued work delivers the first tick, which shows 90 seconds.
        idle();
        assertEquals("90秒后重新获取", code.getText().toString());
        // One interval on the fake clock takes the display to 89 seconds. While counting, the
        // button is not clickable and has the coloured text and grey background.
        pass(1000);
        assertEquals("89秒后重新获取", code.getText().toString());
        assertFalse(code.isClickable());
        assertEquals(ctx().getResources().getColor(R.color.kxg_colorff3366), code.getCurrentTextColor());
        assertEquals(R.drawable.get_auth_code_gray_shape, background(code));
        // Running past the end clears the text, makes the button clickable again and restores its
        // normal background.
        pass(90000);
        assertEquals("", code.getText().toString());
        assertTrue(code.isClickable());
        assertEquals(R.mipmap.btn_get_authcode_bg, background(code));

        TextView end = new TextView(host);
        LinearLayout box = new LinearLayout(host);
        // 3661000 ms is 3600000 + 60000 + 1000, so the first tick shows 01:01:01 as hours, minutes
        // and seconds.
        new NewTimeCount(3661000, 1000, end, box).start();
        idle();
        assertEquals("距离本场结束:01:01:01", end.getText().toString());
        // At the end the display reads zero and the containing box is hidden.
        pass(3661000);
        assertEquals("距离本场结束:00:00:00", end.getText().toString());
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void quantityPickerStopsAtOneAndCanBeLocked() {
        SelectCountView picker = new SelectCountView(host, null);
        // A new picker shows the grey minus button, the same one it shows whenever the count is 1.
        assertEquals(R.mipmap.minus_grey, background(picker.iv_minus));
        picker.setCount(3);
        assertEquals(R.mipmap.minus_black, background(picker.iv_minus));
        // The count is set back to 1 before the callback is registered, so this change is not
        // recorded.
        picker.setCount(1);
        List<String> changes = new ArrayList<>();
        picker.setSelectChangeCallBack(changes::add);
        // Minus at 1 keeps the count at 1 and fires no callback, which is why the recorded changes
        // hold only "2" and "1".
        picker.iv_minus.performClick();
        assertEquals("1", picker.tv_count.getText().toString());
        assertEquals(R.mipmap.minus_grey, background(picker.iv_minus));
        picker.iv_plus.performClick();
        assertEquals(2, picker.getCount());
        assertEquals(R.mipmap.minus_black, background(picker.iv_minus));
        picker.iv_minus.performClick();
        assertEquals("1", picker.tv_count.getText().toString());
        assertEquals(R.mipmap.minus_grey, background(picker.iv_minus));
        // The callback receives each new count as a string, once per change made with plus or
        // minus.
        assertEquals(List.of("2", "1"), changes);

        // With changes locked, plus leaves the count at 1 and both buttons show grey.
        picker.setCountCanChange(false);
        picker.iv_plus.performClick();
        assertEquals(1, picker.getCount());
        assertEquals(R.mipmap.plus_grey, background(picker.iv_plus));
        assertEquals(R.mipmap.minus_grey, background(picker.iv_minus));
    }

    @Test
    public void optionButtonsMadeInCodeShowOnlyTheLatestOptions() {
        SingleSelectRadioButtons options = new SingleSelectRadioButtons(host);
        // The second setData replaces the first: after it, only the two newer labels exist as
        // radio buttons anywhere in the view tree.
        options.setData(new HashMap<>(Map.of(0, "红色", 1, "蓝色", 2, "绿色")), 0);
        options.setData(new HashMap<>(Map.of(0, "大", 1, "小")), -1);
        List<String> shown = new ArrayList<>();
        collectRadioTexts(options, shown);
        assertEquals(List.of("大", "小"), shown);
    }

    /**
     * Depth-first walk in child order that collects the text of every RadioButton under v, however
     * deeply nested.
     */
    private static void collectRadioTexts(View v, List<String> into) {
        if (v instanceof RadioButton) {
            into.add(((RadioButton) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRadioTexts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void ratingBarTakesTapsOnlyWhenItsLayoutMakesItClickable() {
        List<Integer> ratings = new ArrayList<>();
        // Three stars without the clickable attribute: tapping a star reports nothing.
        RatingBar fixed = new RatingBar(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starImageCount, "3").build());
        fixed.setOnRatingChangeListener(ratings::add);
        fixed.getChildAt(1).performClick();
        assertEquals(List.of(), ratings);
        RatingBar tappable = new RatingBar(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starImageCount, "3").addAttribute(R.attr.clickable, "true").build());
        tappable.setOnRatingChangeListener(ratings::add);
        // With clickable set, tapping the child at index 1 reports rating 2, one more than the
        // star's index.
        tappable.getChildAt(1).performClick();
        assertEquals(List.of(2), ratings);
    }

    @Test
    public void searchBarOfTheCategoryTabOpensSearch() {
        // currentItem 1 starts the main screen on the category tab.
        Intent i = new Intent(ctx(), MainActivity.class).putExtra("currentItem", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // One-slot array so the lambda can store the found bar, since a lambda may capture only
        // effectively final locals.
        View[] bar = new View[1];
        // The fragment list is scanned each time the condition is checked, until the category
        // fragment has a view containing the bar.
        ShopHarness.waitFor("category tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassifyFragment && f.getView() != null) {
                    bar[0] = f.getView().findViewById(R.id.sv_main_title_search);
                }
            }
            return bar[0] != null;
        });
        bar[0].findViewById(R.id.et_searchContent).performClick();
        // Asserts that the search screen was the next activity started.
        InfraSteps.next(main, SearchActivity.class);
    }
}
