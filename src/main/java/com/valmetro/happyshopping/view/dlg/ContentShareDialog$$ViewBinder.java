/*
 * Binds ContentShareDialog's five share rows (llWxCircle, llWx, llWeibo, llQqzone and llCopyLink)
 * as required views. Each row's click goes through a DebouncingOnClickListener into the single
 * clickEvent method, which tells the rows apart by view id. unbind nulls the five fields but
 * leaves the click listeners on the views.
 */
package com.valmetro.happyshopping.view.dlg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valmetro.happyshopping.R;

public class ContentShareDialog$$ViewBinder<T extends ContentShareDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only shows up in the error thrown when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.llWxCircle, "field 'llWxCircle' and method 'clickEvent'");
    target.llWxCircle = finder.castView(view, R.id.llWxCircle, "field 'llWxCircle'");
    // ButterKnife's DebouncingOnClickListener ignores clicks on any bound view until the main
    // thread re-enables clicks, so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWx, "field 'llWx' and method 'clickEvent'");
    target.llWx = finder.castView(view, R.id.llWx, "field 'llWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWeibo, "field 'llWeibo' and method 'clickEvent'");
    target.llWeibo = finder.castView(view, R.id.llWeibo, "field 'llWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQqzone, "field 'llQqzone' and method 'clickEvent'");
    target.llQqzone = finder.castView(view, R.id.llQqzone, "field 'llQqzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCopyLink, "field 'llCopyLink' and method 'clickEvent'");
    target.llCopyLink = finder.castView(view, R.id.llCopyLink, "field 'llCopyLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind still hold the target.
   */
  @Override public void unbind(T target) {
    target.llWxCircle = null;
    target.llWx = null;
    target.llWeibo = null;
    target.llQqzone = null;
    target.llCopyLink = null;
  }
}
