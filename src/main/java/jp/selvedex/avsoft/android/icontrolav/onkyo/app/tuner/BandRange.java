/*
 * Immutable inclusive frequency range for one tuner band; PresetManager and ZoneTuner accept a
 * frequency only when min <= value <= max.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

public final class BandRange {
    private final int min;
    private final int max;

    private BandRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static BandRange create(int min, int max) {
        return new BandRange(min, max);
    }

    public final int getMin() {
        return min;
    }

    public final int getMax() {
        return max;
    }

}
