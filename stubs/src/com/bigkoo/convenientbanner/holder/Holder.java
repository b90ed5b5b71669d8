/*
 * Stand-in for ConvenientBanner 2.0.x com.bigkoo.convenientbanner.holder.Holder (library not
 * served): builds a page's view, then fills it with that page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
