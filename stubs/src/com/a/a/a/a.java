/*
 * Stand-in for the obfuscated library type com.a.a.a.a (name kept as the code uses it; nothing
 * decoded): an empty page-transformer type.
 */
package com.a.a.a;

import android.support.v4.view.ViewPager;

public abstract class a implements ViewPager.PageTransformer {
}
