/*
 * Connects AddAddressActivity's twelve view fields to views in its layout and clears them again.
 * bind looks up each view by id through the finder and casts it to the type of the field it is
 * assigned to. unbind sets the same twelve fields back to null, which lets the activity drop its
 * references to the views.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup; each pair of lines finds a required view and then
   * casts it into the matching field. ButterKnife's findRequiredView throws instead of returning
   * null when an id is absent, so a layout missing any of these ids fails here rather than later.
   * The quoted description is the text that ButterKnife puts in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, R.id.back_icon, "field 'mBackIcon'");
    view = finder.findRequiredView(source, R.id.address_username, "field 'mAddressUsername'");
    target.usernameInput = finder.castView(view, R.id.address_username, "field 'mAddressUsername'");
    view = finder.findRequiredView(source, R.id.id_card_number, "field 'mIdCardNumber'");
    target.idCardInput = finder.castView(view, R.id.id_card_number, "field 'mIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tel_number, "field 'mTelNumber'");
    target.telInput = finder.castView(view, R.id.tel_number, "field 'mTelNumber'");
    view = finder.findRequiredView(source, R.id.choose_area, "field 'mChooseArea'");
    target.chooseAreaLayout = finder.castView(view, R.id.choose_area, "field 'mChooseArea'");
    view = finder.findRequiredView(source, R.id.choose_street, "field 'mChooseStreet'");
    target.chooseStreetLayout = finder.castView(view, R.id.choose_street, "field 'mChooseStreet'");
    view = finder.findRequiredView(source, R.id.choose_area_content, "field 'mChooseAreaContent'");
    target.chooseAreaText = finder.castView(view, R.id.choose_area_content, "field 'mChooseAreaContent'");
    view = finder.findRequiredView(source, R.id.choose_street_content, "field 'mChooseStreetContent'");
    target.chooseStreetText = finder.castView(view, R.id.choose_street_content, "field 'mChooseStreetContent'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'mDetailAddress'");
    target.detailAddressInput = finder.castView(view, R.id.detail_address, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.set_default_address, "field 'mSetDefaultAddress'");
    target.defaultCheckBox = finder.castView(view, R.id.set_default_address, "field 'mSetDefaultAddress'");
    view = finder.findRequiredView(source, R.id.delete_address, "field 'mDeleteAddress'");
    target.deleteButton = finder.castView(view, R.id.delete_address, "field 'mDeleteAddress'");
    view = finder.findRequiredView(source, R.id.save_address, "field 'mSaveAddress'");
    target.saveButton = finder.castView(view, R.id.save_address, "field 'mSaveAddress'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so a later bind can fill them again
   * from scratch.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.usernameInput = null;
    target.idCardInput = null;
    target.telInput = null;
    target.chooseAreaLayout = null;
    target.chooseStreetLayout = null;
    target.chooseAreaText = null;
    target.chooseStreetText = null;
    target.detailAddressInput = null;
    target.defaultCheckBox = null;
    target.deleteButton = null;
    target.saveButton = null;
  }
}
