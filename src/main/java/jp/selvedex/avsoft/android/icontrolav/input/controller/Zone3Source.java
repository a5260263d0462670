/*
 * Third zone, code 2. Most of its queries call CommandManager's isZone3… methods or read zone3
 * fields of the current AvrState on each call, while a few answers are fixed. Through code 2,
 * SourceState sends to the ISCP receiver when one is registered, and otherwise to the
 * AvScalerDevice as zone 3. Whether the zone is visible and which inputs it accepts both rest on
 * info.zone3Enabled, which isMainOutput and isDefaultSource both return.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

/**
 * Third zone of the receiver.
 */
final class Zone3Source extends SourceState
{
    Zone3Source()
    {
        // Code 2 makes SourceState read zone2Level, zone2Bass and zone2Treble when an ISCP
        // receiver is registered, and status.channel for the line-dialect volume.
        super((byte) 2);
    }

    @Override
    public final boolean isPlayable()
    {
        return CommandManager.getInstance().isZone3Playable();
    }

    @Override
    public final boolean isPairable()
    {
        return CommandManager.getInstance().isZone3Pairable();
    }

    @Override
    public final boolean isRecordable()
    {
        return CommandManager.getInstance().isZone3Recordable();
    }

    @Override
    public final boolean isTunable()
    {
        return CommandManager.getInstance().getAvrState().info.zone3Tunable;
    }

    @Override
    public final boolean isSwitchable()
    {
        // This zone never offers a source switch, so hasSourceSwitch is always false for it.
        return false;
    }

    @Override
    public final boolean isMonitorable()
    {
        return CommandManager.getInstance().isZone3Monitorable();
    }

    @Override
    public final boolean isStandby()
    {
        return CommandManager.getInstance().isZone3Standby();
    }

    @Override
    public final boolean isFixed()
    {
        return false;
    }

    @Override
    public final boolean isConfigurable(int function)
    {
        return CommandManager.getInstance().isZone3Configurable(function);
    }

    @Override
    public final boolean isLocked(int power)
    {
        // No power value locks this zone.
        return false;
    }

    @Override
    public final boolean isInputEnabled(int input)
    {
        return CommandManager.getInstance().isZone3InputEnabled(input);
    }

    @Override
    public final boolean isOutputEnabled(int input)
    {
        return CommandManager.getInstance().isZone3OutputEnabled(input);
    }

    @Override
    public final boolean isSelectedIndex(int inputMode)
    {
        return CommandManager.getInstance().isZone3SelectedIndex(inputMode);
    }

    @Override
    public final boolean isDefaultIndex(int mode)
    {
        return CommandManager.getInstance().isZone3DefaultIndex(mode);
    }

    @Override
    public final byte getMode()
    {
        // Unlike the main zone and zone 2, no mode is kept in the status: 1 while AvrController2
        // is current, else 0.
        return CommandManager.getInstance().isCurrentCommand(AvrController2.class) ? (byte) 1 : (byte) 0;
    }

    @Override
    public final float getMinLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone3MinLevel;
    }

    @Override
    public final float getMaxLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone3MaxLevel;
    }

    @Override
    public final float getStepLevel()
    {
        // Step and offset are read from the zone3 status fields on each call.
        return CommandManager.getInstance().getAvrState().status.zone3StepLevel;
    }

    @Override
    public final float getOffsetLevel()
    {
        return CommandManager.getInstance().getAvrState().status.zone3OffsetLevel;
    }

    @Override
    public final int getPowerState()
    {
        return CommandManager.getInstance().getAvrState().status.zone3Power;
    }

    @Override
    public final int getHeight()
    {
        return CommandManager.getInstance().getAvrState().status.zone3Height;
    }

    @Override
    public final int getInputIndex()
    {
        // getSourceType maps this index, and hasSourceSettings passes it to isConfigurable.
        return CommandManager.getInstance().getAvrState().status.zone3Input;
    }

    @Override
    public final int getRows()
    {
        return CommandManager.getInstance().getAvrState().status.zone3Rows;
    }

    @Override
    public final String getLabel()
    {
        return "Zone3";
    }

    @Override
    public final boolean isDefaultZone()
    {
        // Always a default zone. isDefaultSource returns the same flag as isMainOutput, so any
        // zone that passes the output check in matchesDefinition is the default source, and only a
        // defaultOnly rule or an unsupported controller admits an input.
        return true;
    }

    @Override
    public final boolean isDefaultSource()
    {
        return CommandManager.getInstance().getAvrState().info.zone3Enabled;
    }

    @Override
    public final boolean isReady()
    {
        // Ready only when powered on, that is, when the power state is exactly 1.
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
        return CommandManager.getInstance().getAvrState().info.zone3Hidden;
    }

    @Override
    public final boolean isReadOnly()
    {
        return CommandManager.getInstance().getAvrState().info.zone3ReadOnly;
    }

    @Override
    public final int getVolumeLimit()
    {
        return CommandManager.getInstance().getAvrState().status.zone3VolumeLimit;
    }

    @Override
    public final ScaleRange getColor()
    {
        // bassRange from the controller's settings, or from AvrSettings.DEFAULT when no
        // controller is registered.
        return getConfig().bassRange;
    }

    @Override
	public boolean isMainOutput(AvrController builder) {
		// The builder is ignored, so isActiveNow and isVisible track zone3Enabled alone.
		return CommandManager.getInstance().getAvrState().info.zone3Enabled;
	}

    @Override
	public boolean isSecondaryAvailable() {
		return CommandManager.getInstance().isZone3SecondaryAvailable();
	}

    @Override
	public boolean isFunctionEnabled(int i) {
		return CommandManager.getInstance().isZone3FunctionEnabled(i);
	}

	@Override
	public boolean supportsLevel(int i, float f) {
		// Level support is delegated per index and value.
		return CommandManager.getInstance().supportsZone3Level(i, f);
	}

	@Override
	public boolean hasFloatLevel(float f) {
		return CommandManager.getInstance().isZone3FloatLevel(f);
	}

	@Override
	public boolean supportsMuteFloat(float f) {
		return CommandManager.getInstance().supportsZone3MuteFloat(f);
	}
}
