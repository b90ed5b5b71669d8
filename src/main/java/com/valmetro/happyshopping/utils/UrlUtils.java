/*
 * Turns relative image paths into full addresses on the image server.
 */
package com.valmetro.happyshopping.utils;

import com.valmetro.happyshopping.config.AppConstants;

/**
 * 图片路径转换为完整地址
 */
public class UrlUtils {

    /**
     * 相对路径拼上图片服务器地址, 完整地址不变
     */
    public static String getImageUrl(String path) {
        // Anything starting with "http", including "https", is returned unchanged, as is null.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return AppConstants.SERVER_PIC_PORT + path;
    }
}
