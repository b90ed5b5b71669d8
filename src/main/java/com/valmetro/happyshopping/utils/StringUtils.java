/*
 * URL-encodes request values and builds thumbnail image addresses by inserting a size mark before
 * the file extension, then prefixing the image server through UrlUtils.
 */
package com.valmetro.happyshopping.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 以UTF-8编码请求参数, null编码为空串
     */
    public static String encodeChinese(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * 378的缩略图地址
     */
    public static String getThumb378(String pic) {
        return getThumb(pic, "thumb378_378");
    }

    /**
     * 640的缩略图地址; 去掉"thumb640_640"即得到原图地址
     */
    public static String getThumb640(String pic) {
        return getThumb(pic, "thumb640_640");
    }

    /**
     * 在文件扩展名前插入缩略图标记, 并拼上图片服务器地址
     */
    private static String getThumb(String pic, String mark) {
        if (pic == null) {
            return null;
        }
        int dot = pic.lastIndexOf('.');
        // Only a dot after the last '/' counts as the extension. Example: "a/b.jpg" gives
        // "a/bthumb640_640.jpg", while "a.x/b" gives "a.x/bthumb640_640".
        String thumb = dot > pic.lastIndexOf('/') ? pic.substring(0, dot) + mark + pic.substring(dot) : pic + mark;
        return UrlUtils.getImageUrl(thumb);
    }
}
