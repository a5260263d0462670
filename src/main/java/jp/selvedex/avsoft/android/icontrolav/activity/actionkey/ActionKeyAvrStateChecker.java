package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

/**
 * Option key state that mixes a feature with a control. It is visible if either one reports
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
		if (BaseActionKeyActivity.getAppState().getFeatureSet().getOptionFeature().isAvailableWhileOff())
		{
			return BaseActionKeyActivity.getAppState().getFeatureSet().getOptionFeature().isSupported();
		}
		else
		{
			return BaseActionKeyActivity.getAppState().getControlSet().getOptionControl().isActive();
		}
	}
	@Override
	public final boolean isVisible()
	{
		// Short-circuits, so the control set is read only when the option feature is not available
		// while off.
		return BaseActionKeyActivity.getAppState().getFeatureSet().getOptionFeature().isAvailableWhileOff() ||
				BaseActionKeyActivity.getAppState()
				.getControlSet()
				.getOptionControl()
				.isAvailable();
	}
}
