/*
 * Holds one selectable speaker setting: a display name, a base name without any multiplier, an
 * enabled flag, size flags, a multiplier and three Dolby variant flags, all copied from a
 * SettingBuilder at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class Setting {
    public final String name;
    private final boolean enabled;
    private final boolean small;
    private final boolean large;
    private final int multiplier;
    private final String baseName;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private boolean tertiaryFlag;

    Setting(SettingBuilder builder) {
        name = builder.name;
        enabled = builder.enabled;
        small = builder.small;
        large = builder.large;
        multiplier = builder.multiplier;
        baseName = builder.baseName;
        primaryFlag = builder.primaryFlag;
        secondaryFlag = builder.secondaryFlag;
        tertiaryFlag = builder.tertiaryFlag;
    }

    /**
     * Equals name unless the builder set a different base, as the x2 settings do: "Small x2"
     * reports "Small".
     */
    public final String getBaseName() {
        return baseName;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * True when any of the three Dolby flags is set; each shared Dolby setting in SpeakerLayout
     * sets exactly one.
     */
    public final boolean hasDolby() {
        return primaryFlag || secondaryFlag || tertiaryFlag;
    }

    public final boolean isPrimary() {
        return primaryFlag;
    }

    public final boolean isSecondary() {
        return secondaryFlag;
    }

    public final boolean isTertiary() {
        return tertiaryFlag;
    }

    public final int getMultiplier() {
        return multiplier;
    }

    public final boolean isLarge() {
        return large;
    }
}
