/*
 * Mutable field bag for a Setting: callers assign the package-visible fields, then build fills a
 * null baseName with name before constructing the Setting.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class SettingBuilder {
    String baseName;
    boolean enabled = false;
    boolean small = false;
    boolean large = false;
    boolean primaryFlag = false;
    boolean secondaryFlag = false;
    boolean tertiaryFlag = false;
    int multiplier = 1;
    final String name;

    SettingBuilder(String name) {
        this.name = name;
    }

    final Setting build() {
        if (baseName == null) {
            baseName = name;
        }
        return new Setting(this);
    }
}
