/*
 * Thin wrappers over Universal Image Loader. DisplayImage forwards to ImageLoader.displayImage,
 * and getOptions builds display options with placeholder images, memory and disk caching and
 * RGB_565 decoding.
 */
package com.valmetro.happyshopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal Image Loader的显示方法和显示参数
 */
public class ImageLoaderPartner {

    public static void DisplayImage(ImageLoader imageLoader, String url, ImageView imageView, DisplayImageOptions options) {
        imageLoader.displayImage(url, imageView, options);
    }

    public static void DisplayImage(Context context, ImageLoader imageLoader, String url, ImageView imageView, DisplayImageOptions options) {
        DisplayImage(imageLoader, url, imageView, options);
    }

    /**
     * @param loadingRes 加载中显示的图片
     * @param errorRes   地址为空或加载失败显示的图片
     */
    public static DisplayImageOptions getOptions(int loadingRes, int errorRes) {
        // RGB_565 takes two bytes per pixel instead of the four of ARGB_8888, halving bitmap
        // memory but dropping transparency.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(errorRes)
                .showImageOnFail(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayImageOptions getOptions(int res) {
        // Uses the same image while loading, for an empty address and on failure.
        return getOptions(res, res);
    }
}
