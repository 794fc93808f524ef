/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.components;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ohos.agp.render.Canvas;
import ohos.app.Context;

/**
 * The size stays 0 until the host lays the component out with setComponentSize; the stand-in host
 * sets no padding.
 */
public class Component {
    private final List<DrawTask> mDrawTasks = new CopyOnWriteArrayList<>();
    private volatile int mWidth;
    private volatile int mHeight;
    BindStateChangedListener mBindStateChangedListener;

    public Component(Context context) {
    }

    public Component(Context context, AttrSet attrSet) {
    }

    public Component(Context context, AttrSet attrSet, String styleName) {
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setComponentSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getPaddingLeft() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    public int getPaddingRight() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }

    public void addDrawTask(DrawTask task) {
        mDrawTasks.add(task);
    }

    public void setBindStateChangedListener(BindStateChangedListener listener) {
        mBindStateChangedListener = listener;
    }

    /**
     * The host's redraw: runs the draw tasks on a new canvas and prints what they drew.
     */
    public void invalidate() {
        Canvas canvas = new Canvas();
        for (DrawTask task : mDrawTasks) {
            task.onDraw(this, canvas);
        }
        System.out.print("frame of " + this + ":\n" + canvas);
    }

    public interface DrawTask {
        void onDraw(Component component, Canvas canvas);
    }

    public interface BindStateChangedListener {
        void onComponentBoundToWindow(Component component);

        void onComponentUnboundFromWindow(Component component);
    }
}
