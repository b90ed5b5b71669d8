/*
 * Process-wide handler for uncaught exceptions. init stores the context, keeps the previous
 * default handler and installs this singleton in its place. On a crash it starts a
 * CrashMessageThread with the exception message, collects the package version and every Build
 * field into a Properties map, and adds the stack trace chain to that map and the log. It then
 * sleeps two seconds and kills the process. Separately, sendCrashReportsToServer reads and deletes
 * files in the app files directory that CrashReportFilenameFilter accepts, in sorted name order.
 */
package com.valmetro.happyshopping.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valmetro.happyshopping.utils.LoggUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

import unnamed.CrashMessageThread;
import unnamed.CrashReportFilenameFilter;
import unnamed.PreviousReportSender;

/**
 * 崩溃处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    private static CrashHandler instance;
    //程序的Context对象
    private Context context;
    //用来存储设备信息和异常信息
    private Properties deviceInfo = new Properties();

    private PreviousReportSender reportSender = null;

    // 供辅助线程访问Context
    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    //保证只有一个CrashHandler实例
    private CrashHandler() {

    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /**
     * 初始化
     *
     * @param ctx
     */
    public void init(Context ctx) {
        // init must run before any crash, because handleException passes this context to
        // collectCrashDeviceInfo.
        context = ctx;

        //获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true for every input, including null, so this condition is false
        // and crashes take the sleep-and-kill branch.
        if (!handleException(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The sleep runs on the crashing thread and gives the CrashMessageThread started
                // in handleException two seconds before the process is killed.
                Thread.sleep(2000); //如果处理了，等待2秒再退出
            } catch (InterruptedException e) {
                LoggUtils.e(TAG, "Error : " + e);
            }
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * 自定义错误处理,收集错误信息.
     *
     * @param ex
     * @return 始终返回true.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            // A null throwable skips collection entirely but still counts as handled.
            return true;
        }

        final String msg = ex.getLocalizedMessage();

        // The message may be null when the exception carries none; the thread also gets this
        // handler, which exposes the context through getContext.
        new CrashMessageThread(this, msg).start();

        //收集设备信息
        collectCrashDeviceInfo(context);
        //记录错误堆栈
        saveCrashInfo(ex);
        return true;
    }

    /**
     * 收集程序崩溃的设备信息
     *
     * @param context
     */
    public void collectCrashDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // Properties is a Hashtable and rejects null values, so a missing versionName is
                // stored as "not set".
                deviceInfo.put("versionName", pi.versionName == null ? "not set" : pi.versionName);
                deviceInfo.put("versionCode", String.valueOf(pi.versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LoggUtils.e(TAG, "Error while collect package info" + e);
        }

        //使用反射来收集设备信息.在Build类中包含各种设备信息,
        //例如: 系统版本号,设备生产商 等帮助调试程序的有用信息
        Field[] fields = Build.class.getDeclaredFields();
        // Each field is read in its own try block, so one failing field is logged and the loop
        // moves on; field.get(null) reads static fields, and String.valueOf turns a null value
        // into "null".
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), String.valueOf(field.get(null)));
                LoggUtils.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LoggUtils.e(TAG, "Error while collect package info" + e);
            }
        }
    }

    /**
     * 记录错误堆栈并输出到日志
     *
     * @param ex
     * @return 始终返回null
     */
    private String saveCrashInfo(Throwable ex) {

        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Walks the cause chain down to the root, printing each cause into the same writer after
        // the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = info.toString();
        printWriter.close();

        // The STACK_TRACE key is overwritten on each call, so the map holds only the latest trace.
        deviceInfo.put("STACK_TRACE", result);
        LoggUtils.e(TAG, result);
        deviceInfo.toString();

        return null;
    }


    /**
     * 读取并删除以前的错误报告文件
     */
    public void sendCrashReportsToServer(Context ctx) {
        String[] crFiles = listCrashReportFiles(ctx);
        if (crFiles != null && crFiles.length > 0) {
            // A TreeSet orders the file names lexically and drops duplicates before they are
            // processed.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(crFiles));
            for (String fileName : sortedFiles) {
                File cr = new File(ctx.getFilesDir(), fileName);
                readCrashReport(ctx, cr);
                // The file is deleted after the read even if the read failed, because
                // readCrashReport catches its own exceptions.
                cr.delete();// 删除报告
            }
        }
    }

    private String[] listCrashReportFiles(Context ctx) {
        File filesDir = ctx.getFilesDir();
        FilenameFilter filter = new CrashReportFilenameFilter(this);
        // File.list returns null when the directory cannot be listed, which the null check in
        // sendCrashReportsToServer covers.
        return filesDir.list(filter);
    }


    private void readCrashReport(Context ctx, File file) {
        try {
            FileInputStream input = new FileInputStream(file);
            StringBuffer buffer = new StringBuffer();
            byte[] buff = new byte[1024];
            int index = -1;
            // Reads in 1024-byte chunks; each chunk is decoded with the platform default charset,
            // using only the index bytes actually read.
            while ((index = input.read(buff)) != -1) {
                buffer.append(new String(buff, 0, index));
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendPreviousReportsToServer() {
        if (reportSender != null) {
            // The sender is started only when one has been assigned and it is not already running.
            if (!reportSender.isAlive()) {
                reportSender.start();
            }
        }


    }

}
