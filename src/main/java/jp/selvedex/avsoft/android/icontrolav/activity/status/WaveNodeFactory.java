/*
 * Builds WaveSceneNode objects; the builder must be a PositionedSpec, or the cast throws.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class WaveNodeFactory implements ModelNodeFactory {

	@Override
	public final ModelNode create(final ModelNodeBuilder builder) {
		return new WaveSceneNode((PositionedSpec)builder);
	}
}
