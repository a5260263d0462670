package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupD extends SoundItemGroup {
    /**
     * Same as SoundGroupC except levelRange replaces eqOff.
     */
    private final SoundExpControl[][] controls = new SoundExpControl[][]{
            new SoundExpControl[]{SoundExpControl.calEq},
            new SoundExpControl[]{SoundExpControl.subWoofer},
            new SoundExpControl[]{SoundExpControl.centerChannel},
            new SoundExpControl[]{SoundExpControl.frontChannel, SoundExpControl.avrSetup},
            new SoundExpControl[]{SoundExpControl.eqAutoSetAssist},
            new SoundExpControl[]{SoundExpControl.expertEq},
            SoundExpControl.dimensionCorrection,
            new SoundExpControl[]{SoundExpControl.phaseControlControl},
            new SoundExpControl[]{SoundExpControl.delayControl},
            new SoundExpControl[]{SoundExpControl.subWooferLevel, SoundExpControl.subWooferPhase},
            new SoundExpControl[]{SoundExpControl.hfDamping},
            new SoundExpControl[]{SoundExpControl.playMode},
            SoundExpControl.levelRange,
            new SoundExpControl[]{SoundExpControl.netAudio},
            SoundExpControl.calPresetEq};

    private SoundGroupD(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so controls is already filled.
        bindViews(this.controls, this);
    }

    public static SoundGroupD create(SoundExpHost host) {
        return new SoundGroupD(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        return buildGroups(builder, this.controls);
    }
}
