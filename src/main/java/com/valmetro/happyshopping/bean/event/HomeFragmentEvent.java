/*
 * Event with tag 400 carrying a position index that starts at 0 until setPos changes it.
 */
package com.valmetro.happyshopping.bean.event;

/**
 * eventbus, 通知首页进行页面针对更新
 */

public class HomeFragmentEvent extends BaseEvent {
	private int pos = 0;

	@Override
	public int getTag() {
		return 400;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	
}
