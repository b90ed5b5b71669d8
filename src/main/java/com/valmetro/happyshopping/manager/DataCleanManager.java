/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external cache directory too. getTotalCacheSize adds up file lengths through the recursive
 * getFolderSize and turns the byte total into a short label with getFormatSize. clearAllCache
 * walks the same two directories with the recursive deleteDirectory.
 */
package com.valmetro.happyshopping.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    /**
     * 获取当前手机缓存数据(包括外部和内部存储)
     *
     * @param context
     * @return
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while the storage state is mounted; otherwise the
        // total covers the internal cache alone.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除本APP下的缓存(包括外部存储和内部存储)
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        // The cache directory itself is removed along with its contents, and the boolean result is
        // not checked.
        deleteDirectory(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDirectory(context.getExternalCacheDir());
        }

    }

    private static boolean deleteDirectory(File dir) {
        // Children are removed depth first, because delete only succeeds on a directory once it is
        // empty.
        if (dir != null && dir.isDirectory()) {// 判断是否是文件夹
            String[] children = dir.list();// 获取目录下的文件名
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));// 递归删除文件
                // The first child that fails to delete stops the walk, so every directory above it
                // stays in place.
                if (!success) {// 若有删除异常，则返回false,结束此次递归删除
                    return false;
                }
            }
        }
        return dir.delete();// 删除文件
    }


    /**
     * 计算目录下的文件大小
     *
     * @param folder
     * @return
     */
    public static long getFolderSize(File folder) {
        long folderSize = 0;
        // A null folder or a failed listing throws inside this try, and the catch returns whatever
        // was summed so far, which is 0 in those cases.
        try {
            File[] contents = folder.listFiles();// 获取目录下的文件名
            for (int i = 0; i < contents.length; i++) {
                if (contents[i].isDirectory()) {// 判断是否是文件夹
                    // Only file lengths add to the total; directory entries themselves count
                    // nothing.
                    folderSize += getFolderSize(contents[i]);// 递归计算文件大小，并累加
                } else {
                    folderSize += contents[i].length();// 累加文件大小
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    /**
     * 把字节单位换算为KB,MB,GB,TB
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;// kb
        // Anything under 1024 bytes reports "0K" rather than a byte count.
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;// mb
        // BigDecimal 四舍五入
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;// gb
        if (gigaByte < 1) {
            // Each unit is rounded half up to two places, e.g. 5242880 bytes gives 5120 KB, then 5
            // MB, then "5.00MB".
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;// tb
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Anything of 1024 GB or more lands here in TB, as there is no larger unit.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
