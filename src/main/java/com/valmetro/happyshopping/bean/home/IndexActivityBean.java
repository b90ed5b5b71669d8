/*
 * Data model of an activity response: a status string plus a list of entries, each with an id,
 * picture, type, parameters and timestamps. Entries extend BaseShareBean, so each one carries the
 * share fields alongside its own. Unset fields read as null, or 0 for the numeric ones.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.List;

/**
 * 首页活动页面信息
 */
public class IndexActivityBean {
	/**
	 * The outer status is a String while each entry's status is an int, so the two are read and
	 * compared differently.
	 */
	private String status;
	private List<MsgEntity> msg;

	public List<MsgEntity> getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public void setMsg(List<MsgEntity> msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 首页活动的msg
	 */
	public static class MsgEntity extends BaseShareBean {

		/**
		 * created and modify are longs taken as sent; nothing here converts them to dates.
		 */
		private long created;
		private String id;
		private long modify;
		private String params_type;
		private String params_value;
		private String pic;
		private int status;
		private String type;

		public long getCreated() {
			return created;
		}

		public String getId() {
			return id;
		}

		public long getModify() {
			return modify;
		}

		public String getParams_type() {
			return params_type;
		}

		public String getParams_value() {
			return params_value;
		}

		public String getPic() {
			return pic;
		}

		public int getStatus() {
			return status;
		}

		public String getType() {
			return type;
		}

		public void setCreated(long created) {
			this.created = created;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setModify(long modify) {
			this.modify = modify;
		}

		public void setParams_type(String params_type) {
			this.params_type = params_type;
		}

		public void setParams_value(String params_value) {
			this.params_value = params_value;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setType(String type) {
			this.type = type;
		}

	}

}
