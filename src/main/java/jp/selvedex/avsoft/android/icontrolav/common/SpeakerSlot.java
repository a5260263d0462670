/*
 * Pairs one speaker type with its current setting. selectValue and selectOption look the setting
 * up in the type's value or option map, and reset returns it to the shared unknown placeholder.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public class SpeakerSlot {
    Setting setting = SpeakerLayout.unknownSetting;
    final SpeakerType type;

    SpeakerSlot(SpeakerType type) {
        this.type = type;
    }

    void selectValue(int index) {
        setting = type.getValue(index);
    }

    void selectOption(int index) {
        setting = type.getOption(index);
    }

    public boolean isNull() {
        return false;
    }

    public final Setting getSetting() {
        return setting;
    }

    public final SpeakerType getType() {
        return type;
    }

    public final void reset() {
        setting = SpeakerLayout.unknownSetting;
    }

    public final int getCode() {
        return type.code;
    }
}
