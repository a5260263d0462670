/*
 * Main zone (code 0) of the receiver. Most answers are read on each call from the CommandManager
 * singleton, either through its isMain… queries or from fields of the current AvrState status, so
 * nothing is cached here. SourceState's shared senders and checks call these overrides. For
 * example, isActiveNow passes the registered AvrController to isMainOutput, and matchesDefinition
 * accepts every indexed input for this zone because its code is 0. Whether an AvrController2 or an
 * AvrDevice is registered changes what getMode, isHidden and isReadOnly return.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;

/**
 * Main zone of the receiver.
 */
final class MainSource extends SourceState {
	MainSource() {
		// Code 0 is what isMainZone compares with status.currentZone, and it selects the main-zone
		// branch in every per-zone sender and getter of SourceState.
		super((byte) 0);
	}

	@Override
	public final boolean isPlayable() {
		return CommandManager.getInstance().isMainPlayable();
	}

	@Override
	public final boolean isPairable() {
		return CommandManager.getInstance().isMainPairable();
	}

    @Override
    public final boolean isRecordable() {
        return CommandManager.getInstance().isMainRecordable();
    }

    @Override
    public final boolean isTunable() {
        return CommandManager.getInstance().isMainTunable();
    }

    @Override
    public final boolean isSwitchable() {
        return CommandManager.getInstance().isMainSwitchable();
    }

    @Override
    public final boolean isConfigurable(int function) {
        return CommandManager.getInstance().isMainConfigurable(function);
    }

    @Override
    public final boolean isInputEnabled(int input) {
        return CommandManager.getInstance().isMainInputEnabled(input);
    }

    @Override
    public final boolean isLocked(int power) {
        return CommandManager.getInstance().isMainLocked(power);
    }

    @Override
    public final boolean isSelectedIndex(int inputMode) {
        return CommandManager.getInstance().isMainSelectedIndex(inputMode);
    }

    @Override
    public final boolean isDefaultIndex(int mode) {
        // The main zone never reports a default index, whatever mode is passed.
        return false;
    }

    @Override
    public final boolean isOutputEnabled(int input) {
        return CommandManager.getInstance().isMainOutputEnabled(input);
    }

    @Override
    public final byte getMode(){

        // With AvrController2 registered the mode is fixed at 1; otherwise it is the tone mode
        // that the TO reply stores.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class))
            return (byte) 1;

        return CommandManager.getInstance().getAvrState().status.tone;
    }

    @Override
    public final float getMinLevel()
    {
        return CommandManager.getInstance().getAvrState().status.mainMinLevel;
    }

    @Override
    public final float getMaxLevel()
    {
        return CommandManager.getInstance().getAvrState().status.mainMaxLevel;
    }

    @Override
    public final float getStepLevel()
    {
        // No step and no offset are kept for the main zone, unlike zones 2 and 3, which read
        // theirs from the status.
        return 0;
    }

    @Override
    public final float getOffsetLevel()
    {
        return 0;
    }

    @Override
    public final int getPowerState()
    {
        // isPoweredOn counts only the value 1 as on; isReady below also accepts a standbyThrough
        // state that is neither off nor null.
        return CommandManager.getInstance().getAvrState().status.powerState;
    }

    @Override
    public final int getHeight()
    {
        return CommandManager.getInstance().getAvrState().status.mainHeight;
    }

    @Override
    public final int getInputIndex()
    {
        // isCurrentInputAvailable checks this same status inputSource against the receiver's input
        // list, and getSourceType maps it to a SourceType.
        return CommandManager.getInstance().getAvrState().status.inputSource;
    }

    @Override
    public final int getRows()
    {
        return CommandManager.getInstance().getAvrState().status.mainRows;
    }

    @Override
    public final String getLabel() {
        return "Main";
    }

    @Override
    public final boolean isDefaultZone() {
        return false;
    }

    /**
     * Always the default source, but matchesDefinition returns true for code 0 before it looks at
     * this flag, so the defaultOnly and nonDefaultOnly rules never decide inputs for the main
     * zone.
     */
    @Override
    public final boolean isDefaultSource() {
        return true;
    }

    @Override
    public final boolean isReady() {
        // Ready when powered on (power state 1) or when the output state is neither off nor null. The
        // main zone can therefore be ready with any power state.
        return this.isPoweredOn() || (!CommandManager.getInstance().getAvrState().status.standbyThrough.isOff() && !CommandManager.getInstance().getAvrState().status.standbyThrough.isNull());
    }

    @Override
    public final boolean isVisible() {
        return this.isActiveNow();
    }

    @Override
    public final boolean isHidden() {
        // In this branch getMode returns 1, so the zone is always hidden while AvrController2 is
        // current; otherwise it is hidden exactly when an AvrDevice command is registered.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            return this.getMode() == 1;
        }

        return CommandManager.getInstance().getCommand(AvrDevice.class) != null;
    }

    @Override
    public final boolean isMonitorable() {
        return CommandManager.getInstance().isMainMonitorable();
    }

    @Override
    public final boolean isStandby() {
        return CommandManager.getInstance().isMainStandby();
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final boolean isReadOnly() {
        // Read-only whenever either of these two controllers is registered, whichever one is
        // current.
        return (CommandManager.getInstance().getCommand(AvrDevice.class) != null) || (CommandManager.getInstance().getCommand(AvrController2.class) != null);
    }

    @Override
    public final int getVolumeLimit()
    {
        return CommandManager.getInstance().getAvrState().status.mainVolumeLimit;
    }

    @Override
    public final ScaleRange getColor() {
        // The volume range comes from the config's levelRange, taken from AvrSettings.DEFAULT
        // when no controller is registered.
        return getConfig().levelRange;
    }

    @Override
	public boolean isMainOutput(AvrController builder) {
		// Any registered AvrController makes the main zone the output, so isActiveNow and
		// isVisible depend only on whether such a controller exists, and matchesDefinition needs
		// nothing beyond a non-null builder.
		return builder != null;
	}

    @Override
	public boolean isSecondaryAvailable() {
		return CommandManager.getInstance().isMainSecondaryAvailable();
	}

    @Override
	public boolean isFunctionEnabled(int i) {
		return CommandManager.getInstance().isMainFunctionEnabled(i);
	}

	@Override
	public boolean supportsLevel(int i, float f) {
		// No level is reported as supported, for any index or value.
		return false;
	}

	@Override
	public boolean hasFloatLevel(float f) {
		return CommandManager.getInstance().isMainFloatLevel(f);
	}

	@Override
	public boolean supportsMuteFloat(float f) {
		return CommandManager.getInstance().supportsMainMuteFloat(f);
	}
}
