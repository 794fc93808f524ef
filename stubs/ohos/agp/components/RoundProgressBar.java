/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.components;

import ohos.app.Context;

public class RoundProgressBar extends ProgressBar {
    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttrSet attrSet) {
        super(context, attrSet);
    }

    public RoundProgressBar(Context context, AttrSet attrSet, String styleName) {
        super(context, attrSet, styleName);
    }
}
