/*
 * Binds the back button, list and commit button of the evaluation screen into the activity and
 * clears them. bind looks up each view by numeric id and casts it, and unbind nulls the three
 * fields.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
  /**
   * A missing view, or one of another type, throws, with the quoted label naming the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296427, "field 'mListView'");
    target.listView = finder.castView(view, 2131296427, "field 'mListView'");
    view = finder.findRequiredView(source, 2131296428, "field 'mCommitEvaluate'");
    target.commitEvaluate = finder.castView(view, 2131296428, "field 'mCommitEvaluate'");
  }

  @Override public void unbind(T target) {
    target.backIcon = null;
    target.listView = null;
    target.commitEvaluate = null;
  }
}
