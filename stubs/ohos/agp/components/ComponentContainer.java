/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.components;

import ohos.app.Context;

/**
 * A layout that is taken to be shown in a window: adding a component binds it to the window and
 * removing it unbinds it.
 */
public class ComponentContainer extends Component {

    public ComponentContainer(Context context) {
        super(context);
    }

    /**
     * Keeps no children, unlike HarmonyOS, where addComponent adds the child to the container.
     */
    public void addComponent(Component child) {
        if (child.mBindStateChangedListener != null) {
            child.mBindStateChangedListener.onComponentBoundToWindow(child);
        }
    }

    public void removeComponent(Component child) {
        if (child.mBindStateChangedListener != null) {
            child.mBindStateChangedListener.onComponentUnboundFromWindow(child);
        }
    }
}
