/*
 * Sound group with an eleven-row table led by peqAutoCal; its controls are bound to the group on
 * creation and filtered by availability when built.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupE extends SoundItemGroup {
    /**
     * Each row becomes at most one item, in this order; levelRange is a ControlBase array used as
     * a whole row.
     */
    private final ControlBase[][] controls = new ControlBase[][]{
            new ControlBase[]{ControlBase.peqAutoCal},
            new ControlBase[]{ControlBase.subWoofer},
            new ControlBase[]{ControlBase.centerChannel},
            new ControlBase[]{ControlBase.frontChannel, ControlBase.avrSetup},
            new ControlBase[]{ControlBase.eqAutoSetAssist},
            new ControlBase[]{ControlBase.mcacc_speaker_setting},
            new ControlBase[]{ControlBase.mcacc_preset2},
            new ControlBase[]{ControlBase.mcacc_preset3},
            new ControlBase[]{ControlBase.phaseControlControl},
            new ControlBase[]{ControlBase.crossoverForSub, ControlBase.lfeLevel},
            ControlBase.levelRange
    };

    private SoundGroupE(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so the table is filled when bound.
        bindViews(this.controls, this);
    }

    public static SoundGroupE create(SoundExpHost host) {
        return new SoundGroupE(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        // crossoverForSub and lfeLevel share one item when both are available.
        return buildGroups(builder, this.controls);
    }
}
