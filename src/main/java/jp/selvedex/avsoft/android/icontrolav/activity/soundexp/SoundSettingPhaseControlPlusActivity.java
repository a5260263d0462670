/*
 * Toggle-and-slider screen that adapts to the connected AVR. When the current command set is
 * Fy13Avr or AvrController2, option 0 belongs to the toggle and the slider covers options 1 to
 * count-1. Otherwise the toggle is hidden and the slider covers every option. getItem and
 * getSliderCount override the parent's offset together. The selected value prefers the phase index
 * reported by the AVR over the slider position. While resumed, the screen listens to
 * CommandManager for status updates and asks for one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class SoundSettingPhaseControlPlusActivity extends SoundSettingToggleAndSliderActivity {
	
	private final AvrListener workingValueListener = new PhaseControlPlusValueUpdater(this);
	final Runnable workingValuePoll = new PhaseControlPlusStarter(this);
	
	public static void start(BaseActivity parent, SettingItem setting, String labelOn) {
		SoundSettingToggleAndSliderActivity.start(SoundSettingPhaseControlPlusActivity.class, parent, setting, labelOn);
	}
	
	/**
	 * 対象の機器が接続されているかを判定する。
	 * @return {@code true} 対象の機器がある場合
	 */
	private static boolean isPhaseControlSupported() {
		// Only these two controller types reserve option 0 for the toggle. The same test decides
		// the toggle's visibility in onBarResumed.
		return CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) || CommandManager.getInstance().isCurrentCommand(AvrController2.class);
	}
	
	/**
	 * Short-circuits on a missing connection, so the AVR state is read only while connected.
	 */
	static boolean isPhaseControlEnabled() {
		// A phaseIndex of 99 counts as no value obtained, so getSelectedValue falls back to
		// the slider.
		return CommandManager.getInstance().isConnected() && CommandManager.getInstance().getAvrState().status.phaseStatus.phaseIndex != 99;
	}
	
	/**
	 * AVRから値が取得できている場合はその値を、そうでなければスライダーの値を返す。
	 */
	@Override
	final int getSelectedValue() {
		if (isPhaseControlEnabled() == true) {
			return CommandManager.getInstance().getAvrState().status.phaseStatus.phaseIndex;
		}
		return super.getSelectedValue();
	}
	
	@Override
	final int getSliderCount() {
		// Example with 5 options: a supported device gives 4 slider positions for options 1..4,
		// and any other device gives 5 positions for options 0..4.
		return isPhaseControlSupported() ? getSetting().getOptionCount() - 1 : getSetting().getOptionCount();
	}

	@Override
	protected final void onBarResumed() {
		super.onBarResumed();
		final boolean enabled = CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) || CommandManager.getInstance().isCurrentCommand(AvrController2.class);
		findViewById(R.id.toggler).setVisibility(enabled == false ? View.GONE : View.VISIBLE);
		// The listener is added before requestStatus, so a status that arrives in reply finds it
		// already registered.
		CommandManager.getInstance().addListener(workingValueListener);
		CommandManager.getInstance().requestStatus();
	}
	
	@Override
	protected final void onBarPaused() {
		// Removed before the base pause, so AVR updates stop reaching this screen before its
		// setting is deactivated.
		CommandManager.getInstance().removeListener(workingValueListener);
		super.onBarPaused();
	}
	
	@Override
	protected final void onManualPanelShown(boolean shown) {
		// The working indicator is visible while the manual panel is hidden.
		findViewById(R.id.working_value).setVisibility(shown == true ? View.INVISIBLE : View.VISIBLE);
	}
	
	@Override
	final IntLabelOption getItem(int index) {
		// Must stay in step with getSliderCount: the +1 shift applies exactly when the slider
		// count is reduced by one.
		return isPhaseControlSupported() ? getSetting().getOption(index + 1) : getSetting().getOption(index);
	}
}
