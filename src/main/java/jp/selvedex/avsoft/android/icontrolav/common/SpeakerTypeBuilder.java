/*
 * Collects a speaker type's fields and two index-to-setting maps through chained withValue and
 * withOption calls, then build copies them into a SpeakerType. Untouched fields keep code -1,
 * stringIndex -1, optionCode -1 and defaultValue 0.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;

final class SpeakerTypeBuilder {
    final HashMap<Integer, Setting> values = new HashMap<>();
    int code = -1;
    int defaultValue = 0;
    int stringIndex = -1;
    final HashMap<Integer, Setting> options = new HashMap<>();
    int optionCode = -1;
    final String name;

    SpeakerTypeBuilder(String name) {
        this.name = name;
    }

    final SpeakerType build() {
        return new SpeakerType(this);
    }

    /**
     * A repeated index replaces the earlier setting, since put overwrites.
     */
    final SpeakerTypeBuilder withValue(int index, Setting setting) {
        values.put(index, setting);
        return this;
    }

    final SpeakerTypeBuilder withOption(int index, Setting setting) {
        options.put(index, setting);
        return this;
    }
}
