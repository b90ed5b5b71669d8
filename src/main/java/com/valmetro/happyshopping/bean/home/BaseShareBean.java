/*
 * Base holder for share settings, inherited by IndexActivityBean.MsgEntity so each entry carries
 * share data alongside its own fields. Every field, the allow-share flag included, is a String, so
 * callers compare text values rather than booleans. The fields are protected so subclasses can
 * read them directly.
 */
package com.valmetro.happyshopping.bean.home;

/**
 * 分享相关信息
 */
public class BaseShareBean {
	protected String isshare;// 是否允许分享
	protected String sharebody;// 分享内容
	protected String sharelink;// 分享链接
	protected String sharepic;// 分享图片
	protected String sharetitle;// 分享标题

	public String getIsshare() {
		return isshare;
	}

	public String getSharebody() {
		return sharebody;
	}

	public String getSharelink() {
		return sharelink;
	}

	public String getSharepic() {
		return sharepic;
	}

	public String getSharetitle() {
		return sharetitle;
	}

	public void setIsshare(String isshare) {
		this.isshare = isshare;
	}

	public void setSharebody(String sharebody) {
		this.sharebody = sharebody;
	}

	public void setSharelink(String sharelink) {
		this.sharelink = sharelink;
	}

	public void setSharepic(String sharepic) {
		this.sharepic = sharepic;
	}

	public void setSharetitle(String sharetitle) {
		this.sharetitle = sharetitle;
	}
}
