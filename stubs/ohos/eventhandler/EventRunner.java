/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.eventhandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main runner is one thread that runs posted tasks in order, as a device's main thread does.
 */
public final class EventRunner {
    private static final EventRunner MAIN = new EventRunner();
    private final ExecutorService mThread = Executors.newSingleThreadExecutor();

    private EventRunner() {
    }

    public static EventRunner getMainEventRunner() {
        return MAIN;
    }

    void post(Runnable task) {
        mThread.execute(task);
    }
}
