/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.components;

import java.util.Optional;

/**
 * The attributes a layout gives a component, by name.
 */
public interface AttrSet {
    Optional<Attr> getAttr(String attrName);
}
