/*
 * Keeps the indicator dots under the picture pager in step with the page the user lands on.
 */
package com.valmetro.happyshopping.activity;

import android.support.v4.view.ViewPager$OnPageChangeListener;

public class GoodsDetailsActivity$MyChangeListener implements ViewPager$OnPageChangeListener {
  final GoodsDetailsActivity activity;

  public GoodsDetailsActivity$MyChangeListener(GoodsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int i, float v, int i2) {
  }

  @Override
  public void onPageSelected(int i) {
    // Dot i gets the selected background and every other dot the plain one; with four dots and i =
    // 2, index 2 lights and 0, 1 and 3 reset.
    int count = activity.mPicPointContainer.getChildCount();
    for (int i2 = 0; i2 < count; i2++) {
      activity.mPicPointContainer.getChildAt(i2).setBackgroundResource(
              i == i2 ? 2130903066 : 2130903065);
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }
}
