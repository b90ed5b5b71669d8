/*
 * Event carrying no data beyond its fixed tag of 200.
 */
package com.valmetro.happyshopping.bean.event;

public class LoginChangeEvent extends BaseEvent {

	@Override
	public int getTag() {

		return 200;
	}

}
