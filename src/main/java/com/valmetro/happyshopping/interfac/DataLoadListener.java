/*
 * Callback that receives a LoadingPager.LoadedResult when loading reports its outcome.
 */
package com.valmetro.happyshopping.interfac;

import com.valmetro.happyshopping.base.LoadingPager;

/**
 * 数据加载结果回调
 */
public interface DataLoadListener {
    void onDataLoading(LoadingPager.LoadedResult result);
}
