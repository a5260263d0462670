/*
 * Sound group with a sixteen-row table, adding playback, level and extended preset EQ rows; its
 * controls are bound to the group when it is created.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupB extends SoundItemGroup {
    /**
     * Rows keep this order in the built list, and a row whose controls are all unavailable yields
     * no item.
     */
    private final ControlBase[][] controls = new ControlBase[][]{
            new ControlBase[]{ControlBase.crossover},
            new ControlBase[]{ControlBase.subWoofer},
            new ControlBase[]{ControlBase.centerChannel},
            new ControlBase[]{ControlBase.frontChannel, ControlBase.avrSetup},
            new ControlBase[]{ControlBase.mld},
            new ControlBase[]{ControlBase.backSurroundChannel},
            ControlBase.dimensionCorrection,
            new ControlBase[]{ControlBase.phaseControlControl},
            new ControlBase[]{ControlBase.delayControl},
            new ControlBase[]{ControlBase.subWooferLevel, ControlBase.subWooferPhase},
            new ControlBase[]{ControlBase.hfDamping},
            new ControlBase[]{ControlBase.playMode},
            new ControlBase[]{ControlBase.channelLevel, ControlBase.channelTrim},
            new ControlBase[]{ControlBase.rcdLevel},
            new ControlBase[]{ControlBase.netAudio},
            ControlBase.extendedPresetEq};

    private SoundGroupB(SoundExpHost host) {
        super(host, (byte) 0);
        // The field initializer has already run here, so bindViews sees the full table.
        bindViews(this.controls, this);
    }

    public static SoundGroupB create(SoundExpHost host) {
        return new SoundGroupB(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        // A two-control row, such as channelLevel with channelTrim, can yield an item holding only
        // the available one.
        return buildGroups(builder, this.controls);
    }
}
