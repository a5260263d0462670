package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * Mutable set of a sound feature's looks (title or name, icons, description, colour, position)
 * that build() freezes into an ItemConfig.
 */
final class ItemBuilder {
    String title;
    int nameResId;
    int iconResId;
    int iconOnResId;
    int iconOffResId;
    int iconDisabledResId;
    int type;
    int descriptionResId;
    int color;
    int group;
    int index;

    ItemConfig build() {
        return new ItemConfig(this);
    }
}
