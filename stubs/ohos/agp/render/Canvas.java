/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.render;

import ohos.agp.utils.RectFloat;

/**
 * Renders nothing: each arc it is given becomes one line of text.
 */
public class Canvas {
    private final StringBuilder mText = new StringBuilder();

    public void drawArc(RectFloat rect, Arc arc, Paint paint) {
        mText.append(String.format("arc [%s, %s, %s, %s] start %s sweep %s color #%08X width %s\n",
                rect.left, rect.top, rect.right, rect.bottom, arc.getStartAngle(), arc.getSweepAngle(),
                paint.getColor().getValue(), paint.getStrokeWidth()));
    }

    @Override
    public String toString() {
        return mText.toString();
    }
}
