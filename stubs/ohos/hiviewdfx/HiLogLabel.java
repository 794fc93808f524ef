/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.hiviewdfx;

/**
 * Only the tag is printed, so type and domain are not kept.
 */
public class HiLogLabel {
    public final String tag;

    public HiLogLabel(int type, int domain, String tag) {
        this.tag = tag;
    }
}
