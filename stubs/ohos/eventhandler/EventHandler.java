/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.eventhandler;

public class EventHandler {
    private final EventRunner mRunner;

    public EventHandler(EventRunner runner) {
        mRunner = runner;
    }

    public void postTask(Runnable task) {
        mRunner.post(task);
    }
}
