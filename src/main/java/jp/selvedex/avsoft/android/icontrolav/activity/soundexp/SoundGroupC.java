package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupC extends SoundItemGroup {
    /**
     * Starts with calEq and adds EQ assist and expert EQ rows; ends with eqOff, net audio and
     * calPresetEq.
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
            SoundExpControl.eqOff,
            new SoundExpControl[]{SoundExpControl.netAudio},
            SoundExpControl.calPresetEq};

    private SoundGroupC(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so controls is already filled.
        bindViews(this.controls, this);
    }

    public static SoundGroupC create(SoundExpHost host) {
        return new SoundGroupC(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        return buildGroups(builder, this.controls);
    }
}
