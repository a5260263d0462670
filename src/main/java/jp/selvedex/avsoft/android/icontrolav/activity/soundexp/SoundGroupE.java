package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class SoundGroupE extends SoundItemGroup {
    /**
     * Starts with peqAutoCal and has no delay, net audio or preset-EQ rows.
     */
    private final SoundExpControl[][] controls = new SoundExpControl[][]{
            new SoundExpControl[]{SoundExpControl.peqAutoCal},
            new SoundExpControl[]{SoundExpControl.subWoofer},
            new SoundExpControl[]{SoundExpControl.centerChannel},
            new SoundExpControl[]{SoundExpControl.frontChannel, SoundExpControl.avrSetup},
            new SoundExpControl[]{SoundExpControl.eqAutoSetAssist},
            new SoundExpControl[]{SoundExpControl.mcacc_speaker_setting},
            new SoundExpControl[]{SoundExpControl.mcacc_preset2},
            new SoundExpControl[]{SoundExpControl.mcacc_preset3},
            new SoundExpControl[]{SoundExpControl.phaseControlControl},
            new SoundExpControl[]{SoundExpControl.crossoverForSub, SoundExpControl.lfeLevel},
            SoundExpControl.levelRange
    };

    private SoundGroupE(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so controls is already filled.
        bindViews(this.controls, this);
    }

    public static SoundGroupE create(SoundExpHost host) {
        return new SoundGroupE(host);
    }

    @Override
    public final List buildItems(GroupBuilder builder) {
        return buildGroups(builder, this.controls);
    }
}
