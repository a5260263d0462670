/*
 * Base for the on/off VirtualSp items. Each gets its own title and on/off icons, and all share the
 * base and disabled icons, the description, the colour and index 3. Whenever one of them takes a
 * new index, the shared virtualSp item's flag is recomputed: true if virtualSb, virtualHeight or
 * virtualWide reports modified.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public abstract class VirtualSpItemBase
        extends SettingItem {
    VirtualSpItemBase(String title, int iconOnId, int iconOffId) {
        super(buildConfig(title, iconOnId, iconOffId),
                SoundExpManager.onOffChoices);
    }

    private static ItemConfig buildConfig(String title, int iconOnId, int iconOffId) {
        ItemBuilder builder = new ItemBuilder();
        builder.title = title;
        builder.iconResId = R.drawable.avr12_32k_ip_ic_1224;
        builder.iconOnResId = iconOnId;
        builder.iconOffResId = iconOffId;
        builder.iconDisabledResId = R.drawable.avr12_32k_ip_ic_1195;
        builder.descriptionResId = R.string.soundexp_description_virtualsp;
        builder.color = -16288382;
        builder.index = 3;
        return builder.build();
    }

    public final void setCurrentIndex(int index) {
        // super runs first so the new index is stored before the three items are checked.
        super.setCurrentIndex(index);
        boolean checkFlag = SoundExpManager.virtualSb.isModified() || SoundExpManager.virtualHeight.isModified() || SoundExpManager.virtualWide.isModified();
        SoundExpManager.virtualSp.setFlag(checkFlag);
    }
}
