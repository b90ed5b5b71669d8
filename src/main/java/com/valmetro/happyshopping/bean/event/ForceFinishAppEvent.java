/*
 * Event with no data; its only content is the fixed tag 500.
 */
package com.valmetro.happyshopping.bean.event;

public class ForceFinishAppEvent extends BaseEvent {

	@Override
	public int getTag() {
		return 500;
	}

}
