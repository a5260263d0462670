/*
 * Sound group with a twelve-row table of controls; the controls are bound to the group when it is
 * created and filtered by availability when items are built.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

public final class SoundGroupA extends SoundItemGroup {
    /**
     * Each row becomes at most one item, in this order. Rows given as ControlBase arrays, such as
     * dimensionCorrection, are used whole.
     */
    private final ControlBase[][] controls = new ControlBase[][]{
            new ControlBase[]{ControlBase.crossover},
            new ControlBase[]{ControlBase.subWoofer},
            new ControlBase[]{ControlBase.centerChannel},
            new ControlBase[]{ControlBase.frontChannel, ControlBase.avrSetup},
            new ControlBase[]{ControlBase.surroundChannel},
            new ControlBase[]{ControlBase.backSurroundChannel},
            ControlBase.dimensionCorrection,
            new ControlBase[]{ControlBase.phaseControlControl},
            new ControlBase[]{ControlBase.delayControl},
            new ControlBase[]{ControlBase.subWooferLevel, ControlBase.subWooferPhase},
            new ControlBase[]{ControlBase.netAudio},
            ControlBase.presetEq};

    private SoundGroupA(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so the table is already filled when each control is
        // bound.
        bindViews(this.controls, this);
    }

    public static SoundGroupA create(SoundExpHost host) {
        return new SoundGroupA(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        return buildGroups(builder, this.controls);
    }
}
