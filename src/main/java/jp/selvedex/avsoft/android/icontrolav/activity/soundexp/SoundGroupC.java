/*
 * Sound group with a fifteen-row table led by calEq, with eqOff among its rows; its controls are
 * bound to the group on creation.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupC extends SoundItemGroup {
    /**
     * Row order is item order; ControlBase arrays such as eqOff and calPresetEq stand as whole
     * rows.
     */
    private final ControlBase[][] controls = new ControlBase[][]{
            new ControlBase[]{ControlBase.calEq},
            new ControlBase[]{ControlBase.subWoofer},
            new ControlBase[]{ControlBase.centerChannel},
            new ControlBase[]{ControlBase.frontChannel, ControlBase.avrSetup},
            new ControlBase[]{ControlBase.eqAutoSetAssist},
            new ControlBase[]{ControlBase.expertEq},
            ControlBase.dimensionCorrection,
            new ControlBase[]{ControlBase.phaseControlControl},
            new ControlBase[]{ControlBase.delayControl},
            new ControlBase[]{ControlBase.subWooferLevel, ControlBase.subWooferPhase},
            new ControlBase[]{ControlBase.hfDamping},
            new ControlBase[]{ControlBase.playMode},
            ControlBase.eqOff,
            new ControlBase[]{ControlBase.netAudio},
            ControlBase.calPresetEq};

    private SoundGroupC(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so every control in the filled table gets bound.
        bindViews(this.controls, this);
    }

    public static SoundGroupC create(SoundExpHost host) {
        return new SoundGroupC(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        // Only available controls reach the builder, and empty rows are dropped.
        return buildGroups(builder, this.controls);
    }
}
