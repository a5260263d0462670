package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Builder that adds a position. The array always exists, so WaveSceneNode always sees non-null.
 */
class PositionedSpec extends ModelNodeBuilder {

	final float[] position = new float[3];

	PositionedSpec(final String name) {
		super(name);
	}

	final PositionedSpec setPosition(final float x, final float y, final float z) {
		position[0] = x;
		position[1] = y;
		position[2] = z;
		return this;
	}
};
