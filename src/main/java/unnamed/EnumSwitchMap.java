/*
 * The map is built once in a static initializer, sized to the number of Mode constants.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;

// Maps Mode ordinals to the case labels of a switch over Mode.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$Mode;

    static {
        int[] map = new int[Mode.values().length];
        try {
            // Only ordinal 2 gets label 1; every other entry stays 0.
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Mode = map;
    }
}
