/*
 * Subclass of the platform RoundProgressBar that adds no behavior; each constructor passes its
 * arguments unchanged to the matching superclass constructor.
 */
package me.zhanghai.harmony.materialprogressbar;

import ohos.agp.components.AttrSet;
import ohos.agp.components.RoundProgressBar;
import ohos.app.Context;

public class MaterialRoundProgressBar extends RoundProgressBar {
    public MaterialRoundProgressBar(Context context) {
        super(context);
    }

    public MaterialRoundProgressBar(Context context, AttrSet attrSet) {
        super(context, attrSet);
    }

    public MaterialRoundProgressBar(Context context, AttrSet attrSet, String defStyleAttr) {
        super(context, attrSet, defStyleAttr);
    }
}
