/*
 * Sends app-type info and error logs through HiLog under one fixed domain, building a new label
 * from the caller's tag on each call and passing the message as the only argument of a
 * public-string format.
 */
package me.zhanghai.harmony.materialprogressbar.util;

import ohos.hiviewdfx.HiLog;
import ohos.hiviewdfx.HiLogLabel;

/**
 * Logs through HiLog, with the tag as the label's tag.
 */
public final class LogUtil {
    private static final int DOMAIN = 0x00201;
    private static final String FORMAT = "%{public}s";

    private LogUtil() {
    }

    public static void info(String tag, String msg) {
        HiLog.info(new HiLogLabel(HiLog.LOG_APP, DOMAIN, tag), FORMAT, msg);
    }

    public static void error(String tag, String msg) {
        HiLog.error(new HiLogLabel(HiLog.LOG_APP, DOMAIN, tag), FORMAT, msg);
    }
}
