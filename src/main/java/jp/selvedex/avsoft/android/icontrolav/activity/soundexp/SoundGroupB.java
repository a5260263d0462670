package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupB extends SoundItemGroup {
    /**
     * Like SoundGroupA but with mld in place of surround, plus damping, play mode, level and
     * extended preset rows.
     */
    private final SoundExpControl[][] controls = new SoundExpControl[][]{
            new SoundExpControl[]{SoundExpControl.crossover},
            new SoundExpControl[]{SoundExpControl.subWoofer},
            new SoundExpControl[]{SoundExpControl.centerChannel},
            new SoundExpControl[]{SoundExpControl.frontChannel, SoundExpControl.avrSetup},
            new SoundExpControl[]{SoundExpControl.mld},
            new SoundExpControl[]{SoundExpControl.backSurroundChannel},
            SoundExpControl.dimensionCorrection,
            new SoundExpControl[]{SoundExpControl.phaseControlControl},
            new SoundExpControl[]{SoundExpControl.delayControl},
            new SoundExpControl[]{SoundExpControl.subWooferLevel, SoundExpControl.subWooferPhase},
            new SoundExpControl[]{SoundExpControl.hfDamping},
            new SoundExpControl[]{SoundExpControl.playMode},
            new SoundExpControl[]{SoundExpControl.channelLevel, SoundExpControl.channelTrim},
            new SoundExpControl[]{SoundExpControl.rcdLevel},
            new SoundExpControl[]{SoundExpControl.netAudio},
            SoundExpControl.extendedPresetEq};

    private SoundGroupB(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so controls is already filled.
        bindViews(this.controls, this);
    }

    public static SoundGroupB create(SoundExpHost host) {
        return new SoundGroupB(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        return buildGroups(builder, this.controls);
    }
}
