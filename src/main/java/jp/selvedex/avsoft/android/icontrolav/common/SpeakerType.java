/*
 * Describes one speaker position: its code, a map from value index to setting, a map from option
 * digit to setting, a default value index, the levels digit position it reads and the option code
 * it answers to. Slots resolve indices through getValue and getOption, and findValueCode maps a
 * setting back to its index.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;

public class SpeakerType {
    static final SpeakerType UNKNOWN = new UnknownSpeakerType();
    private final String name;
    final int code;
    final HashMap<Integer, Setting> values;
    final int defaultValue;
    final int stringIndex;
    final HashMap<Integer, Setting> options;
    final int optionCode;

    SpeakerType() {
        name = "UNKNOWN";
        code = -1;
        values = new HashMap<>();
        defaultValue = 0;
        stringIndex = -1;
        options = new HashMap<>();
        optionCode = -1;
    }

    SpeakerType(SpeakerTypeBuilder builder) {
        name = builder.name;
        code = builder.code;
        values = new HashMap<>(builder.values);
        defaultValue = builder.defaultValue;
        stringIndex = builder.stringIndex;
        options = new HashMap<>(builder.options);
        optionCode = builder.optionCode;
    }

    /**
     * Missing indices come back as unknownSetting, not null.
     */
    Setting getValue(int index) {
        return SpeakerLayout.orUnknown(values.get(index));
    }

    Setting getOption(int index) {
        return SpeakerLayout.orUnknown(options.get(index));
    }

    public final int getCode() {
        return code;
    }

    /**
     * Compares with equals, which Setting does not override, so only the identical shared instance
     * matches; returns -1 when none does.
     */
    public final int findValueCode(Setting setting) {
        int index;
        for (Integer key : values.keySet()) {
            index = key;
            if (setting.equals(values.get(index))) {
                return index;
            }
        }
        index = -1;
        return index;
    }
}
