package com.valmetro.happyshopping.fragment;

/**
 * Callback an H5Fragment host may set; H5Fragment only stores it.
 */
public interface H5CallBack {
}
