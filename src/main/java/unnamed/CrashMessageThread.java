/*
 * Shows a crash message as a long Toast, "程序出错啦:" followed by msg, on a thread of its own, using
 * the Context that CrashHandler.getContext returns for the given handler.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.valmetro.happyshopping.base.CrashHandler;

/**
 * 崩溃时在自己的Looper线程中用Toast提示异常信息
 */
public class CrashMessageThread extends Thread {

    private final CrashHandler handler;
    private final String msg;

    public CrashMessageThread(CrashHandler handler, String msg) {
        this.handler = handler;
        this.msg = msg;
    }

    @Override
    public void run() {
        Looper.prepare();
        Context context = CrashHandler.getContext(handler);
        Toast.makeText(context, "程序出错啦:" + msg, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
