package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * Values copied once from an ItemBuilder; later changes to the builder do not reach a config
 * already built.
 */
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

    ItemConfig(ItemBuilder builder) {
        this.title = builder.mTitle;
        this.nameResId = builder.mNameId;
        this.iconResId = builder.mIconId;
        this.iconOnResId = builder.mIconOnId;
        this.iconOffResId = builder.mIconOffId;
        this.iconDisabledResId = builder.mIconDisabledId;
        this.type = builder.mType;
        this.descriptionResId = builder.mDescriptionId;
        this.color = builder.mColor;
        this.group = builder.mGroup;
        this.index = builder.mIndex;
    }
}
