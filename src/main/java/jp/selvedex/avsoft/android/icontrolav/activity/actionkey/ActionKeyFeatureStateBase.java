/*
 * Base for action-key states backed by a receiver feature. Each query asks CommandManager for the
 * FeatureSetProvider's current feature set and lets the subclass pick one Feature from it. Enabled
 * follows isSupported and visible follows isAvailableWhileOff.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.FeatureSetProvider;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.FeatureSet;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Feature;

abstract class ActionKeyFeatureStateBase implements
		 ActionKeyState
{
	final ActionKeyMainStateHandler owner;
	ActionKeyFeatureStateBase
	(
		final ActionKeyMainStateHandler owner
	)
	{
		this.owner = owner;
	}
	
	/**
	 * The result must not be null, because both queries call a method on it directly.
	 */
	abstract Feature resolveState
	(
		final FeatureSet state
	);
	
	@Override
	public final boolean isEnabled()
	{
		// The set is fetched again on every call, so isEnabled and isVisible may see different
		// device snapshots if the state changes between them.
		return resolveState(CommandManager.getInstance().getCommand(FeatureSetProvider.class).getFeatureSet())
				.isSupported();
	}
	@Override
	public final boolean isVisible()
	{
		return resolveState(CommandManager.getInstance().getCommand(FeatureSetProvider.class).getFeatureSet())
				.isAvailableWhileOff();
	}
	
}
