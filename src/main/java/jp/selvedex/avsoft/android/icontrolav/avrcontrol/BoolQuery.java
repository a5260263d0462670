/*
 * Interface answering, for an integer index, whether that item is enabled and whether it is
 * visible.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface BoolQuery {

    public abstract boolean isEnabled(int i);

    public abstract boolean isVisible(int i);
}
