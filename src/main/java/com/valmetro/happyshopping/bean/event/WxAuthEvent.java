/*
 * Event with tag 100 carrying a code string and an int status; until the setters run, the code is
 * null and the status is 0.
 */
package com.valmetro.happyshopping.bean.event;

public class WxAuthEvent extends BaseEvent {
	private String wxCode;
	private int status;

	@Override
	public int getTag() {
		return 100;
	}

	public String getWxCode() {
		return wxCode;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWxCode(String wxCode) {
		this.wxCode = wxCode;
	}

}
