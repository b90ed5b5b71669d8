/*
 * Connects each view field of a GoodsDetailPop to its view inside the given source, and clears
 * those fields again. bind fills all fourteen fields and unbind nulls the same fourteen, so both
 * methods must change together whenever a field is added or removed.
 */
package com.valmetro.happyshopping.view.popwindow;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

public class GoodsDetailPop$$ViewBinder<T extends GoodsDetailPop> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the resource id in source and fails with the quoted
   * field description if the view is absent. castView then converts the view to the field's
   * declared type, so a layout view of the wrong class also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local is reused for every lookup. Each pair of lines looks a view up and
    // immediately assigns it, so the lookup order does not matter.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_goods_thumb, "field 'ivGoodsThumb'");
    target.ivGoodsThumb = finder.castView(view, R.id.iv_goods_thumb, "field 'ivGoodsThumb'");
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.tv_pro_one_name, "field 'tvProOneName'");
    target.tvProOneName = finder.castView(view, R.id.tv_pro_one_name, "field 'tvProOneName'");
    view = finder.findRequiredView(source, R.id.tv_pro_two_name, "field 'tvProTwoName'");
    target.tvProTwoName = finder.castView(view, R.id.tv_pro_two_name, "field 'tvProTwoName'");
    view = finder.findRequiredView(source, R.id.tfl_pro_one, "field 'tflProOne'");
    target.tflProOne = finder.castView(view, R.id.tfl_pro_one, "field 'tflProOne'");
    view = finder.findRequiredView(source, R.id.tfl_pro_two, "field 'tflProTwo'");
    target.tflProTwo = finder.castView(view, R.id.tfl_pro_two, "field 'tflProTwo'");
    view = finder.findRequiredView(source, R.id.scv_goods_count, "field 'scvGoodsCount'");
    target.scvGoodsCount = finder.castView(view, R.id.scv_goods_count, "field 'scvGoodsCount'");
    view = finder.findRequiredView(source, R.id.ll_pro_one, "field 'llProOne'");
    target.llProOne = finder.castView(view, R.id.ll_pro_one, "field 'llProOne'");
    view = finder.findRequiredView(source, R.id.ll_pro_two, "field 'llProTwo'");
    target.llProTwo = finder.castView(view, R.id.ll_pro_two, "field 'llProTwo'");
    view = finder.findRequiredView(source, R.id.tv_select_p_one, "field 'tvSelectPOne'");
    target.tvSelectPOne = finder.castView(view, R.id.tv_select_p_one, "field 'tvSelectPOne'");
    view = finder.findRequiredView(source, R.id.tv_select_p_two, "field 'tvSelectPTwo'");
    target.tvSelectPTwo = finder.castView(view, R.id.tv_select_p_two, "field 'tvSelectPTwo'");
    view = finder.findRequiredView(source, R.id.tv_select_good_count, "field 'tvSelectGoodCount'");
    target.tvSelectGoodCount = finder.castView(view, R.id.tv_select_good_count, "field 'tvSelectGoodCount'");
  }

  /**
   * Nulls every bound field so the popup stops referencing the inflated views. Any access to those
   * fields after this call finds null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivGoodsThumb = null;
    target.tvGoodsInfo = null;
    target.viewFlipper = null;
    target.tvProOneName = null;
    target.tvProTwoName = null;
    target.tflProOne = null;
    target.tflProTwo = null;
    target.scvGoodsCount = null;
    target.llProOne = null;
    target.llProTwo = null;
    target.tvSelectPOne = null;
    target.tvSelectPTwo = null;
    target.tvSelectGoodCount = null;
  }
}
