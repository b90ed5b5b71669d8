/*
 * Looks up a configuration value. A system property named "config." plus the key wins; otherwise
 * config.properties is loaded from assets on every call and the key is read from it.
 */
package com.valmetro.happyshopping.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets/config.properties中的服务器地址; 设置了系统属性"config.<key>"时以它为准
 */
public class ConfigUtils {

    private static final String CONFIG_FILE = "config.properties";

    public static String getPropertiesURL(Context context, String key) {
        String value = System.getProperty("config." + key);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_FILE);
            properties.load(in);
        } catch (IOException e) {
            LoggUtils.e("ConfigUtils", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LoggUtils.e("ConfigUtils", e);
                }
            }
        }
        return properties.getProperty(key);
    }
}
