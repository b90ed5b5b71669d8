package com.valmetro.happyshopping.interfac;

/**
 * 提供给执行网络请求回调操作
 */
public interface UiHttpRequestCallBack {

	/**
	 * 网络请求成功
	 * 
	 * @param result
	 *            服务端返回信息
	 */
	public void onRequestSuccess(Object result);

	/**
	 * 网络请求失败
	 * 
	 * @param error
	 *            错误或者异常信息
	 */
	public void onRequestFailure(String error);

}
