/*
 * Gson model of a discount response in which msg splits into three groups read from the JSON keys
 * old, now and new. Each group holds a count and a list of activities, and each activity holds its
 * products. Data flows one way, from parsed JSON down through MsgEntity, MsgItemEntity, ListEntity
 * and ProductListEntity, with no logic beyond getters and setters. The nested classes are static,
 * so each level can be built without an enclosing instance. Any key absent from the JSON leaves
 * its field null, or 0 for the int fields.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.valmetro.happyshopping.bean.BaseBean;

/**
 * 折扣列表
 */
public class DiscountActivityListBean extends BaseBean {

	/**
	 * Top-level payload; it stays null when the response has no msg key, and getMsg then returns
	 * null.
	 */
	private MsgEntity msg;

	public MsgEntity getMsg() {
		return msg;
	}

	public void setMsg(MsgEntity msg) {
		this.msg = msg;
	}

	/**
	 * 折扣列表Msg 内容
	 */
	public static class MsgEntity {
		/**
		 * The annotation maps the JSON key old onto oldItem; the three groups share one type, so
		 * old, now and new differ only by which key filled them.
		 */
		@SerializedName("old")
		private MsgItemEntity oldItem;

		/**
		 * Filled from the JSON key now; the field name differs from the key, so without the
		 * annotation this field would stay null.
		 */
		@SerializedName("now")
		private MsgItemEntity nowItem;

		/**
		 * new is a Java keyword and can't be a field name, so this annotation is what lets the key
		 * new reach a field.
		 */
		@SerializedName("new")
		private MsgItemEntity newItem;

		public MsgItemEntity getNewItem() {
			return newItem;
		}

		public MsgItemEntity getNowItem() {
			return nowItem;
		}

		public MsgItemEntity getOldItem() {
			return oldItem;
		}

		public void setNewItem(MsgItemEntity newItem) {
			this.newItem = newItem;
		}

		public void setNowItem(MsgItemEntity nowItem) {
			this.nowItem = nowItem;
		}

		public void setOldItem(MsgItemEntity oldItem) {
			this.oldItem = oldItem;
		}

		/**
		 * 折扣活动列表MsgItem，包含List<ListEntity>
		 */
		public static class MsgItemEntity {

			/**
			 * The activities in this group. getList hands out this same ArrayList instance rather
			 * than a copy, so changes made through it change the bean.
			 */
			private ArrayList<ListEntity> list;// 具体的list
			/**
			 * A count sent beside the list; nothing here ties it to list.size(), so num 5 can
			 * arrive with a 3-item list.
			 */
			private int num;

			public ArrayList<ListEntity> getList() {
				return list;
			}

			public int getNum() {
				return num;
			}

			public void setList(ArrayList<ListEntity> list) {
				this.list = list;
			}

			public void setNum(int num) {
				this.num = num;
			}

			/**
			 * One discount activity: name, date, label and status are kept as raw strings, with
			 * its products in productlist. No dates are parsed, so actdate is whatever text the
			 * JSON sent.
			 */
			public static class ListEntity {
				private String actdate;
				private String actname;
				private String label;
				/**
				 * Declared as List, not ArrayList, so Gson fills it with its default List
				 * implementation; it is null if the activity has no productlist key.
				 */
				private List<ProductListEntity> productlist;
				private String status;

				public String getActdate() {
					return actdate;
				}

				public String getActname() {
					return actname;
				}

				public String getLabel() {
					return label;
				}

				public List<ProductListEntity> getProductlist() {
					return productlist;
				}

				public String getStatus() {
					return status;
				}

				public void setActdate(String actdate) {
					this.actdate = actdate;
				}

				public void setActname(String actname) {
					this.actname = actname;
				}

				public void setLabel(String label) {
					this.label = label;
				}

				public void setProductlist(List<ProductListEntity> productlist) {
					this.productlist = productlist;
				}

				public void setStatus(String status) {
					this.status = status;
				}

				/**
				 * 折扣列表 通用product
				 */
				public static class ProductListEntity {
					private String brand_id;
					private String brandname;
					private String brandpic;
					private String cat_id;
					private String cat_id_first;
					private String cat_id_last;
					private String cat_id_sec;
					private String created;
					/**
					 * The JSON key must match this spelling exactly for the value to arrive.
					 */
					private String defautsku_id;
					/**
					 * discountprice, lastprice, marketprice, oldprice and price are separate
					 * strings with no rule here relating them; for example, price "59.00" and
					 * oldprice "99.00" are stored as sent, with no check that one is lower.
					 */
					private String discountprice;
					private String id;
					private String invoicekey;
					private String isalone;
					private String isdel;
					private String isdiscount;
					private String ishots;
					private String isnew;
					private String isonsale;
					private String lastprice;
					private String marketprice;
					private String modify;
					private String name;
					private String number;
					private String oldprice;
					private String pic;
					private String place;
					private String place_id;
					private String price;
					private String pushpic;
					private String reportid;
					private String sale;
					private String sale_base;
					/**
					 * The only int field, so it stays 0 when absent and, unlike the string fields,
					 * needs a whole-number value in the JSON.
					 */
					private int sellprogress;
					private String sku;
					private String skunum;

					public String getBrand_id() {
						return brand_id;
					}

					public String getBrandname() {
						return brandname;
					}

					public String getBrandpic() {
						return brandpic;
					}

					public String getCat_id() {
						return cat_id;
					}

					public String getCat_id_first() {
						return cat_id_first;
					}

					public String getCat_id_last() {
						return cat_id_last;
					}

					public String getCat_id_sec() {
						return cat_id_sec;
					}

					public String getCreated() {
						return created;
					}

					public String getDefautsku_id() {
						return defautsku_id;
					}

					public String getDiscountprice() {
						return discountprice;
					}

					public String getId() {
						return id;
					}

					public String getInvoicekey() {
						return invoicekey;
					}

					public String getIsalone() {
						return isalone;
					}

					public String getIsdel() {
						return isdel;
					}

					public String getIsdiscount() {
						return isdiscount;
					}

					public String getIshots() {
						return ishots;
					}

					public String getIsnew() {
						return isnew;
					}

					public String getIsonsale() {
						return isonsale;
					}

					public String getLastprice() {
						return lastprice;
					}

					public String getMarketprice() {
						return marketprice;
					}

					public String getModify() {
						return modify;
					}

					public String getName() {
						return name;
					}

					public String getNumber() {
						return number;
					}

					public String getOldprice() {
						return oldprice;
					}

					public String getPic() {
						return pic;
					}

					public String getPlace() {
						return place;
					}

					public String getPlace_id() {
						return place_id;
					}

					public String getPrice() {
						return price;
					}

					public String getPushpic() {
						return pushpic;
					}

					public String getReportid() {
						return reportid;
					}

					public String getSale() {
						return sale;
					}

					public String getSale_base() {
						return sale_base;
					}

					public int getSellprogress() {
						return sellprogress;
					}

					public String getSku() {
						return sku;
					}

					public String getSkunum() {
						return skunum;
					}

					public void setBrand_id(String brand_id) {
						this.brand_id = brand_id;
					}

					public void setBrandname(String brandname) {
						this.brandname = brandname;
					}

					public void setBrandpic(String brandpic) {
						this.brandpic = brandpic;
					}

					public void setCat_id(String cat_id) {
						this.cat_id = cat_id;
					}

					public void setCat_id_first(String cat_id_first) {
						this.cat_id_first = cat_id_first;
					}

					public void setCat_id_last(String cat_id_last) {
						this.cat_id_last = cat_id_last;
					}

					public void setCat_id_sec(String cat_id_sec) {
						this.cat_id_sec = cat_id_sec;
					}

					public void setCreated(String created) {
						this.created = created;
					}

					public void setDefautsku_id(String defautsku_id) {
						this.defautsku_id = defautsku_id;
					}

					public void setDiscountprice(String discountprice) {
						this.discountprice = discountprice;
					}

					public void setId(String id) {
						this.id = id;
					}

					public void setInvoicekey(String invoicekey) {
						this.invoicekey = invoicekey;
					}

					public void setIsalone(String isalone) {
						this.isalone = isalone;
					}

					public void setIsdel(String isdel) {
						this.isdel = isdel;
					}

					public void setIsdiscount(String isdiscount) {
						this.isdiscount = isdiscount;
					}

					public void setIshots(String ishots) {
						this.ishots = ishots;
					}

					public void setIsnew(String isnew) {
						this.isnew = isnew;
					}

					public void setIsonsale(String isonsale) {
						this.isonsale = isonsale;
					}

					public void setLastprice(String lastprice) {
						this.lastprice = lastprice;
					}

					public void setMarketprice(String marketprice) {
						this.marketprice = marketprice;
					}

					public void setModify(String modify) {
						this.modify = modify;
					}

					public void setName(String name) {
						this.name = name;
					}

					public void setNumber(String number) {
						this.number = number;
					}

					public void setOldprice(String oldprice) {
						this.oldprice = oldprice;
					}

					public void setPic(String pic) {
						this.pic = pic;
					}

					public void setPlace(String place) {
						this.place = place;
					}

					public void setPlace_id(String place_id) {
						this.place_id = place_id;
					}

					public void setPrice(String price) {
						this.price = price;
					}

					public void setPushpic(String pushpic) {
						this.pushpic = pushpic;
					}

					public void setReportid(String reportid) {
						this.reportid = reportid;
					}

					public void setSale(String sale) {
						this.sale = sale;
					}

					public void setSale_base(String sale_base) {
						this.sale_base = sale_base;
					}

					public void setSellprogress(int sellprogress) {
						this.sellprogress = sellprogress;
					}

					public void setSku(String sku) {
						this.sku = sku;
					}

					public void setSkunum(String skunum) {
						this.skunum = skunum;
					}

				}

			}

		}

	}

}
