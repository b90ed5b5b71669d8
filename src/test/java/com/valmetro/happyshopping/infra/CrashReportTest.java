package com.valmetro.happyshopping.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.valmetro.happyshopping.base.CrashHandler;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * Crash report: BaseApplication installs CrashHandler, which collects the version, the Build
 * fields and the stack trace of an uncaught exception, then ends the process (System.exit is
 * refused by NoExitGuard while tests run).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void uncaughtExceptionIsCollectedAndEndsTheProcess() throws Exception {
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom", new ArithmeticException("cause"));
            }
        });
        crashing.start();
        crashing.join(10000);

        Field field = CrashHandler.class.getDeclaredField("deviceInfo");
        field.setAccessible(true);
        Properties info = (Properties) field.get(CrashHandler.getInstance());
        assertEquals("1.1.0", info.getProperty("versionName"));
        assertEquals("5", info.getProperty("versionCode"));
        assertEquals(Build.MODEL, info.getProperty("MODEL"));
        String trace = info.getProperty("STACK_TRACE");
        assertTrue(trace, trace.contains("IllegalStateException: boom") && trace.contains("ArithmeticException: cause"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
