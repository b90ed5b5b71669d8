package com.valmetro.happyshopping;

import java.security.Permission;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Surefire run listener (not a test). The app's CrashHandler ends an uncaught exception with
 * Process.killProcess, which Robolectric only records, and then System.exit(10), which would end
 * the JVM that all test classes share. While the tests run, System.exit is refused: the crashing
 * thread ends, as its process would, and the other tests go on.
 */
public class NoExitGuard extends RunListener {

    private SecurityManager previous;

    @Override
    public void testRunStarted(Description description) {
        previous = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("System.exit(" + status + ") refused while tests run");
                }
            });
        } catch (UnsupportedOperationException e) {
            // a JDK without security managers: nothing to guard with
        }
    }

    @Override
    public void testRunFinished(Result result) {
        try {
            System.setSecurityManager(previous);
        } catch (UnsupportedOperationException e) {
            // see testRunStarted
        }
    }
}
