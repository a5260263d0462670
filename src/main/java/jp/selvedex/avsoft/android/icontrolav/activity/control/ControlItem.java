/*
 * Models one volume target on the control screen, reading and writing every value through the
 * inherited mode state. Subclasses decide availability and enablement, and choose which actions to
 * list. This class creates one stop, equalizer and refresh action per item. It also derives
 * display values: the level goes through the mode's color scale to a value, and getArcLevel
 * normalises that value for the arc view. Power state 1 counts as on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

/**
 *
 * 音量操作の対象となる項目。<br>
 * 値の取得・設定はModeHolderの保持する状態を通して行われる。<br>
 *
 */
abstract class ControlItem extends ModeHolder {
	final ControlActivity activity;

    /**
     * Each action is created once per item, so the getters return the same instance every time
     * addActions runs.
     */
    private final ControlAction stopAction = new ControlStopAction(this);
    private final ControlAction eqAction = new EqLayer(this);
    private final ControlAction refreshAction = new ItemRefreshAction(this);

    public abstract boolean isAvailable();

    /**
     * true maps to mode 1 and false to mode 0; the result of mode.setMode is returned unchanged.
     */
    public final boolean setMode(boolean z1) {
        return mode.setMode(z1 ? 1 : 0);
    }

    /**
     * Defaults to false; SourceControlItem overrides this from speaker state and model flags.
     */
    public boolean hasActiveOutput() {
        return false;
    }

    public abstract boolean isEnabled();

    public abstract void addActions(ArrayList<ControlAction> arrayList);

    boolean hasExtraControls() {
        return false;
    }

    ControlItem(ControlActivity activity, SourceState state) {
        super(state);
        this.activity = activity;
    }

    public final boolean isActive() {
        // A reference comparison: the item is active only when the activity's current source is
        // this exact mode object.
        return ControlActivity.getCurrentSource() == mode;
    }

    public final float getVolumeValue() {
        return mode.getColor().toValue(mode.getVolumeLevel());
    }

    public final boolean isMinimum() {
        return mode.getColor().isAtOrBelowMin(mode.getVolumeLevel());
    }

    public final float getMaxValue() {
        return mode.getColor().getFloatMax();
    }

    public final ControlAction getStopAction() {
        return stopAction;
    }

    public final ControlAction getRefreshAction() {
        return refreshAction;
    }

    public final ControlAction getEqAction() {
        return eqAction;
    }

    public final byte getPowerState() {
        return (byte) mode.getPowerState();
    }

    public final byte getMuteState() {
        return (byte) mode.getMuteState();
    }

    public final float getArcLevel() {
        return mode.getColor().normalize(getVolumeValue());
    }

    /**
     * canOperate and canDisplay test the same condition. canControl, further down, uses isEnabled
     * in place of isAvailable.
     */
    public final boolean canOperate() {
        return getPowerState() == 1 && isAvailable();
    }

	public final boolean canDisplay() {
        return getPowerState() == 1 && isAvailable();
    }

    public final boolean canControl() {
        return getPowerState() == 1 && isEnabled();
    }

    public final boolean isPowerOn() {
        return getPowerState() == 1;
    }

    /**
     * Mute state 1 selects the activity's on color; any other value selects the off color.
     */
    public final int getLabelColor() {
        return getMuteState() == 1 ? this.activity.lightColorOn : this.activity.lightColorOff;
    }

    public final int getValueColor() {
        return getMuteState() == 1 ? -3391970 : -1;
    }
}
