/*
 * Animation callback that fades a node's main model.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.animation.UpdateListener;

final class ModelNodeFadeListener implements UpdateListener {
	final ModelNode owner;
	ModelNodeFadeListener(ModelNode owner){
		this.owner = owner;
	}
	@Override
	public final boolean onUpdate(float time, boolean reversed) {
		// Alpha runs from 1 at time 0 to 0.5 at time 1, e.g. 0.75 at time 0.5.
		owner.getMainModel().state.texEnvColor[3] = 1.0f - 0.5f * time;
		return true;
	}
}
