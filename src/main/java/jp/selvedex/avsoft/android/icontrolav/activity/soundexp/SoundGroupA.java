package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

public final class SoundGroupA extends SoundItemGroup {
    /**
     * Row order is display order; rows with two controls share one item.
     */
    private final SoundExpControl[][] controls = new SoundExpControl[][]{
            new SoundExpControl[]{SoundExpControl.crossover},
            new SoundExpControl[]{SoundExpControl.subWoofer},
            new SoundExpControl[]{SoundExpControl.centerChannel},
            new SoundExpControl[]{SoundExpControl.frontChannel, SoundExpControl.avrSetup},
            new SoundExpControl[]{SoundExpControl.surroundChannel},
            new SoundExpControl[]{SoundExpControl.backSurroundChannel},
            SoundExpControl.dimensionCorrection,
            new SoundExpControl[]{SoundExpControl.phaseControlControl},
            new SoundExpControl[]{SoundExpControl.delayControl},
            new SoundExpControl[]{SoundExpControl.subWooferLevel, SoundExpControl.subWooferPhase},
            new SoundExpControl[]{SoundExpControl.netAudio},
            SoundExpControl.presetEq};

    private SoundGroupA(SoundExpHost host) {
        super(host, (byte) 0);
        // Runs after the field initializer, so controls is already filled.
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
