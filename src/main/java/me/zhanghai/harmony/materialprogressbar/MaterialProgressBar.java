/*
 * Subclass of the platform ProgressBar whose three constructors only pass their arguments to the
 * superclass. Its only own behavior is a private helper that returns the element for the current
 * mode.
 */
package me.zhanghai.harmony.materialprogressbar;

import ohos.agp.components.AttrSet;
import ohos.agp.components.ProgressBar;
import ohos.agp.components.element.Element;
import ohos.app.Context;

/**
 * Thin subclass of ProgressBar. The style constants and fields are declared, but no constructor
 * sets them.
 */
public class MaterialProgressBar extends ProgressBar {

    public static final int PROGRESS_STYLE_CIRCULAR = 0;
    public static final int PROGRESS_STYLE_HORIZONTAL = 1;
    private static final int DETERMINATE_CIRCULAR_PROGRESS_STYLE_NORMAL = 0;
    private static final int DETERMINATE_CIRCULAR_PROGRESS_STYLE_DYNAMIC = 1;
    private int mProgressStyle;
    private boolean mSuperInitialized = true;

    public MaterialProgressBar(Context context) {
        super(context);
    }

    public MaterialProgressBar(Context context, AttrSet attrSet) {
        super(context, attrSet);
    }

    public MaterialProgressBar(Context context, AttrSet attrSet, String defStyleAttr) {
        super(context, attrSet, defStyleAttr);
    }

    /**
     * Returns the infinite-mode element while isInfiniteMode() is true, otherwise the progress
     * element.
     */
    private Element getCurrentElement() {
        return isInfiniteMode()?getInfiniteModeElement():getProgressElement();
    }
}
