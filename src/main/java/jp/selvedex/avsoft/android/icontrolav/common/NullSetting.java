/*
 * A slot variant whose isNull reports true; findSlot returns it when no code matches.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class NullSetting extends SpeakerSlot {
    NullSetting(SpeakerType type) {
        super(type);
    }

    @Override
    public final boolean isNull() {
        return true;
    }
}
