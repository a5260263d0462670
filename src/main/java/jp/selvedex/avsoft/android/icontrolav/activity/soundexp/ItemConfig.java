/*
 * Immutable snapshot of an item's display and grouping data: name and description resources, icons
 * for each state, colour, group, index and type, all copied from an ItemBuilder.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ItemConfig {
    final String title;
    final int nameResId;
    final int color;
    final int descriptionResId;
    final int group;
    final int index;
    final int iconResId;
    final int iconOnResId;
    final int iconOffResId;
    final int iconDisabledResId;
    final int type;

    /**
     * Every field is an int or a String, so changing the builder after this copy leaves the config
     * as it was.
     */
    ItemConfig(ItemBuilder builder) {
        this.title = builder.title;
        this.nameResId = builder.nameResId;
        this.iconResId = builder.iconResId;
        this.iconOnResId = builder.iconOnResId;
        this.iconOffResId = builder.iconOffResId;
        this.iconDisabledResId = builder.iconDisabledResId;
        this.type = builder.type;
        this.descriptionResId = builder.descriptionResId;
        this.color = builder.color;
        this.group = builder.group;
        this.index = builder.index;
    }
}
