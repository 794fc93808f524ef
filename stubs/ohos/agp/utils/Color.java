/*
 * Stand-in for the HarmonyOS SDK, which a device provides: only what this project calls.
 */
package ohos.agp.utils;

public class Color {
    private final int mValue;

    public Color(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Parses "#RRGGBB" (opaque) or "#AARRGGBB".
     */
    public static int getIntColor(String colorString) {
        int length = colorString.length();
        if (!colorString.startsWith("#") || (length != 7 && length != 9)) {
            throw new IllegalArgumentException("Unknown color: " + colorString);
        }
        int value = Integer.parseUnsignedInt(colorString.substring(1), 16);
        return length == 7 ? value | 0xff000000 : value;
    }
}
