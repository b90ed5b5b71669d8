/*
 * Mutable carrier of one boolean flag and four string IDs, field for field the same as
 * MsgEventClassify. It sits outside the BaseEvent hierarchy and so has no tag; a fresh instance
 * returns null IDs and a false flag.
 */
package com.valmetro.happyshopping.bean.event;

public class MsgEventHome {
	private boolean flag;
	private String repertoryID;
	private String placeID;
	private String brandID;
	private String cID;

	public String getBrandID() {
		return brandID;
	}

	public String getPlaceID() {
		return placeID;
	}

	public String getRepertoryID() {
		return repertoryID;
	}

	public String getcID() {
		return cID;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setBrandID(String brandID) {
		this.brandID = brandID;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setPlaceID(String placeID) {
		this.placeID = placeID;
	}

	public void setRepertoryID(String repertoryID) {
		this.repertoryID = repertoryID;
	}

	public void setcID(String cID) {
		this.cID = cID;
	}

	
}
