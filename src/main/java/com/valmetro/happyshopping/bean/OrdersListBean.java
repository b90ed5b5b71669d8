/*
 * Holds the parsed form of an orders-list JSON reply as a tree of static nested classes that
 * mirror the reply's nesting. The root has a status and a msg; msg carries paging values and a
 * list of orders; each order holds an address, a usertel object and a list of packages; each
 * package lists goods; each goods entry holds a sku, with product and two attribute objects, plus
 * a list of stock rows. Gson fills the fields by reflection, matching field names to JSON keys.
 * Accessors only read and write fields, and no state is shared between instances.
 */
package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root type to hand to Gson's fromJson for the whole reply. A JSON key with no matching field is
 * ignored, and a field whose key is absent keeps its Java default.
 */
public class OrdersListBean {

	/**
	 * Kept as the exact text the reply sends, with no parsing; null when the key is absent or JSON
	 * null.
	 */
	private String status;
	/**
	 * Null when the reply has no msg key, so callers must check it before chaining into
	 * getMsg().getList().
	 */
	private MsgEntity msg;
	
	/**
	 * Gson writes fields directly and does not call setters, so any check added to a setter is not
	 * applied while parsing; setters only affect objects built in code.
	 */
	public void setStatus(String status){
		this.status = status;
	}

	public void setMsg(MsgEntity msg){
		this.msg = msg;
	}

	public String getStatus(){
		return status;
	}

	public MsgEntity getMsg(){
		return msg;
	}

	/**
	 * Static, so Gson and callers can create it without an enclosing OrdersListBean instance; the
	 * same holds for every nested type below.
	 */
	public static class MsgEntity {
		/**
		 * cnt and records are Strings while page and pages are ints, so a count has to be parsed
		 * before it is compared with a page number.
		 */
		private String cnt;
		/**
		 * Gson reads an int from a JSON number or from a quoted digit string, for example "3"
		 * becomes 3. A non-integer value such as "3.5" makes parsing fail with
		 * JsonSyntaxException. A missing key leaves 0.
		 */
		private int page;
		/**
		 * Defaults to 0 when absent, so a reply that leaves this key out cannot be told apart from
		 * one that sends 0.
		 */
		private int pages;
		/**
		 * Null when the key is missing and an empty list when the reply sends [], so loops over it
		 * must handle both cases.
		 */
		private List<ListEntity> list;
		private String records;
		/**
		 * Stored as a plain String. Any structure inside it stays unparsed unless a caller parses
		 * it.
		 */
		private String paging;
		
		public void setCnt(String cnt){
			this.cnt = cnt;
		}

		public void setPage(int page){
			this.page = page;
		}

		public void setPages(int pages){
			this.pages = pages;
		}

		/**
		 * Keeps the caller's list reference without copying, so later changes to that list show
		 * through getList.
		 */
		public void setList(List<ListEntity> list){
			this.list = list;
		}

		public void setRecords(String records){
			this.records = records;
		}

		public void setPaging(String paging){
			this.paging = paging;
		}

		public String getCnt(){
			return cnt;
		}

		public int getPage(){
			return page;
		}

		public int getPages(){
			return pages;
		}

		/**
		 * Returns the stored list itself, so adding or removing items through it changes this
		 * bean.
		 */
		public List<ListEntity> getList(){
			return list;
		}

		public String getRecords(){
			return records;
		}

		public String getPaging(){
			return paging;
		}

		/**
		 * One order from msg.list. Every money and count value here is a String, so arithmetic
		 * needs an explicit parse step.
		 */
		public static class ListEntity {

			private String uid;
			private String autoid;
			/**
			 * Nested object parsed into AddressEntity. If the reply sends a string or array under
			 * this key instead, Gson throws rather than leaving the field null.
			 */
			private AddressEntity address;
			/**
			 * Money fields are kept as text. A JSON number 12.5 arrives as "12.5", and summing
			 * values needs something like new BigDecimal(getCost()) on each one, with a null check
			 * first.
			 */
			private String cost;
			private String id;
			private UsertelEntity usertel;
			private String partnerid;
			private String balance;
			private String price;
			private String tax;
			private String profit;
			private String created;
			private String freight;
			/**
			 * statusname and status are stored side by side exactly as sent, and no code here
			 * keeps them consistent with each other.
			 */
			private String statusname;
			/**
			 * addressid and the nested address are filled independently. Nothing in this class
			 * checks that addressid equals address.getId().
			 */
			private String addressid;
			private String status;
			private String remark;
			private String tag;
			private String modify;
			/**
			 * Null when absent. Each element becomes a PackageListEntity, so the chain from an
			 * order down to a single stock row is order, package, goods, stock.
			 */
			private List<PackageListEntity> packageList;
			private String payid;
			/**
			 * Kept as raw text with no date parsing, like created and modify.
			 */
			private String paytime;

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setProfit(String profit) {
				this.profit = profit;
			}

			public void setStatusname(String statusname) {
				this.statusname = statusname;
			}

			public void setAddressid(String addressid) {
				this.addressid = addressid;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public void setTag(String tag) {
				this.tag = tag;
			}

			public void setModify(String modify) {
				this.modify = modify;
			}

			/**
			 * Stores the list reference as given, the same way setList does.
			 */
			public void setPackageList(List<PackageListEntity> packageList) {
				this.packageList = packageList;
			}

			public void setPayid(String payid) {
				this.payid = payid;
			}

			public void setPaytime(String paytime) {
				this.paytime = paytime;
			}

			public void setAutoid(String autoid) {
				this.autoid = autoid;
			}

			public void setCost(String cost) {
				this.cost = cost;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setPartnerid(String partnerid) {
				this.partnerid = partnerid;
			}

			public void setBalance(String balance) {
				this.balance = balance;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setTax(String tax) {
				this.tax = tax;
			}

			/**
			 * Replaces the whole nested address object. Individual address fields are changed
			 * through AddressEntity's own setters.
			 */
			public void setAddress(AddressEntity address) {
				this.address = address;
			}

			public void setCreated(String created) {
				this.created = created;
			}

			public void setFreight(String freight) {
				this.freight = freight;
			}

			public void setUsertel(UsertelEntity usertel) {
				this.usertel = usertel;
			}

			public String getUid() {
				return uid;
			}

			public String getProfit() {
				return profit;
			}

			public String getStatusname() {
				return statusname;
			}

			public String getAddressid() {
				return addressid;
			}

			public String getStatus() {
				return status;
			}

			public String getRemark() {
				return remark;
			}

			public String getTag() {
				return tag;
			}

			public String getModify() {
				return modify;
			}

			/**
			 * Returns the stored list, which may be null, so callers should check it before
			 * iterating.
			 */
			public List<PackageListEntity> getPackageList() {
				return packageList;
			}

			public String getPayid() {
				return payid;
			}

			public String getPaytime() {
				return paytime;
			}

			public String getAutoid() {
				return autoid;
			}

			public String getCost() {
				return cost;
			}

			public String getId() {
				return id;
			}

			public String getPartnerid() {
				return partnerid;
			}

			public String getBalance() {
				return balance;
			}

			public String getPrice() {
				return price;
			}

			public String getTax() {
				return tax;
			}

			public AddressEntity getAddress() {
				return address;
			}

			public String getCreated() {
				return created;
			}

			public String getFreight() {
				return freight;
			}

			public UsertelEntity getUsertel() {
				return usertel;
			}

			/**
			 * Address object nested in an order. All twelve fields are plain Strings copied from
			 * the JSON keys of the same names.
			 */
			public static class AddressEntity {
				private String uid;
				private String id;
				private String detail;
				private String created;
				private String status;
				private String quote;
				/**
				 * Separate from UsertelEntity.tel. The two values come from different keys and are
				 * not linked here.
				 */
				private String tel;
				private String name;
				private String modify;
				private String areaid;
				/**
				 * Stored as sent, with no format check.
				 */
				private String idcard;
				private String fullname;
				
				public void setUid(String uid){
					this.uid = uid;
				}

				public void setId(String id){
					this.id = id;
				}

				public void setDetail(String detail){
					this.detail = detail;
				}

				public void setCreated(String created){
					this.created = created;
				}

				public void setStatus(String status){
					this.status = status;
				}

				public void setQuote(String quote){
					this.quote = quote;
				}

				public void setTel(String tel){
					this.tel = tel;
				}

				public void setName(String name){
					this.name = name;
				}

				public void setModify(String modify){
					this.modify = modify;
				}

				public void setAreaid(String areaid){
					this.areaid = areaid;
				}

				public void setIdcard(String idcard){
					this.idcard = idcard;
				}

				public void setFullname(String fullname){
					this.fullname = fullname;
				}

				public String getUid(){
					return uid;
				}

				public String getId(){
					return id;
				}

				public String getDetail(){
					return detail;
				}

				public String getCreated(){
					return created;
				}

				public String getStatus(){
					return status;
				}

				public String getQuote(){
					return quote;
				}

				public String getTel(){
					return tel;
				}

				public String getName(){
					return name;
				}

				public String getModify(){
					return modify;
				}

				public String getAreaid(){
					return areaid;
				}

				public String getIdcard(){
					return idcard;
				}

				public String getFullname(){
					return fullname;
				}
			}

			/**
			 * One package of an order. It groups goods lines and holds its own status, which is
			 * independent of the order's status.
			 */
			public static class PackageListEntity {
				private String id;
				/**
				 * Null when absent and empty for []. Each element is a GoodsListEntity.
				 */
				private List<GoodsListEntity> goodsList;
				private String statusname;
				private String created;
				private String status;
				private String modify;
				/**
				 * expressid, repertoryid and invoiceid are kept as opaque Strings. No lookup is
				 * done from them.
				 */
				private String expressid;
				private String repertoryid;
				private String invoiceid;
				
				public void setId(String id){
					this.id = id;
				}

				public void setGoodsList(List<GoodsListEntity> goodsList){
					this.goodsList = goodsList;
				}

				public void setStatusname(String statusname){
					this.statusname = statusname;
				}

				public void setCreated(String created){
					this.created = created;
				}

				public void setStatus(String status){
					this.status = status;
				}

				public void setModify(String modify){
					this.modify = modify;
				}

				public void setExpressid(String expressid){
					this.expressid = expressid;
				}

				public void setRepertoryid(String repertoryid){
					this.repertoryid = repertoryid;
				}

				public void setInvoiceid(String invoiceid){
					this.invoiceid = invoiceid;
				}

				public String getId(){
					return id;
				}

				public List<GoodsListEntity> getGoodsList(){
					return goodsList;
				}

				public String getStatusname(){
					return statusname;
				}

				public String getCreated(){
					return created;
				}

				public String getStatus(){
					return status;
				}

				public String getModify(){
					return modify;
				}

				public String getExpressid(){
					return expressid;
				}

				public String getRepertoryid(){
					return repertoryid;
				}

				public String getInvoiceid(){
					return invoiceid;
				}

				/**
				 * One goods line in a package. It holds both a nested sku object and a separate
				 * skuid string.
				 */
				public static class GoodsListEntity {
					private String packageid;
					private String id;
					/**
					 * num is a String here, while StockEntity.num is an int, so comparing the two
					 * needs a parse, for example Integer.parseInt("2") == 2.
					 */
					private String num;
					/**
					 * List of stock rows for this line. Null when the key is absent.
					 */
					private List<StockEntity> stock;
					private String price;
					private String tax;
					private String created;
					/**
					 * Filled from a nested JSON object. skuid is filled separately, and nothing
					 * here checks that it matches sku.getId().
					 */
					private SkuEntity sku;
					private String skuid;
					private String invoiceid;
					
					public void setPackageid(String packageid){
						this.packageid = packageid;
					}

					public void setId(String id){
						this.id = id;
					}

					public void setNum(String num){
						this.num = num;
					}

					public void setStock(List<StockEntity> stock){
						this.stock = stock;
					}

					public void setPrice(String price){
						this.price = price;
					}

					public void setTax(String tax){
						this.tax = tax;
					}

					public void setCreated(String created){
						this.created = created;
					}

					public void setSku(SkuEntity sku){
						this.sku = sku;
					}

					public void setSkuid(String skuid){
						this.skuid = skuid;
					}

					public void setInvoiceid(String invoiceid){
						this.invoiceid = invoiceid;
					}

					public String getPackageid(){
						return packageid;
					}

					public String getId(){
						return id;
					}

					public String getNum(){
						return num;
					}

					public List<StockEntity> getStock(){
						return stock;
					}

					public String getPrice(){
						return price;
					}

					public String getTax(){
						return tax;
					}

					public String getCreated(){
						return created;
					}

					public SkuEntity getSku(){
						return sku;
					}

					public String getSkuid(){
						return skuid;
					}

					public String getInvoiceid(){
						return invoiceid;
					}

					/**
					 * SKU data nested in a goods line. Its snake_case field names are kept because
					 * Gson matches each field to the JSON key of the same name under its default
					 * naming.
					 */
					public static class SkuEntity {

						private String product_id;
						private String attr_id1;
						private String default_pro;
						private ProductInfoEntity productInfo;
						private String marketprice;
						private String created;
						private Attr1InfoEntity attr1Info;
						/**
						 * The JSON key is "long", a Java keyword, so the field uses another name
						 * and the annotation maps the key onto it. Removing the annotation would
						 * leave lon null after parsing.
						 */
						@SerializedName("long")
						private String lon;
						private String weight;
						private String oldprice;
						private String id;
						private Attr2InfoEntity attr2Info;
						private String modify;
						private String number;
						private String status;
						private String attr_id2;
						private String sku;
						/**
						 * The only double in SkuEntity. Gson accepts a number or a numeric string
						 * such as "9.9", a missing key leaves 0.0, and non-numeric text makes
						 * parsing fail.
						 */
						private double taxprice;
						private String price;
						private String tax;
						private String height;
						private String width;

						/**
						 * Sets the value that corresponds to JSON key "long". Gson itself writes
						 * the field and does not call this setter.
						 */
						public void setLon(String lon) {
							this.lon = lon;
						}

						public void setWeight(String weight) {
							this.weight = weight;
						}

						public void setAttr2Info(Attr2InfoEntity attr2Info) {
							this.attr2Info = attr2Info;
						}

						public void setProduct_id(String product_id) {
							this.product_id = product_id;
						}

						public void setStatus(String status) {
							this.status = status;
						}

						public void setMarketprice(String marketprice) {
							this.marketprice = marketprice;
						}

						public void setWidth(String width) {
							this.width = width;
						}

						public void setProductInfo(ProductInfoEntity productInfo) {
							this.productInfo = productInfo;
						}

						public void setModify(String modify) {
							this.modify = modify;
						}

						public void setNumber(String number) {
							this.number = number;
						}

						public void setSku(String sku) {
							this.sku = sku;
						}

						public void setDefault_pro(String default_pro) {
							this.default_pro = default_pro;
						}

						public void setId(String id) {
							this.id = id;
						}

						public void setHeight(String height) {
							this.height = height;
						}

						public void setPrice(String price) {
							this.price = price;
						}

						public void setTax(String tax) {
							this.tax = tax;
						}

						public void setCreated(String created) {
							this.created = created;
						}

						public void setAttr_id2(String attr_id2) {
							this.attr_id2 = attr_id2;
						}

						public void setAttr_id1(String attr_id1) {
							this.attr_id1 = attr_id1;
						}

						public void setAttr1Info(Attr1InfoEntity attr1Info) {
							this.attr1Info = attr1Info;
						}

						/**
						 * Takes a primitive double, so a null cannot be stored here, unlike the
						 * String price fields.
						 */
						public void setTaxprice(double taxprice) {
							this.taxprice = taxprice;
						}

						public void setOldprice(String oldprice) {
							this.oldprice = oldprice;
						}

						/**
						 * Callers read the "long" value through getLon, because the accessors
						 * follow the field name rather than the JSON key.
						 */
						public String getLon() {
							return lon;
						}

						public String getWeight() {
							return weight;
						}

						public Attr2InfoEntity getAttr2Info() {
							return attr2Info;
						}

						public String getProduct_id() {
							return product_id;
						}

						public String getStatus() {
							return status;
						}

						public String getMarketprice() {
							return marketprice;
						}

						public String getWidth() {
							return width;
						}

						public ProductInfoEntity getProductInfo() {
							return productInfo;
						}

						public String getModify() {
							return modify;
						}

						public String getNumber() {
							return number;
						}

						public String getSku() {
							return sku;
						}

						public String getDefault_pro() {
							return default_pro;
						}

						public String getId() {
							return id;
						}

						public String getHeight() {
							return height;
						}

						public String getPrice() {
							return price;
						}

						public String getTax() {
							return tax;
						}

						public String getCreated() {
							return created;
						}

						public String getAttr_id2() {
							return attr_id2;
						}

						public String getAttr_id1() {
							return attr_id1;
						}

						public Attr1InfoEntity getAttr1Info() {
							return attr1Info;
						}

						/**
						 * Returns 0.0 when the reply had no taxprice key, which looks the same as
						 * an explicit zero.
						 */
						public double getTaxprice() {
							return taxprice;
						}

						public String getOldprice() {
							return oldprice;
						}

						/**
						 * First attribute object of a SKU. It has the same eleven String fields as
						 * Attr2InfoEntity but is a separate type, so a change to one is not picked
						 * up by the other.
						 */
						public static class Attr1InfoEntity {
							private String attr_id;
							private String id;
							/**
							 * Kept as the raw String sent, with no conversion to boolean.
							 */
							private String is_mul_sel;
							private String attr_val_id;
							private String attr_val_name;
							private String product_id;
							private String created;
							private String status;
							private String modify;
							private String relative_photo;
							private String attr_name;
							
							public void setAttr_id(String attr_id){
								this.attr_id = attr_id;
							}

							public void setId(String id){
								this.id = id;
							}

							public void setIs_mul_sel(String is_mul_sel){
								this.is_mul_sel = is_mul_sel;
							}

							public void setAttr_val_id(String attr_val_id){
								this.attr_val_id = attr_val_id;
							}

							public void setAttr_val_name(String attr_val_name){
								this.attr_val_name = attr_val_name;
							}

							public void setProduct_id(String product_id){
								this.product_id = product_id;
							}

							public void setCreated(String created){
								this.created = created;
							}

							public void setStatus(String status){
								this.status = status;
							}

							public void setModify(String modify){
								this.modify = modify;
							}

							public void setRelative_photo(String relative_photo){
								this.relative_photo = relative_photo;
							}

							public void setAttr_name(String attr_name){
								this.attr_name = attr_name;
							}

							public String getAttr_id(){
								return attr_id;
							}

							public String getId(){
								return id;
							}

							public String getIs_mul_sel(){
								return is_mul_sel;
							}

							public String getAttr_val_id(){
								return attr_val_id;
							}

							public String getAttr_val_name(){
								return attr_val_name;
							}

							public String getProduct_id(){
								return product_id;
							}

							public String getCreated(){
								return created;
							}

							public String getStatus(){
								return status;
							}

							public String getModify(){
								return modify;
							}

							public String getRelative_photo(){
								return relative_photo;
							}

							public String getAttr_name(){
								return attr_name;
							}
						}

						/**
						 * Second attribute object, filled from attr2Info. It is structurally
						 * identical to Attr1InfoEntity, but the two are not assignable to each
						 * other.
						 */
						public static class Attr2InfoEntity {
							private String attr_id;
							private String id;
							private String is_mul_sel;
							private String attr_val_id;
							private String attr_val_name;
							private String product_id;
							private String created;
							private String status;
							private String modify;
							private String relative_photo;
							private String attr_name;
							
							public void setAttr_id(String attr_id){
								this.attr_id = attr_id;
							}

							public void setId(String id){
								this.id = id;
							}

							public void setIs_mul_sel(String is_mul_sel){
								this.is_mul_sel = is_mul_sel;
							}

							public void setAttr_val_id(String attr_val_id){
								this.attr_val_id = attr_val_id;
							}

							public void setAttr_val_name(String attr_val_name){
								this.attr_val_name = attr_val_name;
							}

							public void setProduct_id(String product_id){
								this.product_id = product_id;
							}

							public void setCreated(String created){
								this.created = created;
							}

							public void setStatus(String status){
								this.status = status;
							}

							public void setModify(String modify){
								this.modify = modify;
							}

							public void setRelative_photo(String relative_photo){
								this.relative_photo = relative_photo;
							}

							public void setAttr_name(String attr_name){
								this.attr_name = attr_name;
							}

							public String getAttr_id(){
								return attr_id;
							}

							public String getId(){
								return id;
							}

							public String getIs_mul_sel(){
								return is_mul_sel;
							}

							public String getAttr_val_id(){
								return attr_val_id;
							}

							public String getAttr_val_name(){
								return attr_val_name;
							}

							public String getProduct_id(){
								return product_id;
							}

							public String getCreated(){
								return created;
							}

							public String getStatus(){
								return status;
							}

							public String getModify(){
								return modify;
							}

							public String getRelative_photo(){
								return relative_photo;
							}

							public String getAttr_name(){
								return attr_name;
							}
						}

						/**
						 * Product data nested in the SKU. Every field is a String, including flags
						 * and prices, so callers parse them when they need numbers.
						 */
						public static class ProductInfoEntity {
							/**
							 * ishots, isdel, isnew and isonsale are stored as sent. Code that
							 * branches on them compares text, not booleans.
							 */
							private String ishots;
							private String place_id;
							private String id;
							private String brand_id;
							private String cat_id_last;
							private String modify;
							private String cat_id_sec;
							private String pic;
							private String cat_id_first;
							private String price;
							private String cat_id;
							private String defautsku_id;
							private String created;
							private String name;
							private String sale;
							private String isdel;
							private String isnew;
							private String isonsale;
							
							public void setIshots(String ishots){
								this.ishots = ishots;
							}

							public void setPlace_id(String place_id){
								this.place_id = place_id;
							}

							public void setCat_id_last(String cat_id_last){
								this.cat_id_last = cat_id_last;
							}

							public void setBrand_id(String brand_id){
								this.brand_id = brand_id;
							}

							public void setModify(String modify){
								this.modify = modify;
							}

							public void setIsonsale(String isonsale){
								this.isonsale = isonsale;
							}

							public void setPic(String pic){
								this.pic = pic;
							}

							public void setCat_id_sec(String cat_id_sec){
								this.cat_id_sec = cat_id_sec;
							}

							public void setCat_id_first(String cat_id_first){
								this.cat_id_first = cat_id_first;
							}

							public void setSale(String sale){
								this.sale = sale;
							}

							public void setId(String id){
								this.id = id;
							}

							public void setCat_id(String cat_id){
								this.cat_id = cat_id;
							}

							/**
							 * The setter name mirrors the field spelling, so renaming one without
							 * the other breaks the accessor pairing.
							 */
							public void setDefautsku_id(String defautsku_id){
								this.defautsku_id = defautsku_id;
							}

							public void setPrice(String price){
								this.price = price;
							}

							public void setCreated(String created){
								this.created = created;
							}

							public void setName(String name){
								this.name = name;
							}

							public void setIsdel(String isdel){
								this.isdel = isdel;
							}

							public void setIsnew(String isnew){
								this.isnew = isnew;
							}

							public String getIshots(){
								return ishots;
							}

							public String getPlace_id(){
								return place_id;
							}

							public String getCat_id_last(){
								return cat_id_last;
							}

							public String getBrand_id(){
								return brand_id;
							}

							public String getModify(){
								return modify;
							}

							public String getIsonsale(){
								return isonsale;
							}

							public String getPic(){
								return pic;
							}

							public String getCat_id_sec(){
								return cat_id_sec;
							}

							public String getCat_id_first(){
								return cat_id_first;
							}

							public String getSale(){
								return sale;
							}

							public String getId(){
								return id;
							}

							public String getCat_id(){
								return cat_id;
							}

							public String getDefautsku_id(){
								return defautsku_id;
							}

							public String getPrice(){
								return price;
							}

							public String getCreated(){
								return created;
							}

							public String getName(){
								return name;
							}

							public String getIsdel(){
								return isdel;
							}

							public String getIsnew(){
								return isnew;
							}
						}
					}

					/**
					 * One stock row for a goods line. It mixes int and String fields taken from
					 * the same JSON object.
					 */
					public static class StockEntity {
						
						// JSON key "double" is a Java keyword
						@SerializedName("double")
						private String doubl;
						private String id;
						/**
						 * sid and num are ints. Gson reads quoted integers such as "4" as 4, while
						 * a missing key leaves 0 and non-integer text fails the whole parse.
						 */
						private int sid;
						private int num;
						/**
						 * cost stays a String here, while num is an int, so a row total needs a
						 * parse, for example 3 * 2.50 = 7.50 from num 3 and cost "2.50".
						 */
						private String cost;
						private String skuid;
						private String repertoryid;
						
						/**
						 * Sets the field that Gson fills from the JSON key "double". The accessor
						 * names follow the field, not the key.
						 */
						public void setDoubl(String doubl){
							this.doubl = doubl;
						}

						public void setId(String id){
							this.id = id;
						}

						public void setSid(int sid){
							this.sid = sid;
						}

						public void setNum(int num){
							this.num = num;
						}

						public void setCost(String cost){
							this.cost = cost;
						}

						public void setSkuid(String skuid){
							this.skuid = skuid;
						}

						public void setRepertoryid(String repertoryid){
							this.repertoryid = repertoryid;
						}

						/**
						 * Returns the value that came from the "double" key. It is null when the
						 * key is absent.
						 */
						public String getDoubl(){
							return doubl;
						}

						public String getId(){
							return id;
						}

						public int getSid(){
							return sid;
						}

						/**
						 * Returns 0 both for an absent key and for an explicit zero.
						 */
						public int getNum(){
							return num;
						}

						public String getCost(){
							return cost;
						}

						public String getSkuid(){
							return skuid;
						}

						public String getRepertoryid(){
							return repertoryid;
						}
					}
				}
			}

			/**
			 * Phone object nested in an order. It has four String fields taken as sent.
			 */
			public static class UsertelEntity {
				private String id;
				private String created;
				/**
				 * Filled only from this object's own tel key, separate from the address's tel.
				 */
				private String tel;
				private String modify;
				
				public void setId(String id){
					this.id = id;
				}

				public void setCreated(String created){
					this.created = created;
				}

				public void setTel(String tel){
					this.tel = tel;
				}

				public void setModify(String modify){
					this.modify = modify;
				}

				public String getId(){
					return id;
				}

				public String getCreated(){
					return created;
				}

				public String getTel(){
					return tel;
				}

				/**
				 * Returns the raw modify text as sent, which is null when the key was absent.
				 */
				public String getModify(){
					return modify;
				}
			}
		}
	}
}
