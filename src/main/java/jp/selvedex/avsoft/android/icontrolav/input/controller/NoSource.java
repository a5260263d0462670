/*
 * Placeholder zone with code 4 that answers every query with a fixed value and reads no receiver
 * state. Because its code is 4, SourceState's iscp() returns null, and the line-dialect helpers
 * need codes 0 to 2. As a result the senders there reach no controller and return false, and the
 * per-zone getters fall through to their default values. isMainOutput is always false, so
 * isActiveNow, isVisible and matchesDefinition are false, and no input entry or definition is ever
 * selectable for this zone.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;

/**
 * Placeholder zone that supports nothing.
 */
final class NoSource extends SourceState
{
    NoSource()
    {
        // Code 4 lies past the zones that SourceState's senders handle, which keeps every
        // controller lookup there null.
        super((byte) 4);
    }

    @Override
    public final boolean isSecondaryAvailable()
    {
        return false;
    }

    @Override
    public final byte getMode()
    {
        return 0;
    }

    @Override
    public final float getMinLevel()
    {
        // Minimum and maximum are the same value, so the level range has zero width and no step or
        // offset applies.
        return -6.0f;
    }

    @Override
    public final float getMaxLevel()
    {
        return -6.0f;
    }

    @Override
    public final float getStepLevel()
    {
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
        // A power state of 0 keeps isPoweredOn false.
        return 0;
    }

    @Override
    public final int getHeight()
    {
        return 0;
    }

    @Override
    public final int getInputIndex()
    {
        // -1 is the index this placeholder hands to InputSources from getSourceType and
        // isCurrentInputAvailable.
        return -1;
    }

    @Override
    public final int getRows()
    {
        return 0;
    }

    @Override
    public final boolean isMonitorable()
    {
        return false;
    }

    @Override
    public final boolean isStandby()
    {
        return false;
    }

    @Override
    public final boolean isRecordable()
    {
        return false;
    }

    @Override
    public final boolean isPlayable()
    {
        return false;
    }

    @Override
    public final boolean isPairable()
    {
        return false;
    }

    @Override
    public final boolean isTunable()
    {
        return false;
    }

    @Override
    public final boolean isSwitchable()
    {
        return false;
    }

    @Override
    public final boolean isConfigurable(int i)
    {
        return false;
    }

    @Override
    public final boolean isLocked(int i)
    {
        return false;
    }

    @Override
    public final boolean isInputEnabled(int i)
    {
        return false;
    }

    @Override
    public final boolean isOutputEnabled(int i)
    {
        return false;
    }

    @Override
    public final boolean isSelectedIndex(int i)
    {
        return false;
    }

    @Override
    public final boolean isDefaultIndex(int i)
    {
        return false;
    }

    @Override
    public final boolean isDefaultZone()
    {
        // Both default flags are true, but matchesDefinition never reaches the default-source
        // rule, because isMainOutput fails first.
        return true;
    }

    @Override
    public final boolean isDefaultSource()
    {
        return true;
    }

    @Override
    public final boolean isHidden()
    {
        return false;
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    @Override
    public final boolean isVisible()
    {
        return this.isActiveNow();
    }

    @Override
    public final boolean isReady()
    {
        return false;
    }

    @Override
    public final boolean isFixed()
    {
        // Only this placeholder is fixed; the three zones shown all return false.
        return true;
    }

    @Override
    public final String getLabel()
    {
        return "---";
    }

    @Override
    public final int getVolumeLimit()
    {
        return 0;
    }

    @Override
    public ScaleRange getColor()
    {
        // Uses the common default range without calling getConfig, so no missing-controller
        // warning is logged.
        return ScaleRange.DEFAULT;
    }

	@Override
	public boolean isFunctionEnabled(int i) {
		return false;
	}

	@Override
	public boolean supportsLevel(int i, float f) {
		return false;
	}

	@Override
	public boolean hasFloatLevel(float f) {
		return false;
	}

	@Override
	public boolean supportsMuteFloat(float f) {
		return false;
	}

	@Override
	public boolean isMainOutput(AvrController builder) {
		return false;
	}

}
