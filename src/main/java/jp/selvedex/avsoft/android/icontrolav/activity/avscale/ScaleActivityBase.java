package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioCodec;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;

/**
 * Static queries and commands on the receiver state held by CommandManager, shared by the scale
 * screens. The bar, transition and item callbacks are left empty here.
 */
class ScaleActivityBase
extends TransitionBarActivity
{

	/**
	 * Maps each VideoFormat to its Resolution. F480_60I and F576_50I map to null, and unlisted
	 * formats also give null from get.
	 */
	private static final Map scaleMap;

	static
	{
		scaleMap = new HashMap();
		scaleMap.put(VideoFormat.F480_60I, null);
		scaleMap.put(VideoFormat.F576_50I, null);
		scaleMap.put(VideoFormat.F480_60P, Resolution.P480_576);
		scaleMap.put(VideoFormat.F576_50P, Resolution.P480_576);
		scaleMap.put(VideoFormat.F720_60P, Resolution.P720);
		scaleMap.put(VideoFormat.F720_50P, Resolution.P720);
		scaleMap.put(VideoFormat.F1080_60I, Resolution.I1080);
		scaleMap.put(VideoFormat.F1080_50I, Resolution.I1080);
		scaleMap.put(VideoFormat.F1080_60P, Resolution.P1080);
		scaleMap.put(VideoFormat.F1080_50P, Resolution.P1080);
		scaleMap.put(VideoFormat.F1080_24P, Resolution.P1080_24);
		scaleMap.put(VideoFormat.K4X2K_24HZ, Resolution.K4_24);
		scaleMap.put(VideoFormat.K4X2K_25HZ, Resolution.K4_24);
		scaleMap.put(VideoFormat.K4X2K_30HZ, Resolution.K4_24);
		scaleMap.put(VideoFormat.K4X2K_24HZ_SMPTE, Resolution.K4_24);
		scaleMap.put(VideoFormat.K4X2K_50HZ, Resolution.K4);
		scaleMap.put(VideoFormat.K4X2K_60HZ, Resolution.K4);
	}

	/**
	 * True when sampleRate is not lower than the rate in sampleRateCode, so an equal rate also
	 * returns true.
	 */
	protected static boolean isNotCurrentMode(SampleRate sampleRate)
	{
		return sampleRate.isLowerThan(SampleRate.fromCode((getAudioStatus()).sampleRate)) == false;
	}

	/**
	 * Uses sampleRate_1 for an isMultipleOf44k input and sampleRate_2 for an isMultipleOf48k
	 * input, then sends the mode index for its ratio to the input. Returns false if the input is
	 * in neither family or no ratio fits.
	 */
	protected static boolean trySetMode(SampleRate sampleRate_1, SampleRate sampleRate_2)
	{
		SampleRate sampleRate;
		SampleRate sampleRate_3;

		// Runs first: while the audio scaler mode is not manual, this resets audio and sends the
		// default mode, touch and aspect before the new mode index.
		ensureAudioScalerManual();

		sampleRate = SampleRate.fromCode(getAudioStatus().sampleRate);

		if ( sampleRate.isMultipleOf44k() )
		{
			sampleRate_3 = sampleRate_1;
		}
		else if ( sampleRate.isMultipleOf48k() )
		{
			sampleRate_3 = sampleRate_2;
		}
		else
		{
			sampleRate_3 = null;
		}

		if ( sampleRate_3 == null )
		{
			return false;
		}

		// sampleRate_1 is reused as the family's top rate, 176.4 or 192 kHz. The caller's pick is
		// already held in sampleRate_3.
		if ( sampleRate.isMultipleOf44k() )
		{
			sampleRate_1 = SampleRate.KHZ_176_4;
		}
		else if ( sampleRate.isMultipleOf48k() )
		{
			sampleRate_1 = SampleRate.KHZ_192;
		}
		else
		{
			sampleRate_1 = null;
		}

		int modeIndex;
		// A pick equal to the top rate gives index 2 before any ratio test, even when it is only
		// twice the input. Otherwise the ratios are 1x to 0, 2x to 1 and 4x to 2, compared exactly
		// as floats.
		if ( sampleRate_3.equals(sampleRate_1) )
		{
			modeIndex = 2;
		}
		else if ( sampleRate_3.frequency == sampleRate.frequency * 1.0f )
		{
			modeIndex = 0;
		}
		else if ( sampleRate_3.frequency == sampleRate.frequency * 2.0f )
		{
			modeIndex = 1;
		}
		else if ( sampleRate_3.frequency == sampleRate.frequency * 4.0f )
		{
			modeIndex = 2;
		}
		else
		{
			modeIndex = -1;
		}

		if ( modeIndex == -1 )
		{
			return false;
		}
		else
		{
			return CommandManager.getInstance().setModeIndex(modeIndex);
		}
	}

	/**
	 * A null resolution always gives false. Otherwise Resolution.matches decides against
	 * resolutionText.
	 */
	protected static boolean matchesSetting(Resolution resolution)
	{
		AvrStatus avrStatus;

		avrStatus = CommandManager.getInstance().getAvrState().status;
		if ( resolution != null && resolution.matches(avrStatus.resolutionText) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Identity comparison with the output format of the VST reply (colorFormat).
	 */
	protected static boolean isCurrentScaleKey(VideoFormat videoFormat)
	{
		return videoFormat == getOutputFormat();
	}

	protected static boolean isCurrentMode(SampleRate sampleRate)
	{
		return SampleRate.fromCode((getAudioStatus()).sampleRate).equals(sampleRate);
	}

	/**
	 * A null resolution counts as current for F480_60I, F576_50I and any format missing from
	 * scaleMap.
	 */
	protected static boolean isCurrentSetting(Resolution resolution)
	{
		return resolution == scaleMap.get( getOutputFormat() );
	}

	/**
	 * Identity comparison with the input format of the VST reply (aspect).
	 */
	protected static boolean isPendingScaleKey(VideoFormat videoFormat)
	{
		return videoFormat == getInputFormat();
	}

	protected static boolean isSecondaryMode(SampleRate sampleRate)
	{
		return SampleRate.fromCode((getAudioStatus()).outputSampleRate).equals(sampleRate);
	}

	protected static boolean isPendingSetting(Resolution resolution)
	{
		return resolution == scaleMap.get( getInputFormat() );
	}

	/**
	 * Fetched afresh from CommandManager on every call. Nothing is cached in this class.
	 */
	private static AudioStatus getAudioStatus()
	{
		return CommandManager.getInstance().getAvrState().status.audioStatus;
	}

	private static VideoFormat getOutputFormat()
	{
		return CommandManager.getInstance().getAvrState().status.videoStatus.colorFormat.format;
	}

	private static VideoFormat getInputFormat()
	{
		return CommandManager.getInstance().getAvrState().status.videoStatus.aspect.format;
	}

	/**
	 * Only while the audio scaler mode is not manual (isAudioScalerManual): resets audio, then sends
	 * mode index 2, touch state 1 and aspect 0, in that order. Their results are ignored.
	 */
	private static void ensureAudioScalerManual()
	{
		if ( isAudioScalerManual() == false )
		{
			CommandManager.getInstance().resetAudio();

			CommandManager.getInstance().setModeIndex(2);

			CommandManager.getInstance().setTouchState(1);

			CommandManager.getInstance().setAspect(0);
		}
	}

	@Override
	protected void onBarHidden()
	{
	}

	@Override
	protected void onBarShown()
	{
	}

	@Override
	protected void onTransitionStart()
	{
	}

	@Override
	protected void onTransitionEnd()
	{
	}

	/**
	 * Strictly lower: equal primary and secondary rates give false.
	 */
	protected static boolean isAspectCompatible()
	{
		SampleRate sampleRate_1 = SampleRate.fromCode( getAudioStatus().sampleRate );
		SampleRate sampleRate_2 = SampleRate.fromCode( getAudioStatus().outputSampleRate );
		return sampleRate_2.isLowerThan(sampleRate_1);
	}

	/**
	 * Fy16Receiver is checked first and decides alone, true only when its model reports the video
	 * side (info.videoEnabled, from the RGC reply). Fy15Avr alone is always enabled.
	 */
	protected static boolean isFeatureEnabled()
	{
		if ( CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) )
		{
			if ( CommandManager.getInstance().getAvrState().info.videoEnabled )
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		if ( CommandManager.getInstance().isCurrentCommand(Fy15Avr.class) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The audio side: the model's audio flag (info.audioEnabled, from the RGC reply or the ISCP
	 * receivers' NRI).
	 */
	protected static boolean isWideOutput()
	{
		return CommandManager.getInstance().getAvrState().info.audioEnabled;
	}

	/**
	 * Only the value 1 counts: the audio scaler mode (ASC) is manual, so the receiver
	 * takes the up-sampling, Hi-Bit and digital filter picks.
	 */
	protected static boolean isAudioScalerManual()
	{
		if ( CommandManager.getInstance().getAvrState().status.audioScalerCode == 1 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Hi-Bit 32 rather than 24: the model's mode 2, as the sound-feature Hi-Bit items read it.
	 */
	protected static boolean isSpecialMode()
	{
		if ( CommandManager.getInstance().getAvrState().info.mode == 2 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static boolean hasOption12()
	{
		return isFeatureAvailable(12);
	}

	protected static boolean hasOption14()
	{
		return isFeatureAvailable(14);
	}

	protected static boolean hasOption13()
	{
		return isFeatureAvailable(13);
	}

	protected static boolean hasOption15()
	{
		return isFeatureAvailable(15);
	}

	/**
	 * Needs one of the two device types, and the model's digital filter level (modeSupportLevel,
	 * which gives the sound-feature filter its third option, SHORT) must be exactly 2.
	 */
	protected static boolean isExtendedModeActive()
	{
		if ( (
				CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class)
				||
				CommandManager.getInstance().isCurrentCommand(AvrController2.class)
			)
			&&
			CommandManager.getInstance().getAvrState().info.modeSupportLevel == 2
		)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static String getCurrentLabel()
	{
		return getAudioStatus().getLabel();
	}

	protected static boolean isScaleSourceActive()
	{
		if ( AudioCodec.fromCode( getAudioStatus().codec ).isAnalog() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static boolean isModeAdjustable()
	{
		if ( SampleRate.fromCode( getAudioStatus().sampleRate ).isNone() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static boolean hasSupportOne()
	{
		return CommandManager.getInstance().hasFeatureAt(1);
	}

	/**
	 * Each aspect choice may first send aspect 0 through ensureAudioScalerManual before the requested
	 * value.
	 */
	protected static boolean selectAspectOff()
	{
		ensureAudioScalerManual();

		return CommandManager.getInstance().setAspect(0);
	}

	protected static boolean selectAspectOn()
	{
		ensureAudioScalerManual();

		return CommandManager.getInstance().setAspect(1);
	}

	protected static boolean selectAspectAuto()
	{
		ensureAudioScalerManual();

		return CommandManager.getInstance().setAspect(2);
	}

	protected static boolean isModeNarrow()
	{
		if ( SampleRate.fromCode( getAudioStatus().sampleRate ).isMultipleOf48k() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static boolean isModeWide()
	{
		if ( SampleRate.fromCode( getAudioStatus().sampleRate ).isMultipleOf44k() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected static boolean hasCapabilityAr()
	{
		return CommandManager.getInstance().supportsAr();
	}

	protected static boolean hasCapabilityAg()
	{
		return CommandManager.getInstance().supportsAg();
	}

	protected static boolean hasCapabilityAe()
	{
		return CommandManager.getInstance().supportsAe();
	}

	protected static boolean hasCapabilityAp()
	{
		return CommandManager.getInstance().supportsAp();
	}

	protected static boolean isSettingSupported(Resolution resolution)
	{
		return CommandManager.getInstance().supportsSetting(resolution.code);
	}

	/**
	 * Sends 1 for true and 0 for false. ensureAudioScalerManual may send touch state 1 first.
	 */
	protected static boolean setButtonTouch(boolean state)
	{
		int state_int = (state == true ? 1 : 0);

		ensureAudioScalerManual();

		return CommandManager.getInstance().setTouchState(state_int);
	}

	/**
	 * A negative type or one past the end of the flags gives false instead of an exception. For
	 * example, with 13 flags, type 12 reads the last flag and type 14 returns false.
	 */
	private static boolean isFeatureAvailable(int type)
	{
		boolean flag;
		if ( type < 0 )
		{
			return false;
		}

		// The sound features' availability, numbered as the sound-feature items read it: 12 the
		// audio scaler mode, 13 Hi-Bit, 14 up-sampling, 15 the digital filter.
		boolean aryBool[] = CommandManager.getInstance().getAvrState().status.availableFlags;

		if ( type <= aryBool.length - 1 )
		{
			flag = aryBool[type];
		}
		else
		{
			flag = false;
		}

		return flag;
	}

	@Override
	protected void onScreenResume()
	{
	}

	@Override
	protected void onRefresh()
	{
	}

	@Override
	protected void onItemSelected()
	{
	}

	@Override
	protected void onItemDeselected()
	{
	}

	@Override
	protected void onItemTouched()
	{
	}

	/**
	 * Empty here. Since onStatusChanged is final, overriding this is the hook for status type 1.
	 */
	protected void refreshVideoMessage()
	{
		return;
	}

	/**
	 * Final so the dispatch cannot change: only type 1 is handled, and other types are ignored.
	 */
	@Override
	protected final void onStatusChanged(int type)
	{
		if ( type == 1 )
		{
			refreshVideoMessage();
		}
	}

	// Members the video screens call
	/**
	 * The scaler screen's own hooks, empty here like refreshVideoMessage: the audio tab's check,
	 * the audio and video phases and the tab reset. The Hi-Bit and digital filter selections are
	 * BaseActivity's, which the receiver's replies reach.
	 */
	protected void onAudioCheck()
	{
	}

	protected void onAudioBegin()
	{
	}

	protected void onAudioEnd()
	{
	}

	protected void onVideoUpdate()
	{
	}

	protected void onVideoEnd()
	{
	}

	protected void onTabsReset()
	{
	}

	/**
	 * The audio rows take picks while the audio scaler mode is manual; in auto mode only where
	 * the mode may be changed (option 12), which the first pick does (ensureAudioScalerManual).
	 */
	protected static boolean isAudioScalerAvailable()
	{
		return isAudioScalerManual();
	}
}
