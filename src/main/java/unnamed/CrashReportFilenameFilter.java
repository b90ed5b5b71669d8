/*
 * Accepts a name only when it ends with ".cr", case-sensitively: "a.cr" passes, while "a.CR" and
 * "a.cr.tmp" do not. The directory argument is never consulted.
 */
package unnamed;

import com.valmetro.happyshopping.base.CrashHandler;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 选出getFilesDir()中的崩溃报告文件(扩展名.cr)
 */
public class CrashReportFilenameFilter implements FilenameFilter {

    private static final String CRASH_REPORTER_EXTENSION = ".cr";

    private final CrashHandler handler;

    public CrashReportFilenameFilter(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(CRASH_REPORTER_EXTENSION);
    }
}
