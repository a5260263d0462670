/*
 * Second zone, code 1. Its queries call CommandManager's isZone2… methods or read zone2 fields of
 * the current AvrState status and info on each call. Through code 1, SourceState routes this
 * zone's senders to the ISCP receiver when one is registered, and otherwise to the AvScalerDevice
 * as zone 2. Visibility and input filtering do not depend on which AvrController is registered,
 * because isMainOutput reads only whether zone 2 is enabled in the info.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

/**
 * Second zone of the receiver.
 */
final class Zone2Source extends SourceState
{
    Zone2Source()
    {
        // Code 1 makes SourceState's getters read zone1Level, zone1Mute, zone1Bass and zone1Treble
        // when an ISCP receiver is registered, and zone2Volume and zone2Mute otherwise.
        super((byte) 1);
    }

    @Override
    public final boolean isPlayable()
    {
        return CommandManager.getInstance().isZone2Playable();
    }

    @Override
    public final boolean isPairable()
    {
        return CommandManager.getInstance().isZone2Pairable();
    }

    @Override
    public final boolean isRecordable()
    {
        return CommandManager.getInstance().isZone2Recordable();
    }

    @Override
    public final boolean isTunable()
    {
        // Read straight from the info rather than through a CommandManager query, unlike the other
        // capability checks here.
        return CommandManager.getInstance().getAvrState().info.zone2Tunable;
    }

    @Override
    public final boolean isSwitchable()
    {
        return CommandManager.getInstance().isZone2Switchable();
    }

    @Override
    public final boolean isMonitorable()
    {
        return CommandManager.getInstance().isZone2Monitorable();
    }

    @Override
    public final boolean isStandby()
    {
        return CommandManager.getInstance().isZone2Standby();
    }

    @Override
    public final boolean isFixed()
    {
        return false;
    }

    @Override
    public final boolean isConfigurable(int function)
    {
        return CommandManager.getInstance().isZone2Configurable(function);
    }

    @Override
    public final boolean isLocked(int power)
    {
        return CommandManager.getInstance().isZone2Locked(power);
    }

    @Override
    public final boolean isInputEnabled(int input)
    {
        return CommandManager.getInstance().isZone2InputEnabled(input);
    }

    @Override
    public final boolean isOutputEnabled(int input)
    {
        return CommandManager.getInstance().isZone2OutputEnabled(input);
    }

    @Override
    public final boolean isSelectedIndex(int inputMode)
    {
        return CommandManager.getInstance().isZone2SelectedIndex(inputMode);
    }

    @Override
    public final boolean isDefaultIndex(int mode)
    {
        return CommandManager.getInstance().isZone2DefaultIndex(mode);
    }

    @Override
    public final byte getMode()
    {
        // With AvrController2 current the mode is fixed at 1; otherwise it is the zone2Mode held
        // in the status.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class))
            return (byte) 1;

        return CommandManager.getInstance().getAvrState().status.zone2Mode;
    }

    @Override
    public final float getMinLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone2MinLevel;
    }

    @Override
    public final float getMaxLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone2MaxLevel;
    }

    @Override
    public final float getStepLevel()
    {
        // Unlike the main zone, step and offset are read from the status on each call.
        return CommandManager.getInstance().getAvrState().status.zone2StepLevel;
    }

    @Override
    public final float getOffsetLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone2OffsetLevel;
    }

    @Override
    public final int getPowerState()
    {
        // isPoweredOn, and therefore isReady, counts only a zone2Power of exactly 1 as on.
        return CommandManager.getInstance().getAvrState().status.zone2Power;
    }

    @Override
    public final int getHeight()
    {
        return CommandManager.getInstance().getAvrState().status.zone2Height;
    }

    @Override
    public final int getInputIndex()
    {
        // getSourceType maps this index, and hasSourceSettings passes it to isConfigurable.
        return CommandManager.getInstance().getAvrState().status.zone2Input;
    }

    @Override
    public final int getRows()
    {
        return CommandManager.getInstance().getAvrState().status.zone2Rows;
    }

    @Override
    public final String getLabel()
    {
        return "Zone2";
    }

    @Override
    public final boolean isDefaultZone()
    {
        // Always a default zone. It is the default source only while info.zone2Enabled is set, and
        // when the controller is supported, that flag decides in matchesDefinition whether the
        // defaultOnly or the nonDefaultOnly rule admits an input.
        return true;
    }

    @Override
    public final boolean isDefaultSource()
    {
        return CommandManager.getInstance().getAvrState().info.zone2Enabled;
    }

    @Override
    public final boolean isReady()
    {
        // Ready only when powered on; unlike the main zone, there is no standby-through fallback.
        return this.isPoweredOn();
    }

    @Override
    public final boolean isVisible()
    {
        return this.isActiveNow();
    }

    @Override
    public final boolean isHidden()
    {
        return CommandManager.getInstance().getAvrState().info.zone2Hidden;
    }

    @Override
    public final boolean isReadOnly()
    {
        return CommandManager.getInstance().getAvrState().info.zone2ReadOnly;
    }

    @Override
    public final int getVolumeLimit()
    {
        return CommandManager.getInstance().getAvrState().status.zone2VolumeLimit;
    }

    @Override
    public final ScaleRange getColor()
    {
        // gainRange from the controller's settings, or from AvrSettings.DEFAULT when no
        // controller is registered.
        return getConfig().gainRange;
    }

    @Override
	public boolean isMainOutput(AvrController builder) {
		// The builder is ignored, so the zone counts as the output while isZone2Enabled() holds
		// and isActiveNow and isVisible follow that flag; matchesDefinition still needs a non-null
		// builder first.
		return CommandManager.getInstance().getAvrState().info.isZone2Enabled();
	}

    @Override
	public boolean isSecondaryAvailable() {
		return CommandManager.getInstance().isZone2SecondaryAvailable();
	}

    @Override
	public boolean isFunctionEnabled(int i) {
		return CommandManager.getInstance().isZone2FunctionEnabled(i);
	}

	@Override
	public boolean supportsLevel(int i, float f) {
		// Level support is delegated per index and value, whereas the main zone reports none.
		return CommandManager.getInstance().supportsZone2Level(i, f);
	}

	@Override
	public boolean hasFloatLevel(float f) {
		return CommandManager.getInstance().isZone2FloatLevel(f);
	}

	@Override
	public boolean supportsMuteFloat(float f) {
		return CommandManager.getInstance().supportsZone2MuteFloat(f);
	}
}
