/*
 * Builds WaveLevelNode objects; the builder must be a LevelNodeSpec, or the cast throws.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class LevelNodeFactory implements ModelNodeFactory {

	@Override
	public final ModelNode create(final ModelNodeBuilder builder) {
		return new WaveLevelNode((LevelNodeSpec)builder);
	}
}
