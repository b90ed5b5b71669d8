package unnamed;

/**
 * 发送以前的崩溃报告的线程 (CrashHandler.reportSender的类型)
 */
public class PreviousReportSender extends Thread {
}
