/*
 * Base for the phase control setting item: it builds its display config, writes and queries the
 * receiver's ATH value through the audio-setting object, and adds an AvrListener to the item's
 * handlers. That listener feeds the extOn state to updateIndex whenever it changes, so the shown
 * index follows the receiver's replies rather than what was sent. Subclasses choose only the type
 * and the option set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class PhaseControlItem2
        extends SettingItem {
    /**
     * One listener per item, created with this item as its owner and handed out only through
     * collectHandlers.
     */
    private final AvrListener updateTask = new PhaseControlItemUpdater(this);

    /**
     * Passes 1 as the third SettingItem argument for every phase control item.
     */
    PhaseControlItem2(int type, OptionSet optionSet) {
        super(buildConfig(type),
                optionSet,
                1);
    }

    /**
     * Instances differ only in type; name, icons, description, colour and index 9 are the same for
     * all.
     */
    private static ItemConfig buildConfig(int type) {
        ItemBuilder builder = new ItemBuilder();
        builder.nameResId = R.string.soundexp_name_phasecontrol;
        builder.iconResId = R.drawable.avr12_32k_ip_ic_1232;
        builder.iconOnResId = R.drawable.avr12_32k_ip_ic_1151;
        builder.iconOffResId = R.drawable.avr12_32k_ip_ic_1176;
        builder.iconDisabledResId = R.drawable.avr12_32k_ip_ic_1203;
        builder.type = type;
        builder.descriptionResId = R.string.soundexp_description_phasecontrol;
        builder.color = -6659833;
        builder.index = 9;
        return builder.build();
    }

    /**
     * Both command paths ask for the ATH value; the reply reaches updateIndex through updateTask.
     */
    public final void applyDefault() {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAuSetting().queryAth();
        } else {
            SoundExpManager.getAuSetting().queryAth();
        }
    }

    /**
     * super runs first so the base handlers stay in the list, then this item's listener is
     * appended.
     */
    protected final void collectHandlers(ArrayList handlers) {
        super.collectHandlers(handlers);

        handlers.add(updateTask);
    }

    /**
     * Same order as the other items: set the value first, then request it back only while commands
     * are not suspended.
     */
    public final void applyValue(int value) {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAuSetting().setAth(value);
        } else {
            SoundExpManager.getAuSetting().setAth(value);
        }

        if(!SoundExpManager.getCommandManager().isSuspended()) {
            if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAuSetting().queryAth();
            } else {
                SoundExpManager.getAuSetting().queryAth();
            }
        }
    }
}
