/*
 * Node spec adding low and high level indices, 0 and 1 by default, which WaveLevelNode copies.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

class LevelNodeSpec extends PositionedSpec {
	int lowLevel = 0;
	int highLevel = 1;

	LevelNodeSpec(final String name) {
		super(name);
	}
}
