/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.render;

public class Arc {
    private float mStartAngle;
    private float mSweepAngle;

    /**
     * Every caller draws an open arc, so useCenter is not kept.
     */
    public void setArc(float startAngle, float sweepAngle, boolean useCenter) {
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    public float getSweepAngle() {
        return mSweepAngle;
    }
}
