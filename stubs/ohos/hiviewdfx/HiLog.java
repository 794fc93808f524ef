/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.hiviewdfx;

/**
 * Prints the level, tag and message; "%{public}s" in a format is taken as "%s".
 */
public final class HiLog {
    public static final int LOG_APP = 0;

    private HiLog() {
    }

    public static void info(HiLogLabel label, String format, Object... args) {
        print("INFO", label, format, args);
    }

    public static void error(HiLogLabel label, String format, Object... args) {
        print("ERROR", label, format, args);
    }

    private static void print(String level, HiLogLabel label, String format, Object[] args) {
        // Unlike HiLog, a %{private}s format throws here.
        System.out.println(level + " " + label.tag + ": " + String.format(format.replace("{public}", ""), args));
    }
}
