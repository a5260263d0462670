package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Range checks for a stepped value; the int forms test a given value rather than the current one.
 */
public interface StepRange {
	public abstract boolean canIncrement();

	public abstract boolean canIncrementTo(int value);

	public abstract boolean canDecrement();

	public abstract boolean canDecrementFrom(int value);

	public abstract boolean isAtMinimum();

	public abstract boolean wouldBeAtMinimum(int value);

	public abstract boolean isAtMaximum();

	public abstract boolean wouldBeAtMaximum(int value);

	public abstract boolean isValidValue(int value);
}
