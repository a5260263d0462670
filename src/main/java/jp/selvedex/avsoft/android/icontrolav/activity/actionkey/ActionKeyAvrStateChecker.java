package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSetProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.FeatureSetProvider;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Option key state that mixes the preset feature with the key-off control. It is visible if either one reports
 * availability.
 */
final class ActionKeyAvrStateChecker implements
		 ActionKeyState
{
	final ActionKeyMainStateHandler owner;
	
	ActionKeyAvrStateChecker
	(
		final ActionKeyMainStateHandler owner
	)
	{
		this.owner = owner;
	}
	@Override
	public final boolean isEnabled()
	{
		// Uses the feature while it reports itself available, else the control
		if (CommandManager.getInstance().getCommand(FeatureSetProvider.class).getFeatureSet().getPresetFeature().isAvailableWhileOff())
		{
			return CommandManager.getInstance().getCommand(FeatureSetProvider.class).getFeatureSet().getPresetFeature().isSupported();
		}
		else
		{
			return CommandManager.getInstance().getCommand(ControlSetProvider.class).getControlSet().getKeyOff().isActive();
		}
	}
	@Override
	public final boolean isVisible()
	{
		// Short-circuits, so the control set is read only when the option feature is not available
		// while off.
		return CommandManager.getInstance().getCommand(FeatureSetProvider.class).getFeatureSet().getPresetFeature().isAvailableWhileOff() ||
				CommandManager.getInstance().getCommand(ControlSetProvider.class).getControlSet()
				.getKeyOff()
				.isAvailable();
	}
}
