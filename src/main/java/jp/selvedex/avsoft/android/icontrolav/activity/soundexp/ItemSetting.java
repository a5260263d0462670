/*
 * Base for items that share one fixed configuration and differ only in type and options.
 * applyValue sends the value through AvrController2's Pql command when that controller is current,
 * otherwise through AuSetting's Atv, and then asks for the value back. The reply reaches
 * ItemSettingListener, which pushes status.itemValue into updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 固定の設定情報を持つ設定項目
 */
abstract class ItemSetting extends SettingItem {
    private final AvrListener listener4 = new ItemSettingListener(this);
    
    // 設定情報の組み立て
    private static ItemConfig buildConfig(int type) {
        // Every ItemSetting gets the same name, description, icons, colour and index; only the
        // type passed in varies.
        ItemBuilder builder = new ItemBuilder();
        builder.nameResId = R.string.soundexp_name_de;
        builder.iconResId = R.drawable.avr12_32k_ip_ic_1236;
        builder.iconOnResId = R.drawable.avr12_32k_ip_ic_1155;
        builder.iconOffResId = R.drawable.avr12_32k_ip_ic_1180;
        builder.iconDisabledResId = R.drawable.avr12_32k_ip_ic_1207;
        builder.type = type;
        builder.descriptionResId = R.string.soundexp_description_de;
        builder.color = 0xFF868B02;
        builder.index = 15;

        return builder.build();
    }
    
    ItemSetting(int type, OptionSet items) {
        // Group 0 makes getCurrentId read the first option's value.
        super(ItemSetting.buildConfig(type), items, 0);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setPql(value);
        } else {
            SoundExpManager.getAuSetting().setAtv(value);
        }
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            // This runs only when the command manager is not suspended. Otherwise no read-back is
            // requested, and the index moves only when a later reply reaches the listener.
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().queryPql();
            } else {
                SoundExpManager.getAuSetting().queryAtv();
            }
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener4);
    }

    @Override
    public final boolean isModified() {
        boolean result = false;
        // With no current option the item counts as unmodified. Otherwise, whether the current
        // option differs from off is passed to isFlagSet with flag 10, and that result is
        // returned.
        if (getCurrentOption() != null) {
            result = getCurrentOption().value != SoundExpManager.off.value;
            result = SoundExpManager.isFlagSet(10, result);
        }
        return result;
    }

    @Override
    public final void applyDefault() {
        // Unlike the read-back in applyValue, this query is sent even while the command manager is
        // suspended.
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().queryPql();
        } else {
            SoundExpManager.getAuSetting().queryAtv();
        }
    }
}
