/*
 * Holds a band's minimum, maximum and step, fixed once built, and the current frequency, the only
 * field that can change.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

/**
 * 周波数帯の範囲・ステップと現在の周波数（TunerControllerがゾーンごとに持つ）
 */
final class BandRange {
	final int min;
	final int max;
	final int step;
	int current;

	BandRange(int min, int max, int step, int current) {
		this.min = min;
		this.max = max;
		this.step = step;
		this.current = current;
	}
}
