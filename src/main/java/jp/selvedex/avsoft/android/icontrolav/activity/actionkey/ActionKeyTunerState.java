/*
 * Reports the tuner feature from the current feature set. ActionKeyFeatureStateBase refetches the
 * set on each query, so enabled follows isSupported and visible follows isAvailableWhileOff.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.FeatureSet;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Feature;

final class ActionKeyTunerState extends
		 ActionKeyFeatureStateBase
{
	final ActionKeyMainStateHandler outer;
	ActionKeyTunerState
	(
		final ActionKeyMainStateHandler owner,
		final ActionKeyMainStateHandler outer
	)
	{
		super(owner);
		this.outer = outer;
	}
	
	@Override
	final Feature resolveState
	(
		final FeatureSet state
	)
	{
		return state.getTunerFeature();
	}
}
