/*
 * Reacts to the scene animator finishing. Only when a run ends exactly at position 1.0 does it
 * clear currentName and report that name as deselected, if there was one, detach the camera's
 * position and rotation sources, and capture the camera Z as the zoom base; otherwise it returns
 * false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.animation.UpdateListener;

final class AnimationEndListener implements UpdateListener {
	final GlScene owner;

	AnimationEndListener(final GlScene owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onUpdate(final float position,
			final boolean isEnd) {
		if (isEnd && position == 1.0f) {
			final String name = owner.currentName;
			owner.currentName = null;
			if (name != null) {
				owner.onSelectionChanged(name, false);
			}
			owner.camera.getTransform().setPositionSource(null);
			owner.camera.getTransform().setRotationSource(null);
			owner.zoom = owner.camera.getTransform().getZ();

			return true;
		}

		return false;
	}
}
