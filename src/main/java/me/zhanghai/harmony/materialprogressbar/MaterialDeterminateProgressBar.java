/*
 * Draws a circular progress ring that animates itself: a background thread advances an angle
 * counter by 36 degrees each second and posts each step to the main event runner, which updates
 * the Arc objects and calls invalidate so onDraw paints them again. Attributes read once in init
 * pick the style ("normal" or "dynamic"), which layers to draw, the stroke width and the color.
 * The mTicker field is shared by the thread and the bind callbacks, and a thread keeps looping
 * only while mTicker refers to it. The volatile counters are written both by the ticker thread and
 * by the tasks it posts.
 */
package me.zhanghai.harmony.materialprogressbar;

import me.zhanghai.harmony.materialprogressbar.util.LogUtil;

import ohos.agp.components.AttrSet;
import ohos.agp.components.Component;
import ohos.agp.render.Arc;
import ohos.agp.render.Canvas;
import ohos.agp.render.Paint;
import ohos.agp.utils.Color;
import ohos.agp.utils.RectFloat;
import ohos.app.Context;
import ohos.eventhandler.EventHandler;
import ohos.eventhandler.EventRunner;

public class MaterialDeterminateProgressBar extends Component
        implements Component.DrawTask, Component.BindStateChangedListener {

    private static final int SWEEP_ANGLE = 360;
    private static final int MAX_ANGLE = 720;
    private static final int PAINT_COLOR = Color.getIntColor("#196F3D");
    private static final int LTGRAY = 0xffcccccc;
    private static final int DKGRAY = 0xff444444;
    private static final int TINTED = Color.getIntColor("#FF6600");
    /**
     * Degrees added per tick; a normal cycle of 360 takes 10 ticks (about 10 s at SLEEP_TIME) and
     * a dynamic cycle of 720 takes 20.
     */
    private static final int PROGRESS_STEP = 36;
    private static final int START_ANGLE = 270;
    private static final int SLEEP_TIME = 1000;
    /**
     * A float divisor keeps centering exact: a spare width of 101 gives an offset of 50.5 instead
     * of 50.
     */
    private static final float DIV = 2.000f;
    private static final String TAG = "MaterialDeterminateProgressBar";
    private static final String PROGRESSBAR_STYLE = "progressbar_style";
    private static final String PROGRESSBAR_TYPE = "progressbar_type";
    private static final String PROGRESSBAR_TINTED = "progressbar_tinted";
    private static final String PROGRESSBAR_COLOR = "progressbar_color";
    private static final String TYPE_PRIMARY = "primary";
    private static final String TYPE_SECONDARY = "secondary";
    private static final String TYPE_BACKGROUND = "background";
    private static final String PROGRESSBAR_WIDTH = "progressbar_width";
    private static final String UNIT_VP = "vp";
    /**
     * This bar's own stroke width, from progressbar_width.
     */
    private int mStrokeWidth = 10;
    /**
     * Arc changes and invalidate are posted here, so they run on the main event runner and not on
     * the ticker thread.
     */
    private final EventHandler mMainHandler = new EventHandler(EventRunner.getMainEventRunner());
    /**
     * The running ticker thread. Removing the bar sets this to null, which ends the thread.
     */
    private volatile Thread mTicker;
    private AttrSet attrSet;
    /**
     * Style and type default to "" so the equalsIgnoreCase checks work when the attribute is
     * absent; tinted and color stay null in that case.
     */
    private String progressbarStyle = "", progressbarType = "", progressbarTinted, progressbarColor;
    private Paint mPaint;
    /**
     * Angle counters in degrees; the ticker thread increments them and the posted tasks read them
     * and reset them.
     */
    private volatile int normalProgressStatus = 0;
    private volatile int dynamicProgressStatus = 0;
    private int zero = 0;
    private RectFloat rectFloat, rectFloatDynamic;
    private Arc arcBackground, arcSecondary, arc, arcBackgroundDynamic, arcSecondaryDynamic, arcDynamic;
    private boolean status;
    private String styleNormal = "normal";
    private String styleDynamic = "dynamic";

    /**
     * Skips init(), so no draw task, bind listener or ticker is set up and the bar draws nothing.
     */
    public MaterialDeterminateProgressBar(Context context) {
        super(context);
    }

    public MaterialDeterminateProgressBar(Context context, AttrSet attrs) {
        super(context, attrs);
        attrSet = attrs;
        init();
    }

    public MaterialDeterminateProgressBar(Context context, AttrSet attrs, String defStyle) {
        super(context, attrs, defStyle);
        attrSet = attrs;
        init();
    }

    private void init() {
        arc = new Arc();
        arcSecondary = new Arc();
        arcBackground = new Arc();
        arcBackground.setArc(zero, SWEEP_ANGLE, false);

        arcDynamic = new Arc();
        arcSecondaryDynamic = new Arc();
        arcBackgroundDynamic = new Arc();
        arcBackgroundDynamic.setArc(zero, SWEEP_ANGLE, false);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE_STYLE);
        mPaint.setColor(new Color(PAINT_COLOR));
        mPaint.setAntiAlias(true);
        // The default stroke width of 10 is kept unless progressbar_width is given.
        if (checkAttr(attrSet, PROGRESSBAR_WIDTH)) {
            mStrokeWidth = getStrokeWidth();
        }
        mPaint.setStrokeWidth(mStrokeWidth);

        addDrawTask(this);
        setBindStateChangedListener(this);
        // Values are trimmed, so " normal " still matches styleNormal.
        if (checkAttr(attrSet, PROGRESSBAR_STYLE)) {
            progressbarStyle = attrSet.getAttr(PROGRESSBAR_STYLE).get().getStringValue().trim();
        }
        if (checkAttr(attrSet, PROGRESSBAR_TYPE)) {
            progressbarType = attrSet.getAttr(PROGRESSBAR_TYPE).get().getStringValue().trim();
        }
        if (checkAttr(attrSet, PROGRESSBAR_TINTED)) {
            progressbarTinted = attrSet.getAttr(PROGRESSBAR_TINTED).get().getStringValue().trim();
        }
        if (checkAttr(attrSet, PROGRESSBAR_COLOR)) {
            progressbarColor = attrSet.getAttr(PROGRESSBAR_COLOR).get().getStringValue().trim();
        }

        // Without the style attribute no animation starts.
        if (progressbarStyle.equalsIgnoreCase(styleNormal)) {
            startNormalProgress();
        } else if (progressbarStyle.equalsIgnoreCase(styleDynamic)) {
            startDynamicProgress();
        } else {
            LogUtil.info(TAG, "Unhandled Case");
        }
    }

    private int getStrokeWidth() {
        if (checkAttr(attrSet, PROGRESSBAR_WIDTH)) {
            String width = attrSet.getAttr(PROGRESSBAR_WIDTH).get().getStringValue();
            // Only the "vp" suffix is removed; the number is then used as the stroke width with no
            // unit conversion, so "8vp" gives 8.
            if (width.contains(UNIT_VP)) {
                width = width.replace(UNIT_VP, "");
            }
            // Any other text, such as "8px" or "8.5", makes Integer.parseInt throw
            // NumberFormatException, which propagates out of init and the constructor.
            mStrokeWidth = Integer.parseInt(width);
        }
        return mStrokeWidth;
    }

    @Override
    public void onDraw(Component component, Canvas canvas) {
        // Fits a square into the padded area and centers it: 300 by 200 gives size 200, a left
        // offset of 50 and a top offset of 0.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / DIV;
        float top = getPaddingTop() + (height - size) / DIV;
        rectFloat = new RectFloat(left, top, left + size, top + size);
        rectFloatDynamic = new RectFloat(left, top, left + size, top + size);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE_STYLE);
        backgroundPaint.setColor(new Color(LTGRAY));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(mStrokeWidth);

        Paint secondaryPaint = new Paint();
        secondaryPaint.setStyle(Paint.Style.STROKE_STYLE);
        secondaryPaint.setColor(new Color(DKGRAY));
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStrokeWidth(mStrokeWidth);

        // A tint set here stays on mPaint for later draws.
        if ("true".equalsIgnoreCase(progressbarTinted)) {
            mPaint.setColor(new Color(TINTED));
        }

        // Runs after the tint check, so an explicit progressbar_color takes precedence over
        // progressbar_tinted.
        if (progressbarColor != null) {
            mPaint.setColor(new Color(Color.getIntColor(progressbarColor)));
        }

        // Layers are drawn back to front: background ring, then the secondary arc, then the
        // primary arc on top.
        if (progressbarStyle.equalsIgnoreCase(styleNormal)) {
            if (progressbarType.equalsIgnoreCase(TYPE_PRIMARY)) {
                canvas.drawArc(rectFloat, arc, mPaint);
            } else if (progressbarType.equalsIgnoreCase(TYPE_SECONDARY)) {
                canvas.drawArc(rectFloat, arcSecondary, secondaryPaint);
                canvas.drawArc(rectFloat, arc, mPaint);
            } else if (progressbarType.equalsIgnoreCase(TYPE_BACKGROUND)) {
                canvas.drawArc(rectFloat, arcBackground, backgroundPaint);
                canvas.drawArc(rectFloat, arcSecondary, secondaryPaint);
                canvas.drawArc(rectFloat, arc, mPaint);
            } else {
                LogUtil.info(TAG, "Unhandled Case");
            }
        } else if (progressbarStyle.equalsIgnoreCase(styleDynamic)) {
            if (progressbarType.equalsIgnoreCase(TYPE_PRIMARY)) {
                canvas.drawArc(rectFloatDynamic, arcDynamic, mPaint);
            } else if (progressbarType.equalsIgnoreCase(TYPE_SECONDARY)) {
                canvas.drawArc(rectFloatDynamic, arcSecondaryDynamic, secondaryPaint);
                canvas.drawArc(rectFloatDynamic, arcDynamic, mPaint);
            } else if (progressbarType.equalsIgnoreCase(TYPE_BACKGROUND)) {
                canvas.drawArc(rectFloatDynamic, arcBackgroundDynamic, backgroundPaint);
                canvas.drawArc(rectFloatDynamic, arcSecondaryDynamic, secondaryPaint);
                canvas.drawArc(rectFloatDynamic, arcDynamic, mPaint);
            } else {
                LogUtil.info(TAG, "Unhandled Case");
            }
        } else {
            LogUtil.info(TAG, "Unhandled Case");
        }
    }

    private void startNormalProgress() {
        mTicker = new Thread(() -> {
            // The posted task reads the counter when it runs, so it may see a later value than the
            // one that was current when it was posted.
            while (mTicker == Thread.currentThread() && normalProgressStatus < SWEEP_ANGLE) {
                normalProgressStatus += PROGRESS_STEP;
                mMainHandler.postTask(() -> {
                    arc.setArc(START_ANGLE, normalProgressStatus, false);
                    // The secondary arc always sweeps one step further than the primary; at
                    // counter 72 they sweep 72 and 108 degrees.
                    arcSecondary.setArc(START_ANGLE, normalProgressStatus + PROGRESS_STEP, false);
                    invalidate();
                    // A full circle starts the next cycle from zero.
                    if (normalProgressStatus == SWEEP_ANGLE) {
                        normalProgressStatus = zero;
                    }
                });
                try {
                    // An interrupt is only logged; the loop goes on to its next check.
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    LogUtil.error(TAG, "InterruptedException");
                }
            }

        });
        mTicker.start();
    }

    private void startDynamicProgress() {
        mTicker = new Thread(() -> {
            // The dynamic cycle counts to 720, twice a full circle.
            while (mTicker == Thread.currentThread() && dynamicProgressStatus < MAX_ANGLE) {
                dynamicProgressStatus += PROGRESS_STEP;
                mMainHandler.postTask(() -> {
                    // From 360 up, both arcs start at START_ANGLE and the sweep keeps growing with
                    // the counter.
                    if (dynamicProgressStatus >= SWEEP_ANGLE) {
                        arcDynamic.setArc(START_ANGLE, dynamicProgressStatus, false);
                        arcSecondaryDynamic.setArc(START_ANGLE, dynamicProgressStatus + PROGRESS_STEP, false);
                    } else {
                        // Below 360 the start angle moves with the counter: at 108 the primary arc
                        // starts at 108 and sweeps 108, and the secondary sweeps 144.
                        if (dynamicProgressStatus > PROGRESS_STEP) {
                            arcDynamic.setArc(dynamicProgressStatus, dynamicProgressStatus, false);
                            arcSecondaryDynamic.setArc(dynamicProgressStatus, dynamicProgressStatus + PROGRESS_STEP, false);
                        } else {
                            // On the first tick (counter 36) both arcs start at angle 0.
                            arcDynamic.setArc(zero, dynamicProgressStatus, false);
                            arcSecondaryDynamic.setArc(zero, dynamicProgressStatus + PROGRESS_STEP, false);
                        }
                    }

                    invalidate();
                    // Reaching 720 restarts the cycle from zero on the next tick.
                    if (dynamicProgressStatus == MAX_ANGLE) {
                        dynamicProgressStatus = zero;
                    }
                });
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    LogUtil.error(TAG, "InterruptedException");
                }
            }

        });
        mTicker.start();
    }

    /**
     * Starts the ticker again when the bar is added back after being removed.
     */
    @Override
    public void onComponentBoundToWindow(Component component) {
        // mTicker is still set on the first bind after init, so a second thread starts only after
        // an unbind cleared it; the counters are not reset, so the animation resumes where it
        // stopped.
        if (mTicker == null && progressbarStyle.equalsIgnoreCase(styleNormal)) {
            startNormalProgress();
        } else if (mTicker == null && progressbarStyle.equalsIgnoreCase(styleDynamic)) {
            startDynamicProgress();
        }
    }

    /**
     * Ends the ticker, which would otherwise run on and keep the removed bar alive.
     */
    @Override
    public void onComponentUnboundFromWindow(Component component) {
        // The old thread sees this at its next loop check, up to SLEEP_TIME later; if a rebind has
        // started a new thread by then, the identity check still stops the old one.
        mTicker = null;
    }

    /**
     * Returns true only when the attribute exists in the set.
     */
    private boolean checkAttr(AttrSet attrSet, String attributeName) {
        return attrSet.getAttr(attributeName).isPresent();
    }
}
