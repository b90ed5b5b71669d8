/*
 * Event with tag 300 carrying one int count, which stays 0 unless setNum is called.
 */
package com.valmetro.happyshopping.bean.event;

public class CartChangeEvent extends BaseEvent {
	private int num;

	@Override
	public int getTag() {
		return 300;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
