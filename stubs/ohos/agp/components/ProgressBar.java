/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.components;

import ohos.agp.components.element.Element;
import ohos.app.Context;

/**
 * The stand-in host never switches a progress bar to infinite mode and gives it no elements.
 */
public class ProgressBar extends Component {
    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttrSet attrSet) {
        super(context, attrSet);
    }

    public ProgressBar(Context context, AttrSet attrSet, String styleName) {
        super(context, attrSet, styleName);
    }

    public boolean isInfiniteMode() {
        return false;
    }

    public Element getInfiniteModeElement() {
        return null;
    }

    public Element getProgressElement() {
        return null;
    }
}
