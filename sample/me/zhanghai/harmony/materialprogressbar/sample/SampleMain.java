package me.zhanghai.harmony.materialprogressbar.sample;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import me.zhanghai.harmony.materialprogressbar.MaterialDeterminateProgressBar;
import me.zhanghai.harmony.materialprogressbar.MaterialProgressBar;
import me.zhanghai.harmony.materialprogressbar.MaterialRoundProgressBar;

import ohos.agp.components.AttrSet;
import ohos.agp.components.Component;
import ohos.app.Context;
import ohos.eventhandler.EventHandler;
import ohos.eventhandler.EventRunner;

/**
 * Plays the host's part: each argument is one MaterialDeterminateProgressBar's layout attributes
 * as name=value pairs split by ';'. The components are created and laid out on the main runner,
 * which then runs about three ticks of frames.
 */
public class SampleMain {
    private static final int SIZE = 200;
    private static final long RUN_TIME = 2500;

    public static void main(String[] args) throws InterruptedException {
        Context context = new Context() {
        };
        // The bars are built inside the posted task, so their constructors, and the tickers those
        // start, run on the main runner like the arc updates they post.
        new EventHandler(EventRunner.getMainEventRunner()).postTask(() -> {
            for (String arg : args) {
                Component bar = new MaterialDeterminateProgressBar(context, attrSet(arg));
                bar.setComponentSize(SIZE, SIZE);
                System.out.println(bar + " <- " + arg);
            }
            new MaterialProgressBar(context).setComponentSize(SIZE, SIZE);
            new MaterialRoundProgressBar(context).setComponentSize(SIZE, SIZE);
        });
        // RUN_TIME is 2500 ms, about two or three one-second ticks. The exit also ends ticker
        // threads that are still sleeping.
        Thread.sleep(RUN_TIME);
        System.exit(0);
    }

    /**
     * The AttrSet that a layout with these "name=value;name=value" attributes gives.
     */
    public static AttrSet attrSet(String attrs) {
        Map<String, String> values = new HashMap<>();
        // Every pair needs an '=': a pair without one, including an empty argument, makes
        // nameValue[1] throw. A repeated name keeps its last value.
        for (String pair : attrs.split(";")) {
            String[] nameValue = pair.split("=", 2);
            values.put(nameValue[0].trim(), nameValue[1]);
        }
        // Only the name is trimmed, not the value. A name that is not listed gives an empty
        // Optional.
        return name -> Optional.ofNullable(values.get(name)).map(value -> () -> value);
    }
}
