/*
 * Binds the six views of CashierDeskActivity by resource ID and clears them again on unbind: the
 * back control, the two text fields and the three payment rows. Each findRequiredView call fails
 * if the view is missing, and the quoted field label appears in its error message. castView then
 * converts the found view to the field's declared type.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CashierDeskActivity$$ViewBinder<T extends CashierDeskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296404, "field 'mWarnTime'");
    target.warnTimeText = finder.castView(view, 2131296404, "field 'mWarnTime'");
    view = finder.findRequiredView(source, 2131296405, "field 'mIndentId'");
    target.indentIdText = finder.castView(view, 2131296405, "field 'mIndentId'");
    view = finder.findRequiredView(source, 2131296406, "field 'mZhifubaoPay'");
    target.zhifubaoPay = finder.castView(view, 2131296406, "field 'mZhifubaoPay'");
    view = finder.findRequiredView(source, 2131296408, "field 'mWeixinPay'");
    target.weixinPay = finder.castView(view, 2131296408, "field 'mWeixinPay'");
    view = finder.findRequiredView(source, 2131296410, "field 'mYinlianPay'");
    target.yinlianPay = finder.castView(view, 2131296410, "field 'mYinlianPay'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views once binding ends.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.warnTimeText = null;
    target.indentIdText = null;
    target.zhifubaoPay = null;
    target.weixinPay = null;
    target.yinlianPay = null;
  }
}
