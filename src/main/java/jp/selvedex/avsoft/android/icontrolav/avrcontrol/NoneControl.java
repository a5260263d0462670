package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * A Control implementation that is never available and never active.
 * 
 * see also {@link ControlSet#NONE_CONTROL}
 * @see Control
 *
 */
final class NoneControl implements Control
{
    /**
     * Both answers are constant, so one shared instance serves every set.
     */
    @Override
	public final boolean isAvailable() {
        return false;
    }
    @Override
    public final boolean isActive() {
        return false;
    }
}
