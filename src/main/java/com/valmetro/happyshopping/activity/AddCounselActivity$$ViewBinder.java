/*
 * Connects AddCounselActivity's back icon, input field and commit button to layout views by id,
 * and bind and unbind set and clear the same three fields.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

public class AddCounselActivity$$ViewBinder<T extends AddCounselActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws rather than returning null when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, R.id.back_icon, "field 'mBackIcon'");
    view = finder.findRequiredView(source, R.id.add_new_counsel, "field 'mAddNewCounsel'");
    target.counselInput = finder.castView(view, R.id.add_new_counsel, "field 'mAddNewCounsel'");
    view = finder.findRequiredView(source, R.id.commit_counsel, "field 'mCommitCounsel'");
    target.commitButton = finder.castView(view, R.id.commit_counsel, "field 'mCommitCounsel'");
  }

  /**
   * Nulling the three fields releases the views so a later bind can set them again.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.counselInput = null;
    target.commitButton = null;
  }
}
