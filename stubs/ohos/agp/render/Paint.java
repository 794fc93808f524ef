/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.render;

import ohos.agp.utils.Color;

/**
 * The text canvas shows every arc as a stroke of a colour and width, so style and anti-aliasing
 * are not kept.
 */
public class Paint {
    private Color mColor = new Color(0xff000000);
    private float mStrokeWidth;

    public void setStyle(Style style) {
    }

    public void setAntiAlias(boolean antiAlias) {
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public enum Style {
        STROKE_STYLE
    }
}
